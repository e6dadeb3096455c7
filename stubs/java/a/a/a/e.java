/*
 * greenDAO 1.3 under the obfuscated names the app uses: DaoException.
 */
package a.a.a;

import de.greenrobot.dao.DaoException;

public class e extends DaoException {

    public e(String message) {
        super(message);
    }
}
