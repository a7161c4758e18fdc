/*
 * Checks a device's stream password by comparing the MD5 of the MD5 of a candidate with the
 * device's encrypted value, trying the supplied password first and then one cached under the
 * device serial. When both fail, the calling thread registers a zero-permit semaphore under the
 * callback key. It then posts a CheckPasswordTask to the main thread and blocks until
 * setVerified(key, true) or the cancellation's cancel() releases it. verifiedMap and
 * waitingSemaphores are shared between that blocked thread and whichever thread reports the
 * result.
 */
package app.window.password;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.oblatix.stream.MD5Util;
import com.videogo.device.DeviceInfoEx;

import player.view.param.PlayerParams;

import app.log.AugustusLog;
import app.player.callback.PlayerCallback;
import app.player.session.EmptyPlaybackItem;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

/**
 * 播放码流密码校验器
 */
public class StreamPasswordChecker {

    /**
     * 锁
     */
    private final Object lock = new Object();

    /**
     * {@link StreamPasswordChecker#getInstance()}
     */
    private static StreamPasswordChecker instance;

    /**
     * 已校验
     */
    private final Map<String, String> passwordCache = new ConcurrentHashMap<>();

    /**
     * 播放窗口校验码流密码缓存
     */
    private final Map<PlayerCallback, Boolean> verifiedMap = new ConcurrentHashMap<>();
    /**
     * 播放窗口等待锁缓存
     */
    private final Map<PlayerCallback, WeakReference<Semaphore>> waitingSemaphores = new ConcurrentHashMap<>();


    /**
     * checkStreamPassword must be called off the main thread, because it blocks until a task
     * posted through this handler has run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StreamPasswordChecker() {
    }

    public Object getLock() {
        return this.lock;
    }

    /**
     * 获取实例
     *
     * @return {@link StreamPasswordChecker instance}
     */
    public static StreamPasswordChecker getInstance() {
        // The outer test avoids locking once the instance exists, and the inner test stops two
        // racing threads from each constructing one.
        if (instance == null) {
            synchronized (StreamPasswordChecker.class) {
                if (instance == null) {
                    instance = new StreamPasswordChecker();
                }
            }
        }
        return instance;
    }

    /**
     * 设置窗校验结果
     */
    public synchronized void setVerified(PlayerCallback handleKey, boolean verified) {
        synchronized (verifiedMap) {
            verifiedMap.put(handleKey, verified);
        }
        synchronized (waitingSemaphores) {
            if (verified) {
                WeakReference<Semaphore> semaphoreRef = waitingSemaphores.remove(handleKey);
                if (semaphoreRef != null) {
                    Semaphore semaphore = semaphoreRef.get();
                    if (semaphore != null) {
                        semaphore.release();
                    }
                }
            }
        }
    }

    /**
     * 校验通过
     */
    private boolean isVerified(PlayerCallback handleKey) {
        synchronized (verifiedMap) {
            Boolean verified = verifiedMap.get(handleKey);
            // A key never reported counts as not verified.
            if (verified == null) {
                return false;
            }
            return verified;
        }
    }

    /**
     * 获取缓存密码
     *
     * @param searchKey 检索码(设备序列号)
     * @return 密码
     */
    private String getCachedPassword(String searchKey) {
        return passwordCache.get(searchKey);
    }


    /**
     * 验证码流密码
     *
     * @param item         流项
     * @param deviceInfoEx 原始流密码
     * @param streamParams 最新输入的流密码
     * @param handleKey    密码处理对象
     * @return 校验结果
     */
    public boolean checkStreamPassword(EmptyPlaybackItem item, DeviceInfoEx deviceInfoEx, PlayerParams streamParams, PlayerCallback handleKey) {
        String deviceSerial = item.getName();
        String inputStreamPwd = streamParams.getStreamPassword();

        // 每次校验各用一个取消对象，取消只释放本窗口的锁
        final ManualInputCancel cancellation = new ManualInputCancel();
        cancellation.setDeviceSerial(deviceSerial);
        String encryptPwd = deviceInfoEx.getEncryptPwd();
        cancellation.setEncryptPwd(encryptPwd);
        String verifyCode = item.getSource();
        cancellation.setVerifyCode(verifyCode);
        cancellation.setDeviceInfo(deviceInfoEx);

        // A missing encrypted value fails the check before any comparison or prompt.
        if (encryptPwd == null) {
            AugustusLog.from(this).debug("onCheckStreamPassword [deviceInfoEx.getEncryptPwd()] mMd5EncryptPwd 为空...");
            return false;
        }

        // On a match, true is returned without changing streamParams.
        if (!encryptPwd.equals(MD5Util.getMD5String(MD5Util.getMD5String(inputStreamPwd)))) {
            //设备密码校验失败
            AugustusLog.from(this).debug("onCheckStreamPassword 第一次校验失败...");
            // On a match, the cached password replaces the stream password and the check succeeds.
            String cachedPwd = getInstance().getCachedPassword(deviceSerial);
            if (!encryptPwd.equals(MD5Util.getMD5String(MD5Util.getMD5String(cachedPwd)))) {
                //缓存密码校验失败,弹出手动输入密码框
                AugustusLog.from(this).debug("onCheckStreamPassword 第二次校验失败,开启手动输入...");

                // The one-second pause lets a result that arrives meanwhile skip the manual
                // prompt, in which case false is returned.
                SystemClock.sleep(1000L);
                if (isVerified(handleKey)) {
                    //校验码结果已返回,无需校验
                    AugustusLog.from(this).debug("onCheckStreamPassword 验证码校验被抛弃了...");
                    return false;
                }
                // With zero permits, acquire blocks until a release. The map keeps only a weak
                // reference, so this local variable keeps the semaphore alive while waiting.
                Semaphore waitLock = new Semaphore(0);
                synchronized (waitingSemaphores) {
                    WeakReference<Semaphore> semaphoreRef = new WeakReference<>(waitLock);
                    waitingSemaphores.put(handleKey, semaphoreRef);
                }
                /*回调*/
                cancellation.setWaitLock(waitLock);
                mainHandler.post(new CheckPasswordTask(this, handleKey, waitLock, cancellation));

                AugustusLog.from(this).info("[LOCK] " + verifyCode + "： 当前窗口线程准备上锁...");
                try {
                    // An interrupt ends the wait early and falls through to the same cleanup and
                    // return.
                    waitLock.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AugustusLog.from(this).info("[LOCK] " + verifyCode + "： 当前窗口线程锁已释放...");
                // A release from cancel leaves the entry in the map, so it is removed here.
                synchronized (waitingSemaphores) {
                    waitingSemaphores.remove(handleKey);
                }

                // The cache is read again so that a password stored during manual input becomes
                // the stream password. The return value is the cancellation flag rather than true.
                streamParams.setStreamPassword(getCachedPassword(deviceSerial));
                streamParams.setPasswordChecked(true);
                return cancellation.isCancelled();
            }
            //缓存密码校验成功
            streamParams.setStreamPassword(cachedPwd);
            streamParams.setPasswordChecked(true);
        }
        return true;
    }

    /**
     * Each check gets its own instance, so cancel releases only that window's semaphore. Clearing
     * the reference after releasing makes repeated cancel calls release at most once.
     */
    class ManualInputCancel implements CancelableCheck {

        private Semaphore waitLock;
        private String deviceSerial;
        private String verifyCode;
        private String encryptPwd;
        private DeviceInfoEx deviceInfo;
        private boolean cancelled = false;

        private ManualInputCancel() {
        }

        boolean isCancelled() {
            return cancelled;
        }

        void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        void setEncryptPwd(String encryptPwd) {
            this.encryptPwd = encryptPwd;
        }

        @Override
        public void cancel() {
            if (waitLock != null) {
                waitLock.release();
            }
            waitLock = null;
        }

        void setWaitLock(Semaphore waitLock) {
            this.waitLock = waitLock;
        }

        void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        void setDeviceInfo(DeviceInfoEx deviceInfo) {
            this.deviceInfo = deviceInfo;
        }
    }
}
