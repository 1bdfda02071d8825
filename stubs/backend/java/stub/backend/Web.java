// Stand-in for the app's backend server, for local runs and tests.
// HTTP plumbing: request wrapper, errors, raw bodies, routes and JSON builders.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Web {
    private Web() {}

    /** A non-2xx answer: {"error": true, "error_msg": msg, "data": data}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject data;

        ApiError(int status, String msg) { this(status, msg, new JsonObject()); }

        ApiError(int status, String msg, JsonObject data) {
            super(msg);
            this.status = status;
            this.data = data;
        }
    }

    static ApiError bad(String msg) { return new ApiError(400, msg); }
    static ApiError notFound(String msg) { return new ApiError(404, msg); }
    static ApiError conflict(String msg) { return new ApiError(409, msg); }
    static ApiError forbidden() { return new ApiError(403, "Доступ запрещён"); }

    /** A body sent as is (bare JSON, PDF, PNG, HTML) instead of the envelope. */
    record Raw(int status, String type, byte[] bytes) {
        static Raw json(JsonElement e) {
            return new Raw(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        static Raw pdf(byte[] b) { return new Raw(200, "application/pdf", b); }
        static Raw png(byte[] b) { return new Raw(200, "image/png", b); }
        static Raw html(String s) { return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    enum Auth { NONE, SESSION, ANY_TOKEN }

    interface Handler { Object handle(Req r) throws Exception; }

    static final class Route {
        final String method;
        final String[] parts;
        final Auth auth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
            this.literals = (int) Arrays.stream(parts).filter(p -> !p.startsWith("{")).count();
        }

        /** Matches the pattern against the end of the path, so any base-URL prefix is tolerated. */
        Map<String, String> match(List<String> segs) {
            int off = segs.size() - parts.length;
            if (off < 0) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i], s = segs.get(off + i);
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), s);
                else if (!p.equals(s)) return null;
            }
            return vars;
        }
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final List<String> segs = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        Map<String, String> vars = new HashMap<>();
        JsonObject body;
        Store.Session session;
        Store.Account acc;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            for (String s : ex.getRequestURI().getPath().split("/")) if (!s.isEmpty()) segs.add(s);
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) body = new JsonObject();
            else {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    body = null;
                }
            }
        }

        String path() { return "/" + String.join("/", segs); }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        String bearer() {
            String h = header("Authorization");
            if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            String t = h.substring(7).trim();
            return t.isEmpty() ? null : t;
        }

        long pathLong(String k) {
            try { return Long.parseLong(vars.get(k)); } catch (RuntimeException e) { throw bad("Проверьте введённые данные"); }
        }

        String q(String k) { return query.get(k); }

        long qLong(String k, long def) {
            String v = query.get(k);
            if (v == null || v.isBlank()) return def;
            try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) { throw bad("Проверьте введённые данные"); }
        }

        Double qDouble(String k) {
            String v = query.get(k);
            if (v == null || v.isBlank()) return null;
            try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw bad("Проверьте введённые данные"); }
        }

        boolean has(String k) { return body.has(k) && !body.get(k).isJsonNull(); }

        String str(String k) {
            if (!has(k)) return null;
            JsonElement e = body.get(k);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String need(String k) {
            String v = str(k);
            if (v == null || v.isBlank()) throw bad("Заполните все поля");
            return v.trim();
        }

        long lng(String k) {
            try { return body.get(k).getAsLong(); } catch (RuntimeException e) { throw bad("Проверьте введённые данные"); }
        }

        long lng(String k, long def) { return has(k) ? lng(k) : def; }

        double dbl(String k) {
            try { return body.get(k).getAsDouble(); } catch (RuntimeException e) { throw bad("Проверьте введённые данные"); }
        }
    }

    // ---- JSON builders ----

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object o : c) a.add(el(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** o("k1", v1, "k2", v2, ...) with nulls kept. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> c) { return (JsonArray) el(c); }

    /** Copies every member of src over dst (shallow) and returns dst. */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        if (src != null) for (Map.Entry<String, JsonElement> e : src.entrySet()) dst.add(e.getKey(), e.getValue().deepCopy());
        return dst;
    }

    static double num(JsonObject o, String k, double def) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Page slice helper: returns [from, to) for 1-based page numbers. */
    static int[] page(int total, long page, long perPage) {
        if (page < 1 || perPage < 1 || perPage > 500) throw bad("Неверный запрос");
        long from = Math.min(total, (page - 1) * perPage), to = Math.min(total, from + perPage);
        return new int[] {(int) from, (int) to, (int) ((total + perPage - 1) / perPage)};
    }
}
