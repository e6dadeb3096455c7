package com.renrelor.core.b;

import java.io.IOException;

/**
 * Base error handed to request and task callbacks.
 */
public class a_2 extends IOException {

    public a_2(String message) {
        super(message);
    }

    public a_2(Throwable cause) {
        super(cause == null ? null : cause.toString(), cause);
    }

    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
