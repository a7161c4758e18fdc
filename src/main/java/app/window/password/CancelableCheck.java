/*
 * Lets a caller cancel a check that is still running.
 */
package app.window.password;

public interface CancelableCheck {
    /**
     * 取消校验
     */
    void cancel();
}
