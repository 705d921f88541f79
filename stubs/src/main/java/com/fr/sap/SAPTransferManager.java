// Stand-in for the SAP connection: setting "sap.transfers" names the transfers.
package com.fr.sap;

import java.util.Arrays;

public class SAPTransferManager {
    public static String[] getTransferNames() {
        String names = System.getProperty("sap.transfers", "");
        return names.isEmpty() ? new String[0] : names.split(",");
    }

    public static void run(String name) {
        if (!Arrays.asList(getTransferNames()).contains(name)) {
            throw new IllegalArgumentException("no SAP transfer " + name);
        }
    }
}
