/*
 * greenDAO 1.3 under the obfuscated names the app uses: Property, in the app's fork that also
 * carries the table name (sixth argument), so that conditions and orders can name columns of joined
 * tables. Thin layer over de.greenrobot.dao.Property (greendao 1.3.7).
 */
package a.a.a;

import a.a.a.c.ad;
import a.a.a.c.ag;

import java.util.Collection;

import de.greenrobot.dao.Property;

public class n extends Property {
    public final String tableName;

    public n(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName, String tableName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.tableName = tableName;
    }

    /** Writes the column, qualified by the alias if one is given, else by the table name. */
    public void a(StringBuilder builder, String tableAlias) {
        String prefix = tableAlias != null ? tableAlias : tableName;
        if (prefix != null) {
            builder.append(prefix).append('.');
        }
        builder.append('\'').append(columnName).append('\'');
    }

    /** is null */
    public ad a() {
        return new ag(this, " IS NULL");
    }

    /** is not null */
    public ad b() {
        return new ag(this, " IS NOT NULL");
    }

    /** equal */
    public ad b(Object value) {
        return new ag(this, "=?", value);
    }

    /** not equal */
    public ad c(Object value) {
        return new ag(this, "<>?", value);
    }

    /** greater than */
    public ad d(Object value) {
        return new ag(this, ">?", value);
    }

    /** greater or equal */
    public ad e(Object value) {
        return new ag(this, ">=?", value);
    }

    /** less or equal */
    public ad f(Object value) {
        return new ag(this, "<=?", value);
    }

    /** in */
    public ad a(Collection<?> values) {
        return a(values.toArray());
    }

    /** in */
    public ad a(Object... values) {
        StringBuilder op = new StringBuilder(" IN (");
        for (int i = 0; i < values.length; i++) {
            op.append(i > 0 ? ",?" : "?");
        }
        op.append(')');
        return new ag(this, op.toString(), values);
    }

    /** this column greater than or equal to another column */
    public ad a(n other) {
        return new ag(this, ">=", other);
    }

    /** the flag bit is set */
    public ad g(Object flag) {
        return new ag(this, "(# & ?)<>0", flag);
    }

    /** the flag bit is not set */
    public ad h(Object flag) {
        return new ag(this, "(# & ?)=0", flag);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        a(builder, null);
        return builder.toString();
    }
}
