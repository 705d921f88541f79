// Stand-in for the host's logger.
package com.fr.general;

public class FRLogger {
    public static FRLogger getLogger() {
        return new FRLogger();
    }

    public void error(String message, Throwable e) {
        e.printStackTrace();
    }
}
