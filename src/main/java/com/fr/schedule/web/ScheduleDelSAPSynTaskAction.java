/*
 * Handles del_sapsyn_task. It unschedules and removes the task named by the name parameter, and
 * replies success true only when a stored task of that name existed.
 */
package com.fr.schedule.web;

import com.fr.json.JSONObject;
import com.fr.schedule.entry.SAPSynManager;

import javax.servlet.http.HttpServletRequest;

public class ScheduleDelSAPSynTaskAction extends ScheduleSAPAction {

    public String getCMD() {
        return "del_sapsyn_task";
    }

    protected Object reply(HttpServletRequest req, String name) throws Exception {
        return new JSONObject().put("success", SAPSynManager.deleteTask(name));
    }
}
