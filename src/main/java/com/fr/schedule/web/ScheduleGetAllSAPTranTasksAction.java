/*
 * Answers command "se_getall_st_task" with one page of SAP sync tasks. actionCMD checks module
 * privilege 16 and reads start, count and keyword. getFilterTasks keeps tasks whose name or
 * reportletPath contains the keyword, ignoring case, and getFilterTaskInfo slices that list. The
 * response is {"total": n, "tasks": [...]}, where total counts the filtered tasks before paging.
 */
package com.fr.schedule.web;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.schedule.entry.SAPSynManager;
import com.fr.stable.StringUtils;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * SAP同步任务列表获取
 */
public class ScheduleGetAllSAPTranTasksAction extends ActionNoSessionCMD {

    public ScheduleGetAllSAPTranTasksAction() {
    }

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userID = ServiceUtils.getCurrentUserID(req);
        if (!UserControl.getInstance().hasModulePrivilege(userID, 16L)) {
            throw new NoPrivilegeException();
        }
        String start = WebUtils.getHTTPRequestParameter(req, "start");
        String count = WebUtils.getHTTPRequestParameter(req, "count");
        String keyword = WebUtils.getHTTPRequestParameter(req, "keyword");
        // A missing start or count defaults to 0, so a request with no count returns an empty page
        // but still the full total. A non-numeric value makes Integer.parseInt throw.
        int intStart = 0;
        int intCount = 0;
        if (StringUtils.isNotEmpty(start)) {
            intStart = Integer.parseInt(start);
        }
        if (StringUtils.isNotEmpty(count)) {
            intCount = Integer.parseInt(count);
        }

        JSONObject result = getFilterTaskInfo(intStart, intCount, keyword);

        PrintWriter pw = WebUtils.createPrintWriter(res);

        pw.print(result.toString());
        pw.flush();
        pw.close();
    }

    public String getCMD() {
        return "se_getall_st_task";
    }

    private JSONArray getFilterTasks(String keyword) throws JSONException {
        JSONArray tasks = SAPSynManager.getAllTasks();
        if (StringUtils.isEmpty(keyword)) {
            return tasks;
        }
        JSONArray filterTasks = new JSONArray();
        for (int idx = 0; idx < tasks.length(); idx++) {
            JSONObject taskJo = tasks.getJSONObject(idx);
            if (isKeywordInTaskInfo(taskJo, keyword)) {
                filterTasks.put(taskJo);
            }
        }
        return filterTasks;
    }

    private JSONObject getFilterTaskInfo(int start, int count, String keyword) throws Exception {
        JSONObject jo = new JSONObject();
        JSONArray filteredTasks = getFilterTasks(keyword);
        JSONArray limitArray = new JSONArray();
        // With start 10, count 10 and 15 filtered tasks, limit is 15, so indexes 10 to 14 are
        // returned. A start at or past the length gives an empty page.
        int limit = Math.min(start + count, filteredTasks.length());
        // A negative start gives an empty page instead of an index error.
        if (start >= 0) {
            for (int i = start; i < limit; i++) {
                limitArray.put(filteredTasks.getJSONObject(i));
            }
        }
        jo.put("total", filteredTasks.length());
        jo.put("tasks", limitArray);
        return jo;
    }

    private boolean isKeywordInTaskInfo(JSONObject jo, String keyword) {
        // Both sides are lowercased, so "Sales" matches a task named "monthly sales". Missing
        // fields count as empty strings and never match a non-empty keyword.
        String k = keyword.toLowerCase();
        String name = jo.optString("name", "").toLowerCase();
        String reportletPath = jo.optString("reportletPath", "").toLowerCase();

        return name.contains(k) || reportletPath.contains(k);
    }
}
