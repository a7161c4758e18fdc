// Stand-in for the camera's ISAPI web service: a JDK HTTP server on the stand-in camera's address and httpPort
// (stubs/camera.properties) with digest authentication by the camera's user and password; it answers the
// offline capture with a thermal picture in the olmt-lib stand-in's container (stubs/native/olmt-lib.c), made
// from the first frame of the camera's stream.
package isapi;

import com.hikvision.netsdk.StandInCamera;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CameraIsapiServer {
    static final String REALM = "stand-in camera";
    private static final Pattern PARAM = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");
    private static CameraIsapiServer running;

    private final HttpServer server;
    private final String nonce = UUID.randomUUID().toString().replace("-", "");
    /** Requests the camera answered (authorised ones). */
    public final AtomicInteger captures = new AtomicInteger();

    private CameraIsapiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the service of the camera the settings describe now (again, when one runs already). */
    public static synchronized CameraIsapiServer start() throws IOException {
        stop();
        StandInCamera camera = StandInCamera.get();
        int port = camera.getInt("httpPort");
        HttpServer http = HttpServer.create(new InetSocketAddress(camera.get("address"), port == 0 ? 80 : port), 0);
        CameraIsapiServer s = new CameraIsapiServer(http);
        // Any path outside this one gets the JDK server's 404 Not Found, while a real camera
        // answers many other ISAPI resources.
        http.createContext("/ISAPI/Thermal/channels/2/thermometry/OffLineCapture", s::offlineCapture);
        http.start();
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private void offlineCapture(HttpExchange x) throws IOException {
        try {
            StandInCamera camera = StandInCamera.get();
            if (!authorised(x, camera)) {
                x.getResponseHeaders().add("WWW-Authenticate",
                        "Digest realm=\"" + REALM + "\", qop=\"auth\", nonce=\"" + nonce + "\", algorithm=MD5");
                send(x, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            captures.incrementAndGet();
            send(x, 200, "application/octet-stream", thermalPicture(camera));
        } finally {
            x.close();
        }
    }

    private boolean authorised(HttpExchange x, StandInCamera camera) {
        String header = x.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Digest", 0, 6)) return false;
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(header.substring(6));
        while (m.find()) p.put(m.group(1).toLowerCase(), m.group(2) != null ? m.group(2) : m.group(3));
        if (!nonce.equals(p.get("nonce")) || !camera.get("user").equals(p.get("username"))) return false;
        String ha1 = md5(camera.get("user") + ":" + REALM + ":" + camera.password);
        String ha2 = md5(x.getRequestMethod() + ":" + p.get("uri"));
        String expected = p.get("qop") == null ? md5(ha1 + ":" + nonce + ":" + ha2)
                : md5(ha1 + ":" + nonce + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2);
        return expected.equals(p.get("response"));
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().add("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte d : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", d));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first JPEG of the camera's stream file. */
    static byte[] firstFrame(StandInCamera camera) throws IOException {
        byte[] all = Files.readAllBytes(camera.getFile("stream").toPath());
        int start = -1;
        for (int i = 0; i + 1 < all.length; i++) {
            if ((all[i] & 0xff) == 0xFF && (all[i + 1] & 0xff) == 0xD8 && start < 0) start = i;
            else if (start >= 0 && (all[i] & 0xff) == 0xFF && (all[i + 1] & 0xff) == 0xD9) {
                return java.util.Arrays.copyOfRange(all, start, i + 2);
            }
        }
        throw new IOException("no frame in the stream file");
    }

    /** The picture container (layout in stubs/native/olmt-lib.c): the frame as thermal and visible picture and a matrix at 25 °C. */
    static byte[] thermalPicture(StandInCamera camera) throws IOException {
        byte[] jpeg = firstFrame(camera);
        int w = 160, h = 120;
        Out o = new Out();
        o.bytes("OLMTPIC1".getBytes(StandardCharsets.US_ASCII));
        o.i32(w).i32(h);
        o.u8(1).u8(1).u8(1).u8(1).u8(0).u8(0).u8(0).u8(1).u8(0); // thermal, visible, temp, device, -, -, -, raw, -
        o.u8(0); // status
        o.blob(jpeg).blob(jpeg);
        o.u8(1).u8(1).u8(1).u8(0).u8(camera.getInt("thermometryUnit")).u8(0).u8(0).u8(0).u8(0).u8(0);
        o.f32(Float.parseFloat(camera.get("emissivity"))).i32(Integer.parseInt(camera.get("envTemperature"))).i32(0).i32(0);
        o.u8(0).f32(20f).f32(Float.parseFloat(camera.get("distance")));
        o.u8(1).u8(1).u8(1).u8(1).u8(1).u8(1);
        o.u8(0).i32(0).i32(0);
        o.str(camera.get("model")).str(camera.get("serial")).u8(0).i32(w * h).i32((int) (System.currentTimeMillis() / 1000));
        o.u8(0).blob(new byte[0]);
        o.i32(0);
        // Every point of the matrix holds the same value, unlike a real camera, whose matrix holds
        // the temperature measured at each point.
        ByteBuffer m = ByteBuffer.allocate(w * h * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < w * h; i++) m.putShort((short) 2981); // 298.1 K
        o.i32(w).i32(h).blob(m.array());
        for (int i = 0; i < 22; i++) o.i32(i == 2 || i == 3 ? 128 : i == 21 ? 1 : 0); // scales 1.0, procMode thermal
        o.i32(0).i32(0).i32(1000).i32(1000);
        o.u8(1).f32(0f).f32(0f);
        o.u8(camera.getInt("palette"));
        o.i32(0).i32(0).i32(0).i32(0);
        return o.b.toByteArray();
    }

    private static final class Out {
        final ByteArrayOutputStream b = new ByteArrayOutputStream();

        Out bytes(byte[] v) {
            b.write(v, 0, v.length);
            return this;
        }

        Out u8(int v) {
            b.write(v);
            return this;
        }

        Out i32(int v) {
            return bytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array());
        }

        Out f32(float v) {
            return i32(Float.floatToIntBits(v));
        }

        Out blob(byte[] v) {
            return i32(v.length).bytes(v);
        }

        Out str(String s) {
            return blob(s.getBytes(StandardCharsets.UTF_8));
        }
    }
}
