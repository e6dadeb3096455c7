/*
 * greenDAO 1.3 under the obfuscated names the app uses: WhereCondition.StringCondition (raw SQL).
 */
package a.a.a.c;

import de.greenrobot.dao.query.WhereCondition;

public class ah extends WhereCondition.StringCondition implements ad {

    public ah(String string) {
        super(string);
    }
}
