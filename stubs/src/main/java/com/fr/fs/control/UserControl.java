// Stand-in for the host's privileges: setting "server.module.N" lists module N's user IDs.
package com.fr.fs.control;

import java.util.Arrays;

public class UserControl {
    public static UserControl getInstance() {
        return new UserControl();
    }

    public boolean hasModulePrivilege(long userID, long module) {
        return Arrays.asList(System.getProperty("server.module." + module, "").split(",")).contains(userID + "");
    }
}
