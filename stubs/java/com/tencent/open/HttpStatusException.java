/*
 * Stand-in for the Tencent open SDK's HttpStatusException (a closed SDK that no registry serves).
 */
package com.tencent.open;

public class HttpStatusException extends Exception {
    public HttpStatusException(String message) {
        super(message);
    }
}
