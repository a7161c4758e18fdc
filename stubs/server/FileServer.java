// Stand-in for the app's HTTP servers (app update answer and APK, firmware catalogue and files, log upload): serves the files of a folder by path on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * GET and HEAD answer the file at the request path under the root folder (the query is ignored),
 * or 404. POST and PUT store the request body at that path and answer 200 with an empty body.
 * Every request is recorded as "METHOD /path?query".
 */
public final class FileServer implements AutoCloseable {
    private final File root;
    private final HttpServer http;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts serving root on a free port of 127.0.0.1. */
    public FileServer(File root) throws IOException {
        this(root, 0);
    }

    public FileServer(File root, int port) throws IOException {
        this.root = root.getCanonicalFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "FileServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public File getRoot() {
        return root;
    }

    /** The requests received so far, oldest first. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (query == null ? "" : "?" + query));
        try {
            File file = new File(root, path).getCanonicalFile();
            if (!file.toPath().startsWith(root.toPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else if ("POST".equals(method) || "PUT".equals(method)) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), readAll(exchange.getRequestBody()));
                exchange.sendResponseHeaders(200, -1);
            } else if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
                if ("HEAD".equals(method)) {
                    exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length()));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, file.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file.toPath(), out);
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    private static String contentType(String name) {
        if (name.endsWith(".xml") || !name.contains(".")) return "application/xml";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    /** Runs the server until killed: FileServer FOLDER [PORT]. */
    public static void main(String[] args) throws IOException {
        FileServer server = new FileServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getUrl());
    }

    /**
     * POSTs to path (and below) are stored like any POST and answered 200 with body, for a server
     * whose answer the app reads (the log server's status XML).
     */
    public void answerPost(String path, String body) {
        http.createContext(path, exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            File file = new File(root, exchange.getRequestURI().getPath());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), readAll(exchange.getRequestBody()));
            byte[] answer = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            exchange.close();
        });
    }
}
