package gaia.error;

import android.util.SparseArray;

import app.gaia.registry.GaiaLifecycleManager;

/**
 * A table of one module's error codes and their messages; a code it does not list reads as the
 * unknown error.
 */
public abstract class BaseErrors {
    public abstract String getName();

    public abstract SparseArray<String> getMessages();

    protected String getString(int resId) {
        return GaiaLifecycleManager.context().getString(resId);
    }

    public ErrorInfo getErrorInfo(int code) {
        String message = getMessages().get(code);
        return message == null ? new ErrorInfo(getName(), code) : new ErrorInfo(getName(), code, message);
    }

    public ErrorInfo getError(int code) {
        return getErrorInfo(code);
    }

    public ErrorInfo lookupError(int code) {
        return getErrorInfo(code);
    }
}
