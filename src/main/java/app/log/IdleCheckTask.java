/*
 * Timer job that, when run, closes its FileLogger's file if more than 60,000 ms have passed since
 * lastWriteTime.
 */
package app.log;

import android.os.SystemClock;

import java.util.TimerTask;

class IdleCheckTask extends TimerTask {
    final FileLogger owner;
    IdleCheckTask(FileLogger logger) {
        owner = logger;
    }

    @Override
    public void run() {
        if ((SystemClock.currentThreadTimeMillis() - owner.lastWriteTime) > 60000) {
            //长时间未使用，则关闭文件，让os回收文件句柄
            owner.closeFile();
        }
    }
}
