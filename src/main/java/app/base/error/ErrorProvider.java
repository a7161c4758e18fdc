package app.base.error;

import gaia.error.ErrorInfo;

/**
 * The error last reported by an error table (BaseErrors.report); the player reads it as its last error.
 */
public final class ErrorProvider {
    /**
     * Volatile so the player's thread sees the latest setError. It starts as UnknownError with
     * code -1 rather than null.
     */
    private static volatile ErrorInfo error = new ErrorInfo("UnknownError", -1);

    private ErrorProvider() {
    }

    public static ErrorInfo getError() {
        return error;
    }

    public static void setError(ErrorInfo errorInfo) {
        error = errorInfo;
    }
}
