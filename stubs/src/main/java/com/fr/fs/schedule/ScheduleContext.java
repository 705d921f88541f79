// Stand-in for the host's scheduler: one started in-memory Quartz scheduler.
package com.fr.fs.schedule;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

import java.util.Properties;

/**
 * Builds and starts one shared two-thread scheduler on the first call.
 */
public class ScheduleContext {
    private static Scheduler scheduler;

    public static synchronized Scheduler getScheduler() throws SchedulerException {
        if (scheduler == null) {
            Properties p = new Properties();
            p.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
            p.setProperty("org.quartz.threadPool.threadCount", "2");
            p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
            scheduler = new StdSchedulerFactory(p).getScheduler();
            scheduler.start();
        }
        return scheduler;
    }
}
