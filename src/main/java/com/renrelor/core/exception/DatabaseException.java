/*
 * Carries an Android SQLException as the cause of a ProcessException.
 */
package com.renrelor.core.exception;

import android.database.SQLException;

/**
 * A database query failed.
 */
public class DatabaseException extends ProcessException {

    public DatabaseException(SQLException cause) {
        super(cause);
    }
}
