/*
 * Handles get_task_records by replying with the in-memory run records of the named task, or an
 * empty array.
 */
package com.fr.schedule.web;

import com.fr.schedule.entry.SAPSynManager;

import javax.servlet.http.HttpServletRequest;

public class ScheduleGetTaskRecordsAction extends ScheduleSAPAction {

    public String getCMD() {
        return "get_task_records";
    }

    protected Object reply(HttpServletRequest req, String name) {
        return SAPSynManager.getRecords(name);
    }
}
