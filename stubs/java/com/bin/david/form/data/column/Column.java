// Stand-in for SmartTable 2.x (com.bin.david.form), which no served repository has.
// A table column: its title and the field (or getter) of the row objects whose value it shows.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private int minHeight;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** Smallest row height in px for rows of this column. */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    /** Text of this column's value in a row object ("" for null or a missing field). */
    public String format(Object row) {
        Object v = readValue(row);
        return v == null ? "" : String.valueOf(v);
    }

    private Object readValue(Object row) {
        if (row == null || fieldName == null || fieldName.isEmpty()) {
            return null;
        }
        String cap = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        for (String getter : new String[]{"get" + cap, "is" + cap}) {
            try {
                Method m = row.getClass().getMethod(getter);
                return m.invoke(row);
            } catch (Exception ignored) {
                // try the next way
            }
        }
        for (Class<?> c = row.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(row);
            } catch (Exception ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
