// Stand-in for the app's backend server, for local runs and tests.
// One loopback HTTP server answers every base URL (API, KZ API, park servers, market); routes match the path's end.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stub.backend.Web.ApiError;
import stub.backend.Web.Auth;
import stub.backend.Web.Handler;
import stub.backend.Web.Raw;
import stub.backend.Web.Req;
import stub.backend.Web.Route;

public final class BackendServer {
    public static final String PORT_PROPERTY = "stub.backend.port";
    public static final int DEFAULT_PORT = 18089;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer() {
        store = new Store(Long.getLong("stub.backend.tokenTtl", 3600));
        AuthApi.register(this, store);
        MoneyApi.register(this, store);
        ServiceApi.register(this, store);
        routes.sort(Comparator.comparingInt((Route r) -> r.parts.length).thenComparingInt(r -> r.literals).reversed());
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) in background threads and returns at once. */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.store.base = "http://127.0.0.1:" + s.port();
        s.http.start();
        System.out.println("[BACKEND] stand-in listening on " + s.baseUrl());
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/": the value for every base-URL setting of the app. */
    public String baseUrl() { return store.base + "/"; }

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    void route(String method, String pattern, Auth auth, Handler h) { routes.add(new Route(method, pattern, auth, h)); }

    // ---- accessors for tests (read state the jobs create) ----

    /** Last code sent to this phone (any format) or e-mail: sign-in, PIN reset, withdrawal, e-mail confirmation. */
    public String lastCode(String phoneOrEmail) { synchronized (store) { return store.lastCode(phoneOrEmail); } }

    /** Balance of the first account of this phone on the given taxis_aggregators_id. */
    public double balance(String phone, long taxisAggregatorsId) {
        synchronized (store) { return store.bal(account(phone), taxisAggregatorsId).balance; }
    }

    /** Bonus balance ("Выплата бонусных баллов" row) of the first account of this phone. */
    public double bonusBalance(String phone) {
        synchronized (store) {
            Store.Account a = account(phone);
            for (Store.Bal b : a.balances) {
                Store.Agg g = store.agg(a.park, b.taxisAggregatorsId);
                if (g != null && Store.BONUS_TITLE.equals(g.title)) return b.balance;
            }
            return 0;
        }
    }

    public boolean hasPin(String phone) { synchronized (store) { return account(phone).pin != null; } }

    /** Confirmed e-mail of the first account of this phone, or null. */
    public String email(String phone) {
        synchronized (store) {
            Store.Account a = account(phone);
            return a.emailStatus == 1 ? a.email : null;
        }
    }

    public String fcmToken(String phone) { synchronized (store) { return account(phone).fcmToken; } }

    public List<JsonObject> operations(String phone) {
        synchronized (store) {
            Store.Account a = account(phone);
            List<JsonObject> out = new ArrayList<>();
            for (Store.Op op : a.operations) out.add(store.opJson(a, op));
            return out;
        }
    }

    /** Cards (not deleted) of the first account of this phone, as GET drivers/{id}/cards gives them. */
    public List<JsonObject> cards(String phone) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Card c : account(phone).cards) if (c.deleted == 0) out.add(MoneyApi.cardJson(c));
            return out;
        }
    }

    /** Application-form records: kind "step" (with its updates), "verification" and "park_request". */
    public List<JsonObject> marketRequests() { synchronized (store) { return copies(store.marketRecords); } }

    public List<JsonObject> feedbackAnswers() { synchronized (store) { return copies(store.feedbackAnswers); } }

    /** Passenger bills (ticket_ru) issued by drivers of this phone. */
    public List<JsonObject> bills(String phone) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (Store.Bill b : store.bills) if (b.acc.phone.equals(Store.national(phone))) out.add(ServiceApi.billJson(b));
            return out;
        }
    }

    public List<String> lotteryTickets(String phone) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.LotTicket t : store.tickets) if (t.acc.phone.equals(Store.national(phone))) out.add(t.number);
            return out;
        }
    }

    public List<JsonObject> payIns(String phone) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (Store.PayIn p : store.payIns.values()) if (p.acc.phone.equals(Store.national(phone))) out.add(MoneyApi.payInJson(p));
            return out;
        }
    }

    /** Accepted offer parameters of the first account of this phone, or null. */
    public JsonObject offerAcceptance(String phone) {
        synchronized (store) {
            Store.Account a = account(phone);
            return a.offerAccepted == a.park.offerId && a.offerParams != null ? a.offerParams.deepCopy() : null;
        }
    }

    /** The park approves the driver's payments request: the next request_payments answers approve_app=1. */
    public void approveDriver(String phone) { synchronized (store) { for (Store.Account a : store.byPhone(phone)) a.approved = true; } }

    /** Makes every access token issued so far expired, so the next authorized call gets 401 token_expired. */
    public void expireAccessTokens() {
        synchronized (store) { for (Store.Session s : store.byAccess.values()) s.accessExp = Store.now() - 1; }
    }

    private Store.Account account(String phone) {
        Store.Account a = store.firstByPhone(phone);
        if (a == null) throw new IllegalArgumentException("no account for " + phone);
        return a;
    }

    private static List<JsonObject> copies(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) out.add(o.deepCopy());
        return out;
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        Raw out;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI();
        try {
            Req r = new Req(ex);
            synchronized (store) { out = dispatch(r); }
        } catch (ApiError e) {
            out = error(e);
        } catch (Exception e) {
            e.printStackTrace();
            out = error(new ApiError(500, "Внутренняя ошибка сервера"));
        }
        System.out.println("[HTTP] " + line + " -> " + out.status());
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.status(), out.bytes().length == 0 ? -1 : out.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.bytes()); }
    }

    private Raw dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> vars = rt.match(r.segs);
            if (vars == null) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            if (r.body == null) throw Web.bad("Неверный запрос");
            r.vars = vars;
            if (rt.auth != Auth.NONE) {
                r.session = store.bySession(r.bearer(), rt.auth == Auth.ANY_TOKEN);
                r.acc = r.session.acc;
            }
            Object res = rt.handler.handle(r);
            return res instanceof Raw raw ? raw : Raw.json(envelope(res));
        }
        throw pathKnown ? new ApiError(405, "Неверный запрос") : Web.notFound("Не найдено");
    }

    private JsonObject envelope(Object data) {
        JsonObject o = new JsonObject();
        o.add("data", data instanceof JsonElement e ? e : Web.el(data));
        o.add("error_msg", Web.el(null));
        o.addProperty("error", false);
        o.addProperty("datetime_response", Store.nowUtc());
        return o;
    }

    private Raw error(ApiError e) {
        JsonObject o = Web.o("error", true, "error_msg", e.getMessage(), "data", e.data, "datetime_response", Store.nowUtc());
        return new Raw(e.status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }
}
