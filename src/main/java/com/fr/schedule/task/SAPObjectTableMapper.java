/*
 * Maps SAPSynTask objects to a database table: the constructor binds the class, the table named by
 * SAPSynTask.TABLE_NAME and the column list. The shared ItriggerTask columns are reused, and one
 * extra VARCHAR(511) column named "transfers" holds the task's transfers text.
 */
package com.fr.schedule.task;

import com.fr.data.core.db.dml.Table;
import com.fr.data.core.db.tableObject.ColumnSize;
import com.fr.data.dao.CommonFieldColumnMapper;
import com.fr.data.dao.FieldColumnMapper;
import com.fr.data.dao.ObjectTableMapper;

import java.sql.Types;

/**
 * SAP任务映射
 */
public class SAPObjectTableMapper extends ObjectTableMapper {

    public SAPObjectTableMapper() {
        this.setObjectClass(SAPSynTask.class);
        this.setTable(new Table(SAPSynTask.TABLE_NAME));
        this.setFieldColumnMappers(new FieldColumnMapper[]{
                ItriggerTask.ID,
                ItriggerTask.NAME,
                ItriggerTask.DES,
                ItriggerTask.REPEATTIME,
                ItriggerTask.REPEATTIMES,
                ItriggerTask.COUNTS,
                ItriggerTask.ITRIGGER,
                ItriggerTask.TASKPARAMETERS,
                new CommonFieldColumnMapper("transfers", Types.VARCHAR, new ColumnSize(511))
        });
        // Passes level 0 to the table-existence check; ObjectTableMapper decides what that level
        // means.
        this.setCheckTableExistLevel(0);
    }
}
