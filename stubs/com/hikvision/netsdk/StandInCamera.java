// Stand-in for the camera behind the vendor SDKs, described by the settings file -Dthermal.camera names (default stubs/camera.properties).
package com.hikvision.netsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The camera's settings and the state that activation changes; shared by the netsdk and sadp stand-ins. */
public final class StandInCamera {
    private static StandInCamera current;

    private final File file;
    private final long modified;
    private final Properties settings = new Properties();
    public volatile boolean activated;
    public volatile String password;

    private StandInCamera(File file) throws IOException {
        this.file = file;
        this.modified = file.lastModified();
        try (InputStream in = new FileInputStream(file)) {
            settings.load(in);
        }
        activated = Boolean.parseBoolean(get("activated"));
        password = get("password");
    }

    /** The camera of the settings file chosen now, read again when the choice or the file changes; null when there is no such file. */
    public static synchronized StandInCamera get() {
        File f = new File(System.getProperty("thermal.camera", "stubs/camera.properties")).getAbsoluteFile();
        if (current == null || !current.file.equals(f) || current.modified != f.lastModified()) {
            try {
                current = f.isFile() ? new StandInCamera(f) : null;
            } catch (IOException e) {
                current = null;
            }
        }
        return current;
    }

    public String get(String key) {
        return settings.getProperty(key, "").trim();
    }

    public int getInt(String key) {
        String v = get(key);
        return v.isEmpty() ? 0 : Integer.decode(v);
    }

    /** A file the settings name, relative to the settings file; null when not named. */
    public File getFile(String key) {
        String v = get(key);
        return v.isEmpty() ? null : new File(file.getParentFile(), v);
    }

    /** Whether a client at this address and port reaches the camera. */
    public boolean answers(String address, int port) {
        return get("address").equals(address) && getInt("port") == port;
    }

    /** Copies the text, NUL-terminated where it fits, into a fixed SDK byte field. */
    public static void put(String text, byte[] field) {
        byte[] b = text.getBytes();
        System.arraycopy(b, 0, field, 0, Math.min(b.length, field.length));
    }
}
