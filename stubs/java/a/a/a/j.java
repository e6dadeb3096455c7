/*
 * greenDAO fork (a.a.a.*): the MIN aggregate of a column, as a select expression.
 */
package a.a.a;

public class j extends g {

    public j(n property) {
        super(property);
    }

    @Override
    protected String a() {
        return "MIN";
    }
}
