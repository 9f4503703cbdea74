/*
 * Unchecked exception carrying a message and an optional cause, so callers need not declare it.
 */
package com.galrotix.sdk.data.utils;

public class YiRuntimeException extends RuntimeException{

    public YiRuntimeException(String msg){
        super(msg);
    }

    public YiRuntimeException(String msg,Throwable cause){
        super(msg,cause);
    }
}
