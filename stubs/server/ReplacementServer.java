/*
 * Replacement server: stands in for the remote hosts the app calls, which cannot be reached here.
 * It serves the paths the code calls from the data files under stubs/server/data (nothing is hard-coded):
 *   GET https://HOST/PATH          -> data/HOST/PATH
 *   GET https://HOST/PATH?QUERY    -> data/HOST/PATH/<params sorted by name, name=value URL-decoded, joined by &>.json
 *   no such file                   -> 404 {"error": ...}
 *   POST (any host/path)           -> one line "HOST PATH?QUERY BODY" appended to OUT_DIR/posted.log,
 *                                     answered with the data file above if present, else 200 {}
 * Usage: java stubs/server/ReplacementServer.java OUT_DIR [PORT]   (OUT_DIR made by stubs/server/setup.sh; port 443 by default)
 * Data dir: the "data" folder next to this file; override with -Dreplacement.data=DIR.
 * Address: 127.0.0.1, or the loopback address in the environment variable REPLACEMENT_ADDRESS (as setup.sh).
 */
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.net.ssl.*;

/**
 * Answers HTTPS requests in place of remote hosts from files under the data folder. main loads the
 * PKCS12 key from OUT_DIR, binds the loopback address and routes every path to handle, which finds
 * the file through dataFile. Each POST is appended to posted.log under a class lock, so the eight
 * pool threads never interleave lines. Content is labeled JSON when the name ends in .json or the
 * first 64 bytes start with a brace or bracket.
 */
public class ReplacementServer {
    static Path outDir, dataDir;

    public static void main(String[] args) throws Exception {
        if (args.length < 1) { System.err.println("usage: ReplacementServer OUT_DIR [PORT]"); System.exit(2); }
        outDir = Paths.get(args[0]).toAbsolutePath();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        String src = System.getProperty("jdk.launcher.sourcefile", "stubs/server/ReplacementServer.java");
        dataDir = Paths.get(System.getProperty("replacement.data",
                Paths.get(src).toAbsolutePath().resolveSibling("data").toString())).normalize();

        String address = Optional.ofNullable(System.getenv("REPLACEMENT_ADDRESS")).orElse("127.0.0.1");
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(outDir.resolve("server.p12"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), port), 50);
        } catch (BindException e) {
            System.err.println("replacement server: cannot bind " + address + ":" + port + " (" + e.getMessage() + ")");
            System.exit(1);
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", ReplacementServer::handle);
        server.start();
        System.out.println("replacement server listening on " + address + ":" + port);
        System.out.flush();
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("unknown")
                    .replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath(), query = uri.getRawQuery();
            String method = ex.getRequestMethod();
            Path file = dataFile(host, path, query);
            if (method.equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                        .replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n");
                String line = host + " " + path + (query == null ? "" : "?" + query) + " " + body + "\n";
                synchronized (ReplacementServer.class) {
                    Files.writeString(outDir.resolve("posted.log"), line, StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                if (file == null) { send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8)); return; }
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "application/json", err("method " + method + " not supported"));
                return;
            }
            if (file == null) {
                send(ex, 404, "application/json", err("no data file for " + host + path + (query == null ? "" : "?" + query)));
                return;
            }
            byte[] data = Files.readAllBytes(file);
            String start = new String(data, 0, Math.min(data.length, 64), StandardCharsets.UTF_8).strip();
            String type = file.toString().endsWith(".json") || start.startsWith("{") || start.startsWith("[")
                    ? "application/json" // JSON data also behind .php-style names
                    : Optional.ofNullable(Files.probeContentType(file)).orElse("application/octet-stream");
            send(ex, 200, type, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The data file answering HOST/PATH?QUERY, or null if there is none. */
    static Path dataFile(String host, String rawPath, String rawQuery) {
        // For example, GET HOST/v1/x?b=2&a=1 maps to data/HOST/v1/x/a=1&b=2.json. A part equal to
        // . or .., or holding a slash, gives null.
        List<String> parts = new ArrayList<>(List.of(host));
        for (String seg : rawPath.split("/")) if (!seg.isEmpty()) parts.add(dec(seg.replace("+", "%2B")));
        if (rawQuery != null && !rawQuery.isEmpty()) {
            TreeMap<String, List<String>> params = new TreeMap<>();
            for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                params.computeIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>())
                        .add(i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            StringJoiner name = new StringJoiner("&", "", ".json");
            params.forEach((k, vs) -> vs.forEach(v -> name.add(k + "=" + v)));
            parts.add(name.toString());
        }
        Path p = dataDir;
        for (String s : parts) {
            if (s.equals("..") || s.equals(".") || s.contains("/") || s.contains("\\")) return null;
            p = p.resolve(s);
        }
        return Files.isRegularFile(p) ? p : null;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static byte[] err(String msg) {
        return ("{\"error\": \"" + msg.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
}
