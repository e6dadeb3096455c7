/*
 * greenDAO 1.3 under the obfuscated names the app uses: DeleteQuery (built by z.b()).
 */
package a.a.a.c;

import de.greenrobot.dao.query.DeleteQuery;

public class e<T> {
    final DeleteQuery<T> query;

    e(DeleteQuery<T> query) {
        this.query = query;
    }

    /** executeDeleteWithoutDetachingEntities */
    public void b() {
        query.executeDeleteWithoutDetachingEntities();
    }
}
