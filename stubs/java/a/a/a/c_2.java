/*
 * greenDAO 1.3 under the obfuscated names the app uses: AbstractDaoSession.
 */
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class c_2 extends AbstractDaoSession {

    public c_2(SQLiteDatabase db) {
        super(db);
    }

    /** Registers the DAO that stores entityClass. */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        registerDao(entityClass, dao);
    }
}
