/*
 * Persisted schedule task that adds a transfers field, JSON array text, to the ItriggerTask base.
 * The TaskConfig constructor copies it from config.getTransfer(). getTransferNames parses it into
 * strings, and createJSONConfig embeds it as a real array. setTriggerState reads the Quartz
 * trigger state for the job named after the task in group "SAPSyn". equals adds a comparison of
 * transfers to the base check.
 */
package com.fr.schedule.task;

import com.fr.fs.schedule.ScheduleContext;
import com.fr.general.ComparatorUtils;
import com.fr.general.FRLogger;
import com.fr.json.JSONArray;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.schedule.util.ScheduleLogUtils;
import com.fr.schedule.util.TaskConfig;
import com.fr.third.org.quartz.Scheduler;
import com.fr.third.org.quartz.SchedulerException;
import com.fr.third.org.quartz.Trigger;

public class SAPSynTask extends ItriggerTask {

    private static final long serialVersionUID = 1L;

    public static final String TABLE_NAME = "fr_schedule_sapsyn_task";

    private static FRLogger log = FRLogger.getLogger();

    /**
     * Raw JSON array text such as ["a","b"], stored in the "transfers" column that
     * SAPObjectTableMapper sets up.
     */
    private String transfers;

    public SAPSynTask() {
    }

    public SAPSynTask(TaskConfig config) {
        super(config);
        this.transfers = config.getTransfer();
    }

    public String getTransfers() {
        return transfers;
    }

    /**
     * Parses transfers, so ["a","b"] becomes {"a","b"}. Returns null both when transfers is null
     * and when parsing fails, after logging the error, so callers must handle null.
     */
    public String[] getTransferNames() {
        if (null != this.transfers) {
            try {
                JSONArray jsArr = new JSONArray(this.transfers);
                String[] names = new String[jsArr.length()];
                for (int i = 0; i < jsArr.length(); i++) {
                    names[i] = jsArr.getString(i);
                }
                return names;
            } catch (JSONException e) {
                ScheduleLogUtils.error(e);
                return null;
            }
        }
        return null;
    }

    public void setTransfers(String transfers) {
        this.transfers = transfers;
    }

    public JSONObject createJSONConfig() throws JSONException {
        JSONObject jo = new JSONObject();
        super.createJSONConfig(jo);
        jo.put("transfers", new JSONArray(this.transfers));
        return jo;
    }

    /**
     * Only the first trigger of the job is read. With no trigger, no "state" key is added, and
     * scheduler errors are logged rather than thrown.
     */
    protected void setTriggerState(JSONObject jo) throws JSONException {
        try {
            Scheduler scheduler = ScheduleContext.getScheduler();
            Trigger[] triggerArr = scheduler.getTriggersOfJob(getName(), "SAPSyn");
            if (triggerArr.length > 0) {
                Trigger trigger = triggerArr[0];
                int state = scheduler.getTriggerState(trigger.getName(), trigger.getGroup());
                jo.put("state", state);
            }
        } catch (SchedulerException e) {
            ScheduleLogUtils.error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SAPSynTask)) {
            return false;
        }

        SAPSynTask other = (SAPSynTask) o;
        return super.equals(o)
                && ComparatorUtils.equals(this.transfers, other.transfers);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
