// Stand-in for the cloud SDK's exception (com.videogo.exception.BaseException): an error code and its object.
package com.videogo.exception;

public class BaseException extends RuntimeException {
    private final int errorCode;
    private final Object object;

    public BaseException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
        this.object = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getObject() {
        return object;
    }
}
