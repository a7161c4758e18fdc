/*
 * Implements ErrorObserver and keeps one error, initially "UnknownError" with code -1.
 */
package app.player.error;

import gaia.error.ErrorInfo;

/**
 * Default Error Holder
 */
public class DefaultErrorHolder implements ErrorObserver {

    private ErrorInfo error = new ErrorInfo("UnknownError", -1);
}
