/*
 * Shows a custom-layout toast and keeps it on screen for a caller-given number of milliseconds by
 * re-showing it every 3000 ms until a countdown timer ends. show starts a cycle only while hidden
 * is true. showAndScheduleHide and DelayedHideTask form the re-show loop on the handler.
 * ToastCountdown's onFinish calls cancel, which sets hidden, so the loop stops at its next run.
 */
package hik.common.toast.uicommon.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ids.ToastLayouts;
import app.ui.ids.ViewIds;
import app.ui.direction.DimensionUtilsKtKt;

public class CountdownToast {

    private Handler handler;

    /**
     * Gate shared by show, the re-show loop and cancel; while it is true, show starts a new cycle
     * and showAndScheduleHide does nothing.
     */
    private boolean hidden = true;

    private TextView textView;

    private Toast toast;

    public CountdownToast(Context paramContext) {
        this(paramContext, new Handler());
    }

    private CountdownToast(Context paramContext, Handler paramHandler) {
        handler = paramHandler;

        LayoutInflater layoutInflater = LayoutInflater.from(paramContext);
        View view = layoutInflater.inflate(ToastLayouts.custom_toast, null);
        textView = view.findViewById(ViewIds.tvToastContent);
        if (toast == null) {
            toast = new Toast(paramContext);
        }
        int x = 0;
        // Moves the centered toast 45 dp downward, converted to pixels for this context.
        int y = DimensionUtilsKtKt.dpToPx(paramContext, 45f);
        toast.setGravity(Gravity.CENTER, x, y);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
    }

    final void showAndScheduleHide() {
        if (hidden) {
            return;
        }
        toast.show();
        handler.postDelayed(new DelayedHideTask(this), 3000L);
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
        hidden = true;
    }

    /**
     * Example: time 10000 gives a timer that ends after about 10 s, so the toast is shown at 0, 3,
     * 6 and 9 s, cancel runs at about 10 s, and the task due at 12 s finds hidden and returns.
     * While a cycle runs, a later call only changes the text, and its new timer is never started.
     */
    public void show(String text, int time) {
        // time is the total in milliseconds and 1000 is the tick interval; onTick is empty, so
        // only the finish matters.
        CountDownTimer timer = new ToastCountdown(time, 1000L);
        textView.setText(text);
        if (hidden) {
            timer.start();
            hidden = false;
            showAndScheduleHide();
        }
    }


    class ToastCountdown extends CountDownTimer {

        public void onFinish() {
            CountdownToast.this.cancel();
        }

        public void onTick(long paramLong) {
        }

        private ToastCountdown(long paramLong1, long paramLong2) {
            super(paramLong1, paramLong2);
        }
    }

}
