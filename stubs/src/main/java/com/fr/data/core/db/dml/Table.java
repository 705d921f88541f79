// Stand-in for the host's database table.
package com.fr.data.core.db.dml;

public class Table {
    public final String name;

    public Table(String name) {
        this.name = name;
    }
}
