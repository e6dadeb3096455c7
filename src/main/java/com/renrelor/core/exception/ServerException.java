package com.renrelor.core.exception;

/**
 * Unchecked error with a code, e.g. 2004 when a bitmap does not fit in memory.
 */
public class ServerException extends RuntimeException {

    public ServerException(int code, Throwable cause) {
        super(code + ": " + cause, cause);
    }
}
