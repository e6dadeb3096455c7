package com.renrelor.core.exception;

/**
 * The response could not be parsed; the readable name of {@link com.renrelor.core.b.e}.
 */
public class ParseException2 extends com.renrelor.core.b.e {

    public ParseException2(Throwable cause) {
        super(cause);
    }
}
