// Stand-in for the host's plain binding: the column is named like the field.
package com.fr.data.dao;

import com.fr.data.core.db.tableObject.ColumnSize;

import java.sql.JDBCType;
import java.sql.Types;

public class CommonFieldColumnMapper extends FieldColumnMapper {
    public CommonFieldColumnMapper(String fieldName, int sqlType, ColumnSize size) {
        this.fieldName = fieldName;
        this.definition = fieldName + " " + JDBCType.valueOf(sqlType).getName()
                + (sqlType == Types.VARCHAR ? "(" + size.size + ")" : "");
    }
}
