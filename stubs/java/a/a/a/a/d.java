/*
 * greenDAO 1.3 under the obfuscated names the app uses: IdentityScopeType.
 */
package a.a.a.a;

import de.greenrobot.dao.identityscope.IdentityScopeType;

public enum d {
    Session(IdentityScopeType.Session);

    final IdentityScopeType type;

    d(IdentityScopeType type) {
        this.type = type;
    }

    public IdentityScopeType a() {
        return type;
    }
}
