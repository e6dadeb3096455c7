/*
 * greenDAO 1.3 under the obfuscated names the app uses (a.a.a.*): WhereCondition. Thin layer over
 * de.greenrobot:greendao 1.3.7.
 */
package a.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

public interface ad extends WhereCondition {
}
