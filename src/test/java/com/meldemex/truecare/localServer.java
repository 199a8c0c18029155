/*
 * Starts once, in the static initializer, when a test first touches localServer, and keeps running
 * for the rest of the test process. All tests share the same answers and requests, which reset
 * clears. waitFor lets a test step Robolectric's main looper while the app's background threads
 * talk to this server.
 */
package com.meldemex.truecare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The tests' own HTTP server, which the app reaches through the truecare.server.base setting. It
 * answers each path (after /ServiceApp/) with the body a test gave, or 404, and records each
 * request as "METHOD path body".
 */
final class localServer {

    /**
     * Concurrent collections, because the server's handler threads write while the test thread
     * stubs and reads.
     */
    static final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    static final List<String> requests = new CopyOnWriteArrayList<>();

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back below to build the base
            // URL.
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/ServiceApp/", exchange -> {
                // Strips the context prefix, so a request for /ServiceApp/Service.svc/X is logged
                // and looked up as Service.svc/X.
                String path = exchange.getRequestURI().getPath().substring("/ServiceApp/".length());
                // An empty body still leaves a trailing space, as in "GET
                // Service.svc/validatemobile/9000000101/2 ".
                requests.add(exchange.getRequestMethod() + " " + path + " " + read(exchange.getRequestBody()));
                byte[] body = answers.get(path);
                // A length of -1 means no body is sent with a 404; otherwise the exact length is
                // declared.
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (body != null) out.write(body);
                }
            });
            server.start();
            // The base URL is taken from this property, so it has to be set before the app builds
            // any request.
            System.setProperty("truecare.server.base",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/ServiceApp/");
        } catch (Exception e) {
            // Once static initialization fails, every later use of localServer in this process
            // fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    static void reset() {
        answers.clear();
        requests.clear();
    }

    static void answer(String path, String body) {
        answers.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 20 ms sleep each, about ten seconds plus looper work, before
        // it fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }
}
