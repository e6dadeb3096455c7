/*
 * greenDAO fork (a.a.a.*): the COUNT aggregate of a column, as a select expression.
 */
package a.a.a;

public class h extends g {

    public h(n property) {
        super(property);
    }

    @Override
    protected String a() {
        return "COUNT";
    }
}
