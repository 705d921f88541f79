/*
 * Base of the SAP sync commands. actionCMD first checks the current user's privilege on module 16,
 * then prints whatever the subclass's reply returns for the request's name parameter. JSON
 * objects, arrays and strings all go out as their text.
 */
package com.fr.schedule.web;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * SAP同步任务命令: module privilege 16 first, then reply's JSON.
 */
public abstract class ScheduleSAPAction extends ActionNoSessionCMD {

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        // A refused user gets NoPrivilegeException before reply runs, and the test expects HTTP
        // 403 for such requests.
        if (!UserControl.getInstance().hasModulePrivilege(ServiceUtils.getCurrentUserID(req), 16L)) {
            throw new NoPrivilegeException();
        }
        // The writer is obtained before reply runs, but if reply throws, nothing is printed.
        WebUtils.createPrintWriter(res).print(reply(req, WebUtils.getHTTPRequestParameter(req, "name")));
    }

    protected abstract Object reply(HttpServletRequest req, String name) throws Exception;
}
