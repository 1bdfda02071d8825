// Stand-in for the app's backend server, for local runs and tests.
// Profile, config, referral, bonus lottery, feedback, charges, park messages, FCM token, offer, passenger bills, application form.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.backend.Store.Account;
import stub.backend.Store.Agg;
import stub.backend.Store.Bal;
import stub.backend.Store.Bill;
import stub.backend.Store.LotTicket;
import stub.backend.Store.Park;
import stub.backend.Web.Raw;
import stub.backend.Web.Req;

import static stub.backend.Store.round;
import static stub.backend.Web.Auth.NONE;
import static stub.backend.Web.Auth.SESSION;
import static stub.backend.Web.bad;
import static stub.backend.Web.notFound;
import static stub.backend.Web.num;
import static stub.backend.Web.o;

final class ServiceApi {
    private ServiceApi() {}

    static void register(BackendServer s, Store st) {
        s.route("GET", "users/profile", SESSION, r -> {
            Account a = r.acc;
            Park p = a.park;
            return o("drivers_id", a.driverId, "name", a.name, "phone", Store.e164(a.phone), "taxis_id", a.taxisId, "id", a.userId,
                    "taxis_title", p.title, "accepted", a.offerAccepted == p.offerId ? 1 : 0, "currency", p.currency,
                    "taxis_phone", p.phone, "taxis_telegram", p.telegram);
        });

        s.route("DELETE", "users/{userId}", SESSION, r -> {
            if (r.pathLong("userId") != r.acc.userId) throw Web.forbidden();
            r.acc.removed = true;
            st.revokeAll(r.acc);
            System.out.println("[AUTH] account of " + Store.e164(r.acc.phone) + " in park " + r.acc.taxisId + " removed");
            return null;
        });

        s.route("GET", "app/driver/config", SESSION, r -> r.acc.park.config.deepCopy());

        s.route("GET", "referral/settings", SESSION, r -> r.acc.park.referral.deepCopy());

        // with the programme off the list is empty: the screen shows it as the settings say
        s.route("GET", "referral/requests", SESSION, r -> {
            JsonArray all = referralEnabled(r.acc) ? r.acc.referrals : new JsonArray();
            int[] pg = Web.page(all.size(), r.qLong("page", 1), r.qLong("countperpage", 20));
            JsonArray items = new JsonArray();
            for (int i = pg[0]; i < pg[1]; i++) items.add(all.get(i).deepCopy());
            return o("page", r.qLong("page", 1), "pages", pg[2], "total", all.size(), "referrals", items);
        });

        s.route("GET", "referral/link", SESSION, r -> {
            referralOn(r.acc);
            return o("link", st.base + "/r/" + Long.toString(r.acc.driverId * 31 + r.acc.taxisId, 36));
        });

        s.route("GET", "charges", SESSION, r -> {
            JsonArray out = new JsonArray();
            LocalDate today = LocalDate.now(ZoneOffset.ofHours(r.acc.park.timezone));
            for (JsonElement e : r.acc.charges) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                LocalDate begin = Store.parseDate(c.get("charge_begin_date").getAsString(), "charge_begin_date");
                // pay_period 0: every pay_range days from the begin date; 1: on weekday pay_range (1-7); 2: on day pay_range of the month
                int period = c.get("pay_period").getAsInt(), range = c.get("pay_range").getAsInt();
                long charged = 0;
                for (LocalDate d = begin; !d.isAfter(today); d = d.plusDays(1))
                    if (period == 0 ? ChronoUnit.DAYS.between(begin, d) % Math.max(1, range) == 0
                            : (period == 1 ? d.getDayOfWeek().getValue() : d.getDayOfMonth()) == range) charged++;
                double total = num(c, "summ", 0);
                c.addProperty("summ_left", round(Math.max(0, total - charged * num(c, "amount", 0))));
                out.add(c);
            }
            return out;
        });

        s.route("GET", "taxis/{taxis_id}/fcm/messages", SESSION, r -> {
            if (r.pathLong("taxis_id") != r.acc.taxisId) throw Web.forbidden();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : r.acc.park.messages) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparing((JsonObject m) -> m.get("date").getAsString()).reversed());
            long page = r.qLong("page", 1), per = r.qLong("countperpage", 10);
            int[] pg = Web.page(all.size(), page, per);
            JsonArray items = new JsonArray();
            for (int i = pg[0]; i < pg[1]; i++) {
                JsonObject m = all.get(i);
                items.add(o("id", m.get("id"), "title", m.get("title"), "message", m.get("message"), "deleted", 0, "date", m.get("date")));
            }
            return o("countperpage", per, "total", all.size(), "page", page, "pages", pg[2], "messages", items);
        });

        s.route("GET", "users/{userId}/fcm/token", SESSION, r -> o("fcm_token", ownUser(r).fcmToken));

        s.route("PUT", "users/{userId}/fcm/token", SESSION, r -> {
            Account a = ownUser(r);
            a.fcmToken = r.need("fcm_token");
            System.out.println("[FCM] user " + a.userId + " token set (huawei=" + r.lng("huawei", 0) + ")");
            return null;
        });

        registerOffer(s, st);
        registerBonuses(s, st);
        registerFeedback(s, st);
        registerBills(s, st);
        registerMarket(s, st);
    }

    private static void registerOffer(BackendServer s, Store st) {
        s.route("GET", "need_oferta", SESSION, r ->
                o("need_oferta", r.acc.offerAccepted == r.acc.park.offerId ? 0 : 1, "country", r.acc.park.country));

        s.route("GET", "offer_accept", SESSION, r -> {
            Account a = r.acc;
            JsonObject p = a.offerParams == null ? new JsonObject() : a.offerParams;
            String fio = Web.text(p, "fio");
            return o("offer_id", a.park.offerId, "fio", fio == null ? a.name : fio, "passport_sn", Web.text(p, "passport_sn"),
                    "license_link", offerLink(st, a.park), "modifed", 0, "passport_date", Web.text(p, "passport_date"));
        });

        s.route("PUT", "offer_accept", SESSION, r -> {
            Account a = r.acc;
            if (r.lng("offer_id") != a.park.offerId) throw Web.conflict("Оферта обновилась, откройте её снова");
            String fio = r.need("fio"), sn = r.need("passport_sn").replace(" ", ""), date = r.str("passport_date");
            if (fio.split("\\s+").length < 2) throw bad("Укажите фамилию и имя");
            if ("KZ".equals(a.park.country)) {
                if (!sn.matches("\\d{12}")) throw bad("ИИН должен состоять из 12 цифр");
            } else {
                if (sn.length() < 6) throw bad("Неверные серия и номер паспорта");
                if (date == null || Store.parseDate(date, "passport_date").isAfter(LocalDate.now())) throw bad("Неверная дата выдачи паспорта");
            }
            a.offerParams = o("offer_id", a.park.offerId, "fio", fio, "passport_sn", sn, "passport_date", date, "accepted_at", Store.nowUtc());
            a.offerAccepted = a.park.offerId;
            System.out.println("[OFFER] driver " + a.driverId + " accepted offer " + a.park.offerId);
            return null;
        });

        s.route("GET", "files/{name}", NONE, r -> {
            for (Park p : st.parks.values())
                if (r.vars.get("name").equals("offer_" + p.taxisId + "_" + p.offerId + ".pdf"))
                    return Raw.pdf(Docs.pdf("Public offer No. " + p.offerId + " - " + p.title, p.offerText));
            throw notFound("Файл не найден");
        });
    }

    private static void registerBonuses(BackendServer s, Store st) {
        s.route("GET", "shop/lottery", SESSION, r -> lottery(st));

        s.route("GET", "shop/lottery/{lottery_id}/limits", SESSION, r -> {
            JsonObject l = lottery(st);
            if (r.pathLong("lottery_id") != l.get("id").getAsLong()) throw notFound("Розыгрыш не найден");
            return limits(st, r.acc, l);
        });

        s.route("POST", "shop/lottery/tickets", SESSION, r -> {
            String key = r.need("idempotency_key");
            if (st.idempotencyKeys.contains(key)) throw Web.conflict("Запрос уже выполнен");
            JsonObject l = lottery(st);
            int id = l.get("id").getAsInt();
            if (r.lng("lottery_id") != id) throw notFound("Розыгрыш не найден");
            long qty = r.lng("quantity");
            if (qty < 1) throw bad("Неверное количество билетов");
            if (LocalDateTime.parse(l.get("buy_before").getAsString(), Store.DT).isBefore(LocalDateTime.now(ZoneOffset.UTC))) throw bad("Продажа билетов закрыта");
            if (qty > limits(st, r.acc, l).get("can_buy_ticket").getAsLong()) throw bad("Превышен лимит покупки билетов");
            Bal b = bonusBalance(st, r.acc);
            double cost = round(qty * num(l, "ticket_price", 0));
            if (b.balance < cost) throw bad("Недостаточно баллов");
            b.balance = round(b.balance - cost);
            st.idempotencyKeys.add(key);
            List<String> numbers = new ArrayList<>();
            for (int i = 0; i < qty; i++) {
                LotTicket t = new LotTicket();
                t.acc = r.acc;
                t.lotteryId = id;
                t.number = String.format("%08d", st.nextId());
                t.at = Store.now();
                st.tickets.add(t);
                numbers.add(t.number);
            }
            Store.Op op = st.addOp(r.acc, b, 4, -cost, "Обмен баллов на билеты: " + String.join(", ", numbers), null, null);
            op.sourceTable = "bonus";
            return null;
        });

        s.route("GET", "shop/lottery/tickets", SESSION, r -> {
            JsonObject l = lottery(st);
            boolean active = r.qLong("active", 1) == 1;
            boolean drawn = LocalDateTime.parse(l.get("event_datetime_utc").getAsString(), Store.DT).isBefore(LocalDateTime.now(ZoneOffset.UTC));
            List<LotTicket> mine = new ArrayList<>();
            for (LotTicket t : st.tickets) if (t.acc == r.acc && active != drawn) mine.add(0, t);
            long page = r.qLong("page", 1);
            int[] pg = Web.page(mine.size(), page, r.qLong("countperpage", 20));
            JsonArray items = new JsonArray();
            for (int i = pg[0]; i < pg[1]; i++) items.add(o("lottery_id", mine.get(i).lotteryId, "ticket_number", mine.get(i).number));
            return o("page", page, "pages", pg[2], "total", mine.size(), "tickets", items);
        });
    }

    private static void registerFeedback(BackendServer s, Store st) {
        s.route("GET", "questions", SESSION, r -> {
            JsonObject f = r.acc.park.feedback;
            if (f == null || r.acc.feedbackDone) return o("questions", new JsonArray(), "schedule_id", null);
            return o("questions", f.get("questions").deepCopy(), "schedule_id", f.get("schedule_id"));
        });

        s.route("POST", "questions", SESSION, r -> {
            JsonObject f = r.acc.park.feedback;
            if (f == null || r.lng("schedule_id") != f.get("schedule_id").getAsLong()) throw bad("Опрос не найден");
            if (r.acc.feedbackDone) throw Web.conflict("Отзыв уже отправлен");
            Set<Long> asked = new HashSet<>(), rated = new HashSet<>();
            for (JsonElement q : f.getAsJsonArray("questions")) asked.add(q.getAsJsonObject().get("question_id").getAsLong());
            if (!r.has("rates") || !r.body.get("rates").isJsonArray()) throw bad("Оцените все вопросы");
            for (JsonElement e : r.body.getAsJsonArray("rates")) {
                JsonObject x = e.getAsJsonObject();
                long q = x.get("question_id").getAsLong();
                int rate = x.get("rate").getAsInt();
                if (!asked.contains(q) || rate < 1 || rate > 5 || !rated.add(q)) throw bad("Неверная оценка");
            }
            if (!rated.equals(asked)) throw bad("Оцените все вопросы");
            String review = r.str("review");
            st.feedbackAnswers.add(o("driver_id", r.acc.driverId, "taxis_id", r.acc.taxisId, "schedule_id", f.get("schedule_id"),
                    "rates", r.body.get("rates").deepCopy(), "review", review == null ? "" : review, "date", Store.nowUtc()));
            r.acc.feedbackDone = true;
            return null;
        });
    }

    private static void registerBills(BackendServer s, Store st) {
        s.route("GET", "taxis/kkt_profile/aggregators", SESSION, r -> {
            Park p = r.acc.park;
            JsonArray profiles = new JsonArray();
            for (Agg g : p.aggregators)
                if (!Store.BONUS_TITLE.equals(g.title)) profiles.add(o("id", g.aggregatorsId, "taxis_aggregators_id", g.id, "subname", g.title));
            return o("available", kkt(p), "profiles", kkt(p) ? profiles : new JsonArray());
        });

        s.route("POST", "ticket_ru", SESSION, r -> {
            Account a = r.acc;
            if (!kkt(a.park)) throw new Web.ApiError(403, "Чеки недоступны в вашем таксопарке");
            String ext = r.need("external_system_id");
            if (ext.length() > 64) throw bad("Неверный номер чека");
            for (Bill b : st.bills) if (b.externalId.equals(ext)) throw Web.conflict("Чек с таким номером уже выдан");
            double total = round(r.dbl("total_price"));
            if (total <= 0 || total > 100000) throw bad("Неверная сумма");
            String phone = Store.national(r.need("recipient_phone"));
            if (phone.length() != 10 || !"RU".equals(Store.countryOf(phone))) throw bad("Неверный номер телефона получателя");
            Agg g = st.agg(a.park, r.lng("taxis_aggregators_id"));
            if (g == null || Store.BONUS_TITLE.equals(g.title)) throw notFound("Агрегатор не найден");
            Bill b = new Bill();
            b.id = st.nextId();
            b.acc = a;
            b.externalId = ext;
            b.total = total;
            b.phone = phone;
            b.taxisAggregatorsId = g.id;
            b.subname = g.title;
            b.date = Store.nowUtc();
            b.fiscal = 1000 + st.bills.stream().filter(x -> x.acc.park == a.park).count() + 1;
            st.bills.add(b);
            st.deliver("SMS", Store.e164(phone), "ride receipt " + total + " RUB: " + publicLink(st, b), null);
            return billJson(b);
        });

        s.route("GET", "ticket_ru", SESSION, r -> {
            boolean asc = "ASC".equalsIgnoreCase(r.q("sort")) || "ASC".equalsIgnoreCase(r.q("sortcolumn"));
            List<Bill> mine = new ArrayList<>();
            for (Bill b : st.bills) if (b.acc == r.acc) mine.add(b);
            Comparator<Bill> c = Comparator.comparing((Bill b) -> b.date).thenComparingLong(b -> b.id);
            mine.sort(asc ? c : c.reversed());
            long page = r.qLong("page", 1), per = r.qLong("countperpage", 20);
            int[] pg = Web.page(mine.size(), page, per);
            JsonArray items = new JsonArray();
            for (int i = pg[0]; i < pg[1]; i++) {
                Bill b = mine.get(i);
                items.add(o("id", b.id, "fiscal_receipt_number", b.fiscal, "date", b.date, "total", b.total));
            }
            return o("countperpage", per, "page", page, "pages", pg[2], "tickets", items);
        });

        s.route("GET", "ticket_ru/{ticketId}/qr", SESSION, r -> Raw.png(Docs.qrPng(publicLink(st, bill(st, r)))));
        s.route("GET", "ticket_ru/{ticketId}/render", SESSION, r -> Raw.pdf(billPdf(bill(st, r))));

        s.route("GET", "public/ticket_ru/{externalId}", NONE, r -> {
            for (Bill b : st.bills) if (b.externalId.equals(r.vars.get("externalId"))) return Raw.pdf(billPdf(b));
            throw notFound("Чек не найден");
        });
    }

    private static void registerMarket(BackendServer s, Store st) {
        JsonObject m = st.seed.getAsJsonObject("market");
        s.route("GET", "market/aggregators", NONE, r -> m.get("aggregators").deepCopy());
        s.route("GET", "market/request/types", NONE, r -> m.get("request_types").deepCopy());

        s.route("GET", "market/cities", NONE, r -> {
            String nat = Store.national(r.q("phone"));
            if (!Store.validPhone(nat)) throw bad("Неверный номер телефона");
            JsonElement c = m.getAsJsonObject("cities").get(Store.countryOf(nat));
            return c == null ? new JsonArray() : c.deepCopy();
        });

        s.route("POST", "market/request/steps", NONE, r -> {
            JsonObject form = form(st, r, false);
            long id = st.nextId();
            st.marketRecords.add(o("kind", "step", "id", id, "form", form, "updates", new JsonArray(), "date", Store.nowUtc()));
            return o("id", id);
        });

        s.route("PUT", "market/request/steps/{requestId}", NONE, r -> {
            long id = r.pathLong("requestId");
            for (JsonObject rec : st.marketRecords)
                if ("step".equals(Web.text(rec, "kind")) && rec.get("id").getAsLong() == id) {
                    JsonObject form = form(st, r, false);
                    Web.merge(rec.getAsJsonObject("form"), form);
                    rec.getAsJsonArray("updates").add(form);
                    return null;
                }
            throw notFound("Заявка не найдена");
        });

        s.route("POST", "market/request/verification", NONE, r -> {
            JsonObject form = form(st, r, true);
            st.marketRecords.add(o("kind", "verification", "form", form, "date", Store.nowUtc()));
            return Web.merge(form.deepCopy(), o("taxis_number_in_order", null, "taxis_number_by_rate", null));
        });

        s.route("POST", "market/taxis", NONE, r -> {
            String city = r.need("city");
            Set<String> wanted = new HashSet<>(codes(r.str("aggregators")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("taxis")) {
                JsonObject t = e.getAsJsonObject();
                boolean inCity = false;
                for (JsonElement c : t.getAsJsonArray("cities")) inCity |= c.getAsString().equalsIgnoreCase(city.trim());
                List<String> aggs = new ArrayList<>();
                for (JsonElement c : t.getAsJsonArray("aggregators")) aggs.add(c.getAsString());
                Park p = st.parks.get(t.get("taxis_id").getAsLong());
                if (inCity && p != null && (wanted.isEmpty() || aggs.stream().anyMatch(wanted::contains)))
                    found.add(o("id", p.serverId * 1000 + p.taxisId, "server", st.base, "taxis_id", p.taxisId, "title", p.title,
                            "rate", t.get("rate"), "aggregators", aggs));
            }
            found.sort(Comparator.comparingDouble((JsonObject t) -> -t.get("rate").getAsDouble()));
            return Web.arr(found);
        });

        s.route("POST", "market/taxis/{taxisId}/request", NONE, r -> {
            long taxisId = r.pathLong("taxisId");
            if (!st.parks.containsKey(taxisId)) throw notFound("Таксопарк не найден");
            JsonObject form = form(st, r, true);
            for (String k : new String[] {"taxis_number_in_order", "taxis_number_by_rate"}) if (r.has(k)) form.add(k, r.body.get(k));
            st.marketRecords.add(o("kind", "park_request", "taxis_id", taxisId, "form", form, "date", Store.nowUtc()));
            System.out.println("[PARK] " + st.parks.get(taxisId).title + ": new driver application from " + Web.text(form, "phone"));
            return null;
        });
    }

    // ---- helpers ----

    static boolean marketCountry(Store st, String country) {
        return st.seed.getAsJsonObject("market").getAsJsonObject("cities").has(country);
    }

    private static Account ownUser(Req r) {
        if (r.pathLong("userId") != r.acc.userId) throw Web.forbidden();
        return r.acc;
    }

    private static boolean referralEnabled(Account a) {
        return num(a.park.referral, "enabled", 0) == 1;
    }

    private static void referralOn(Account a) {
        if (!referralEnabled(a)) throw new Web.ApiError(403, "Реферальная программа недоступна");
    }

    private static String offerLink(Store st, Park p) { return st.base + "/files/offer_" + p.taxisId + "_" + p.offerId + ".pdf"; }

    /** The lottery from the seed with its dates ("*_in_days" from now) turned into UTC date-times. */
    private static JsonObject lottery(Store st) {
        JsonObject l = st.seed.getAsJsonObject("lottery").deepCopy();
        LocalDateTime start = LocalDate.now(ZoneOffset.UTC).atTime(12, 0);
        l.addProperty("event_datetime_utc", start.plusDays(l.remove("event_in_days").getAsLong()).format(Store.DT));
        l.addProperty("buy_before", start.plusDays(l.remove("buy_before_in_days").getAsLong()).format(Store.DT));
        return l;
    }

    private static JsonObject limits(Store st, Account a, JsonObject l) {
        long period = l.get("limit_period").getAsLong() * 3600, max = l.get("max_ticket_per_period").getAsLong(), now = Store.now();
        long bought = 0, oldest = Long.MAX_VALUE;
        for (LotTicket t : st.tickets)
            if (t.acc == a && t.at > now - period) {
                bought++;
                oldest = Math.min(oldest, t.at);
            }
        long can = Math.max(0, max - bought);
        return o("can_buy_ticket", can, "next_purchase_after", can > 0 ? 0 : Math.max(0, oldest + period - now));
    }

    private static Bal bonusBalance(Store st, Account a) {
        for (Bal b : a.balances) {
            Agg g = st.agg(a.park, b.taxisAggregatorsId);
            if (g != null && Store.BONUS_TITLE.equals(g.title)) return b;
        }
        throw bad("Нет бонусного баланса");
    }

    private static boolean kkt(Park p) { return p.kkt && "RUB".equals(p.currency); }

    private static Bill bill(Store st, Req r) {
        long id = r.pathLong("ticketId");
        for (Bill b : st.bills) if (b.id == id && b.acc == r.acc) return b;
        throw notFound("Чек не найден");
    }

    private static String publicLink(Store st, Bill b) { return st.base + "/public/ticket_ru/" + b.externalId; }

    static JsonObject billJson(Bill b) {
        return o("state", 1, "id", b.id, "external_system_id", b.externalId, "total", b.total, "price", b.total, "date", b.date,
                "fio", b.acc.name, "subname", b.subname, "fiscal_receipt_number", b.fiscal,
                "recipient_phone", Store.e164(b.phone), "taxis_aggregators_id", b.taxisAggregatorsId);
    }

    private static byte[] billPdf(Bill b) {
        return Docs.pdf("Cash receipt No. " + b.fiscal, List.of("Park: " + b.acc.park.title, "INN: " + b.acc.park.inn,
                "Date (UTC): " + b.date, "Service: passenger transportation (" + b.subname + ")", "Driver: " + b.acc.name,
                "Total: " + MoneyApi.money(b.total) + " RUB", "Buyer phone: " + Store.e164(b.phone), "Receipt id: " + b.externalId));
    }

    private static List<String> codes(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String c : csv.split(",")) if (!c.isBlank()) out.add(c.trim());
        return out;
    }

    /** Validates an application-form body and returns it with the phone in national digits. */
    private static JsonObject form(Store st, Req r, boolean complete) {
        JsonObject m = st.seed.getAsJsonObject("market");
        String phone = Store.national(r.need("phone"));
        if (!Store.validPhone(phone)) throw bad("Неверный номер телефона");
        String fio = r.need("fio");
        if (complete) {
            r.need("city");
            Set<String> known = new HashSet<>(), types = new HashSet<>();
            for (JsonElement e : m.getAsJsonArray("aggregators")) known.add(e.getAsJsonObject().get("id").getAsString());
            for (JsonElement e : m.getAsJsonArray("request_types")) types.add(e.getAsJsonObject().get("id").getAsString());
            List<String> aggs = codes(r.str("aggregators"));
            if (!known.containsAll(aggs)) throw bad("Неверный агрегатор");
            if (!types.contains(r.need("request_type"))) throw bad("Неверный вид работы");
            if (r.lng("car_required", 1) == 0 && "taxi".equals(r.str("request_type")) && (r.str("car_number") == null || r.str("car_number").isBlank())) throw bad("Укажите номер автомобиля");
        }
        JsonObject f = new JsonObject();
        for (String k : new String[] {"license_number", "city", "aggregators", "car_required", "car_number", "request_type"})
            if (r.has(k)) f.add(k, r.body.get(k).deepCopy());
        f.addProperty("phone", phone);
        f.addProperty("fio", fio);
        return f;
    }
}
