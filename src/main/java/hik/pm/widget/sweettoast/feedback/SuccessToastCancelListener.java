/*
 * Passes a CustomToast cancel on to the SuccessToast's dismiss listener with the toast as the
 * DialogInterface; if no listener is set, nothing happens.
 */
package hik.pm.widget.sweettoast.feedback;

import app.toast.CustomToast;

class SuccessToastCancelListener implements CustomToast.CancelListener {
    final SuccessToast toast;

    SuccessToastCancelListener(SuccessToast toast) {
        this.toast = toast;
    }

    @Override
    public void cancel() {
        if (toast.dismissListener != null)
            toast.dismissListener.onDismiss(toast);
    }
}
