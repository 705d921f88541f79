/*
 * Handles command aou_sapsyn_task. It parses the request's task parameter into a TaskConfig,
 * stores and schedules it through saveTask, and replies with the saved task's JSON. The task's
 * name comes from that JSON.
 */
package com.fr.schedule.web;

import com.fr.schedule.entry.SAPSynManager;
import com.fr.schedule.util.TaskConfig;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * SAP同步任务添加或更新: "task" is the TaskConfig JSON.
 */
public class ScheduleAouSAPSynTaskAction extends ScheduleSAPAction {

    public String getCMD() {
        return "aou_sapsyn_task";
    }

    protected Object reply(HttpServletRequest req, String name) throws Exception {
        return SAPSynManager.saveTask(new TaskConfig(WebUtils.getHTTPRequestParameter(req, "task"))).createJSONConfig();
    }
}
