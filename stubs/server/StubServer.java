// Stand-in backend: the app's backend as an HTTP server on 127.0.0.1:80; main() or ensureStarted(), tests read state(), smsCode(), markPaid().
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StubServer {
    public static final String DATA = "stubs/server/data.json";

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Object[]> files = new ArrayList<>();

        String p(String k) {
            return p.get(k);
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(p.get(k).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    private static StubServer instance;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private StubServer(State state) {
        this.state = state;
        Api.register(routes, state);
    }

    public static synchronized StubServer ensureStarted() {
        if (instance != null) return instance;
        System.setProperty("java.awt.headless", "true");
        try {
            StubServer s = new StubServer(new State(DATA));
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("stub.bind", "127.0.0.1"), 80), 0);
                http.createContext("/", s::serve);
                http.start();
            } catch (BindException e) {
                System.out.println("[stub] port 80 is already taken; requests go to the server that holds it");
            }
            instance = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static State state() {
        return ensureStarted().state;
    }

    public static String smsCode(String phone) {
        State s = state();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    public static boolean markPaid(String id) {
        State s = state();
        synchronized (s) {
            return Api.markPaid(s, id);
        }
    }

    public static void main(String[] args) {
        ensureStarted();
        System.out.println("[stub] backend listening on http://127.0.0.1:80 (data " + DATA + ")");
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            String key = path.replaceFirst("^/+", "");
            if (key.startsWith("app/")) key = key.substring(4);
            Req q = new Req();
            form(x.getRequestURI().getRawQuery(), q.p);
            byte[] body = readAll(x.getRequestBody());
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, q);
            else form(new String(body, StandardCharsets.UTF_8), q.p);
            if (key.startsWith("img/")) {
                out = image(key.substring(4).replaceFirst("\\.png$", ""));
                type = "image/png";
            } else if (key.startsWith("upload/")) {
                synchronized (state) {
                    out = state.uploads.get(key.substring(7));
                }
                type = key.endsWith(".png") ? "image/png" : "image/jpeg";
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else {
                Handler h = routes.get(key);
                Object r;
                synchronized (state) {
                    r = h == null ? null : h.handle(q);
                }
                if (r == null) {
                    code = 404;
                    r = State.o("msg", "NoPath", "code", 404);
                }
                out = r.toString().getBytes(StandardCharsets.UTF_8);
            }
            System.out.println("[stub] " + x.getRequestMethod() + " " + path + " " + q.p + " -> " + code);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            JsonObject err = State.o("msg", String.valueOf(e), "code", 500);
            out = err.toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void form(String s, Map<String, String> to) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            to.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String ct, Req q) {
        String boundary = ct.replaceFirst(".*boundary=", "").replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int from = start + delim.length + 2;
            int next = indexOf(body, delim, from);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, from, headEnd - from, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                String name = head.replaceFirst("(?s).*?name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    q.files.add(new Object[]{name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content});
                } else {
                    q.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private byte[] image(String name) throws IOException {
        synchronized (images) {
            byte[] b = images.get(name);
            if (b != null) return b;
            int h = name.hashCode();
            BufferedImage im = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 160, 160);
            g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.55f, 0.85f));
            if ((h & 0x100) == 0) g.fillOval(16, 16, 128, 128);
            else g.fillRect(16, 16, 128, 128);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            images.put(name, out.toByteArray());
            return out.toByteArray();
        }
    }
}
