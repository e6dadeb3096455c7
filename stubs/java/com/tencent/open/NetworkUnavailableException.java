/*
 * Stand-in for the Tencent open SDK's NetworkUnavailableException (a closed SDK that no registry
 * serves).
 */
package com.tencent.open;

public class NetworkUnavailableException extends Exception {
    public NetworkUnavailableException(String message) {
        super(message);
    }
}
