// Stand-in for the app's backend server, for local runs and tests.
// In-memory state, seeded from /stub/backend/seed.json, and the rules shared by the endpoints.
package stub.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import static stub.backend.Web.bad;

final class Store {
    static final ZoneOffset MSK = ZoneOffset.ofHours(3);
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String BONUS_TITLE = "Выплата бонусных баллов";
    static final int PIN_LENGTH = 4, MAX_TRIES = 5;
    static final long TEMP_TTL = 600, REFRESH_TTL = 30L * 24 * 3600, CODE_TTL = 300, LOCK_SECONDS = 900;

    static final class Park {
        long taxisId, serverId, offerId;
        String title, country, currency, phone, telegram, telegramBot, inn;
        int timezone;
        boolean kkt;
        List<String> offerText = new ArrayList<>();
        JsonObject referral, config, payin, feedback, kkm;
        List<Agg> aggregators = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        JsonArray messages = new JsonArray();
    }

    static final class Agg {
        long id, aggregatorsId;
        String title;
        JsonObject settings = new JsonObject();
    }

    static final class Group {
        long id;
        String title;
        JsonObject overrides = new JsonObject(), conditions = new JsonObject();
    }

    static final class Account {
        long driverId, userId, taxisId, offerAccepted;
        String phone, country, kind, name, pin, email, codeBy, withdrawCode, fcmToken;
        int emailStatus;
        boolean telegram, approved, emailRejected, removed, feedbackDone;
        JsonObject offerParams;
        List<String> channels = new ArrayList<>();
        List<Bal> balances = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Op> operations = new ArrayList<>();
        JsonArray referrals = new JsonArray(), charges = new JsonArray(), progress = new JsonArray();
        transient Park park;
        transient int wrongPins;
        transient long lockedUntil;
        transient boolean paymentsRequested;
    }

    static final class Bal {
        long id, taxisAggregatorsId, taGroupId;
        double balance, balanceModerate;
    }

    static final class Card {
        long id;
        int typeCardId, active, deleted;
        String numberCard, name, bankTitle;
    }

    static final class Op {
        long id, aggregatorsId, balId;
        String date, description, title, numberCard, sourceTable, qiwiStatusText;
        double balance;
        int type, typeCardId;
        Integer qiwiStatus, daysAgo;
        Long transactionId;
    }

    static final class Session {
        Account acc;
        boolean temp, revoked;
        String access, refresh, deviceUid;
        long accessExp, refreshExp;
    }

    static final class Code { String value; long exp; int tries; }

    static final class PinKey {
        String key, resetCode;
        Account acc;
        long exp, resetExp;
        int tries;
    }

    static final class EmailReq {
        String key, email, code;
        Account acc;
        long exp;
        int tries;
    }

    static final class Tx {
        long id, ofdNumber;
        Account acc;
        Bal bal;
        Card card;
        double amount, commission;
        String code, channel, rrn, date;
        boolean needsCode, done;
        int tries;
        Long ticketId;
    }

    static final class Bill {
        long id, fiscal, taxisAggregatorsId;
        Account acc;
        String externalId, phone, subname, date;
        double total;
    }

    static final class LotTicket { Account acc; int lotteryId; String number; long at; }

    static final class PayIn {
        long id, taxisAggregatorsId;
        Account acc;
        String email, url;
        double amount, commission;
        // 3: waiting for payment, 5: paid
        static final int WAITING = 3, PAID = 5;
        int status;
    }

    final JsonObject seed;
    final Map<Long, Park> parks = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    final Map<Account, Code> signInCodes = new HashMap<>();
    final Map<String, PinKey> pinKeys = new HashMap<>();
    final Map<String, EmailReq> emailReqs = new HashMap<>();
    final Map<Long, Tx> txs = new HashMap<>(), commissionTickets = new HashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<LotTicket> tickets = new ArrayList<>();
    final Set<String> idempotencyKeys = new HashSet<>();
    final Map<Long, PayIn> payIns = new LinkedHashMap<>();
    final List<JsonObject> marketRecords = new ArrayList<>(), feedbackAnswers = new ArrayList<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final AtomicLong seq = new AtomicLong(700000);
    final SecureRandom rnd = new SecureRandom();
    final long accessTtl;
    String base = "http://127.0.0.1";

    Store(long accessTtl) {
        this.accessTtl = accessTtl;
        try (InputStream in = Store.class.getResourceAsStream("/stub/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed /stub/backend/seed.json not on the classpath");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Gson g = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        for (JsonElement e : seed.getAsJsonArray("parks")) {
            Park p = g.fromJson(e, Park.class);
            for (JsonElement m : p.messages) {
                JsonObject mo = m.getAsJsonObject();
                if (mo.has("hours_ago")) mo.addProperty("date", LocalDateTime.now(ZoneOffset.UTC).minusHours(mo.remove("hours_ago").getAsLong()).withNano(0).format(DT));
            }
            parks.put(p.taxisId, p);
        }
        LocalDateTime now = LocalDateTime.now(MSK);
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = g.fromJson(e, Account.class);
            a.phone = national(a.phone);
            a.park = parks.get(a.taxisId);
            if (a.park == null) throw new IllegalStateException("account " + a.driverId + ": unknown park " + a.taxisId);
            for (Op op : a.operations) {
                if (op.id == 0) op.id = seq.incrementAndGet();
                if (op.daysAgo != null) op.date = now.minusDays(op.daysAgo).withNano(0).format(DT);
                if (op.balId == 0 && !a.balances.isEmpty()) op.balId = a.balances.get(0).id;
            }
            for (JsonElement c : a.charges) {
                JsonObject co = c.getAsJsonObject();
                if (co.has("begin_days_ago")) co.addProperty("charge_begin_date", now.toLocalDate().minusDays(co.remove("begin_days_ago").getAsLong()).format(DATE));
            }
            accounts.add(a);
        }
    }

    // ---- phones, time, codes ----

    /** National digits: "+7 912 000-00-01", "89120000001", "9120000001" all give "9120000001"; "+375..." drops 375. */
    static String national(String phone) {
        if (phone == null) return "";
        String d = phone.replaceAll("\\D", "");
        if (d.length() == 11 && (d.startsWith("7") || d.startsWith("8"))) return d.substring(1);
        if (d.length() == 12 && d.startsWith("375")) return d.substring(3);
        return d;
    }

    static String countryOf(String nat) {
        if (nat.length() == 9) return "BY";
        return nat.startsWith("7") ? "KZ" : "RU";
    }

    static boolean validPhone(String nat) { return nat.length() == 10 || nat.length() == 9; }

    static String e164(String nat) { return (nat.length() == 9 ? "+375" : "+7") + nat; }

    static long now() { return Instant.now().getEpochSecond(); }

    static String nowUtc() { return LocalDateTime.now(ZoneOffset.UTC).format(DT); }

    static String nowMsk() { return LocalDateTime.now(MSK).format(DT); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    String token() {
        byte[] b = new byte[24];
        rnd.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    long nextId() { return seq.incrementAndGet(); }

    /** Delivers a code: the log line stands for the SMS, call, Telegram message, push or e-mail. */
    void deliver(String channel, String to, String text, String code) {
        System.out.println("[" + channel + "] to " + to + ": " + text);
        String key = to.contains("@") ? to.toLowerCase() : national(to);
        if (code != null) lastCodes.put(key, code);
    }

    String lastCode(String phoneOrEmail) {
        if (phoneOrEmail == null) return null;
        return lastCodes.get(phoneOrEmail.contains("@") ? phoneOrEmail.trim().toLowerCase() : national(phoneOrEmail));
    }

    // ---- accounts ----

    List<Account> byPhone(String phone) {
        String nat = national(phone);
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) if (!a.removed && a.phone.equals(nat)) out.add(a);
        return out;
    }

    /** The account of this phone in the park; tolerates taxis_id and server_id sent in swapped order. */
    Account find(String phone, long taxisId, long serverId) {
        List<Account> list = byPhone(phone);
        for (Account a : list) if (a.taxisId == taxisId) return a;
        for (Account a : list) if (a.taxisId == serverId && a.park.serverId == taxisId) return a;
        return null;
    }

    Account require(String phone, long taxisId, long serverId) {
        Account a = find(phone, taxisId, serverId);
        if (a == null) throw Web.notFound("Учётная запись не найдена");
        return a;
    }

    Account firstByPhone(String phone) {
        List<Account> l = byPhone(phone);
        return l.isEmpty() ? null : l.get(0);
    }

    // ---- sessions ----

    Session openSession(Account a, boolean temp, String device) {
        Session s = new Session();
        s.acc = a;
        s.temp = temp;
        s.deviceUid = device;
        rotate(s);
        return s;
    }

    void rotate(Session s) {
        if (s.access != null) byAccess.remove(s.access);
        if (s.refresh != null) byRefresh.remove(s.refresh);
        s.access = token();
        s.refresh = token();
        s.accessExp = now() + (s.temp ? Math.min(TEMP_TTL, accessTtl) : accessTtl);
        s.refreshExp = now() + REFRESH_TTL;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
    }

    void revokeAll(Account a) {
        for (Session s : byAccess.values()) if (s.acc == a) s.revoked = true;
    }

    /** Resolves a bearer token: 401 wrong_token_data if unknown or revoked, 401 token_expired if expired. */
    Session bySession(String token, boolean allowTemp) {
        Session s = token == null ? null : byAccess.get(token);
        if (s == null || s.revoked || s.acc.removed || (s.temp && !allowTemp)) throw new Web.ApiError(401, "wrong_token_data");
        if (s.accessExp <= now()) throw new Web.ApiError(401, "token_expired");
        return s;
    }

    /** Counts a wrong PIN; the fifth in a row locks PIN checks for 15 minutes (HTTP 429). */
    void checkPin(Account a, String pin, int status, String msg) {
        if (a.lockedUntil > now()) throw new Web.ApiError(429, "Слишком много попыток, попробуйте через 15 минут");
        if (a.pin == null || !a.pin.equals(pin)) {
            if (++a.wrongPins >= MAX_TRIES) {
                a.lockedUntil = now() + LOCK_SECONDS;
                a.wrongPins = 0;
                throw new Web.ApiError(429, "Слишком много попыток, попробуйте через 15 минут");
            }
            throw new Web.ApiError(status, msg);
        }
        a.wrongPins = 0;
    }

    static void validatePin(String pin) {
        if (pin == null || !pin.matches("\\d{" + PIN_LENGTH + "}")) throw bad("ПИН-код должен состоять из " + PIN_LENGTH + " цифр");
    }

    // ---- money ----

    Agg agg(Park p, long taxisAggregatorsId) {
        for (Agg g : p.aggregators) if (g.id == taxisAggregatorsId) return g;
        return null;
    }

    Group group(Park p, long groupId) {
        for (Group g : p.groups) if (g.id == groupId) return g;
        return null;
    }

    Bal bal(Account a, long taxisAggregatorsId) {
        for (Bal b : a.balances) if (b.taxisAggregatorsId == taxisAggregatorsId) return b;
        throw Web.notFound("Баланс не найден");
    }

    Card card(Account a, long cardId) {
        for (Card c : a.cards) if (c.id == cardId && c.deleted == 0) return c;
        throw Web.notFound("Карта не найдена");
    }

    /** Aggregator settings with the group's overrides applied (groupId 0: none). */
    JsonObject settings(Park p, Agg g, long groupId) {
        JsonObject s = Web.merge(new JsonObject(), g.settings);
        Group gr = group(p, groupId);
        if (gr != null) Web.merge(s, gr.overrides);
        s.addProperty("id", g.id);
        s.addProperty("timezone", p.timezone);
        return s;
    }

    static String[] commissionKeys(int cardType) {
        return switch (cardType) {
            case 1 -> new String[] {"commission_out_qiwi", "commission_out_min_fix_qiwi"};
            case 4 -> new String[] {"commission_out_sbp", "commission_out_min_fix_sbp"};
            case 3 -> null;
            default -> new String[] {"commission_out", "commission_out_min_fix"};
        };
    }

    static double commission(JsonObject s, int cardType, double amount) {
        String[] k = commissionKeys(cardType);
        if (k == null || amount <= 0) return 0;
        return round(Math.max(amount * Web.num(s, k[0], 0) / 100.0, Web.num(s, k[1], 0)));
    }

    static double round(double v) { return Math.round(v * 100.0) / 100.0; }

    /** Sum of withdrawals (type 2 operations) from this balance in the last given period. */
    double withdrawnSince(Account a, Bal b, Duration d) {
        LocalDateTime from = LocalDateTime.now(MSK).minus(d);
        double sum = 0;
        for (Op op : a.operations)
            if (op.type == 2 && op.balId == b.id && LocalDateTime.parse(op.date, DT).isAfter(from)) sum += -op.balance;
        return round(sum);
    }

    double available(JsonObject s, Bal b) { return round(Math.max(0, b.balance - Web.num(s, "retirement", 0))); }

    /** Checks the park's cash-out days ("1,2,..,7", ISO) and hours ("HH:mm") in the park's zone. */
    static boolean cashoutOpen(JsonObject s, int timezone) {
        ZonedDateTime t = ZonedDateTime.now(ZoneOffset.ofHours(timezone));
        String days = Web.text(s, "pay_days");
        if (days != null && !days.isBlank() && !(("," + days.replace(" ", "") + ",").contains("," + t.getDayOfWeek().getValue() + ","))) return false;
        String from = Web.text(s, "cashout_start"), to = Web.text(s, "cashout_stop");
        if (from == null || to == null) return true;
        LocalTime f = LocalTime.parse(from), e = LocalTime.parse(to), n = t.toLocalTime();
        return f.isBefore(e) ? !n.isBefore(f) && n.isBefore(e) : !n.isBefore(f) || n.isBefore(e);
    }

    Op addOp(Account a, Bal b, int type, double sum, String description, Card card, Long txId) {
        Op op = new Op();
        op.id = nextId();
        op.balId = b.id;
        op.date = nowMsk();
        op.type = type;
        op.balance = round(sum);
        op.description = description;
        Agg g = agg(a.park, b.taxisAggregatorsId);
        op.title = g == null ? "" : g.title;
        op.aggregatorsId = g == null ? 0 : g.aggregatorsId;
        op.numberCard = card == null ? "" : card.numberCard;
        op.typeCardId = card == null ? 0 : card.typeCardId;
        op.sourceTable = "transactions";
        op.qiwiStatus = 60;
        op.qiwiStatusText = "Выполнено";
        op.transactionId = txId;
        a.operations.add(op);
        return op;
    }

    JsonObject opJson(Account a, Op op) {
        return Web.o("id", op.id, "description", op.description, "date", op.date, "status", 1,
                "balance", op.balance, "type", op.type, "title", op.title, "aggregators_id", op.aggregatorsId,
                "number_card", op.numberCard == null ? "" : op.numberCard, "type_card_id", op.typeCardId,
                "source_table", op.sourceTable, "qiwi_status_text", op.qiwiStatusText, "qiwi_status", op.qiwiStatus,
                "qiwi_status_date", op.qiwiStatus == null ? null : op.date, "qiwi_status_final", op.qiwiStatus != null,
                "qiwi_transaction_number", op.transactionId == null ? null : "T" + op.transactionId,
                "timezone", a.park.timezone, "transaction_id", op.transactionId);
    }

    /**
     * Auto-group transition: each progress item names a target group, a balance (driver_aggregator_id) and
     * a threshold on the sum withdrawn in 30 days; reaching it moves the balance to the target group.
     */
    JsonArray progress(Account a) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a.progress) {
            JsonObject it = e.getAsJsonObject();
            long balId = it.get("driver_aggregator_id").getAsLong(), target = it.get("group_id").getAsLong();
            Bal b = null;
            for (Bal x : a.balances) if (x.id == balId) b = x;
            if (b == null || b.taGroupId == target) continue;
            double cur = withdrawnSince(a, b, Duration.ofDays(30));
            if (cur >= Web.num(it, "condition_value", Double.MAX_VALUE)) {
                System.out.println("[GROUP] balance " + b.id + " of driver " + a.driverId + " moved to group " + target);
                b.taGroupId = target;
                continue;
            }
            JsonObject c = it.deepCopy();
            c.addProperty("current_value", cur);
            out.add(c);
        }
        return out;
    }

    static String date(LocalDate d) { return d.format(DATE); }

    static LocalDate parseDate(String s, String field) {
        try { return LocalDate.parse(s, DATE); } catch (RuntimeException e) { throw bad("Неверная дата"); }
    }
}
