/*
 * Stores SAP sync tasks through MAPPER, schedules each one with Quartz and runs it when it fires.
 * The task name is the key that links the stored row, the job and trigger, and the run records. On
 * each firing Quartz builds a SAPSynManager, and its execute hands the job name to run, which
 * looks the task up again by that name. saveTask, deleteTask, getRecords and run all lock on the
 * class, so none of them overlap.
 */
package com.fr.schedule.entry;

import com.fr.fs.schedule.ScheduleContext;
import com.fr.general.ComparatorUtils;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.sap.SAPTransferManager;
import com.fr.schedule.task.SAPObjectTableMapper;
import com.fr.schedule.task.SAPSynTask;
import com.fr.schedule.util.ScheduleLogUtils;
import com.fr.schedule.util.TaskConfig;
import com.fr.third.org.quartz.Job;
import com.fr.third.org.quartz.JobDetail;
import com.fr.third.org.quartz.JobExecutionContext;
import com.fr.third.org.quartz.SimpleTrigger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SAP同步任务管理: each task is also the Quartz job of its name in group "SAPSyn".
 */
public class SAPSynManager implements Job {
    private static final String GROUP = "SAPSyn";

    private static final SAPObjectTableMapper MAPPER = new SAPObjectTableMapper();
    /**
     * Holds the run records for each task name as an array of time, success and, on failure,
     * message objects. They live only in this static object and are not written through MAPPER.
     * deleteTask leaves them in place, so a task saved again under the same name keeps adding to
     * the same list.
     */
    private static final JSONObject RECORDS = new JSONObject();
    private static long lastId;

    public static JSONArray getAllTasks() {
        JSONArray tasks = new JSONArray();
        for (Object task : MAPPER.list()) {
            tasks.put(((SAPSynTask) task).createJSONConfig());
        }
        return tasks;
    }

    /**
     * Scans every stored task in turn and returns the first one whose name matches, or null if
     * none does.
     */
    private static SAPSynTask getTask(String name) {
        for (Object task : MAPPER.list()) {
            if (ComparatorUtils.equals(((SAPSynTask) task).getName(), name)) {
                return (SAPSynTask) task;
            }
        }
        return null;
    }

    /**
     * Stores and schedules the task in place of the one of its name: from itrigger
     * ("yyyy-MM-dd HH:mm:ss", empty means now), then repeatTimes more times, repeatTime ms apart.
     */
    public static synchronized SAPSynTask saveTask(TaskConfig config) throws Exception {
        SAPSynTask task = new SAPSynTask(config);
        String name = task.getName();
        String itrigger = config.optString("itrigger");
        Date start = itrigger.isEmpty() ? new Date() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(itrigger);
        // The end time is null, so the trigger has no end. repeatTimes is the Quartz repeat count:
        // repeatTimes 2 with repeatTime 200 fires at start, at start+200 ms and at start+400 ms,
        // three runs in all.
        SimpleTrigger trigger = new SimpleTrigger(name, GROUP, name, GROUP, start, null, config.optInt("repeatTimes"),
                config.optLong("repeatTime"));
        // Parsing and validation come before the old task is deleted. So a malformed itrigger, or
        // a rejected trigger such as a nonzero repeat count with repeatTime 0, throws and leaves
        // any task of this name as it was.
        trigger.validate();
        // The old job goes first so the name can be used again, because Quartz refuses a second
        // job with the same name and group.
        deleteTask(name);
        // Ids follow the clock but must always rise. With lastId 1000, a save at time 1000 gets
        // 1001, while a save at time 5000 gets 5000.
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        task.setId(lastId);
        MAPPER.save(task);
        ScheduleContext.getScheduler().scheduleJob(new JobDetail(name, GROUP, SAPSynManager.class), trigger);
        return task;
    }

    public static synchronized boolean deleteTask(String name) throws Exception {
        ScheduleContext.getScheduler().deleteJob(name, GROUP);
        SAPSynTask task = getTask(name);
        if (task != null) {
            MAPPER.delete(task);
        }
        return task != null;
    }

    public static void setPaused(String name, boolean paused) throws Exception {
        if (paused) {
            ScheduleContext.getScheduler().pauseJob(name, GROUP);
        } else {
            ScheduleContext.getScheduler().resumeJob(name, GROUP);
        }
    }

    public static synchronized String getRecords(String name) {
        return RECORDS.optJSONArray(name, new JSONArray()).toString();
    }

    /**
     * A run: the transfers in turn until one fails; then counts grows and a record is kept.
     */
    public void execute(JobExecutionContext context) {
        run(context.getJobDetail().getName());
    }

    /**
     * Holds the class lock for the whole run, transfers included. So only one task runs at a time,
     * and saves, deletes and getRecords wait until it ends. A firing for a name whose row is gone
     * returns without a record or a count.
     */
    private static synchronized void run(String name) {
        SAPSynTask task = getTask(name);
        if (task == null) {
            return;
        }
        JSONObject record = new JSONObject().put("time", System.currentTimeMillis());
        try {
            for (String transfer : task.getTransferNames()) {
                SAPTransferManager.run(transfer);
            }
            record.put("success", true);
        } catch (Exception e) {
            ScheduleLogUtils.error(e);
            record.put("success", false).put("message", e.getMessage());
        }
        task.countRun();
        MAPPER.save(task);
        RECORDS.append(name, record);
    }
}
