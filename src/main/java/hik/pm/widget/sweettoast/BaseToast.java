/*
 * A toast built as a dialog. The setters only store text, size, duration and the custom view in
 * fields, and onCreate builds the panel from them the first time the dialog is shown, so they must
 * be called before show(). show() posts a hide task on the main looper after the duration.
 * hideToast, hideAnimated and dismiss each remove that task, and the fade-out ends in a posted
 * dismiss.
 */
package hik.pm.widget.sweettoast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Toast shown as a small undimmed dialog: the custom view (the icon frame of the subclass) above a
 * title and a content text; it hides itself once the duration has passed.
 */
public class BaseToast extends Dialog {

    /** When true, the subclasses show an app CustomToast instead of this dialog. */
    public static boolean useCustomToast = false;

    protected Context toastContext;
    protected String titleText;
    protected String contentText;

    private View customView;
    private LinearLayout rootView;
    /**
     * Default display time, 2 seconds.
     */
    private long duration = 2000L;
    /**
     * 0, the unset value, means wrap content in that direction.
     */
    private int widthDp;
    private int heightDp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideToast();
        }
    };

    public BaseToast(Context context) {
        super(context);
        toastContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setCustomView(View view) {
        customView = view;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the text for the panel without calling Dialog.setTitle; null clears it.
        titleText = title == null ? null : title.toString();
    }

    public void setTitleResource(int titleRes) {
        setTitle(toastContext.getString(titleRes));
    }

    public void setContent(String content) {
        contentText = content;
    }

    public void setContentRes(int contentRes) {
        setContent(toastContext.getString(contentRes));
    }

    /** Milliseconds the toast stays up after show(). */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Width and height of the toast panel, in dp. */
    public void setSize(int width, int height) {
        widthDp = width;
        heightDp = height;
    }

    /** Subclass hook, called once the custom view is in the dialog. */
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = new LinearLayout(toastContext);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER);
        int padding = dp(10);
        rootView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(6));
        rootView.setBackground(background);
        // The custom view is fixed at 48x48 dp, whatever its own layout params.
        if (customView != null) {
            rootView.addView(customView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
        // Null or empty texts add no view, so the panel holds only what was set.
        addText(titleText, 16);
        addText(contentText, 14);
        setContentView(rootView, new ViewGroup.LayoutParams(
                widthDp > 0 ? dp(widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT,
                heightDp > 0 ? dp(heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the rounded panel visible, and clearing
            // the dim flag keeps the screen behind from darkening.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Runs last, so the subclass finds its custom view already attached.
        initView();
    }

    private void addText(String text, int sizeSp) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView textView = new TextView(toastContext);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        rootView.addView(textView);
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates; at density 2, dp(10) gives 20 px of padding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                toastContext.getResources().getDisplayMetrics());
    }

    @Override
    public void show() {
        super.show();
        // Removing first means a repeated show restarts the timer instead of queuing a second
        // hide.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, duration);
    }

    /** Hides the toast with its fade-out. */
    public void hideToast() {
        hideAnimated(true);
    }

    public void hideAnimated(boolean animated) {
        handler.removeCallbacks(hideTask);
        // Before the panel is built, or while not showing, there is nothing to fade, so it
        // dismisses at once.
        if (!animated || rootView == null || !isShowing()) {
            dismiss();
            return;
        }
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(200L);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so dismissal runs after the animation callback returns.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rootView.startAnimation(fadeOut);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(hideTask);
        // Both the timer and the end of a fade can reach here, so only a showing dialog is
        // dismissed.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
