/*
 * greenDAO fork: the WHERE, GROUP BY, ORDER BY and LIMIT parts that the fork's own selects (z's
 * grouped selects, the builder j) write, with columns named by table.
 */
package a.a.a.c;

import a.a.a.g;
import a.a.a.n;

import java.util.ArrayList;
import java.util.List;

class q {
    final List<ad> conditions = new ArrayList<ad>();
    final List<String> orders = new ArrayList<String>();
    int limit = -1;

    void where(ad condition, ad[] more) {
        conditions.add(condition);
        if (more != null) {
            for (ad c : more) {
                conditions.add(c);
            }
        }
    }

    void order(n[] properties, String direction) {
        for (n p : properties) {
            orders.add(p.toString() + direction);
        }
    }

    void orderRaw(String raw) {
        orders.add(raw);
    }

    /** Writes the select list: the columns, then the expressions. */
    static void appendSelect(StringBuilder builder, List<n> columns, List<g> expressions) {
        builder.append("SELECT ");
        boolean first = true;
        if (columns != null) {
            for (n column : columns) {
                if (!first) {
                    builder.append(',');
                }
                column.a(builder, null);
                first = false;
            }
        }
        if (expressions != null) {
            for (g expression : expressions) {
                if (!first) {
                    builder.append(',');
                }
                expression.a(builder, null);
                first = false;
            }
        }
    }

    /** Appends WHERE, GROUP BY (when columns are given), ORDER BY and LIMIT. */
    void appendTail(StringBuilder builder, List<n> groupColumns) {
        if (!conditions.isEmpty()) {
            builder.append(" WHERE ");
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    builder.append(" AND ");
                }
                // Conditions get no table alias here, whereas greenDAO's QueryBuilder writes its T
                // alias before each column.
                conditions.get(i).appendTo(builder, null);
            }
        }
        if (groupColumns != null && !groupColumns.isEmpty()) {
            builder.append(" GROUP BY ");
            for (int i = 0; i < groupColumns.size(); i++) {
                if (i > 0) {
                    builder.append(',');
                }
                groupColumns.get(i).a(builder, null);
            }
        }
        if (!orders.isEmpty()) {
            builder.append(" ORDER BY ");
            for (int i = 0; i < orders.size(); i++) {
                if (i > 0) {
                    builder.append(',');
                }
                builder.append(orders.get(i));
            }
        }
        if (limit >= 0) {
            builder.append(" LIMIT ").append(limit);
        }
    }

    String[] args() {
        List<Object> values = new ArrayList<Object>();
        for (ad c : conditions) {
            c.appendValuesTo(values);
        }
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            // A null value becomes the text "null" here, whereas greenDAO's queries pass a null
            // argument.
            args[i] = String.valueOf(values.get(i));
        }
        return args;
    }
}
