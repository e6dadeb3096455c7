/*
 * greenDAO fork (a.a.a.*): a condition on one column. The column is written with the alias the
 * query gives, or else with the table name the property carries, so the same condition serves the
 * single-table builder z and the join builder j.
 */
package a.a.a.c;

import a.a.a.n;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

public class ag extends WhereCondition.AbstractCondition implements ad {
    final n property;
    final String op;
    final n other;

    public ag(n property, String op) {
        super();
        this.property = property;
        this.op = op;
        this.other = null;
    }

    public ag(n property, String op, Object value) {
        super(convert(value));
        this.property = property;
        this.op = op;
        this.other = null;
    }

    public ag(n property, String op, Object[] values) {
        super(convertAll(values));
        this.property = property;
        this.op = op;
        this.other = null;
    }

    public ag(n property, String op, n other) {
        super();
        this.property = property;
        this.op = op;
        this.other = other;
    }

    static Object convert(Object value) {
        if (value instanceof Date) {
            return Long.valueOf(((Date) value).getTime());
        }
        if (value instanceof Boolean) {
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        return value;
    }

    static Object[] convertAll(Object[] values) {
        Object[] result = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = convert(values[i]);
        }
        return result;
    }

    static Object[] toArray(Collection<?> values) {
        return values.toArray(new Object[values.size()]);
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        int p = op.indexOf('#');
        if (p >= 0) {
            // op is a template; '#' stands for the column
            builder.append(op.substring(0, p));
            property.a(builder, tableAlias);
            builder.append(op.substring(p + 1));
        } else {
            property.a(builder, tableAlias);
            builder.append(op);
        }
        if (other != null) {
            other.a(builder, tableAlias);
        }
    }

    @Override
    public void appendValuesTo(List<Object> valuesList) {
        super.appendValuesTo(valuesList);
    }
}
