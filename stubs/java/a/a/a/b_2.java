/*
 * greenDAO 1.3 under the obfuscated names the app uses: AbstractDaoMaster. Keeps the DAO configs
 * (field c) that the generated masters hand to their sessions.
 */
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {
    protected final SQLiteDatabase a_3;
    protected final int b;
    protected final Map<Class<? extends a_2<?, ?>>, a.a.a.b.a_2> c =
            new HashMap<Class<? extends a_2<?, ?>>, a.a.a.b.a_2>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        this.a_3 = db;
        this.b = schemaVersion;
    }

    /** Registers a DAO class: reads its table and properties once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void a(Class<? extends a_2> daoClass) {
        c.put((Class) daoClass, new a.a.a.b.a_2(a_3, daoClass));
    }

    public abstract c_2 newSession();
}
