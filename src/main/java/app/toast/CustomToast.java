/*
 * Shows a top-anchored, full-width toast whose shared content view gets the message text and a
 * left icon chosen by the instance's style, then removes it after 1.5 seconds. The content view,
 * text view, icons, vertical offset and handler are static, so every instance reuses them. Each
 * show first dismisses this instance's previous toast, and the delayed DismissTask calls dismiss,
 * which cancels the toast and notifies the cancel listener.
 */
package app.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 图标文字长Toast
 */
public class CustomToast {

    private static View contentView;

    private static Handler handler;

    private static TextView messageView;

    private static Drawable successIcon, errorIcon, tipIcon, warnIcon;

    private static int yOffset;

    private Context context;

    private Toast toast;

    private ToastStyle style;

    private CancelListener cancelListener;

    /**
     * 取消监听
     *
     */
    public interface CancelListener {

        /**
         * 消息框关闭时回调
         */
        void cancel();

    }

    public CustomToast(Context context, ToastStyle style) {
        this.context = context;
        this.style = style;
    }

    /**
     * 显示长Toast，1.5秒后自动关闭
     * 
     * @param message
     *            Toast显示文本
     */
    public void show(final String message) {
        dismiss();

        // An empty or null message keeps whatever text the shared view last showed.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        switch (style) {
            case SUCCESS:
                messageView.setCompoundDrawables(successIcon, null, null, null);
                break;
            case ERROR:
                messageView.setCompoundDrawables(errorIcon, null, null, null);
                break;
            case TIP:
                messageView.setCompoundDrawables(tipIcon, null, null, null);
                break;
            case WARN:
                messageView.setCompoundDrawables(warnIcon, null, null, null);
                break;
            default:
                messageView.setCompoundDrawables(successIcon, null, null, null);
                break;
        }

        this.toast = new Toast(context);
        this.toast.setView(contentView);
        this.toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOffset);
        this.toast.show();

        // DismissTask calls dismiss after 1500 ms unless a later show or dismiss clears it first.
        handler.postDelayed(new DismissTask(this), 1500);
    }

    /**
     * 消息框取消
     */
    public void dismiss() {
        // Clears every pending callback on the shared static handler, including delayed dismissals
        // posted by other instances.
        handler.removeCallbacksAndMessages(null);
        if (toast != null) {
            this.toast.cancel();
            // The listener fires only when a toast was actually showing, so a repeat dismiss does
            // not notify twice.
            if (cancelListener != null) {
                cancelListener.cancel();
            }
            this.toast = null;
        }
    }

    /**
     * 设置消息框关闭时的回调
     * 
     * @param listener
     *            关闭时的回调
     */
    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

}
