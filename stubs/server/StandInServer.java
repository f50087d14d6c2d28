// Stand-in for the app's REST server (which can't be had here); it keeps all its state in memory.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    static final String PREFIX = "/m1/spinnerRoll/api/v1/";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Day totals per task type; "click" is the offerwall, "check_in" the daily check-in. */
    static final Map<String, Integer> TOTALS = Map.of("scratch_number", 5, "remember_number", 5,
            "ads_video", 3, "spin", 5, "click", 5, "check_in", 1);
    static final int REMEMBER_VALUE = 5, ADS_VIDEO_VALUE = 10, SPIN_VALUE = 5, CHECK_IN_POINTS = 10,
            CLICK_POINTS = 5, SYNC_POINTS_PER_DAY = 2;
    static final List<String> USER_PATHS = Arrays.asList("reset_password", "impression", "check_in",
            "voucher_list", "redeem_request", "credit_history", "redeem_history", "ads_app_install",
            "get_application_list", "app_install", "get_install_history", "check_app_exist",
            "getAppsForReview", "review_save", "list_user_review", "faq", "support_history");

    // Fixed catalogue: vouchers {id, name, rate (money), point (cost), currency}, offered apps, review apps.
    static final Object[][] VOUCHERS = {{1, "Paypal", 1, 50, "USD"}, {2, "Paytm", 50, 50, "INR"},
            {3, "Amazon", 5, 400, "USD"}};
    static final Object[][] OFFERS = {{1, "Offer One", "com.example.offer.one", 20},
            {2, "Offer Two", "com.example.offer.two", 30}, {3, "Offer Three", "com.example.offer.three", 40}};
    static final Object[][] REVIEW_APPS = {{1, "Review One", 15}, {2, "Review Two", 20}, {3, "Review Three", 25}};

    static class User {
        String id, mobile, password, username, email, referralCode, imei = "";
        int parentId, versionCode, balance;
        Map<String, Integer> counts = new HashMap<>();
        Map<String, String> countDays = new HashMap<>();
        List<Object> credits = new ArrayList<>(), redeems = new ArrayList<>(), reviews = new ArrayList<>();
        Map<String, Install> installs = new LinkedHashMap<>();
        Map<Object, String> doneReviews = new HashMap<>(); // review app id -> number of the user's review
    }

    static class Install {
        String appName, createdAt = now();
        int point, lastDay;
        List<Object> days = new ArrayList<>();
    }

    static final Map<String, User> byMobile = new HashMap<>(), byId = new HashMap<>();
    static int nextTransaction = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                respond(ex);
            }
        });
        server.setExecutor(Executors.newSingleThreadExecutor()); // one request at a time keeps state consistent
        server.start();
        System.out.println("StandInServer listening on http://127.0.0.1:" + port + PREFIX);
        System.out.flush();
    }

    static void respond(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(ex.getRequestURI().getPath().substring(PREFIX.length()), form(body));
            if (answer == null) {
                code = 404;
                answer = failed("Unknown path");
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = failed("Server error: " + e);
        }
        byte[] out = json(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    static Object answer(String path, Map<String, String> p) {
        switch (path) {
            case "registration": return registration(p);
            case "login": return login(p);
            case "generalsetting": return obj("status", "success", "is_refer_code", "1", "term_and_condition",
                    "<h3>Terms and Conditions</h3><p>Points are earned by completing tasks and can be redeemed"
                            + " for vouchers.</p><p>One account per person and device.</p>");
            case "forgot_password": {
                User u = byMobile.get(p.get("mobile_no"));
                return u == null ? failed("Mobile number not registered")
                        : obj("status", "success", "message", "Mobile number verified", "user_id", u.id);
            }
        }
        if (!USER_PATHS.contains(path)) return null;
        User u = byId.get(p.get("user_id"));
        if (u == null) return failed("User not found");
        switch (path) {
            case "reset_password":
                u.password = p.get("password");
                return obj("status", "success", "message", "Password changed successfully");
            case "impression": return impression(u, p);
            case "check_in":
                if (!take(u, "check_in")) return failed("Already checked in today");
                credit(u, "check_in", CHECK_IN_POINTS);
                return obj("status", "success", "message", "Daily check-in: " + CHECK_IN_POINTS + " points added",
                        "balance", str(u.balance));
            case "voucher_list": {
                List<Object> list = new ArrayList<>();
                for (Object[] v : VOUCHERS) {
                    list.add(obj("id", v[0], "name", v[1], "app_icon", "https://img.example/voucher" + v[0] + ".png",
                            "rate", v[2], "point", v[3], "currency", v[4]));
                }
                return obj("status", "success", "message", "Voucher list", "content", list);
            }
            case "redeem_request": return redeem(u, p);
            case "credit_history": return obj("status", "success", "message", "Credit history", "content", u.credits);
            case "redeem_history": return obj("status", "success", "balance", str(u.balance), "content", u.redeems);
            case "ads_app_install":
                if (!take(u, "click")) return failed("Today's offerwall clicks are over");
                credit(u, "ads_app_install", CLICK_POINTS);
                return obj("status", "success", "message", CLICK_POINTS + " points added", "balance", str(u.balance),
                        "today_click", today(u, "click"), "total_click", str(TOTALS.get("click")));
            case "get_application_list": {
                List<Object> list = new ArrayList<>();
                for (Object[] o : OFFERS) {
                    list.add(obj("id", o[0], "logo", "https://img.example/offer" + o[0] + ".png", "name", o[1],
                            "link", "https://play.example/store/apps/details?id=" + o[2], "amount", o[3],
                            "package_name", o[2], "view_data", obj("name", o[1], "desc", "Install <b>" + o[1]
                                    + "</b> and keep it to earn points every day.", "keyword", "install,earn,daily",
                                    "image1", "https://img.example/offer" + o[0] + "a.png",
                                    "image2", "https://img.example/offer" + o[0] + "b.png",
                                    "image3", "https://img.example/offer" + o[0] + "c.png")));
                }
                return obj("status", "success", "message", "Application list", "content", list);
            }
            case "app_install": return appInstall(u, p);
            case "get_install_history": {
                List<Object> list = new ArrayList<>();
                for (Install in : u.installs.values()) {
                    list.add(obj("app_name", in.appName, "created_at", in.createdAt, "point", in.point, "day_view", in.days));
                }
                return obj("status", "success", "message", "Install history", "content", list);
            }
            case "check_app_exist": return dailySync(u, p);
            case "getAppsForReview": {
                List<Object> list = new ArrayList<>();
                for (Object[] a : REVIEW_APPS) {
                    list.add(obj("app_review_id", a[0], "app_review_logo", "https://img.example/review" + a[0] + ".png",
                            "app_review_name", a[1], "app_review_link", "https://play.example/store/apps/details?id=com.example.review"
                                    + a[0], "point", a[2], "done_review_id", u.doneReviews.getOrDefault(a[0], ""), "reviews_photo", "",
                            "view_data", obj("name", a[1], "desc", "Write an honest review of <b>" + a[1] + "</b>.",
                                    "image1", "https://img.example/review" + a[0] + "a.png",
                                    "image2", "https://img.example/review" + a[0] + "b.png",
                                    "image3", "https://img.example/review" + a[0] + "c.png")));
                }
                return obj("status", "success", "message", "Apps for review", "content", list);
            }
            case "review_save": return saveReview(u, p);
            case "list_user_review": return obj("status", "success", "message", "Review history", "content", u.reviews);
            case "faq": return obj("status", "success", "message", "Help", "content", Arrays.asList(
                    obj("title", "How do I earn points?", "answer", "Play the games, watch videos and install offers."),
                    obj("title", "When can I redeem?", "answer", "As soon as your balance covers a voucher's points."),
                    obj("title", "How long does a redeem take?", "answer", "Requests are reviewed within 7 days.")));
            case "support_history": return obj("status", "success", "message", "Support history", "content", Arrays.asList(
                    obj("ticket_no", "T" + u.id + "01", "title", "Redeem", "question", "When is my voucher sent?",
                            "answer", "Within 7 days of the request.", "status", "Closed"),
                    obj("ticket_no", "T" + u.id + "02", "title", "Points", "question", "My points are missing.",
                            "answer", "", "status", "Open")));
            default: return null;
        }
    }

    static Object registration(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile_no", "");
        if (mobile.isEmpty()) return failed("Mobile number is required");
        if (byMobile.containsKey(mobile)) return failed("Mobile number already registered");
        User u = new User();
        u.id = String.valueOf(byId.size() + 1);
        u.mobile = mobile;
        u.password = p.get("password");
        u.username = p.getOrDefault("username", "");
        u.email = p.getOrDefault("email", "");
        u.referralCode = "REF" + u.id;
        String usedCode = p.getOrDefault("referral_code", "");
        for (User other : byId.values()) {
            if (other.referralCode.equalsIgnoreCase(usedCode)) u.parentId = Integer.parseInt(other.id);
        }
        device(u, p);
        byMobile.put(mobile, u);
        byId.put(u.id, u);
        return full(u, "Registration successful");
    }

    static Object login(Map<String, String> p) {
        User u = byMobile.get(p.get("mobile_no"));
        if (u == null) return failed("Mobile number not registered");
        if (!u.password.equals(p.get("password"))) return failed("Wrong password");
        device(u, p);
        return full(u, "Login successful");
    }

    static void device(User u, Map<String, String> p) {
        u.imei = p.getOrDefault("imei_no", "");
        u.versionCode = num(p.get("version_code"));
    }

    /** The registration/login answer (Example). */
    static Object full(User u, String message) {
        Map<String, Object> m = obj("status", "success", "message", message, "balance", str(u.balance),
                "click_status", 1, "user_status", "Active", "current_status", "Active", "wifi_status", "0",
                "wifi_msg", "Please turn off Wi-Fi and use mobile data", "profile_status", 1, "contact_status", 1,
                "income_type", "points", "custom_ads_status", "0", "isClickable", "true", "isGameMode", "true",
                "time_social", "10", "click_block_time", "30");
        m.putAll(counters(u));
        m.put("scratch_number_value", "11"); // the highest card; the points actually come from the card scratched
        m.put("remember_number_value", str(REMEMBER_VALUE));
        m.put("total_click", str(TOTALS.get("click")));
        m.put("today_click", today(u, "click"));
        m.put("share_message", "Join me and earn points! Use my referral code " + u.referralCode);
        m.put("banner", obj("ads_banner", "ca-app-pub-0000000000000000/1000000001",
                "ads_fullscreen", "ca-app-pub-0000000000000000/1000000002",
                "ads_video_banner", "ca-app-pub-0000000000000000/1000000003"));
        m.put("content", obj("id", u.id, "username", u.username, "name", u.username,
                "imei_no", u.imei.matches("\\d{1,18}") ? Long.parseLong(u.imei) : 0L,
                "my_pin", String.valueOf(1000 + Integer.parseInt(u.id)), "parent_id", u.parentId,
                "referral_code", u.referralCode, "mobile_no", u.mobile, "block_status", "0", "mobile_status", 1,
                "click_block", "0", "reason", "", "wifi_block", 0, "version_code", u.versionCode));
        return m;
    }

    /** Today's counters shared by the Example and Spinner answers. */
    static Map<String, Object> counters(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String type : Arrays.asList("scratch_number", "remember_number", "ads_video", "spin")) {
            m.put(type, today(u, type) < TOTALS.get(type) ? "Active" : "Inactive");
            m.put("total_" + type, str(TOTALS.get(type)));
            m.put("today_" + type, today(u, type));
        }
        m.put("ads_video_value", str(ADS_VIDEO_VALUE));
        m.put("spin_value", str(SPIN_VALUE));
        return m;
    }

    static Object impression(User u, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        if (!Arrays.asList("scratch_number", "remember_number", "ads_video").contains(type)) {
            return failed("Unknown task type");
        }
        if (!take(u, type)) return failed("Today's tasks over for this option");
        int point = num(p.get("point"));
        credit(u, type, point);
        Map<String, Object> m = obj("status", "success", "message", "You earned " + point + " points",
                "balance", str(u.balance));
        m.putAll(counters(u));
        return m;
    }

    static Object redeem(User u, Map<String, String> p) {
        Object[] v = null;
        for (Object[] each : VOUCHERS) {
            if (each[0].toString().equals(p.get("reedem_id"))) v = each;
        }
        if (v == null) return failed("Voucher not found");
        int cost = (Integer) v[3];
        if (u.balance < cost) return failed("Insufficient balance");
        u.balance -= cost;
        u.redeems.add(obj("name", v[1], "transaction_id", "TXN" + (nextTransaction++), "point", cost,
                "amount", v[2], "final_amount", v[2], "status", "Pending", "reason", ""));
        return obj("status", "success", "message", "Redeem request sent for " + v[1], "balance", str(u.balance));
    }

    static Object appInstall(User u, Map<String, String> p) {
        String names = p.getOrDefault("package_name", "").trim();
        if (names.isEmpty()) return failed("package_name is required.");
        int paid = 0;
        for (String name : names.split(",")) {
            Object[] o = offer(name.trim());
            if (o == null || u.installs.containsKey(o[2])) continue;
            Install in = new Install();
            in.appName = (String) o[1];
            in.point = (Integer) o[3];
            u.installs.put((String) o[2], in);
            credit(u, "app_install", in.point);
            paid += in.point;
        }
        return obj("status", "success", "message", paid + " points added", "balance", str(u.balance));
    }

    static Object dailySync(User u, Map<String, String> p) {
        List<String> packages = strings(p.get("package_name")), days = strings(p.get("no_days")),
                installed = strings(p.get("is_installed"));
        int paid = 0;
        for (int i = 0; i < packages.size() && i < days.size() && i < installed.size(); i++) {
            Object[] o = offer(packages.get(i));
            if (o == null || !"1".equals(installed.get(i))) continue;
            Install in = u.installs.get(o[2]);
            if (in == null) { // found installed on the device but never paid through app_install
                in = new Install();
                in.appName = (String) o[1];
                u.installs.put((String) o[2], in);
            }
            for (int day = in.lastDay + 1; day <= num(days.get(i)); day++) {
                in.days.add(obj("no_day", day, "point", SYNC_POINTS_PER_DAY, "created_at", now()));
                credit(u, "daily_sync", SYNC_POINTS_PER_DAY);
                paid += SYNC_POINTS_PER_DAY;
                in.lastDay = day;
            }
        }
        return obj("status", "success", "message", paid > 0 ? paid + " points added" : "No new days to pay yet",
                "balance", str(u.balance));
    }

    static Object saveReview(User u, Map<String, String> p) {
        if (p.getOrDefault("comment", "").trim().isEmpty()) return failed("Comment is required");
        if (p.getOrDefault("reviews_photo", "").trim().isEmpty()) return failed("Review photo is required");
        Object[] app = null;
        for (Object[] a : REVIEW_APPS) {
            if (a[0].toString().equals(p.get("app_review_id"))) app = a;
        }
        if (app == null) return failed("App not found");
        u.reviews.add(obj("app_name", app[1], "point", app[2], "created_at", now(), "status", "Pending"));
        u.doneReviews.put(app[0], str(u.reviews.size()));
        return obj("status", "success", "message", "Review saved, it will be checked soon");
    }

    static Object[] offer(String packageName) {
        for (Object[] o : OFFERS) {
            if (o[2].equals(packageName)) return o;
        }
        return null;
    }

    /** Counts one more of a task type today, or returns false once the day's total is reached. */
    static boolean take(User u, String type) {
        int done = today(u, type);
        if (done >= TOTALS.get(type)) return false;
        u.counts.put(type, done + 1);
        u.countDays.put(type, LocalDate.now().toString());
        return true;
    }

    static int today(User u, String type) {
        return LocalDate.now().toString().equals(u.countDays.get(type)) ? u.counts.get(type) : 0;
    }

    static void credit(User u, String type, int point) {
        u.balance += point;
        u.credits.add(obj("type", type, "point", point, "request_date", now()));
    }

    static Map<String, Object> failed(String message) {
        return obj("status", "failed", "message", message);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String str(int n) {
        return String.valueOf(n);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Reads a JSON array of strings such as ["a.b","c.d"]. */
    static List<String> strings(String s) {
        List<String> out = new ArrayList<>();
        StringBuilder b = null;
        for (int i = 0; s != null && i < s.length(); i++) {
            char c = s.charAt(i);
            if (b == null) {
                if (c == '"') b = new StringBuilder();
            } else if (c == '\\' && i + 1 < s.length()) {
                char e = s.charAt(++i);
                if (e == 'u' && i + 4 < s.length()) {
                    b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
                }
            } else if (c == '"') {
                out.add(b.toString());
                b = null;
            } else {
                b.append(c);
            }
        }
        return out;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (b.length() > 1) b.append(',');
                b.append(quote(e.getKey().toString())).append(':').append(json(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (o instanceof List) {
            b.append('[');
            for (Object item : (List<?>) o) {
                if (b.length() > 1) b.append(',');
                b.append(json(item));
            }
            return b.append(']').toString();
        }
        return quote(o.toString());
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
