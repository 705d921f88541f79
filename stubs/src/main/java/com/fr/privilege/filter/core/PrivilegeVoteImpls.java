// Stand-in for the host's privilege refusals.
package com.fr.privilege.filter.core;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Always answers HTTP 403, whatever the request.
 */
public enum PrivilegeVoteImpls {
    MP_AUTH_ERROR;

    public void action(HttpServletRequest req, HttpServletResponse res) throws IOException {
        res.sendError(403);
    }
}
