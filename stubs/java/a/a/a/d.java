/*
 * greenDAO fork under the obfuscated names the app uses: the DAO base of the generated DAOs. The
 * abstract methods of AbstractDao are answered by the generated letter methods; the fork adds a
 * select over joined tables (b(): select SQL, c(): FROM clause with the joins, b(Cursor, boolean):
 * reads one joined row) that the builder from n() runs.
 */
package a.a.a;

import a.a.a.c.j;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public abstract class d<T, K> extends a_2<T, K> {
    private String selectSql;
    private String fromSql;

    public d(a.a.a.b.a_2 config, c_2 daoSession) {
        super(config, daoSession);
    }

    // The generated DAOs write these with Object types, so they serve raw and typed subclasses.

    /** readEntity */
    public abstract Object d(Cursor cursor, int offset);

    /** readKey */
    public abstract Object c(Cursor cursor, int offset);

    /** bindValues */
    protected abstract void a(SQLiteStatement stmt, Object entity);

    /** updateKeyAfterInsert */
    protected abstract Object a(Object entity, long rowId);

    /** getKey */
    protected abstract Object a(Object entity);

    /** isEntityUpdateable */
    protected abstract boolean a();

    /** attachEntity */
    @SuppressWarnings("unchecked")
    protected void b(Object entity) {
        super.attachEntity((T) entity);
    }

    /** Select statement of the joined query, up to and including the FROM clause. */
    public String b() {
        if (selectSql == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            a.a.a.b.e.a(builder, getTablename(), g());
            builder.append(c());
            selectSql = builder.toString();
        }
        return selectSql;
    }

    /** FROM clause of the joined query, with its joins. */
    public String c() {
        if (fromSql == null) {
            fromSql = " FROM " + getTablename() + " ";
        }
        return fromSql;
    }

    /** Reads the entity and what is joined to it from the current row of a b() query. */
    protected Object b(Cursor cursor, boolean lock) {
        return a(cursor, 0, lock);
    }

    /** Builder of queries over b() (joined rows) and of grouped selects over c(). */
    public j<T> n() {
        return new j<T>(this);
    }

    /** Used by the builder from n(). */
    @SuppressWarnings("unchecked")
    public T readJoinedRow(Cursor cursor) {
        return (T) b(cursor, true);
    }

    /** loadCurrent */
    protected final T a(Cursor cursor, int offset, boolean lock) {
        return loadCurrent(cursor, offset, lock);
    }

    /** loadCurrentOther */
    protected final <O> O a(a_2<O, ?> dao, Cursor cursor, int offset) {
        return loadCurrentOther(dao, cursor, offset);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return (T) d(cursor, offset);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K readKey(Cursor cursor, int offset) {
        return (K) c(cursor, offset);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        // The generated DAOs have no reader into an existing entity, so refresh is not available.
        throw new UnsupportedOperationException("refresh is not supported by " + getClass().getSimpleName());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, (Object) entity);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return (K) a((Object) entity, rowId);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K getKey(T entity) {
        return (K) a((Object) entity);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return a();
    }

    @Override
    protected void attachEntity(T entity) {
        b((Object) entity);
    }
}
