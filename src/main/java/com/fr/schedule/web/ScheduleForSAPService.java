/*
 * Handles op "schedule_sap" by handing the request and the actions array to WebActionsDispatcher,
 * which runs the SAP schedule actions. Access is granted to root users or to users holding module
 * privilege 16. Any other caller gets NoPrivilegeException before any action runs.
 */
package com.fr.schedule.web;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.privilege.Authentication;
import com.fr.privilege.authentication.AuthenticationFactory;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.core.WebActionsDispatcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * SAP配置Service
 */
public class ScheduleForSAPService extends ScheduleService {
    /**
     * Each action declares its command through getCMD, for example "check_sapsyn_task_exists". A
     * new action must be listed here to be dispatched by this service.
     */
    private ActionNoSessionCMD[] actions = new ActionNoSessionCMD[]{
            new ScheduleGetAllSAPTranTasksAction(),
            new ScheduleAouSAPSynTaskAction(),
            new ScheduleDelSAPSynTaskAction(),
            new ScheduleGetTaskRecordsAction(),
            new ScheduleGetAllSAPTranTaskNamesAction(),
            new ScheduleSAPSynStateAction(),
            new ScheduleSAPSynCheckTaskExistsAction(),
            new ScheduleGetAllTransfersAction()
    };

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        Authentication au = AuthenticationFactory.exAuth4CommonAccess(req);
        long userID = ServiceUtils.getCurrentUserID(req);

        boolean auth = au != null && au.isRoot();
        auth = auth || UserControl.getInstance().hasModulePrivilege(userID, 16L);

        if (auth) {
            WebActionsDispatcher.dealForActionNoSessionIDCMD(req, res, actions);
        } else {
            throw new NoPrivilegeException();
        }
    }

    public String actionOP() {
        return "schedule_sap";
    }
}
