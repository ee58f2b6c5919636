// Stand-in for the Google Drive REST v3 server, which cannot be reached here: a small HTTP server on
// 127.0.0.1 that keeps files in memory and answers the calls the Drive client makes for this app:
// create and update with a resumable upload, get with alt=media, list with a "name = '...'" query.
// Requests need a Bearer token. The app reaches it when Prefs.gdriveRootUrl is set to rootUrl().
package com.talvitor.carlogbook.localdrive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDriveServer {

    /** A file on the replacement Drive. */
    public static final class DriveFile {
        public final String id;
        public String name;
        public String mimeType;
        public byte[] content = new byte[0];

        DriveFile(String id) {
            this.id = id;
        }
    }

    private static final Pattern NAME_QUERY = Pattern.compile("name\\s*=\\s*'([^']*)'");
    private final Map<String, DriveFile> files = new ConcurrentHashMap<>();
    /** Open upload sessions: upload_id to the file it writes (its content not yet set). */
    private final Map<String, DriveFile> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final Gson gson = new Gson();
    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Map<String, DriveFile> files() {
        return files;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any Bearer token is accepted, while Drive also answers 401 to a token it cannot
            // verify.
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(ex, 401, "{\"error\":{\"code\":401,\"message\":\"Login Required\"}}");
                return;
            }
            String method = ex.getRequestHeaders().containsKey("X-HTTP-Method-Override")
                    ? ex.getRequestHeaders().getFirst("X-HTTP-Method-Override") : ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
            byte[] body = readAll("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody());
            if (path.startsWith("/upload/drive/v3/files")) {
                String uploadId = param(query, "upload_id");
                if (uploadId != null) {
                    // Second step of a resumable upload: the bytes of the file.
                    DriveFile file = uploads.remove(uploadId);
                    if (file == null) {
                        send(ex, 404, "{}");
                        return;
                    }
                    file.content = body;
                    files.put(file.id, file);
                    send(ex, 200, json(file));
                    return;
                }
                // First step: the metadata; a new file (POST) or an existing one (PATCH .../{id}).
                DriveFile file;
                // uploadType is never read, so every upload is treated as resumable, while Drive
                // also takes simple media and multipart uploads in one request.
                if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                    file = new DriveFile("file" + ids.incrementAndGet());
                } else if (method.equals("PATCH") && files.containsKey(lastSegment(path))) {
                    DriveFile old = files.get(lastSegment(path));
                    file = new DriveFile(old.id);
                    file.name = old.name;
                    file.mimeType = old.mimeType;
                } else {
                    send(ex, 404, "{}");
                    return;
                }
                JsonObject meta = body.length == 0 ? new JsonObject()
                        : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                if (meta.has("name")) file.name = meta.get("name").getAsString();
                if (meta.has("mimeType")) file.mimeType = meta.get("mimeType").getAsString();
                if (file.mimeType == null) file.mimeType = ex.getRequestHeaders().getFirst("X-Upload-Content-Type");
                String id = String.valueOf(ids.incrementAndGet());
                uploads.put(id, file);
                ex.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
                send(ex, 200, "");
            } else if (path.equals("/drive/v3/files") && method.equals("GET")) {
                Matcher m = NAME_QUERY.matcher(param(query, "q") == null ? "" : param(query, "q"));
                List<JsonObject> found = new ArrayList<>();
                for (DriveFile file : files.values()) {
                    // Only the first name = '...' clause of q is honoured and every other clause
                    // is ignored, so a q without one lists every file, while Drive evaluates the
                    // whole query.
                    if (!m.find(0) || m.group(1).equals(file.name)) found.add(gson.fromJson(json(file), JsonObject.class));
                }
                JsonObject list = new JsonObject();
                list.add("files", gson.toJsonTree(found));
                // Every match comes in one page with no nextPageToken, unlike Drive, which pages
                // long lists.
                send(ex, 200, gson.toJson(list));
            } else if (path.startsWith("/drive/v3/files/") && method.equals("GET")) {
                DriveFile file = files.get(lastSegment(path));
                if (file == null) {
                    send(ex, 404, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}");
                } else if ("media".equals(param(query, "alt"))) {
                    ex.getResponseHeaders().add("Content-Type", file.mimeType);
                    ex.sendResponseHeaders(200, file.content.length == 0 ? -1 : file.content.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(file.content);
                    }
                } else {
                    send(ex, 200, json(file));
                }
            } else {
                // A metadata-only PATCH, a DELETE and any other call get 404 here, though Drive
                // supports them.
                send(ex, 404, "{}");
            }
        } finally {
            ex.close();
        }
    }

    private String json(DriveFile file) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#file");
        o.addProperty("id", file.id);
        o.addProperty("name", file.name);
        o.addProperty("mimeType", file.mimeType);
        return gson.toJson(o);
    }

    private static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
