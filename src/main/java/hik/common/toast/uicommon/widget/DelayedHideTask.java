/*
 * Runnable that CountdownToast posts with a 3000 ms delay; running it re-shows the toast and posts
 * the next one unless hidden.
 */
package hik.common.toast.uicommon.widget;

class DelayedHideTask implements Runnable {

    final CountdownToast countdownToast;

    DelayedHideTask(CountdownToast paramCountdownToast) {
        this.countdownToast = paramCountdownToast;
    }

    @Override
    public void run() {
        this.countdownToast.showAndScheduleHide();
    }
}
