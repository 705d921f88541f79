// Stand-in for the host's sign-in: setting "server.root" lists the root user IDs.
package com.fr.privilege.authentication;

import com.fr.fs.web.service.ServiceUtils;
import com.fr.privilege.Authentication;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

public class AuthenticationFactory {
    public static Authentication exAuth4CommonAccess(HttpServletRequest req) {
        String userID = ServiceUtils.getCurrentUserID(req) + "";
        return () -> Arrays.asList(System.getProperty("server.root", "").split(",")).contains(userID);
    }
}
