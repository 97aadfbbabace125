package example.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Iterator;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the app's video API server (api.example and media.example), which can't be had
 * here. It listens on 127.0.0.1, port 80 for http and 443 for https; the test JVM's hosts file
 * points both names at this machine. {@code api.php?cat_id=N} answers category N's videos from
 * videos.json beside this class (an unknown category gets an empty list), {@code api.php?all_videos}
 * all of them, as {@code {"ALL_IN_ONE_VIDEO":[…]}}; {@code /files/<name>} serves the
 * thumbnail and video files that the entries point at.
 */
public class VideoApiServer {

    private static boolean started;

    /** Starts both listeners once per class loader; a port that another one serves is left to it. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ServerSocket http = open(80, loopback);
        if (http != null) {
            listen(http, null);
        }
        String keyStore = System.getProperty("api.keystore");
        ServerSocket https = keyStore == null ? null : open(443, loopback);
        if (https != null) {
            char[] password = System.getProperty("api.storepass").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            // The JDK's own TLS provider, set up before Robolectric's Conscrypt can come first.
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keyManagers.getKeyManagers(), null, null);
            context.createSSLEngine();
            listen(https, context.getSocketFactory());
        }
        started = true;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static ServerSocket open(int port, InetAddress address) throws IOException {
        try {
            return new ServerSocket(port, 50, address);
        } catch (BindException alreadyServed) {
            return null;
        }
    }

    /** Answers each connection on its own thread, over TLS when a socket factory is given. */
    private static void listen(ServerSocket server, SSLSocketFactory tls) {
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Socket connection = tls == null ? socket : tls.createSocket(socket, null, socket.getPort(), true);
                    if (connection instanceof SSLSocket) {
                        ((SSLSocket) connection).setUseClientMode(false);
                    }
                    Thread worker = new Thread(() -> answer(connection));
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "video-api-" + server.getLocalPort());
        thread.setDaemon(true);
        thread.start();
    }

    private static void answer(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                // headers are not needed
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            if (parts.length < 2 || !parts[0].equals("GET")) {
                send(out, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String target = parts[1];
            int query = target.indexOf('?');
            String path = query < 0 ? target : target.substring(0, query);
            if (path.endsWith("/api.php")) {
                String body = videos(query < 0 ? "" : target.substring(query + 1));
                send(out, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && path.indexOf('/', 7) < 0 && !path.contains("..")) {
                InputStream file = VideoApiServer.class.getResourceAsStream("files/" + path.substring(7));
                if (file == null) {
                    send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    try (InputStream f = file) {
                        send(out, 200, path.endsWith(".png") ? "image/png" : "video/mp4", readAll(f));
                    }
                }
            } else {
                send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            // the client went away or the data file is broken; nothing to answer
        }
    }

    /** The answer to api.php's query: one category's videos, or all of them for all_videos. */
    static String videos(String query) throws IOException, JSONException {
        JSONObject data;
        try (InputStream in = VideoApiServer.class.getResourceAsStream("videos.json")) {
            data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        JSONArray videos = new JSONArray();
        for (String parameter : query.split("&")) {
            if (parameter.equals("all_videos")) {
                for (Iterator<String> categories = data.keys(); categories.hasNext(); ) {
                    JSONArray category = data.getJSONArray(categories.next());
                    for (int i = 0; i < category.length(); i++) {
                        videos.put(category.get(i));
                    }
                }
            } else if (parameter.startsWith("cat_id=")) {
                JSONArray category = data.optJSONArray(parameter.substring(7));
                if (category != null) {
                    videos = category;
                }
            }
        }
        return new JSONObject().put("ALL_IN_ONE_VIDEO", videos).toString();
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("US-ASCII");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("US-ASCII");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            all.write(buffer, 0, n);
        }
        return all.toByteArray();
    }
}
