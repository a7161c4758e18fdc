/*
 * Runs about once a second from RecordTimer for one Recorder. When free space drops below
 * maxFileSize, it cancels any countdown and calls onNoSpace once per recording. It then finishes
 * or advances a running countdown, or, with none running, reads the current file's size and
 * rotates to a new save path once it reaches 512 MiB.
 */
package app.stream.saver;

import app.log.DiskSpace;
import app.log.Logger;

class SpaceCheckListener implements RecordTimer.TimerListener {
    final Recorder owner;

    SpaceCheckListener(Recorder owner) {
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if (DiskSpace.getAvailableSpace() < this.owner.maxFileSize) {
            this.owner.countingDown = false;
            this.owner.countdown = 0;
            if (this.owner.noSpaceNotified) {
                return;
            }
            this.owner.noSpaceNotified = true;
            if (this.owner.saveCallback != null) {
                Logger.info("RecordComponent", "mRecordTimerCallback onNoSapce invoke" + Thread.currentThread());
                this.owner.saveCallback.onNoSpace();
            }
        }

        // Example: countdown 2 reports onTick(1), then onTick(0), and the next tick calls
        // onFinish; low space clears countingDown first, so that same tick falls through to the
        // size check.
        if (this.owner.countingDown && this.owner.countdown == 0) {
            this.owner.countingDown = false;
            if (this.owner.countdownCallback != null) {
                this.owner.countdownCallback.onFinish();
            }

        } else if (this.owner.countingDown && this.owner.countdown > 0) {
            --this.owner.countdown;
            if (this.owner.countdownCallback != null) {
                this.owner.countdownCallback.onTick(this.owner.countdown);
            }

        } else {
            if (this.owner.file != null) {
                this.owner.fileSize = this.owner.file.length();
                // Switch to a new file once the current one reaches 512 MB
                if (this.owner.fileSize >= 536870912L) {
                    // Cleared before asking for a new path, so when the path is null or the switch
                    // fails, no further size checks run until a setFilePath call succeeds.
                    this.owner.file = null;
                    if (this.owner.saveCallback != null) {
                        String savePath = this.owner.saveCallback.getSavePath();
                        if (savePath != null) {
                            this.owner.setFilePath(savePath);
                        }
                    }
                }
            }

        }
    }
}
