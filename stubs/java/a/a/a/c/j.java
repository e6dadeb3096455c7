/*
 * greenDAO fork under the obfuscated names the app uses: the builder returned by a DAO's n(). It
 * queries the DAO's joined select (d.b(), d.c()): conditions and orders may name columns of every
 * joined table. Written on SQL with the values as parameters.
 */
package a.a.a.c;

import a.a.a.d;
import a.a.a.g;
import a.a.a.n;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class j<T> {
    final d<T, ?> dao;
    final q parts = new q();

    public j(d<T, ?> dao) {
        this.dao = dao;
    }

    /** where: all conditions hold */
    public j<T> a(ad condition, ad... more) {
        parts.where(condition, more);
        return this;
    }

    /** orderAsc */
    public j<T> a(n... properties) {
        parts.order(properties, " ASC");
        return this;
    }

    /** orderDesc */
    public j<T> b(n... properties) {
        parts.order(properties, " DESC");
        return this;
    }

    /** orderRaw */
    public j<T> a(String rawOrder) {
        parts.orderRaw(rawOrder);
        return this;
    }

    /** Select of the columns and expressions over the joined rows, grouped by the columns. */
    public r a(List<n> columns, List<g> expressions) {
        StringBuilder sql = new StringBuilder();
        q.appendSelect(sql, columns, expressions);
        sql.append(dao.c());
        parts.appendTail(sql, columns);
        return new r(dao.getDatabase(), sql.toString(), parts.args());
    }

    /** Select of the columns and expressions over the joined rows, grouped by the columns. */
    public r a(List<n> columns, g... expressions) {
        return a(columns, Arrays.asList(expressions));
    }

    /** build: the builder itself runs the query */
    public j<T> a() {
        return this;
    }

    /** list */
    public List<T> b() {
        StringBuilder sql = new StringBuilder(dao.b());
        parts.appendTail(sql, null);
        if (z.a_3) {
            android.util.Log.d("greenDAO", "Built SQL for query: " + sql);
        }
        List<T> result = new ArrayList<T>();
        Cursor cursor = dao.getDatabase().rawQuery(sql.toString(), parts.args());
        try {
            while (cursor.moveToNext()) {
                result.add(dao.readJoinedRow(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** listLazy */
    public u<T> c() {
        return new u<T>(b());
    }

    /** listLazyUncached */
    public u<T> d() {
        return new u<T>(b());
    }

    /** unique: the only matching row, or null */
    public T e() {
        List<T> list = b();
        if (list.size() > 1) {
            throw new a.a.a.e("Expected unique result, but count was " + list.size());
        }
        return list.isEmpty() ? null : list.get(0);
    }
}
