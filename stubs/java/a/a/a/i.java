/*
 * greenDAO fork (a.a.a.*): the MAX aggregate of a column, as a select expression.
 */
package a.a.a;

public class i extends g {

    public i(n property) {
        super(property);
    }

    @Override
    protected String a() {
        return "MAX";
    }
}
