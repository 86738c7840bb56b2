/*
 * STAND-IN: a stand-in for the app's API server, for local runs and tests only (not the real server).
 * Speaks the app's JSON protocol (see ApiMaster) on 127.0.0.1: POST Login, UserGeo, Sync, Fetch;
 * errors are an HTTP status with {"message": "..."}. Users and their geo come from the seed file
 * (system property kmc.seed, default stubs/server/seed.json relative to the working directory);
 * uploaded rows are kept in memory per table until the server stops.
 * Run: java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.0/gson-2.8.0.jar stubs/server/kmc/standin/StandInServer.java [port]
 */
package kmc.standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private static final String[] USER_INFO = {"UserID", "FullName", "PhoneNumber", "Designation", "GeoType", "UserType"};
    private static final String[] GEO = {"District", "Upazila", "Unions", "Village"};

    private final Gson gson = new Gson();
    private final List<Map<String, Object>> users;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, Long> lastId = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    /** An error answer: HTTP status and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @SuppressWarnings("unchecked")
    private StandInServer(int port) throws IOException {
        Path seed = Path.of(System.getProperty("kmc.seed", "stubs/server/seed.json"));
        if (!Files.isRegularFile(seed)) throw new IOException("seed file not found: " + seed.toAbsolutePath() + " (set -Dkmc.seed=...)");
        Map<String, Object> s = (Map<String, Object>) norm(gson.fromJson(Files.readString(seed), Map.class));
        users = s.get("users") instanceof List ? (List<Map<String, Object>>) s.get("users") : new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Copies of the rows stored for a table (empty when none). */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : tables.getOrDefault(table, new ArrayList<>())) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** Stores a row as an upload would (new ServerRecordId, or replaces the row with a known one); returns its ServerRecordId. */
    public synchronized long store(String table, Map<String, Object> record) {
        Map<String, Object> row = new LinkedHashMap<>(record);
        List<Map<String, Object>> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
        long id = num(row.get("ServerRecordId"));
        int at = -1;
        for (int i = 0; id > 0 && i < rows.size(); i++) if (num(rows.get(i).get("ServerRecordId")) == id) at = i;
        if (at < 0) id = lastId.merge(table, 1L, Long::sum);
        row.put("ServerRecordId", id);
        row.put("Status", 1);
        if (at < 0) rows.add(row); else rows.set(at, row);
        return id;
    }

    //------------------------------ endpoints ------------------------------>
    private synchronized Object login(Map<String, Object> in) {
        String name = str(in.get("UserName")), pass = str(in.get("Password"));
        for (Map<String, Object> u : users) {
            if (!name.isEmpty() && name.equals(str(u.get("UserName"))) && pass.equals(str(u.get("Password")))) {
                Map<String, Object> info = new LinkedHashMap<>();
                for (String k : USER_INFO) info.put(k, str(u.get(k)));
                return Map.of("UserInfo", info);
            }
        }
        throw new Fail(401, "Wrong user name or password");
    }

    private synchronized Object userGeo(Map<String, Object> in) {
        String id = str(in.get("UserId"));
        for (Map<String, Object> u : users) {
            if (!id.isEmpty() && id.equals(str(u.get("UserID")))) {
                Map<String, Object> geo = new LinkedHashMap<>();
                for (String k : GEO) geo.put(k, u.get(k) instanceof List ? u.get(k) : new ArrayList<>());
                return geo;
            }
        }
        throw new Fail(404, "Unknown user: " + id);
    }

    @SuppressWarnings("unchecked")
    private synchronized Object sync(Map<String, Object> in) {
        String table = str(in.get("TableName"));
        if (table.isEmpty() || !(in.get("Record") instanceof Map)) throw new Fail(400, "TableName and Record are required");
        return Map.of("ServerRecordId", store(table, (Map<String, Object>) in.get("Record")));
    }

    @SuppressWarnings("unchecked")
    private synchronized Object fetch(Map<String, Object> in) {
        String table = str(in.get("TableName"));
        if (table.isEmpty()) throw new Fail(400, "TableName is required");
        Map<String, Object> geo = in.get("Geo") instanceof Map ? (Map<String, Object>) in.get("Geo") : Map.of();
        long page = num(in.get("Page")), size = num(in.get("PageSize"));
        if (page < 0 || size < 0) throw new Fail(400, "Page and PageSize must not be negative");
        List<Map<String, Object>> match = new ArrayList<>();
        for (Map<String, Object> r : tables.getOrDefault(table, new ArrayList<>())) {
            boolean ok = true;
            for (Map.Entry<String, Object> g : geo.entrySet()) {
                if (!str(g.getValue()).isEmpty() && !str(g.getValue()).equals(str(r.get(g.getKey())))) ok = false;
            }
            if (ok) match.add(r);
        }
        long from = size == 0 ? 0 : page * size, to = size == 0 ? match.size() : Math.min(match.size(), from + size);
        List<Map<String, Object>> out = new ArrayList<>();
        for (long i = from; i < to; i++) {
            Map<String, Object> row = new LinkedHashMap<>(match.get((int) i));
            row.remove("RecordId"); // the uploader's local key means nothing to another device
            out.add(row);
        }
        return out;
    }

    //------------------------------ plumbing ------------------------------>
    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(405, "Use POST");
            String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object parsed = body.isBlank() ? new HashMap<String, Object>() : norm(gson.fromJson(body, Object.class));
            if (!(parsed instanceof Map)) throw new Fail(400, "Body must be a JSON object");
            Map<String, Object> in = (Map<String, Object>) parsed;
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "Login": out = login(in); break;
                case "UserGeo": out = userGeo(in); break;
                case "Sync": out = sync(in); break;
                case "Fetch": out = fetch(in); break;
                default: throw new Fail(404, "Unknown endpoint: " + path);
            }
        } catch (Fail f) {
            code = f.code;
            out = Map.of("message", f.getMessage());
        } catch (JsonParseException e) {
            code = 400;
            out = Map.of("message", "Bad JSON: " + e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            out = Map.of("message", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Gson reads JSON numbers as doubles: whole numbers become Long so they are stored and echoed as 26, not 26.0.
    private static Object norm(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : o;
        }
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) m.put(String.valueOf(e.getKey()), norm(e.getValue()));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<?>) o) l.add(norm(v));
            return l;
        }
        return o;
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
