/*
 * Answers command "get_all_saptran_task_names" with a JSON array of option objects, one per SAP
 * sync task from SAPSynManager.getAllTasks, in the same order. Each object uses the task name as
 * both "text" and "value", so a task named "daily" becomes {"text":"daily","value":"daily"}. Users
 * without module privilege 16 get NoPrivilegeException.
 */
package com.fr.schedule.web;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.schedule.entry.SAPSynManager;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ScheduleGetAllSAPTranTaskNamesAction extends ActionNoSessionCMD {
    public ScheduleGetAllSAPTranTaskNamesAction() {
    }

    public String getCMD() {
        return "get_all_saptran_task_names";
    }

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userID = ServiceUtils.getCurrentUserID(req);
        if (!UserControl.getInstance().hasModulePrivilege(userID, 16L)) {
            throw new NoPrivilegeException();
        } else {
            JSONArray arrTaskNames = new JSONArray();
            JSONArray arrAllTask = SAPSynManager.getAllTasks();
            for (int i = 0; i < arrAllTask.length(); i++) {
                JSONObject joTask = arrAllTask.getJSONObject(i);
                JSONObject jo = new JSONObject();
                jo.put("text", joTask.getString("name"));
                jo.put("value", joTask.getString("name"));
                arrTaskNames.put(jo);
            }

            // The array is the whole response body, and the writer is closed after it.
            PrintWriter pw = WebUtils.createPrintWriter(res);
            pw.print(arrTaskNames.toString());
            pw.flush();
            pw.close();
        }
    }
}
