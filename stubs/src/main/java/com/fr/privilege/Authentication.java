// Stand-in for the host's sign-in of a request.
package com.fr.privilege;

public interface Authentication {
    boolean isRoot();
}
