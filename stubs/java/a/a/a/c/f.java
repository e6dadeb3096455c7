/*
 * greenDAO 1.3 under the obfuscated names the app uses: CountQuery (built by z.c()).
 */
package a.a.a.c;

import de.greenrobot.dao.query.CountQuery;

public class f<T> {
    final CountQuery<T> query;

    f(CountQuery<T> query) {
        this.query = query;
    }

    /** count */
    public long b() {
        return query.count();
    }
}
