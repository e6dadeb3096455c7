/*
 * greenDAO 1.3 under the obfuscated names the app uses: QueryBuilder. Hands on to
 * de.greenrobot.dao.query.QueryBuilder; the fork's selects of aggregates (a(g), a(List, List)) are
 * written here on SQL with parameters.
 */
package a.a.a.c;

import a.a.a.a_2;
import a.a.a.g;
import a.a.a.n;

import java.util.Collections;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class z<T> {
    /** LOG_SQL */
    public static boolean a_3;

    final a_2<T, ?> dao;
    final QueryBuilder<T> builder;
    final q parts = new q();

    public z(a_2<T, ?> dao) {
        this.dao = dao;
        this.builder = dao.queryBuilder();
    }

    private QueryBuilder<T> real() {
        QueryBuilder.LOG_SQL = a_3;
        return builder;
    }

    /** where: all conditions hold */
    public z<T> a(ad condition, ad... more) {
        builder.where(condition, more);
        parts.where(condition, more);
        return this;
    }

    /** whereOr: at least one condition holds */
    public z<T> a(ad first, ad second, ad[] more) {
        return a(b(first, second, more));
    }

    /** or */
    public ad b(ad first, ad second, ad... more) {
        return new af(" OR ", first, second, more);
    }

    /** and */
    public ad c(ad first, ad second, ad... more) {
        return new af(" AND ", first, second, more);
    }

    /** orderAsc */
    public z<T> a(n... properties) {
        builder.orderAsc(properties);
        parts.order(properties, " ASC");
        return this;
    }

    /** orderDesc */
    public z<T> b(n... properties) {
        builder.orderDesc(properties);
        parts.order(properties, " DESC");
        return this;
    }

    /** orderRaw */
    public z<T> a(String rawOrder) {
        builder.orderRaw(rawOrder);
        parts.orderRaw(rawOrder);
        return this;
    }

    /** limit */
    public z<T> a(int limit) {
        builder.limit(limit);
        parts.limit = limit;
        return this;
    }

    /** build */
    public x<T> a() {
        return new x<T>(real().build());
    }

    /** buildDelete */
    public e<T> b() {
        return new e<T>(real().buildDelete());
    }

    /** buildCount */
    public f<T> c() {
        return new f<T>(real().buildCount());
    }

    /** list */
    public List<T> d() {
        return real().list();
    }

    /** listLazy */
    public u<T> e() {
        return new u<T>(real().listLazy());
    }

    /** listLazyUncached */
    public u<T> f() {
        return new u<T>(real().listLazyUncached());
    }

    /** unique */
    public T g() {
        return real().unique();
    }

    /** count */
    public long h() {
        return real().count();
    }

    /** Select of one expression (e.g. new i(property) for its maximum) over the matching rows. */
    public r a(g expression) {
        return a(Collections.<n>emptyList(), Collections.singletonList(expression));
    }

    /** Select of one column (and an expression, if not null) over the matching rows, grouped by the column. */
    public r a(n column, g expression) {
        List<g> expressions = expression == null ? Collections.<g>emptyList() : Collections.singletonList(expression);
        return a(Collections.singletonList(column), expressions);
    }

    /** Select of the columns and expressions over the matching rows, grouped by the columns. */
    public r a(List<n> columns, List<g> expressions) {
        StringBuilder sql = new StringBuilder();
        q.appendSelect(sql, columns, expressions);
        sql.append(" FROM ").append(dao.getTablename());
        parts.appendTail(sql, columns);
        return new r(dao.getDatabase(), sql.toString(), parts.args());
    }
}
