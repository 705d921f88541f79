// Stand-in for the host's sign-in to its own server.
package com.fr.fs.privilege.auth;

import com.fr.privilege.Authentication;

public interface FSAuthentication extends Authentication {
}
