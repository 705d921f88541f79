// Stand-in for the host's session: parameter "user" names the user ID, -1 when missing.
package com.fr.fs.web.service;

import javax.servlet.http.HttpServletRequest;

public class ServiceUtils {
    public static long getCurrentUserID(HttpServletRequest req) {
        String user = req.getParameter("user");
        return user == null ? -1 : Long.parseLong(user);
    }
}
