/*
 * Shows an error feedback dialog whose icon plays an entry animation. When the shared
 * BaseToast.useCustomToast flag is set, show and every hide call go to a CustomToast styled
 * ToastStyle.ERROR instead. The flag is read on each call, so show and a later hide take the same
 * path only while the flag keeps its value. In the CustomToast path the dismiss listener is kept
 * in a field and reached only through ErrorToastCancelListener, which CustomToast calls on cancel.
 */
package hik.pm.widget.sweettoast.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.toast.CustomToast;
import app.toast.ToastStyle;
import hik.pm.widget.sweettoast.AnimRes;
import hik.pm.widget.sweettoast.BaseToast;
import hik.pm.widget.sweettoast.ToastAnimationLoader;
import hik.pm.widget.sweettoast.ToastAnimationStarter;
import hik.pm.widget.sweettoast.ToastIds;
import hik.pm.widget.sweettoast.ToastLayouts;

public class ErrorToast extends BaseToast {

    private ToastStyle type;
    /**
     * Package-private so ErrorToastCancelListener can read it; assigned only in the CustomToast
     * path and may stay null.
     */
    DialogInterface.OnDismissListener dismissListener;
    /**
     * Holds the CustomToast from show until the next dismiss, cancel, hideToast or hideAnimated in
     * the CustomToast path, and is null otherwise.
     */
    private CustomToast loadingDialog;
    private FrameLayout contentView;
    private ImageView errorIcon;
    /**
     * Field initializers run after super(context) has returned, so getContext() already holds the
     * context at this point.
     */
    private AnimationSet enterAnimation = (AnimationSet) ToastAnimationLoader.loadAnimation(getContext(), AnimRes.widget_st_error_center_in);

    // Construction
    public ErrorToast(Context context) {
        super(context);
        ToastAnimationStarter.prepare(enterAnimation);
        // Inflated without a parent and passed to the base class as its custom view; initView
        // later looks up the icon inside it.
        contentView = (FrameLayout) View.inflate(toastContext, ToastLayouts.widget_st_error_frame, null);
        setCustomView(contentView);
        type = ToastStyle.ERROR;
    }

    /**
     * Depends on errorIcon, which is assigned only in initView.
     */
    private void startIconAnimation() {
        errorIcon.startAnimation(enterAnimation);
    }

    @Override
    public void show() {
        if (!BaseToast.useCustomToast) {
            super.show();
        } else {
            // Shows a CustomToast instead of the dialog, preferring the title text
            loadingDialog = new CustomToast(getContext(), type);
            if (!TextUtils.isEmpty(titleText)) {
                loadingDialog.show(titleText);
            } else {
                loadingDialog.show(contentText);
            }
            // The listener reads dismissListener only when the cancel happens, so a listener set
            // after show is still called.
            loadingDialog.setCancelListener(new ErrorToastCancelListener(this));
        }
    }

    @Override
    public void dismiss() {
        if (!BaseToast.useCustomToast) {
            super.dismiss();
        } else {
            // Clearing the reference after dismiss turns any later hide call into a no-op.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void cancel() {
        if (!BaseToast.useCustomToast) {
            super.cancel();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (!BaseToast.useCustomToast) {
            super.setOnDismissListener(listener);
        } else {
            // In this path the base dialog never receives the listener, and this class's hide
            // methods don't call it directly; only a CustomToast cancel reaches it, through
            // ErrorToastCancelListener.
            this.dismissListener = listener;
        }
    }

    @Override
    public void hideToast() {
        if (!BaseToast.useCustomToast) {
            super.hideToast();
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    public void hideAnimated(boolean animated) {
        if (!BaseToast.useCustomToast) {
            super.hideAnimated(animated);
        } else {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Override
    protected void initView() {
        // Finds the icon in the inflated frame and starts its animation; onStart plays it again
        // each time the dialog starts.
        errorIcon = (ImageView) contentView.findViewById(ToastIds.error_x);
        startIconAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startIconAnimation();
    }
}
