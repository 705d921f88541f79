/*
 * Base for scheduled tasks. It holds eight stored settings, each bound to a table column by the
 * static mapper of the same name, and the config constructor fills them from a TaskConfig. That
 * constructor leaves id and counts at 0: the caller assigns the id with setId, and countRun raises
 * counts after each run. createJSONConfig writes all eight fields and then lets the subclass add
 * its trigger state. equals compares just these eight values.
 */
package com.fr.schedule.task;

import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.CommonFieldColumnMapper;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.schedule.util.TaskConfig;

import java.io.Serializable;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

/**
 * 定时任务: counts is the runs so far.
 */
public abstract class ItriggerTask implements Serializable, Cloneable {

    /**
     * For each mapper the first argument is the name of the field it binds. The size gives the
     * length of the VARCHAR columns (255, 1023, 50, 1023) and is 0 for numeric ones.
     */
    public static final FieldColumnMapper ID = column("id", Types.BIGINT, 0);
    public static final FieldColumnMapper NAME = column("name", Types.VARCHAR, 255);
    public static final FieldColumnMapper DES = column("description", Types.VARCHAR, 1023);
    public static final FieldColumnMapper REPEATTIME = column("repeatTime", Types.BIGINT, 0);
    public static final FieldColumnMapper REPEATTIMES = column("repeatTimes", Types.INTEGER, 0);
    public static final FieldColumnMapper COUNTS = column("counts", Types.INTEGER, 0);
    public static final FieldColumnMapper ITRIGGER = column("itrigger", Types.VARCHAR, 50);
    public static final FieldColumnMapper TASKPARAMETERS = column("taskParameters", Types.VARCHAR, 1023);

    private static FieldColumnMapper column(String name, int sqlType, int size) {
        return new CommonFieldColumnMapper(name, sqlType, new ColumnSize(size));
    }

    private long id;
    private String name;
    private String description;
    private long repeatTime;
    private int repeatTimes;
    private int counts;
    private String itrigger;
    private String taskParameters;

    public ItriggerTask() {
    }

    public ItriggerTask(TaskConfig config) {
        this.name = config.optString("name");
        this.description = config.optString("description");
        this.repeatTime = config.optLong("repeatTime");
        this.repeatTimes = config.optInt("repeatTimes");
        this.itrigger = config.optString("itrigger");
        this.taskParameters = config.optString("taskParameters");
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Not synchronized; SAPSynManager.run calls it while holding that class's lock.
     */
    public void countRun() {
        counts++;
    }

    public void createJSONConfig(JSONObject jo) throws JSONException {
        jo.put("id", id).put("name", name).put("description", description).put("repeatTime", repeatTime)
                .put("repeatTimes", repeatTimes).put("counts", counts).put("itrigger", itrigger)
                .put("taskParameters", taskParameters);
        // Called after the common fields are written, so a subclass can add keys or overwrite the
        // ones put above.
        setTriggerState(jo);
    }

    protected abstract void setTriggerState(JSONObject jo) throws JSONException;

    @Override
    public boolean equals(Object o) {
        // Subclass fields and the concrete class play no part, so two different subclasses with
        // equal settings compare equal.
        return o instanceof ItriggerTask && fields().equals(((ItriggerTask) o).fields());
    }

    private List<Object> fields() {
        return Arrays.asList(id, name, description, repeatTime, repeatTimes, counts, itrigger, taskParameters);
    }
}
