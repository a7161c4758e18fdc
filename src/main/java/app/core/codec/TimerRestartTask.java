/*
 * Does the idle-timeout work on its own thread: sets lastError from SdkErrorTable code 70001,
 * stops at end of file, zeroes the tick count and removes the status listener from PollTimer.
 */
package app.core.codec;

import app.oblatix.errors.SdkErrorTable;

class TimerRestartTask implements Runnable {
    final PlaybackController owner;

    TimerRestartTask(PlaybackController owenr) {
        this.owner = owenr;
    }

    @Override
    public void run() {
        this.owner.lastError = SdkErrorTable.getInstance().lookupError(70001);
        this.owner.stopAtEndOfFile();
        this.owner.timerCount = 0;
        PollTimer.getInstance().removeListener(this.owner.statusListener);
    }
}
