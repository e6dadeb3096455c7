package com.renrelor.core.b;

/**
 * The request could not be sent or its response could not be read.
 */
public class f extends a_2 {

    public f(String message) {
        super(message);
    }

    public f(Throwable cause) {
        super(cause);
    }
}
