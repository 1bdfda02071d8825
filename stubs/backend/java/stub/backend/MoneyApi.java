// Stand-in for the app's backend server, for local runs and tests.
// Balances, commissions, groups, withdrawals, cards, operations, transaction receipts and pay-ins.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;

import stub.backend.Store.Account;
import stub.backend.Store.Agg;
import stub.backend.Store.Bal;
import stub.backend.Store.Card;
import stub.backend.Store.Op;
import stub.backend.Store.Park;
import stub.backend.Store.PayIn;
import stub.backend.Store.Tx;
import stub.backend.Web.Raw;
import stub.backend.Web.Req;

import static stub.backend.Store.round;
import static stub.backend.Web.Auth.NONE;
import static stub.backend.Web.Auth.SESSION;
import static stub.backend.Web.bad;
import static stub.backend.Web.notFound;
import static stub.backend.Web.num;
import static stub.backend.Web.o;

final class MoneyApi {
    static final int WITHDRAW_CODE_DIGITS = 5;

    private MoneyApi() {}

    static void register(BackendServer s, Store st) {
        s.route("GET", "drivers/{driver_id}/aggregators/balances", SESSION, r -> {
            Account a = own(r, r.pathLong("driver_id"));
            if (r.q("taxis_aggregators_id") != null) return commissionInfo(st, a, r);
            st.progress(a);
            JsonArray out = new JsonArray();
            for (Bal b : a.balances) out.add(balanceJson(st, a, b));
            return out;
        });

        s.route("GET", "taxis/{taxis_id}/aggregators/{taxis_aggregators_id}", SESSION, r -> {
            Agg g = parkAgg(st, r);
            return st.settings(r.acc.park, g, 0);
        });

        s.route("GET", "taxis/{taxis_id}/aggregators/{taxis_aggregators_id}/groups/{group_id}", SESSION, r -> {
            Agg g = parkAgg(st, r);
            long gid = r.pathLong("group_id");
            if (st.group(r.acc.park, gid) == null) throw notFound("Группа не найдена");
            JsonArray a = new JsonArray();
            a.add(st.settings(r.acc.park, g, gid));
            return a;
        });

        // the auto-group conditions sheet asks with a group id: that group's commissions on its aggregator
        s.route("GET", "commissions/{taxis_aggregators_id}", SESSION, r -> {
            long id = r.pathLong("taxis_aggregators_id"), group = 0;
            Agg g = st.agg(r.acc.park, id);
            Store.Group gr = g == null ? st.group(r.acc.park, id) : null;
            if (gr != null) {
                g = groupAgg(st, r.acc, gr);
                group = gr.id;
            }
            if (g == null) throw notFound("Агрегатор не найден");
            if (gr == null && r.qLong("group_marker", 0) == 1) for (Bal b : r.acc.balances) if (b.taxisAggregatorsId == g.id) group = b.taGroupId;
            JsonObject set = st.settings(r.acc.park, g, group);
            JsonArray list = new JsonArray();
            for (int type : new int[] {2, 1, 4, 3}) {
                String[] k = Store.commissionKeys(type);
                JsonObject step = o("commission", k == null ? 0 : num(set, k[0], 0), "min_commission", k == null ? 0 : num(set, k[1], 0),
                        "min_limit", num(set, "minimum_once", 0), "max_limit", num(set, "maximum_once", 0));
                list.add(o("active_status", blocked(set, type) ? 0 : 1, "type", type, "steps", List.of(step)));
            }
            return o("commissions", list);
        });

        s.route("GET", "drivers/groups/conditions/{group_id}", SESSION, r -> {
            Park p = r.acc.park;
            Store.Group gr = st.group(p, r.pathLong("group_id"));
            if (gr == null) throw notFound("Группа не найдена");
            JsonObject set = st.settings(p, groupAgg(st, r.acc, gr), gr.id);
            JsonObject c = new JsonObject();
            for (String k : new String[] {"commission_out", "commission_out_min_fix", "commission_out_qiwi", "commission_out_min_fix_qiwi",
                    "maximum", "retirement", "minimum_once", "maximum_once"}) c.addProperty(k, num(set, k, 0));
            for (String k : new String[] {"pay_days", "cashout_start", "cashout_stop"}) c.add(k, Web.el(Web.text(set, k)));
            c.add("payout_ways", o("card_pay_blocking", (int) num(set, "card_pay_blocking", 0), "qiwi_pay_blocking", (int) num(set, "qiwi_pay_blocking", 0),
                    "sbp_pay_blocking", (int) num(set, "sbp_pay_blocking", 0), "tacard_pay_blocking", (int) num(set, "tacard_pay_blocking", 0)));
            c.addProperty("antifraud_enabled", (int) num(gr.conditions, "antifraud_enabled", 0));
            c.addProperty("referral_enabled", (int) num(gr.conditions, "referral_enabled", 0));
            return c;
        });

        s.route("GET", "drivers/groups/auto-transition/user-progress", SESSION, r -> o("items", st.progress(r.acc)));

        s.route("POST", "transactions/drivers/{driverId}", SESSION, r -> {
            Account a = own(r, r.pathLong("driverId"));
            Bal b = st.bal(a, r.lng("taxis_aggregators_id"));
            Card c = st.card(a, r.lng("card_id"));
            double amount = round(Math.abs(r.dbl("summ")));
            if (amount <= 0) throw bad("Неверная сумма");
            Tx tx = new Tx();
            tx.id = st.nextId();
            tx.acc = a;
            tx.bal = b;
            tx.card = c;
            tx.amount = amount;
            tx.commission = checkWithdraw(st, a, b, c, amount);
            tx.needsCode = !"none".equals(a.withdrawCode);
            st.txs.put(tx.id, tx);
            boolean push = false;
            if (tx.needsCode) {
                push = r.has("handle_push") && r.body.get("handle_push").getAsBoolean() && a.fcmToken != null;
                sendWithdrawCode(st, tx, push ? "PUSH" : "SMS");
            }
            return o("transaction_id", tx.id, "nosms", !tx.needsCode, "smsonly", tx.needsCode && !push, "popup", null);
        });

        s.route("PUT", "transactions/drivers/{driverId}", SESSION, r -> {
            Account a = own(r, r.pathLong("driverId"));
            Tx tx = st.txs.get(r.lng("transaction_id"));
            if (tx == null || tx.acc != a) throw notFound("Операция не найдена");
            if (tx.done) throw Web.conflict("Операция уже выполнена");
            if (r.lng("card_id") != tx.card.id || r.lng("taxis_aggregators_id") != tx.bal.taxisAggregatorsId
                    || Math.abs(round(Math.abs(r.dbl("summ"))) - tx.amount) > 0.005) throw bad("Данные операции не совпадают");
            if (tx.needsCode && !tx.code.equals(r.str("sms_code"))) {
                if (++tx.tries >= Store.MAX_TRIES) st.txs.remove(tx.id);
                throw bad("Неверный код");
            }
            Card c = st.card(a, tx.card.id);
            tx.commission = checkWithdraw(st, a, tx.bal, c, tx.amount);
            complete(st, tx);
            return null;
        });

        s.route("GET", "transactions/{transactionId}/code", SESSION, r -> {
            Tx tx = pendingTx(st, r, r.pathLong("transactionId"));
            if (!tx.needsCode) throw bad("Код не требуется");
            sendWithdrawCode(st, tx, "SMS");
            return null;
        });

        s.route("GET", "transactions/{transactionId}/ticket_ru", SESSION, r -> {
            Tx tx = st.txs.get(r.pathLong("transactionId"));
            if (tx == null || tx.acc != r.acc) throw notFound("Операция не найдена");
            return o("state", tx.ticketId == null ? 0 : 1, "id", tx.ticketId);
        });

        s.route("GET", "transactions/ticket_ru/{ticketId}/render", SESSION, r -> {
            Tx tx = st.commissionTickets.get(r.pathLong("ticketId"));
            if (tx == null || tx.acc != r.acc) throw notFound("Чек не найден");
            return Raw.pdf(Docs.pdf("Receipt No. " + tx.ticketId, List.of("Park: " + tx.acc.park.title, "INN: " + tx.acc.park.inn,
                    "Service: withdrawal fee, transaction No. " + tx.id, "Date: " + tx.date, "Fee: " + money(tx.commission) + " RUB",
                    "Driver: " + tx.acc.name)));
        });

        s.route("GET", "transactions/{transaction_id}/rrn", SESSION, r -> o("rrn", doneTx(st, r, r.pathLong("transaction_id")).rrn));

        s.route("GET", "transactions/{transaction_id}/ticket", SESSION, r -> {
            Tx tx = doneTx(st, r, r.pathLong("transaction_id"));
            Park p = tx.acc.park;
            if (p.kkm == null) throw notFound("Чек не найден");
            return o("id", tx.id, "organization_title", p.title, "organization_iinbin", p.inn,
                    "kkm_serial_number", Web.text(p.kkm, "serial_number"), "kkm_id", Web.text(p.kkm, "id"), "kkm_kgd_id", Web.text(p.kkm, "kgd_id"),
                    "ofd_ticket_number", String.valueOf(tx.ofdNumber), "offline_ticket_number", null, "date", tx.date, "price", tx.amount,
                    "ofd_name", Web.text(p.kkm, "ofd_name"), "name", "Вывод средств", "number_card", tx.card.numberCard,
                    "total", round(tx.amount + tx.commission), "nds_summ", 0.0, "kkm_address", Web.text(p.kkm, "address"),
                    // the QR data goes as hex, two digits a character
                    "ofd_ticket_qr_code", HexFormat.of().formatHex((st.base + "/public/ofd/" + tx.ofdNumber).getBytes(StandardCharsets.US_ASCII)),
                    "markup", tx.commission, "provider", Web.text(p.kkm, "provider"));
        });

        s.route("GET", "transactions/{transactionId}/ticket_by/render", SESSION, r -> {
            Tx tx = doneTx(st, r, r.pathLong("transactionId"));
            if (!"BY".equals(tx.acc.park.country)) throw notFound("Чек не найден");
            return Raw.pdf(Docs.pdf("Payment confirmation No. " + tx.id, List.of("Park: " + tx.acc.park.title, "Date: " + tx.date,
                    "Card: " + tx.card.numberCard, "Amount: " + money(tx.amount) + " BYN", "Fee: " + money(tx.commission) + " BYN",
                    "Recipient: " + tx.acc.name)));
        });

        registerCards(s, st);
        registerOperationsAndPayIns(s, st);
    }

    private static void registerCards(BackendServer s, Store st) {
        s.route("GET", "cards/types", SESSION, r -> st.seed.get("card_types").deepCopy());
        s.route("GET", "cards/banks/sbp", SESSION, r -> st.seed.get("sbp_banks").deepCopy());

        s.route("GET", "drivers/{driver_id}/cards", SESSION, r -> {
            Account a = own(r, r.pathLong("driver_id"));
            JsonArray out = new JsonArray();
            for (Card c : a.cards) out.add(cardJson(c));
            return Raw.json(out);
        });

        s.route("POST", "drivers/{driver_id}/cards", SESSION, r -> {
            Account a = own(r, r.pathLong("driver_id"));
            int type = (int) r.lng("type_card_id");
            String typeName = null;
            for (JsonElement e : st.seed.getAsJsonArray("card_types"))
                if (e.getAsJsonObject().get("id").getAsInt() == type) typeName = e.getAsJsonObject().get("name").getAsString();
            if (typeName == null) throw bad("Неизвестный тип карты");
            Card c = new Card();
            c.id = st.nextId();
            c.typeCardId = type;
            String raw = r.str("number_card") == null ? "" : r.str("number_card").replaceAll("\\D", "");
            if (type == 1 || type == 4) {
                String nat = Store.national(raw);
                if (!Store.validPhone(nat)) throw bad("Неверный номер телефона");
                String e = Store.e164(nat);
                c.numberCard = e.substring(0, e.length() - 7) + "***" + e.substring(e.length() - 4);
                if (type == 4) {
                    long bank = r.lng("number", -1);
                    for (JsonElement e2 : st.seed.getAsJsonArray("sbp_banks"))
                        if (e2.getAsJsonObject().get("id").getAsLong() == bank) c.bankTitle = e2.getAsJsonObject().get("name").getAsString();
                    if (c.bankTitle == null) throw bad("Банк не найден");
                }
            } else {
                if (raw.length() < 16 || raw.length() > 19 || !luhn(raw)) throw bad("Неверный номер карты");
                c.numberCard = raw.substring(0, 6) + "******" + raw.substring(raw.length() - 4);
            }
            for (Card o : a.cards)
                if (o.deleted == 0 && o.typeCardId == type && o.numberCard.equals(c.numberCard) && (type != 4 || o.bankTitle.equals(c.bankTitle)))
                    throw Web.conflict("Карта уже добавлена");
            String name = r.str("name");
            c.name = name == null || name.isBlank() ? typeName : name.trim();
            boolean anyActive = a.cards.stream().anyMatch(o -> o.deleted == 0 && o.active == 1);
            if (r.lng("active", 0) == 1 || !anyActive) makeDefault(a, c);
            a.cards.add(c);
            return null;
        });

        s.route("PUT", "drivers/{driverId}/cards/{cardId}", SESSION, r -> {
            Account a = own(r, r.pathLong("driverId"));
            Card c = st.card(a, r.pathLong("cardId"));
            if (r.has("name")) {
                String name = r.need("name");
                if (name.length() > 50) throw bad("Слишком длинное название");
                c.name = name;
            } else if (r.has("active")) {
                if (r.lng("active", 0) == 1) makeDefault(a, c); else c.active = 0;
            } else throw bad("Нет изменений");
            return null;
        });

        s.route("DELETE", "drivers/{driverId}/cards/{cardId}", SESSION, r -> {
            Account a = own(r, r.pathLong("driverId"));
            Card c = st.card(a, r.pathLong("cardId"));
            c.deleted = 1;
            if (c.active == 1) {
                c.active = 0;
                a.cards.stream().filter(o -> o.deleted == 0).findFirst().ifPresent(o -> o.active = 1);
            }
            return null;
        });
    }

    private static LocalDateTime inZone(String mskDate, ZoneOffset zone) {
        return LocalDateTime.parse(mskDate, Store.DT).atOffset(Store.MSK).withOffsetSameInstant(zone).toLocalDateTime();
    }

    private static void registerOperationsAndPayIns(BackendServer s, Store st) {
        s.route("GET", "operations", SESSION, r -> {
            Account a = own(r, r.qLong("driver_id", -1));
            LocalDate from = Store.parseDate(r.q("date_from"), "date_from"), to = Store.parseDate(r.q("date_to"), "date_to");
            // Dates are kept in Moscow time and answered in the zone whose offset the app sends.
            ZoneOffset zone = ZoneOffset.ofHours((int) r.qLong("timezone", 3));
            List<Op> ops = new ArrayList<>(a.operations);
            ops.sort(Comparator.comparing((Op op) -> op.date).reversed());
            JsonArray out = new JsonArray();
            for (Op op : ops) {
                LocalDateTime moved = inZone(op.date, zone);
                if (moved.toLocalDate().isBefore(from) || moved.toLocalDate().isAfter(to)) continue;
                JsonObject j = st.opJson(a, op);
                String date = moved.format(Store.DT);
                j.addProperty("date", date);
                if (op.qiwiStatus != null) j.addProperty("qiwi_status_date", date);
                out.add(j);
            }
            return out;
        });

        s.route("GET", "intellectmoney/payin", SESSION, r -> {
            payInAllowed(r.acc);
            JsonArray out = new JsonArray();
            for (PayIn p : st.payIns.values()) if (p.acc == r.acc && p.status == PayIn.WAITING) out.add(payInJson(p));
            return out;
        });

        s.route("POST", "intellectmoney/payin/commission", SESSION, r -> {
            payInAllowed(r.acc);
            return o("commission", payInCommission(r.acc, r.dbl("amount")));
        });

        s.route("POST", "intellectmoney/payin", SESSION, r -> {
            payInAllowed(r.acc);
            Account a = r.acc;
            Bal b = st.bal(a, r.lng("taxis_aggregators_id"));
            String email = r.need("email");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw bad("Неверный адрес электронной почты");
            double amount = round(r.dbl("amount"));
            JsonObject cfg = a.park.payin;
            if (amount < num(cfg, "min_amount", 1) || amount > num(cfg, "max_amount", 1e9)) throw bad("Неверная сумма");
            PayIn p = new PayIn();
            p.id = st.nextId();
            p.acc = a;
            p.taxisAggregatorsId = b.taxisAggregatorsId;
            p.email = email;
            p.amount = amount;
            p.commission = payInCommission(a, amount);
            p.url = st.base + "/payin/" + p.id + "/pay";
            p.status = PayIn.WAITING;
            st.payIns.put(p.id, p);
            st.deliver("EMAIL", email, "pay-in bill " + p.id + " for " + money(amount + p.commission) + ": " + p.url, null);
            return null;
        });

        // Opening this link marks the bill paid and credits the balance at once, without taking
        // any payment. A real payment link credits only after a payment goes through. A second
        // visit just shows the page again, because only a WAITING bill is credited.
        s.route("GET", "payin/{id}/pay", NONE, r -> {
            PayIn p = st.payIns.get(r.pathLong("id"));
            if (p == null) throw notFound("Счёт не найден");
            if (p.status == PayIn.WAITING) {
                p.status = PayIn.PAID;
                Bal b = st.bal(p.acc, p.taxisAggregatorsId);
                b.balance = round(b.balance + p.amount);
                Op op = st.addOp(p.acc, b, 1, p.amount, "Пополнение баланса, счёт №" + p.id, null, null);
                op.sourceTable = "payin";
                System.out.println("[PAYIN] bill " + p.id + " paid, balance " + b.id + " is now " + b.balance);
            }
            return Raw.html("<html><body><p>Bill " + p.id + " is paid: " + money(p.amount) + "</p></body></html>");
        });
    }

    // ---- helpers ----

    /** The account behind the token must be the driver named in the path or query. */
    static Account own(Req r, long driverId) {
        if (r.acc.driverId != driverId) throw Web.forbidden();
        return r.acc;
    }

    /** taxis/{taxis_id}/aggregators/{taxis_aggregators_id}, also when a caller sends the two ids swapped. */
    private static Agg parkAgg(Store st, Req r) {
        long x = r.pathLong("taxis_id"), y = r.pathLong("taxis_aggregators_id");
        Park p = r.acc.park;
        if (x == p.taxisId && st.agg(p, y) != null) return st.agg(p, y);
        if (y == p.taxisId && st.agg(p, x) != null) return st.agg(p, x);
        throw notFound("Агрегатор не найден");
    }

    /** The aggregator of the driver's balance in this group, else the park's first. */
    private static Agg groupAgg(Store st, Account a, Store.Group gr) {
        Agg g = a.park.aggregators.get(0);
        for (Bal b : a.balances) if (b.taGroupId == gr.id && st.agg(a.park, b.taxisAggregatorsId) != null) g = st.agg(a.park, b.taxisAggregatorsId);
        return g;
    }

    private static JsonObject balanceJson(Store st, Account a, Bal b) {
        Agg g = st.agg(a.park, b.taxisAggregatorsId);
        JsonObject set = st.settings(a.park, g, b.taGroupId);
        double max24 = num(set, "max_24h_summ", 0), used = st.withdrawnSince(a, b, Duration.ofHours(24));
        return o("id", b.id, "aggregators_id", g.aggregatorsId, "title", g.title, "balance", round(b.balance),
                "balance_moderate", b.balanceModerate, "balance_date", Store.nowUtc(), "ta_group_id", b.taGroupId,
                "taxis_aggregators_id", b.taxisAggregatorsId, "driver_max_summ_out", st.available(set, b),
                "total_balance", round(b.balance), "total_balance_moderate", b.balanceModerate,
                "max_24h_summ", max24 > 0 ? max24 : null, "max_24h_summ_rest", max24 > 0 ? round(Math.max(0, max24 - used)) : null,
                "summ_to_transaction", null, "time_to_transaction", null);
    }

    private static JsonObject commissionInfo(Store st, Account a, Req r) {
        Bal b = st.bal(a, r.qLong("taxis_aggregators_id", 0));
        Card c = st.card(a, r.qLong("card_id", 0));
        Double sum = r.qDouble("summ");
        double amount = round(Math.abs(sum == null ? 0 : sum));
        JsonObject set = st.settings(a.park, st.agg(a.park, b.taxisAggregatorsId), b.taGroupId);
        double com = Store.commission(set, c.typeCardId, amount);
        // the fee is taken from the balance on top of the sum; the payment system takes no share of the sum itself
        return o("driver_max_summ_out_once", num(set, "maximum_once", 0), "driver_max_summ_out", st.available(set, b), "summ", amount,
                "summ_commission_out", com, "payment_system_commission_percent", 0.0, "payment_system_commission_min", 0.0,
                "payment_system_commission", 0.0);
    }

    private static boolean blocked(JsonObject set, int cardType) {
        String key = switch (cardType) {
            case 1 -> "qiwi_pay_blocking";
            case 3 -> "tacard_pay_blocking";
            case 4 -> "sbp_pay_blocking";
            default -> "card_pay_blocking";
        };
        return num(set, key, 0) == 1;
    }

    /** Checks the park's rules for this withdrawal and returns its commission. */
    private static double checkWithdraw(Store st, Account a, Bal b, Card c, double amount) {
        JsonObject set = st.settings(a.park, st.agg(a.park, b.taxisAggregatorsId), b.taGroupId);
        if (blocked(set, c.typeCardId)) throw bad("Этот способ вывода недоступен");
        double min = num(set, "minimum_once", 0), max = num(set, "maximum_once", 0), max24 = num(set, "max_24h_summ", 0);
        if (min > 0 && amount < min) throw bad("Сумма меньше минимальной");
        if (max > 0 && amount > max) throw bad("Сумма больше максимальной");
        if (!Store.cashoutOpen(set, a.park.timezone)) throw bad("Вывод сейчас недоступен");
        if (max24 > 0 && st.withdrawnSince(a, b, Duration.ofHours(24)) + amount > max24) throw bad("Превышен лимит вывода за 24 часа");
        double com = Store.commission(set, c.typeCardId, amount);
        if (amount + com > st.available(set, b) + 0.005) throw bad("Недостаточно средств");
        return com;
    }

    private static void sendWithdrawCode(Store st, Tx tx, String channel) {
        // The code is not actually sent by SMS or push here. It is printed to standard output and
        // kept in lastCodes, where BackendServer.lastCode returns it to tests; the channel only
        // changes the printed tag.
        tx.code = st.digits(WITHDRAW_CODE_DIGITS);
        tx.channel = channel;
        tx.tries = 0;
        String to = "PUSH".equals(channel) ? Store.e164(tx.acc.phone) + " (fcm " + tx.acc.fcmToken + ")" : Store.e164(tx.acc.phone);
        System.out.println("[" + channel + "] to " + to + ": transactionCode code=" + tx.code + " transaction_id=" + tx.id);
        st.lastCodes.put(tx.acc.phone, tx.code);
    }

    /** Lowers the balance by the sum and the fee and records the operations, RRN and receipts. */
    private static void complete(Store st, Tx tx) {
        Account a = tx.acc;
        Bal b = tx.bal;
        b.balance = round(b.balance - tx.amount - tx.commission);
        tx.done = true;
        tx.date = LocalDateTime.now(ZoneOffset.ofHours(a.park.timezone)).format(Store.DT);
        tx.rrn = st.digits(12);
        tx.ofdNumber = st.nextId();
        String where = switch (tx.card.typeCardId) {
            case 1 -> "на кошелёк ";
            case 4 -> "по СБП (" + tx.card.bankTitle + ") ";
            default -> "на карту ";
        };
        st.addOp(a, b, 2, -tx.amount, "Вывод средств " + where + tx.card.numberCard + " №" + tx.id, tx.card, tx.id);
        if (tx.commission > 0) {
            Op fee = st.addOp(a, b, 3, -tx.commission, "Комиссия за вывод №" + tx.id, null, tx.id);
            fee.numberCard = "Комиссия";
            if ("RUB".equals(a.park.currency)) {
                tx.ticketId = st.nextId();
                st.commissionTickets.put(tx.ticketId, tx);
            }
        }
        System.out.println("[WITHDRAW] transaction " + tx.id + ": " + money(tx.amount) + " + fee " + money(tx.commission)
                + " from balance " + b.id + ", left " + money(b.balance));
        st.progress(a);
    }

    private static Tx pendingTx(Store st, Req r, long id) {
        Tx tx = st.txs.get(id);
        if (tx == null || tx.acc != r.acc) throw notFound("Операция не найдена");
        if (tx.done) throw Web.conflict("Операция уже выполнена");
        return tx;
    }

    private static Tx doneTx(Store st, Req r, long id) {
        Tx tx = st.txs.get(id);
        if (tx == null || tx.acc != r.acc || !tx.done) throw notFound("Операция не найдена");
        return tx;
    }

    static JsonObject cardJson(Card c) {
        return o("id", c.id, "type_card_id", c.typeCardId, "number_card", c.numberCard, "name", c.name, "active", c.active,
                "deleted", c.deleted, "bank_title", c.bankTitle);
    }

    private static void makeDefault(Account a, Card c) {
        for (Card o : a.cards) o.active = 0;
        c.active = 1;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static void payInAllowed(Account a) {
        JsonElement e = a.park.config == null ? null : a.park.config.get("IMPayInAllowed");
        if (e == null || !e.getAsBoolean() || a.park.payin == null) throw new Web.ApiError(403, "Пополнение баланса недоступно");
    }

    private static double payInCommission(Account a, double amount) {
        if (amount <= 0) throw bad("Неверная сумма");
        return round(Math.max(amount * num(a.park.payin, "percent", 0) / 100.0, num(a.park.payin, "min_commission", 0)));
    }

    static JsonObject payInJson(PayIn p) {
        return o("status", p.status, "url", p.url, "amount", p.amount, "commission", p.commission,
                "taxis_aggregators_id", p.taxisAggregatorsId);
    }

    static String money(double v) { return String.format(java.util.Locale.ROOT, "%.2f", v); }
}
