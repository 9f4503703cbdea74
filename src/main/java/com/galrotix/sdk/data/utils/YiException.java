/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package com.galrotix.sdk.data.utils;

public class YiException extends Exception {

    public YiException(String message) {
        super(message);
    }

    public YiException(String message, Throwable cause) {
        super(message, cause);
    }

}
