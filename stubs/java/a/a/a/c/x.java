/*
 * greenDAO 1.3 under the obfuscated names the app uses: Query (built by z.a()).
 */
package a.a.a.c;

import java.util.List;

import de.greenrobot.dao.query.Query;

public class x<T> {
    final Query<T> query;

    x(Query<T> query) {
        this.query = query;
    }

    /** list */
    public List<T> b() {
        return query.list();
    }

    /** listLazy */
    public u<T> c() {
        return new u<T>(query.listLazy());
    }

    /** unique */
    public T e() {
        return query.unique();
    }
}
