/*
 * greenDAO 1.3 under the obfuscated names the app uses: SqlUtils.
 */
package a.a.a.b;

import de.greenrobot.dao.internal.SqlUtils;

public class e {

    /** Appends tableAlias.'column' for each column, comma separated. */
    public static StringBuilder a(StringBuilder builder, String tableAlias, String[] columns) {
        return SqlUtils.appendColumns(builder, tableAlias, columns);
    }
}
