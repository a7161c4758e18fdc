// Stand-in for the vendor network SDK (com.hikvision.netsdk), which no registry serves.
package com.hikvision.netsdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Talks to the stand-in camera (StandInCamera). Errors by the SDK's codes: 1 wrong user or
 * password, 7 no camera at that address, 17 bad parameter, 23 not supported, 29 operation
 * failed, 47 no such user, 250 not activated.
 */
public class HCNetSDK {
    public static final int NET_DVR_GET_DEVICECFG_V40 = 1100;
    /** The stream file's first bytes, sent as the stream header. */
    private static final int STREAM_HEADER = 40;

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private final AtomicInteger handles = new AtomicInteger();
    private final Set<Integer> users = ConcurrentHashMap.newKeySet();
    private final Set<Integer> streams = ConcurrentHashMap.newKeySet();
    private final Set<Integer> voiceComs = ConcurrentHashMap.newKeySet();
    /** Upgrade handle to progress in percent. */
    private final Map<Integer, Integer> upgrades = new ConcurrentHashMap<>();

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    /** The last error is the native library's (stubs/native/hcnetsdk.c), as one SDK reports it for both. */
    private boolean fail(int error) {
        session("standin_set_last_error").invokeVoid(new Object[]{error});
        return false;
    }

    /** Held: JNA caches the library weakly, and unloading it would forget the sessions it keeps. */
    private static com.sun.jna.NativeLibrary nativeLibrary;

    /** The native library gives the session handles, and its calls take only the sessions logged in. */
    private static synchronized com.sun.jna.Function session(String name) {
        if (nativeLibrary == null) {
            nativeLibrary = com.sun.jna.NativeLibrary.getInstance("hcnetsdk");
        }
        return nativeLibrary.getFunction(name);
    }

    private boolean loggedIn(int userId) {
        return users.contains(userId) || fail(47);
    }

    /**
     * Returns true and sets nothing up; every other call here works without it, whereas the SDK's
     * calls fail until Init has run.
     */
    public boolean NET_DVR_Init() {
        return true;
    }

    public int NET_DVR_GetLastError() {
        return com.sun.jna.NativeLibrary.getInstance("hcnetsdk").getFunction("NET_DVR_GetLastError").invokeInt(new Object[0]);
    }

    /**
     * Always 0 in this stub; the SDK returns its version, with the main number in the high 16 bits
     * and the sub number in the low 16.
     */
    public int NET_DVR_GetSDKVersion() {
        return 0;
    }

    public int NET_DVR_GetSDKBuildVersion() {
        return 0;
    }

    /**
     * The callback is dropped, so no exception message ever arrives, unlike the SDK, which reports
     * events such as a lost connection through it.
     */
    public boolean NET_DVR_SetExceptionCallBack(ExceptionCallBack callBack) {
        return true;
    }

    public int NET_DVR_Login_V30(String address, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        StandInCamera camera = StandInCamera.get();
        if (camera == null || !camera.answers(address, port)) {
            fail(7);
            return -1;
        }
        if (!camera.activated) {
            fail(250);
            return -1;
        }
        if (!camera.get("user").equals(user) || !camera.password.equals(password)) {
            fail(1);
            return -1;
        }
        // Only the serial number, start channel and channel count are filled in; the other fields
        // of info keep their values, whereas the SDK fills in the whole device info.
        StandInCamera.put(camera.get("serial"), info.sSerialNumber);
        info.byStartChan = 1;
        info.byChanNum = (byte) camera.getInt("channels");
        int userId = session("standin_login").invokeInt(new Object[0]);
        users.add(userId);
        return userId;
    }

    public boolean NET_DVR_Logout_V30(int userId) {
        if (!users.remove(userId)) {
            return fail(47);
        }
        session("standin_logout").invokeVoid(new Object[]{userId});
        return true;
    }

    public boolean NET_DVR_GetDVRConfig(int userId, int command, int channel, NET_DVR_DEVICECFG_V40 cfg) {
        if (!loggedIn(userId)) {
            return false;
        }
        if (command != NET_DVR_GET_DEVICECFG_V40) {
            return fail(23);
        }
        StandInCamera camera = StandInCamera.get();
        StandInCamera.put(camera.get("serial"), cfg.sSerialNumber);
        StandInCamera.put(camera.get("model"), cfg.byDevTypeName);
        int[] v = numbers(camera.get("firmware.version"), 3);
        cfg.dwSoftwareVersion = v[0] << 24 | v[1] << 16 | v[2];
        String build = camera.get("firmware.build");
        cfg.dwSoftwareBuildDate = build.length() == 6 ? Integer.parseInt(build.substring(0, 2)) << 16
                | Integer.parseInt(build.substring(2, 4)) << 8 | Integer.parseInt(build.substring(4)) : 0;
        return true;
    }

    /** The first n numbers in the text, e.g. 5, 5, 20 of "V5.5.20". */
    private static int[] numbers(String text, int n) {
        int[] out = new int[n];
        String[] parts = text.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < n && i < parts.length; i++) {
            out[i] = parts[i].isEmpty() ? 0 : Integer.parseInt(parts[i]);
        }
        return out;
    }

    /** Answers with the settings' ability XML, NUL-terminated. */
    public boolean NET_DVR_GetDeviceAbility(int userId, int abilityType, byte[] in, int inLength, byte[] out, int outLength) {
        if (!loggedIn(userId)) {
            return false;
        }
        byte[] xml = StandInCamera.get().get("ability").getBytes(StandardCharsets.UTF_8);
        if (xml.length == 0) {
            return fail(23);
        }
        if (xml.length >= outLength) {
            return fail(17);
        }
        System.arraycopy(xml, 0, out, 0, xml.length);
        out[xml.length] = 0;
        return true;
    }

    /** Sets the password of a camera not yet activated. */
    public boolean NET_DVR_ActivateDevice(String address, int port, NET_DVR_ACTIVATECFG cfg) {
        StandInCamera camera = StandInCamera.get();
        if (camera == null || !camera.answers(address, port)) {
            return fail(7);
        }
        if (camera.activated) {
            return fail(29);
        }
        int n = 0;
        while (n < cfg.sPassword.length && cfg.sPassword[n] != 0) {
            n++;
        }
        camera.password = new String(cfg.sPassword, 0, n);
        camera.activated = true;
        return true;
    }

    /**
     * The channel and link settings in info and the blocked flag are ignored, so every channel
     * gives the same stream file.
     */
    public int NET_DVR_RealPlay_V30(int userId, NET_DVR_CLIENTINFO info, RealPlayCallBack callBack, boolean blocked) {
        return startStream(userId, callBack);
    }

    public int NET_DVR_ZeroStartPlay(int userId, NET_DVR_CLIENTINFO info, RealPlayCallBack callBack, boolean blocked) {
        return startStream(userId, callBack);
    }

    /** A handle; with a stream file, a thread feeds the callback its header, then its rest in turns until stopped. */
    private int startStream(int userId, RealPlayCallBack callBack) {
        if (!loggedIn(userId)) {
            return -1;
        }
        int handle = handles.getAndIncrement();
        streams.add(handle);
        File file = StandInCamera.get().getFile("stream");
        if (file != null && file.isFile() && callBack != null) {
            Thread feeder = new Thread(() -> feed(handle, file, callBack), "stand-in stream " + handle);
            feeder.setDaemon(true);
            feeder.start();
        }
        return handle;
    }

    private void feed(int handle, File file, RealPlayCallBack callBack) {
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            int head = Math.min(STREAM_HEADER, data.length);
            callBack.fRealDataCallBack(handle, 1, Arrays.copyOf(data, head), head);
            while (streams.contains(handle) && data.length > head) {
                for (int at = head; at < data.length && streams.contains(handle); at += 4096) {
                    byte[] chunk = Arrays.copyOfRange(data, at, Math.min(at + 4096, data.length));
                    callBack.fRealDataCallBack(handle, 2, chunk, chunk.length);
                    Thread.sleep(40);
                }
            }
        } catch (IOException | InterruptedException e) {
            streams.remove(handle);
        }
    }

    public boolean NET_DVR_StopRealPlay(int realHandle) {
        return streams.remove(realHandle) || fail(17);
    }

    /**
     * Only checks the login; no key frame is requested, unlike the SDK, which asks the device for
     * one.
     */
    public boolean NET_DVR_MakeKeyFrame(int userId, int channel) {
        return loggedIn(userId);
    }

    public boolean NET_DVR_MakeKeyFrameSub(int userId, int channel) {
        return loggedIn(userId);
    }

    public boolean NET_DVR_GetCurrentAudioCompress(int userId, NET_DVR_COMPRESSION_AUDIO compression) {
        if (!loggedIn(userId)) {
            return false;
        }
        compression.byAudioEncType = (byte) StandInCamera.get().getInt("audio.encType");
        return true;
    }

    /**
     * The channel argument is ignored here; the SDK reads the audio compression of the channel
     * given.
     */
    public boolean NET_DVR_GetCurrentAudioCompress_V50(int userId, NET_DVR_AUDIO_CHANNEL channel, NET_DVR_COMPRESSION_AUDIO compression) {
        return NET_DVR_GetCurrentAudioCompress(userId, compression);
    }

    /**
     * The data callback is never called, so no audio comes back from the camera, and the channel
     * is ignored.
     */
    public int NET_DVR_StartVoiceCom_MR_V30(int userId, int channel, VoiceDataCallBack callBack) {
        if (!loggedIn(userId)) {
            return -1;
        }
        if (StandInCamera.get().getInt("talk.busy") != 0) {
            return failShared(StandInCamera.get().getInt("talk.busy"));
        }
        int handle = handles.getAndIncrement();
        voiceComs.add(handle);
        return handle;
    }

    /**
     * The data is discarded once the handle is known; the SDK sends it to the device.
     */
    public boolean NET_DVR_VoiceComSendData(int voiceComHandle, byte[] buffer, int size) {
        return voiceComs.contains(voiceComHandle) || fail(17);
    }

    public boolean NET_DVR_StopVoiceCom(int voiceComHandle) {
        return voiceComs.remove(voiceComHandle) || fail(17);
    }

    /**
     * The file is never read or sent; only a progress counter starts, at 0.
     */
    public int NET_DVR_Upgrade(int userId, String fileName) {
        if (!loggedIn(userId)) {
            return -1;
        }
        int handle = handles.getAndIncrement();
        upgrades.put(handle, 0);
        return handle;
    }

    /** 2 while upgrading, then the camera's upgrade.state (1 done when not set, 3 failed); -1 for an unknown handle. */
    public int NET_DVR_GetUpgradeState(int upgradeHandle) {
        Integer progress = upgrades.get(upgradeHandle);
        if (progress == null) {
            fail(17);
            return -1;
        }
        return progress < 100 ? 2 : Math.max(1, StandInCamera.get().getInt("upgrade.state"));
    }

    /** Each query finds the upgrade half a step further. */
    public int NET_DVR_GetUpgradeProgress(int upgradeHandle) {
        // Progress goes 0, 50, 100 with each call and not with time, so GetUpgradeState keeps
        // answering 2 until this has been called twice; in the SDK progress follows the real
        // transfer.
        Integer progress = upgrades.computeIfPresent(upgradeHandle, (h, p) -> Math.min(100, p + 50));
        if (progress == null) {
            fail(17);
            return -1;
        }
        return progress;
    }

    /** Step 1 sends the file, step 2 writes it; subProgress gets the progress. */
    public int NET_DVR_GetUpgradeStep(int upgradeHandle, INT_PTR subProgress) {
        Integer progress = upgrades.get(upgradeHandle);
        if (progress == null) {
            fail(17);
            return -1;
        }
        subProgress.iValue = progress;
        return progress < 50 ? 1 : 2;
    }

    public boolean NET_DVR_CloseUpgradeHandle(int upgradeHandle) {
        return upgrades.remove(upgradeHandle) != null || fail(17);
    }

    /**
     * Only checks the login; nothing restarts and the session stays valid, whereas the SDK makes
     * the device reboot.
     */
    public boolean NET_DVR_RebootDVR(int userId) {
        return loggedIn(userId);
    }

    /** A failure that answers the SDK's -1 handle. */
    private int failShared(int error) {
        fail(error);
        return -1;
    }
}
