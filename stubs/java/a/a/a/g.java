/*
 * greenDAO fork (a.a.a.*): a select expression over one column (an aggregate), optionally named
 * with an alias that orders can refer to. h = COUNT, i = MAX, j = MIN.
 */
package a.a.a;

public abstract class g {
    protected final n property;
    protected String alias;

    protected g(n property) {
        this.property = property;
    }

    /** Names the expression in the select list. */
    public g a(String alias) {
        this.alias = alias;
        return this;
    }

    protected abstract String a();

    /** Writes the expression; a null property stands for all rows (*). */
    public void a(StringBuilder builder, String tableAlias) {
        builder.append(a()).append('(');
        if (property == null) {
            builder.append('*');
        } else {
            property.a(builder, tableAlias);
        }
        builder.append(')');
        if (alias != null) {
            builder.append(" AS ").append(alias);
        }
    }
}
