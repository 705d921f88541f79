// Stand-in for the host's own sign-in: the common one.
package com.fr.fs.privilege.auth;

import com.fr.privilege.authentication.AuthenticationFactory;

import javax.servlet.http.HttpServletRequest;

public class FSAuthenticationManager {
    public static FSAuthentication exAuth4FineServer(HttpServletRequest req) {
        return AuthenticationFactory.exAuth4CommonAccess(req)::isRoot;
    }
}
