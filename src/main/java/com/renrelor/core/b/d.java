package com.renrelor.core.b;

/**
 * Error reported by the server, with its status code.
 */
public class d extends a_2 {

    private final int code;

    public d(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return getClass().getName() + " [" + code + "]: " + getMessage();
    }
}
