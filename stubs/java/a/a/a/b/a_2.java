/*
 * greenDAO 1.3 under the obfuscated names the app uses: DaoConfig. The real DaoConfig is final, so
 * this holds one and hands it to the DAO.
 */
package a.a.a.b;

import a.a.a.a.d;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

public class a_2 {
    public final DaoConfig config;

    @SuppressWarnings("unchecked")
    public a_2(SQLiteDatabase db, Class<?> daoClass) {
        this(new DaoConfig(db, (Class<? extends AbstractDao<?, ?>>) daoClass));
    }

    a_2(DaoConfig config) {
        this.config = config;
    }

    /** A copy with its own statements and no identity scope yet. */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** Sets up the identity scope of this config. */
    public void a(d type) {
        config.initIdentityScope(type.a());
    }
}
