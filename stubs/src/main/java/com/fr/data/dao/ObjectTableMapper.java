// Stand-in for the host's object store: a table on the JDBC URL of setting "server.db" (H2).
package com.fr.data.dao;

import com.fr.data.core.db.dml.Table;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows map to objects of the set class by mapper order, the first mapper being the key; all
 * setters must run before the first list, save or delete, which connects and creates the table.
 */
public class ObjectTableMapper {
    private Class<?> objectClass;
    private Table table;
    private FieldColumnMapper[] mappers;
    private Connection connection;

    public void setObjectClass(Class<?> objectClass) {
        this.objectClass = objectClass;
    }

    public void setTable(Table table) {
        this.table = table;
    }

    public void setFieldColumnMappers(FieldColumnMapper[] mappers) {
        this.mappers = mappers;
    }

    public void setCheckTableExistLevel(int level) {
    }

    public List<Object> list() {
        return execute("SELECT * FROM " + table.name, null, 0);
    }

    /** Inserts the object, or replaces the row with its key, the first column. */
    public void save(Object o) {
        execute("MERGE INTO " + table.name + " KEY (" + mappers[0].fieldName + ") VALUES ("
                + String.join(",", Collections.nCopies(mappers.length, "?")) + ")", o, mappers.length);
    }

    public void delete(Object o) {
        execute("DELETE FROM " + table.name + " WHERE " + mappers[0].fieldName + " = ?", o, 1);
    }

    /** Runs sql on the first params fields of o; a query gives its rows. */
    private synchronized List<Object> execute(String sql, Object o, int params) {
        List<Object> rows = new ArrayList<>();
        try {
            if (connection == null) {
                connection = DriverManager.getConnection(System.getProperty("server.db", "jdbc:h2:./sapsyn"));
                String columns = mappers[0].definition;
                for (int i = 1; i < mappers.length; i++) {
                    columns += ", " + mappers[i].definition;
                }
                connection.createStatement().execute("CREATE TABLE IF NOT EXISTS " + table.name + " (" + columns + ")");
            }
            PreparedStatement ps = connection.prepareStatement(sql);
            for (int i = 0; i < params; i++) {
                ps.setObject(i + 1, field(i).get(o));
            }
            for (ResultSet rs = ps.execute() ? ps.getResultSet() : null; rs != null && rs.next(); ) {
                Object row = objectClass.newInstance();
                for (int i = 0; i < mappers.length; i++) {
                    field(i).set(row, rs.getObject(i + 1));
                }
                rows.add(row);
            }
            ps.close();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private Field field(int i) {
        // Finds the field named by the mapper, climbing superclasses for inherited fields.
        for (Class<?> c = objectClass; ; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(mappers[i].fieldName)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
    }
}
