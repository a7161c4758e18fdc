/*
 * Forwards a CustomToast cancel to the ErrorToast's dismiss listener, passing the toast itself as
 * the DialogInterface; does nothing if no listener was set.
 */
package hik.pm.widget.sweettoast.feedback;

import app.toast.CustomToast;

class ErrorToastCancelListener implements CustomToast.CancelListener {
    final ErrorToast toast;

    ErrorToastCancelListener(ErrorToast toast) {
        this.toast = toast;
    }

    @Override
    public void cancel() {
        if (toast.dismissListener != null)
            toast.dismissListener.onDismiss(toast);
    }
}
