// Stand-in for the app's backend server, for local runs and tests.
// Accounts and sign-in: phone check, channels, codes, PIN, tokens, e-mail, logout.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.backend.Store.Account;
import stub.backend.Store.Code;
import stub.backend.Store.EmailReq;
import stub.backend.Store.PinKey;
import stub.backend.Store.Session;
import stub.backend.Web.ApiError;

import static stub.backend.Store.national;
import static stub.backend.Store.now;
import static stub.backend.Web.Auth.ANY_TOKEN;
import static stub.backend.Web.Auth.NONE;
import static stub.backend.Web.Auth.SESSION;
import static stub.backend.Web.bad;
import static stub.backend.Web.o;

final class AuthApi {
    static final int SMS_DIGITS = 6, CALL_DIGITS = 4, EMAIL_DIGITS = 6, TIMEOUT = 60;

    private AuthApi() {}

    static void register(BackendServer s, Store st) {
        s.route("GET", "auth/countries", NONE, r -> o("countries", st.seed.get("countries").deepCopy()));

        s.route("POST", "auth/checktaxis", NONE, r -> {
            String nat = national(r.need("phone"));
            if (!Store.validPhone(nat)) throw bad("Неверный номер телефона");
            long cc = r.lng("country_code", 0);
            String country = cc == 3 ? "KZ" : cc == 4 ? "BY" : cc == 2 ? "RU" : Store.countryOf(nat);
            JsonArray users = new JsonArray(), drivers = new JsonArray();
            if (country.equals(Store.countryOf(nat))) for (Account a : st.byPhone(nat)) {
                JsonObject t = o("server", st.base, "taxis_id", a.taxisId, "server_id", a.park.serverId, "title", a.park.title);
                ("driver".equals(a.kind) ? drivers : users).add(t);
            }
            boolean showForm = users.isEmpty() && drivers.isEmpty() && ServiceApi.marketCountry(st, country);
            return o("users", users, "drivers", drivers, "field_length", SMS_DIGITS, "market", o("show_form", showForm));
        });

        s.route("POST", "auth/channels", NONE, r -> {
            Account a = signInAccount(st, r, "user");
            return a.channels;
        });

        s.route("POST", "auth/callrequest", NONE, r -> {
            Account a = signInAccount(st, r, "user");
            boolean call = !"sms".equals(a.codeBy);
            if (!a.channels.contains("call")) throw bad("Этот способ получения кода недоступен");
            String code = issueCode(st, a, call ? CALL_DIGITS : SMS_DIGITS, call ? "CALL" : "SMS",
                    call ? "incoming call, the last " + CALL_DIGITS + " digits of the number are the code: +7900000" : "sign-in code ");
            return o("digit_count", code.length(), "timeout", TIMEOUT, "service", call ? "voicecall" : "sms");
        });

        s.route("POST", "auth/smsrequest", NONE, r -> {
            Account a = signInAccount(st, r, "user");
            String code = issueCode(st, a, SMS_DIGITS, "SMS", "sign-in code ");
            return o("digit_count", code.length(), "timeout", TIMEOUT, "sms_key", st.token());
        });

        s.route("POST", "auth/coderequest", NONE, r -> {
            Account a = signInAccount(st, r, "user");
            String channel = r.str("channel");
            if (!"telegram".equals(channel) || !a.channels.contains("telegram")) throw bad("Этот способ получения кода недоступен");
            String bot = a.park.telegramBot;
            if (!a.telegram) throw new ApiError(400, "Напишите боту @" + bot + " в Telegram и запросите код снова", o("bot_name", bot));
            issueCode(st, a, SMS_DIGITS, "TELEGRAM", "message from @" + bot + ", sign-in code ");
            return o("bot_name", bot, "digit_count", SMS_DIGITS, "timeout", TIMEOUT);
        });

        s.route("POST", "taxis/{taxiId}/driver/request_payments", NONE, r -> {
            Account a = st.require(r.need("phone"), r.pathLong("taxiId"), r.lng("server_id", 0));
            if (!"driver".equals(a.kind)) throw bad("Этот номер не зарегистрирован как водитель");
            if (!a.approved) {
                if (!a.paymentsRequested) System.out.println("[PARK] " + a.park.title + ": payments request from driver " + Store.e164(a.phone) + " awaits approval");
                a.paymentsRequested = true;
                return o("approve_app", 0);
            }
            issueCode(st, a, SMS_DIGITS, "SMS", "sign-in code ");
            return o("approve_app", 1);
        });

        s.route("POST", "auth/taxis/checkpin", NONE, r -> {
            Account a = st.require(r.need("AUTH_USER"), r.lng("taxis_id", 0), r.lng("server_id", 0));
            String code = r.need("AUTH_PW");
            Code c = st.signInCodes.get(a);
            if (c == null || c.exp <= now()) throw bad("Код устарел, запросите новый");
            if (!c.value.equals(code)) {
                if (++c.tries >= Store.MAX_TRIES) st.signInCodes.remove(a);
                throw bad("Неверный код");
            }
            st.signInCodes.remove(a);
            Session temp = st.openSession(a, true, device(r));
            PinKey k = new PinKey();
            k.key = st.token();
            k.acc = a;
            k.exp = now() + 3600;
            st.pinKeys.put(k.key, k);
            return o("token", temp.access, "refresh_token", temp.refresh, "device_uid", temp.deviceUid,
                    "email", a.emailStatus == 1, "pin", a.pin != null, "pin_key", k.key, "code_digit_count", Store.PIN_LENGTH);
        });

        s.route("POST", "auth/taxis/pin", ANY_TOKEN, r -> {
            if (!r.session.temp) throw new ApiError(401, "wrong_token_data");
            String pin = r.need("pin");
            Store.validatePin(pin);
            Account a = r.acc;
            if (a.pin != null) throw Web.conflict("ПИН-код уже создан");
            a.pin = pin;
            r.session.revoked = true;
            Session s2 = st.openSession(a, false, device(r));
            System.out.println("[AUTH] PIN created for " + Store.e164(a.phone) + " in park " + a.taxisId);
            return pinCreated(s2);
        });

        s.route("POST", "auth/taxis/pin/verify", NONE, r -> {
            PinKey k = pinKey(st, r.need("pin_key"));
            Account a = st.require(r.need("AUTH_USER"), r.lng("taxis_id", 0), r.lng("server_id", 0));
            if (k.acc != a) throw bad("Время входа истекло, начните вход заново");
            st.checkPin(a, r.need("pin"), 400, "Неверный ПИН-код");
            st.pinKeys.remove(k.key);
            return pinCreated(st.openSession(a, false, device(r)));
        });

        s.route("POST", "auth/taxis/pin/reset", NONE, r -> {
            PinKey k = pinKey(st, r.need("pin_key"));
            Account a = st.require(r.need("AUTH_USER"), r.lng("taxis_id", 0), r.lng("server_id", 0));
            if (k.acc != a) throw bad("Время входа истекло, начните вход заново");
            return sendReset(st, k, a.emailStatus == 1);
        });

        s.route("POST", "auth/taxis/pin/reset/verify", NONE, r -> {
            PinKey k = st.pinKeys.get(r.need("pin_key"));
            Account a = st.require(r.need("AUTH_USER"), r.lng("taxis_id", 0), r.lng("server_id", 0));
            if (k == null || k.exp <= now() || k.acc != a || k.resetCode == null || k.resetExp <= now())
                throw Web.conflict("Сначала запросите код для сброса ПИН-кода");
            resetPin(st, k, r.need("pin_reset_code"), r.need("pin"));
            return null;
        });

        s.route("POST", "auth/taxis/pin/reset/profile", SESSION, r -> {
            if (r.acc.emailStatus != 1) throw bad("Электронная почта не подтверждена");
            PinKey k = new PinKey();
            k.key = st.token();
            k.acc = r.acc;
            k.exp = now() + 3600;
            st.pinKeys.put(k.key, k);
            // the profile's reset screen takes the new PIN with as many digits as the code has
            return sendReset(st, k, true, Store.PIN_LENGTH);
        });

        s.route("POST", "auth/taxis/pin/reset/verify/profile", SESSION, r -> {
            PinKey k = st.pinKeys.get(r.need("pin_key"));
            if (k == null || k.acc != r.acc || k.resetCode == null || k.resetExp <= now()) throw Web.conflict("Сначала запросите код для сброса ПИН-кода");
            resetPin(st, k, r.need("pin_reset_code"), r.need("pin"));
            st.pinKeys.remove(k.key);
            return null;
        });

        s.route("PUT", "auth/token/refresh/taxis", NONE, r -> {
            Session se = st.byRefresh.get(r.need("refresh_token"));
            if (se == null || se.revoked || se.acc.removed) throw new ApiError(401, "wrong_token_data");
            if (se.refreshExp <= now()) throw new ApiError(401, "token_expired");
            st.checkPin(se.acc, r.str("pin"), 400, "Неверный ПИН-код");
            st.rotate(se);
            return o("token", se.access, "refresh_token", se.refresh, "login", Store.e164(se.acc.phone));
        });

        s.route("PUT", "auth/taxis/logout", NONE, r -> {
            Session se = st.byRefresh.get(r.need("refresh_token"));
            if (se == null || se.revoked) throw new ApiError(401, "wrong_token_data");
            if (se.acc.pin != null && !se.acc.pin.equals(r.str("pin"))) throw new ApiError(401, "wrong_token_data");
            se.revoked = true;
            System.out.println("[AUTH] logout " + Store.e164(se.acc.phone) + " from park " + se.acc.taxisId);
            return null;
        });

        s.route("GET", "auth/taxis/email", SESSION, r -> o("email", r.acc.email, "email_status", r.acc.emailStatus));

        s.route("POST", "auth/taxis/email", ANY_TOKEN, r -> {
            String email = r.need("email").toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) throw bad("Неверный адрес электронной почты");
            EmailReq e = new EmailReq();
            e.key = st.token();
            e.email = email;
            e.acc = r.acc;
            e.code = st.digits(EMAIL_DIGITS);
            e.exp = now() + Store.CODE_TTL;
            st.emailReqs.put(e.key, e);
            st.deliver("EMAIL", email, "e-mail confirmation code " + e.code, e.code);
            return o("email_key", e.key, "message", "Код отправлен на " + email, "code_digit_count", EMAIL_DIGITS);
        });

        s.route("POST", "auth/taxis/email/verify", ANY_TOKEN, r -> {
            EmailReq e = st.emailReqs.get(r.need("email_key"));
            if (e == null || e.acc != r.acc || e.exp <= now()) throw bad("Код устарел, запросите новый");
            String email = r.str("email");
            if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(e.email)) throw bad("Адрес электронной почты не совпадает");
            if (!e.code.equals(r.need("email_code"))) {
                if (++e.tries >= Store.MAX_TRIES) st.emailReqs.remove(e.key);
                throw bad("Неверный код");
            }
            st.emailReqs.remove(e.key);
            r.acc.email = e.email;
            r.acc.emailStatus = 1;
            r.acc.emailRejected = false;
            return null;
        });

        s.route("POST", "auth/taxis/email/rejection", ANY_TOKEN, r -> {
            r.acc.emailRejected = true;
            return null;
        });
    }

    /** The user account named by a CallRequest-like body (phone, taxis_id, server_id). */
    private static Account signInAccount(Store st, Web.Req r, String kind) {
        Account a = st.require(r.need("phone"), r.lng("taxis_id", 0), r.lng("server_id", 0));
        if (!kind.equals(a.kind)) throw bad("Этот способ входа недоступен для вашей учётной записи");
        return a;
    }

    private static String issueCode(Store st, Account a, int digits, String channel, String text) {
        Code c = new Code();
        c.value = st.digits(digits);
        c.exp = now() + Store.CODE_TTL;
        st.signInCodes.put(a, c);
        st.deliver(channel, Store.e164(a.phone), text + c.value, c.value);
        return c.value;
    }

    private static PinKey pinKey(Store st, String key) {
        PinKey k = st.pinKeys.get(key);
        if (k == null || k.exp <= now()) throw Web.conflict("Время входа истекло, начните вход заново");
        return k;
    }

    private static JsonObject sendReset(Store st, PinKey k, boolean byEmail) {
        return sendReset(st, k, byEmail, byEmail ? EMAIL_DIGITS : CALL_DIGITS);
    }

    private static JsonObject sendReset(Store st, PinKey k, boolean byEmail, int digits) {
        Account a = k.acc;
        k.resetCode = st.digits(digits);
        k.resetExp = now() + Store.CODE_TTL;
        k.tries = 0;
        String msg;
        if (byEmail) {
            st.deliver("EMAIL", a.email, "PIN reset code " + k.resetCode, k.resetCode);
            msg = "Код для сброса PIN-кода отправлен на " + a.email;
        } else {
            st.deliver("CALL", Store.e164(a.phone), "PIN reset call, the last digits of the number are the code: +7900000" + k.resetCode, k.resetCode);
            msg = "Вам поступит звонок, введите последние " + CALL_DIGITS + " цифры номера";
        }
        return o("pin_key", k.key, "message", msg, "code_digit_count", k.resetCode.length());
    }

    private static void resetPin(Store st, PinKey k, String code, String pin) {
        if (!k.resetCode.equals(code)) {
            if (++k.tries >= Store.MAX_TRIES) k.resetCode = null;
            throw bad("Неверный код");
        }
        Store.validatePin(pin);
        Account a = k.acc;
        a.pin = pin;
        a.wrongPins = 0;
        a.lockedUntil = 0;
        k.resetCode = null;
        System.out.println("[AUTH] PIN reset for " + Store.e164(a.phone) + " in park " + a.taxisId);
    }

    private static JsonObject pinCreated(Session s) {
        return o("token", s.access, "refresh_token", s.refresh, "device_uid", s.deviceUid);
    }

    /** The uuid part of the "Device: Android/<version>/<uuid>" header. */
    private static String device(Web.Req r) {
        String d = r.header("Device");
        if (d == null) return null;
        int i = d.lastIndexOf('/');
        return i < 0 ? d : d.substring(i + 1);
    }
}
