package com.renrelor.core.b;

/**
 * The response could not be parsed.
 */
public class e extends a_2 {

    public e(String message) {
        super(message);
    }

    public e(Throwable cause) {
        super(cause);
    }
}
