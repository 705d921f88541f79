// Stand-in for the host's column size.
package com.fr.data.core.db.tableObject;

public class ColumnSize {
    public final int size;

    public ColumnSize(int size) {
        this.size = size;
    }
}
