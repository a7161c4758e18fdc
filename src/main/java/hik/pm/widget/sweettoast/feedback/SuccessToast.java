/*
 * Shows a success feedback dialog whose custom tick view draws its tick animation. While
 * BaseToast.useCustomToast is set, it shows a CustomToast styled ToastStyle.SUCCESS instead, and
 * sends every hide call to that CustomToast. The flag is checked on every call, so show and hide
 * follow the same path only if the flag does not change in between. A dismiss listener set in the
 * CustomToast path is stored here and called only through SuccessToastCancelListener.
 */
package hik.pm.widget.sweettoast.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.toast.CustomToast;
import app.toast.ToastStyle;
import hik.pm.widget.sweettoast.AnimRes;
import hik.pm.widget.sweettoast.BaseToast;
import hik.pm.widget.sweettoast.SuccessTickView;
import hik.pm.widget.sweettoast.ToastAnimationLoader;
import hik.pm.widget.sweettoast.ToastIds;
import hik.pm.widget.sweettoast.ToastLayouts;

public class SuccessToast extends BaseToast {

    private ToastStyle type;
    /**
     * Package-private so SuccessToastCancelListener can read it; set only while useCustomToast is
     * true and may remain null.
     */
    DialogInterface.OnDismissListener dismissListener;
    /**
     * Non-null only from show until a dismiss, cancel, hideToast or hideAnimated call in the
     * CustomToast path.
     */
    private CustomToast loadingDialog;
    private FrameLayout contentView;
    private SuccessTickView tickView;
    /**
     * Loaded in a field initializer, which runs after super(context), so getContext() is already
     * available.
     */
    private Animation rotateAnimation = ToastAnimationLoader.loadAnimation(getContext(), AnimRes.widget_st_success_center_roate);

    public SuccessToast(Context context) {
        super(context);
        // The frame is inflated without a parent and becomes the base dialog's custom view;
        // initView finds the tick view in it.
        contentView = (FrameLayout) View.inflate(toastContext, ToastLayouts.widget_st_success_frame, null);
        setCustomView(contentView);
        type = ToastStyle.SUCCESS;
    }

    /**
     * Requires tickView, which only initView assigns.
     */
    private void startTickAnimation() {
        tickView.startTickAnim();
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
            // The listener checks dismissListener at cancel time, so setting it after show still
            // works.
            loadingDialog.setCancelListener(new SuccessToastCancelListener(this));
        }
    }

    @Override
    public void dismiss() {
        if (!BaseToast.useCustomToast) {
            super.dismiss();
        } else {
            // Setting the field to null after dismissing makes repeated hide calls do nothing.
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
            // The base dialog doesn't get this listener here, and the hide methods in this class
            // don't invoke it; it runs only when CustomToast reports a cancel.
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
        // Looks up the tick view and starts its animation; onStart replays it whenever the dialog
        // starts again.
        tickView = (SuccessTickView) contentView.findViewById(ToastIds.success_tick);
        startTickAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTickAnimation();
    }
}
