/*
 * greenDAO 1.3 under the obfuscated names the app uses: AbstractDao, with the app's letter names
 * for the calls it makes. Hands on to de.greenrobot.dao.AbstractDao (greendao 1.3.7).
 */
package a.a.a;

import a.a.a.c.z;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.AbstractDao;

public abstract class a_2<T, K> extends AbstractDao<T, K> {
    // The single-entity calls take Object: some callers hold the entity in an Object field.

    public a_2(a.a.a.b.a_2 config, c_2 daoSession) {
        super(config.config, daoSession);
    }

    /** load by key */
    public T c(K key) {
        return load(key);
    }

    /** loadAll */
    public List<T> h() {
        return loadAll();
    }

    /** deleteAll */
    public void i() {
        deleteAll();
    }

    /** count */
    public long l() {
        return count();
    }

    /** getAllColumns */
    public String[] g() {
        return getAllColumns();
    }

    /** queryBuilder */
    public z<T> j() {
        return new z<T>(this);
    }

    /** insertInTx */
    public void a(Iterable<T> entities) {
        insertInTx(entities);
    }

    /** insertInTx */
    public void a(T... entities) {
        insertInTx(Arrays.asList(entities));
    }

    /** insertOrReplaceInTx */
    public void b(Iterable<T> entities) {
        insertOrReplaceInTx(entities);
    }

    /** deleteInTx */
    public void c(Iterable<T> entities) {
        deleteInTx(entities);
    }

    /** insertOrReplaceInTx: stores new entities and overwrites stored ones */
    public void d(Iterable<T> entities) {
        insertOrReplaceInTx(entities);
    }

    /** insertOrReplaceInTx */
    public void d(T... entities) {
        insertOrReplaceInTx(Arrays.asList(entities));
    }

    /** insertOrReplace */
    @SuppressWarnings("unchecked")
    public long e(Object entity) {
        return insertOrReplace((T) entity);
    }

    /** delete */
    @SuppressWarnings("unchecked")
    public void f(Object entity) {
        delete((T) entity);
    }

    /** update */
    @SuppressWarnings("unchecked")
    public void h(Object entity) {
        update((T) entity);
    }
}
