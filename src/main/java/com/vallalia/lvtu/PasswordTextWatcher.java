package com.vallalia.lvtu;

/**
 * The password field's watcher: the same rule as the account field's.
 */
class PasswordTextWatcher extends AccountTextWatcher {

    PasswordTextWatcher(QunarLogonActivity activity) {
        super(activity);
    }
}
