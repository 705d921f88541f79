/*
 * Logs an exception to the host logger, using its message as the text.
 */
package com.fr.schedule.util;

import com.fr.general.FRLogger;

public class ScheduleLogUtils {
    public static void error(Exception e) {
        FRLogger.getLogger().error(e.getMessage(), e);
    }
}
