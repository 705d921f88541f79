/*
 * Handles sapsyn_state. It pauses the named task's Quartz job when parameter pause is "true", in
 * any letter case, and resumes it otherwise; a missing pause also resumes. It replies success true
 * unless the scheduler throws.
 */
package com.fr.schedule.web;

import com.fr.json.JSONObject;
import com.fr.schedule.entry.SAPSynManager;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * SAP同步任务暂停或恢复: pause=true pauses, else resumes.
 */
public class ScheduleSAPSynStateAction extends ScheduleSAPAction {

    public String getCMD() {
        return "sapsyn_state";
    }

    protected Object reply(HttpServletRequest req, String name) throws Exception {
        SAPSynManager.setPaused(name, Boolean.parseBoolean(WebUtils.getHTTPRequestParameter(req, "pause")));
        return new JSONObject().put("success", true);
    }
}
