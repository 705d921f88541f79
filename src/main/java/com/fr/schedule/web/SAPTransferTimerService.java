/*
 * Web service for op "sapsyn" that serves the SAP transfer scheduling page. process stops when the
 * schedule feature is not supported. It sends the privilege error response unless the request
 * authenticates as root, and otherwise writes the schedule_saptransfer.html template to the
 * response.
 */
package com.fr.schedule.web;

import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.general.VT4FR;
import com.fr.privilege.filter.core.PrivilegeVoteImpls;
import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * SAP任务Service
 */
public class SAPTransferTimerService extends NoSessionIDService {
    public SAPTransferTimerService() {
    }

    public String actionOP() {
        return "sapsyn";
    }

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        // When the feature is unsupported, it returns having written nothing to the response.
        if (!VT4FR.SCHEDULE.support()) {
            return;
        }

        FSAuthentication authentication = FSAuthenticationManager
                .exAuth4FineServer(req);

        if (authentication == null || !authentication.isRoot()) {
            PrivilegeVoteImpls.MP_AUTH_ERROR.action(req, res);
            return;
        }

        WebUtils.dealWithTemplate("/com/fr/schedule/web/html/schedule_saptransfer.html", res);
    }
}
