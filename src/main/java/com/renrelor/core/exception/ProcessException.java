package com.renrelor.core.exception;

/**
 * Error delivered to resource and request callbacks; the readable name of
 * {@link com.renrelor.core.b.a_2}.
 */
public class ProcessException extends com.renrelor.core.b.a_2 {

    public ProcessException(String message) {
        super(message);
    }

    public ProcessException(Throwable cause) {
        super(cause);
    }
}
