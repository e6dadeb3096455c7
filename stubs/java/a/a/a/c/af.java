/*
 * greenDAO fork (a.a.a.*): conditions joined with AND or OR, written in brackets.
 */
package a.a.a.c;

import java.util.ArrayList;
import java.util.List;

public class af implements ad {
    final String op;
    final List<ad> conditions = new ArrayList<ad>();

    public af(String op, ad first, ad second, ad... more) {
        this.op = op;
        conditions.add(first);
        conditions.add(second);
        // A null more array adds nothing here, whereas greenDAO's own combining loop over the
        // extra conditions throws on null.
        if (more != null) {
            for (ad c : more) {
                conditions.add(c);
            }
        }
    }

    @Override
    public void appendTo(StringBuilder builder, String tableAlias) {
        builder.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                builder.append(op);
            }
            conditions.get(i).appendTo(builder, tableAlias);
        }
        builder.append(')');
    }

    @Override
    public void appendValuesTo(List<Object> values) {
        for (ad c : conditions) {
            c.appendValuesTo(values);
        }
    }
}
