/*
 * Answers command "check_sapsyn_task_exists" with {"exists": true|false}, which tells whether the
 * "name" request parameter equals the name of any SAP sync task from SAPSynManager.getAllTasks.
 * Callers without module privilege 16 get NoPrivilegeException.
 */
package com.fr.schedule.web;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.general.ComparatorUtils;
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
 * SAP任务名检查
 */
public class ScheduleSAPSynCheckTaskExistsAction extends ActionNoSessionCMD {
    public ScheduleSAPSynCheckTaskExistsAction() {
    }

    public String getCMD() {
        return "check_sapsyn_task_exists";
    }

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userID = ServiceUtils.getCurrentUserID(req);
        if (!UserControl.getInstance().hasModulePrivilege(userID, 16L)) {
            throw new NoPrivilegeException();
        } else {
            String taskName = WebUtils.getHTTPRequestParameter(req, "name");
            JSONObject jo = new JSONObject();
            // The result is the whole response body, and the writer is closed after it.
            jo.put("exists", this.isTaskNameExists(taskName));
            PrintWriter pw = WebUtils.createPrintWriter(res);
            pw.print(jo.toString());
            pw.flush();
            pw.close();
        }
    }

    /**
     * An empty or missing name is reported as not existing, without loading the task list.
     * Otherwise the loop returns true at the first task whose name equals the parameter, and false
     * after scanning them all.
     */
    private boolean isTaskNameExists(String name) throws JSONException {
        if (StringUtils.isEmpty(name)) {
            return false;
        } else {
            JSONArray arrAllTask = SAPSynManager.getAllTasks();
            for (int i = 0; i < arrAllTask.length(); i++) {
                JSONObject joTask = arrAllTask.getJSONObject(i);
                if (ComparatorUtils.equals(joTask.get("name"), name)) {
                    return true;
                }
            }
            return false;
        }
    }
}
