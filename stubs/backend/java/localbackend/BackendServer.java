/*
 * Stand-in for the app's backend: the server behind MobileTeerApi, on loopback at the base_url
 * setting (http://localhost:8089/). Plain JDK HttpServer and Gson. Its state is held in memory,
 * seeded from the data file backend-seed.json (categories with their card codes, deals, banners,
 * trends, loyalty cards, locations); users, sessions, wallets, redeems, stamps and orders come
 * from the requests. A request that needs a user and carries no known access_token header gets
 * HTTP 401 (Unauthorized).
 */
package localbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    private static final Gson GSON = new Gson();

    /** A user made through sign-up (e-mail) or Facebook sign-in/up, with what belongs to them. */
    public static final class User {
        final int id;
        final int loginType;
        String email, password, name, mobile, facebookId;
        int push = 1;
        final Set<String> unlocked = new HashSet<>();
        /** UserDealId -> DealId, in the order saved. */
        final Map<Integer, Integer> wallet = new LinkedHashMap<>();
        /** Redeem history entries in the RedeemDeal shape, oldest first. */
        final List<JsonObject> redeems = new ArrayList<>();
        /** loyaltyCardId -> {userLoyaltyCard, stampsEarned}. */
        final Map<Integer, int[]> cards = new HashMap<>();

        User(int id, int loginType) {
            this.id = id;
            this.loginType = loginType;
        }

        public int getId() { return id; }
        public int getLoginType() { return loginType; }
        public String getEmail() { return email; }
        public String getPassword() { return password; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getFacebookId() { return facebookId; }
        public int getPushNotification() { return push; }
    }

    /** An answer other than 200, sent with its standard reason phrase. */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    // Seeded catalogue.
    private final List<JsonObject> categories = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Integer, JsonObject> deals = new LinkedHashMap<>();
    private final Map<Integer, String> dealCategory = new HashMap<>();
    private final Map<Integer, Set<Integer>> dealTrends = new HashMap<>();
    private final Set<Integer> offers = new HashSet<>();
    private final Set<Integer> bannerDeals = new HashSet<>();
    private final JsonArray banners = new JsonArray();
    private final List<JsonObject> trends = new ArrayList<>();
    private final List<JsonObject> loyalty = new ArrayList<>();
    private final Set<Integer> givenOnSignUp = new HashSet<>();
    private final List<JsonObject> locations = new ArrayList<>();

    // State made by requests.
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextUserId = 1, nextUserDealId = 1, nextUserCardId = 1;

    private BackendServer(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the seed and starts serving on 127.0.0.1 at the given port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    // ---- Read accessors for tests: what the backend now holds ----

    public synchronized User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    public synchronized User userByFacebookId(String facebookId) {
        for (User u : users) {
            if (facebookId.equals(u.facebookId)) return u;
        }
        return null;
    }

    public synchronized int userCount() {
        return users.size();
    }

    /** Whether this access token belongs to a live session. */
    public synchronized boolean isSessionActive(String token) {
        return sessions.containsKey(token);
    }

    public synchronized int activeSessions(String email) {
        User u = userByEmail(email);
        int n = 0;
        for (User s : sessions.values()) {
            if (s == u) n++;
        }
        return n;
    }

    public synchronized boolean isUnlocked(String email, int categoryId) {
        User u = userByEmail(email);
        return u != null && u.unlocked.contains(String.valueOf(categoryId));
    }

    /** DealIds in the user's wallet, in the order saved. */
    public synchronized List<Integer> walletDealIds(String email) {
        User u = userByEmail(email);
        return u == null ? new ArrayList<Integer>() : new ArrayList<>(u.wallet.values());
    }

    /** DealIds the user redeemed, oldest first. */
    public synchronized List<Integer> redeemedDealIds(String email) {
        User u = userByEmail(email);
        List<Integer> ids = new ArrayList<>();
        if (u != null) {
            for (JsonObject r : u.redeems) ids.add(r.get("DealId").getAsInt());
        }
        return ids;
    }

    public synchronized int stampsEarned(String email, int loyaltyCardId) {
        User u = userByEmail(email);
        int[] card = u == null ? null : u.cards.get(loyaltyCardId);
        return card == null ? 0 : card[1];
    }

    /** Takes every location away, as a backend that has none. */
    public synchronized void clearLocations() {
        locations.clear();
    }

    /** Takes every trend away, as a backend that has none. */
    public synchronized void clearTrends() {
        trends.clear();
    }

    /** Card orders as received (PaymentUserData keys) plus "userId", oldest first. */
    public synchronized List<Map<String, String>> orders() {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject o : orders) {
            Map<String, String> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                m.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            list.add(m);
        }
        return list;
    }

    // ---- Seed ----

    private void loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) throw new IOException("backend-seed.json is not on the class path");
        JsonObject seed;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, JsonObject.class);
        }
        Map<String, String> categoryNames = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonElement code = c.remove("code");
            String id = c.get("CategoryId").getAsString();
            if (code != null && !code.isJsonNull()) codes.put(id, code.getAsString());
            categoryNames.put(id, c.get("CategoryName").getAsString());
            categories.add(c);
        }
        Map<String, JsonObject> locationsById = new HashMap<>();
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            locations.add(e.getAsJsonObject());
            locationsById.put(e.getAsJsonObject().get("Id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("deals")) {
            JsonObject d = e.getAsJsonObject();
            int id = d.get("DealId").getAsInt();
            String category = d.get("CategoryId").getAsString();
            dealCategory.put(id, category);
            d.addProperty("CategoryName", categoryNames.get(category));
            JsonElement location = d.remove("locationId");
            if (location != null) d.add("Location", locationsById.get(location.getAsString()));
            Set<Integer> inTrends = new HashSet<>();
            JsonElement trendIds = d.remove("trendIds");
            if (trendIds != null) {
                for (JsonElement t : trendIds.getAsJsonArray()) inTrends.add(t.getAsInt());
            }
            dealTrends.put(id, inTrends);
            if (flag(d.remove("offer"))) offers.add(id);
            if (flag(d.remove("banner"))) bannerDeals.add(id);
            deals.put(id, d);
        }
        banners.addAll(seed.getAsJsonArray("banners"));
        for (JsonElement e : seed.getAsJsonArray("trends")) trends.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("loyalty")) {
            JsonObject card = e.getAsJsonObject();
            if (flag(card.remove("givenOnSignUp"))) givenOnSignUp.add(card.get("loyaltyCardId").getAsInt());
            loyalty.add(card);
        }
    }

    private static boolean flag(JsonElement e) {
        return e != null && e.getAsBoolean();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonElement answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = exchange.getRequestMethod().toUpperCase();
            JsonObject body = "POST".equals(method) ? readBody(exchange) : new JsonObject();
            String token = exchange.getRequestHeaders().getFirst("access_token");
            synchronized (this) {
                answer = answer(method, path, body, token == null ? null : sessions.get(token.trim()), token);
            }
        } catch (HttpError e) {
            code = e.code;
            answer = reply(0, e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            code = 400;
            answer = reply(0, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            answer = reply(0, "Server error: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        }
        JsonObject body = GSON.fromJson(new String(buffer.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    private JsonElement answer(String method, String path, JsonObject body, User user, String token) {
        switch (method + " " + path) {
            case "GET banners": return banners();
            case "GET categories": return categories(user);
            case "POST categories/unlock": return unlock(need(user), body);
            case "POST categories/deals": return categoryDeals(user, str(body, "CategoryId"));
            case "GET trends": return trendList();
            case "POST trends/deals": return trendDeals(num(body, "TrendId"));
            case "GET offers": return dealList(filter(offers), "No offers right now.");
            case "POST deals/deeplink": return dealById(num(body, "DealId"));
            case "POST users/signup": return signUp(body);
            case "POST users/signin": return signIn(body);
            case "POST users/facebook/signup": return facebook(body, true);
            case "POST users/facebook/signin": return facebook(body, false);
            case "GET users/logout": need(user); sessions.remove(token.trim()); return reply(1, "You have been logged out.");
            case "POST users/password/change": return changePassword(need(user), body);
            case "POST users/password/forgot": return forgotPassword(str(body, "email_id").trim());
            case "POST users/profile": return editProfile(need(user), body);
            case "POST users/notification": return notification(need(user), str(body, "pushNotification").trim());
            case "POST wallet/save": return saveDeal(need(user), body);
            case "GET wallet": return wallet(need(user));
            case "POST wallet/remove": return removeFromWallet(need(user), body);
            case "POST deals/redeem": return redeem(need(user), body);
            case "GET deals/redeemed": return redeemHistory(need(user));
            case "GET loyalty": return loyaltyCards(user);
            case "POST loyalty/stamps": return addStamps(need(user), body);
            case "POST cards/order": return order(need(user), body);
            case "GET locations": return locationList();
            default: throw new HttpError(404, "No such endpoint: " + method + " /" + path);
        }
    }

    private static User need(User user) {
        if (user == null) throw new HttpError(401, "Unauthorized");
        return user;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject body, String key) {
        try {
            return Integer.parseInt(str(body, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject reply(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    // ---- Catalogue ----

    private boolean locked(User user, String categoryId) {
        return codes.containsKey(categoryId) && (user == null || !user.unlocked.contains(categoryId));
    }

    private JsonObject categories(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = c.deepCopy();
            o.addProperty("IsLocked", locked(user, c.get("CategoryId").getAsString()) ? 1 : 0);
            list.add(o);
        }
        JsonObject o = reply(1, null);
        o.add("categories", list);
        return o;
    }

    private JsonObject unlock(User user, JsonObject body) {
        String id = str(body, "categoryId").trim();
        if (!dealCategoryExists(id)) return reply(0, "Category not found.");
        if (!locked(user, id)) return reply(1, "This category is already unlocked.");
        if (!codes.get(id).equals(str(body, "code").trim())) {
            return reply(0, "This code does not unlock this category.");
        }
        user.unlocked.add(id);
        return reply(1, "Category unlocked.");
    }

    private boolean dealCategoryExists(String id) {
        for (JsonObject c : categories) {
            if (c.get("CategoryId").getAsString().equals(id)) return true;
        }
        return false;
    }

    private JsonObject categoryDeals(User user, String categoryId) {
        categoryId = categoryId.trim();
        if (!dealCategoryExists(categoryId)) return dealList(new ArrayList<JsonObject>(), "Category not found.", 0);
        if (locked(user, categoryId)) return dealList(new ArrayList<JsonObject>(), "This category is locked.", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : deals.entrySet()) {
            if (dealCategory.get(e.getKey()).equals(categoryId)) list.add(e.getValue());
        }
        return dealList(list, "There are no deals in this category yet.", 0);
    }

    private List<JsonObject> filter(Set<Integer> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : deals.entrySet()) {
            if (ids.contains(e.getKey())) list.add(e.getValue());
        }
        return list;
    }

    /** DealsMain: status 1 with the deals; when empty, the message and emptyStatus. */
    private static JsonObject dealList(List<JsonObject> list, String emptyMessage, int emptyStatus) {
        JsonArray array = new JsonArray();
        for (JsonObject d : list) array.add(d.deepCopy());
        JsonObject o = list.isEmpty() ? reply(emptyStatus, emptyMessage) : reply(1, null);
        o.add("Deals", array);
        return o;
    }

    private static JsonObject dealList(List<JsonObject> list, String emptyMessage) {
        return dealList(list, emptyMessage, 1);
    }

    private JsonObject banners() {
        JsonObject o = new JsonObject();
        o.add("banners", banners.deepCopy());
        JsonArray list = new JsonArray();
        for (JsonObject d : filter(bannerDeals)) list.add(d.deepCopy());
        o.add("deals", list);
        return o;
    }

    private JsonElement trendList() {
        // With no trends the answer has no body: null.
        if (trends.isEmpty()) return JsonNull.INSTANCE;
        JsonArray list = new JsonArray();
        for (JsonObject t : trends) list.add(t.deepCopy());
        JsonObject o = new JsonObject();
        o.add("Trends", list);
        return o;
    }

    private JsonObject trendDeals(int trendId) {
        Set<Integer> ids = new HashSet<>();
        for (Map.Entry<Integer, Set<Integer>> e : dealTrends.entrySet()) {
            if (e.getValue().contains(trendId)) ids.add(e.getKey());
        }
        return dealList(filter(ids), "There are no deals in this trend.", 0);
    }

    private JsonObject dealById(int dealId) {
        JsonObject d = deals.get(dealId);
        if (d == null) throw new HttpError(404, "No deal " + dealId);
        return d.deepCopy();
    }

    private JsonObject locationList() {
        JsonArray list = new JsonArray();
        for (JsonObject l : locations) list.add(l.deepCopy());
        JsonObject o = locations.isEmpty() ? reply(0, "No locations found.") : reply(1, null);
        o.add("locations", list);
        return o;
    }

    // ---- Users ----

    private User byEmail(String email) {
        return email.isEmpty() ? null : userByEmail(email);
    }

    private User newUser(int loginType, String email, String name, String mobile) {
        User u = new User(nextUserId++, loginType);
        u.email = email;
        u.name = name;
        u.mobile = mobile;
        for (Integer card : givenOnSignUp) u.cards.put(card, new int[]{nextUserCardId++, 0});
        users.add(u);
        return u;
    }

    /** The SignIn/SignUp reply: a new session for the user. */
    private JsonObject session(User u, String message) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u);
        JsonObject o = reply(1, message);
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.name);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("loginType", u.loginType);
        o.addProperty("accesstoken", token);
        o.addProperty("push_notification", u.push);
        return o;
    }

    private JsonObject signUp(JsonObject body) {
        String email = str(body, "email_id").trim();
        String password = str(body, "password");
        if (email.isEmpty() || password.isEmpty()) return reply(0, "E-mail and password are required.");
        if (byEmail(email) != null) return reply(0, "An account with this e-mail already exists.");
        User u = newUser(2, email, str(body, "userName").trim(), str(body, "mobile").trim());
        u.password = password;
        return session(u, "Welcome, " + u.name + "! Your account has been created.");
    }

    private JsonObject signIn(JsonObject body) {
        User u = byEmail(str(body, "email_id").trim());
        if (u == null || u.password == null || !u.password.equals(str(body, "password"))) {
            return reply(0, "The e-mail or password is incorrect.");
        }
        return session(u, "Welcome back, " + u.name + "!");
    }

    /** Facebook sign-up makes the user for a new Facebook id; sign-in also makes one on first use. */
    private JsonObject facebook(JsonObject body, boolean signUp) {
        String facebookId = str(body, "facebook_id").trim();
        if (facebookId.isEmpty()) return reply(0, "No Facebook account was given.");
        String email = str(body, "email_id").trim();
        User u = userByFacebookId(facebookId);
        if (u != null) {
            return signUp ? reply(0, "This Facebook account is already registered. Please sign in.")
                    : session(u, "Welcome back, " + u.name + "!");
        }
        User other = byEmail(email);
        if (other != null) {
            if (signUp || other.facebookId != null) return reply(0, "An account with this e-mail already exists.");
            other.facebookId = facebookId;
            return session(other, "Welcome back, " + other.name + "!");
        }
        u = newUser(1, email, str(body, "userName").trim(), "");
        u.facebookId = facebookId;
        return session(u, signUp ? "Welcome, " + u.name + "! Your account has been created." : "Welcome, " + u.name + "!");
    }

    private JsonObject changePassword(User user, JsonObject body) {
        if (user.password == null) return reply(0, "Accounts that sign in with Facebook have no password to change.");
        if (!user.password.equals(str(body, "old_password"))) return reply(0, "The old password is incorrect.");
        String fresh = str(body, "new_password");
        if (fresh.isEmpty()) return reply(0, "Enter a new password.");
        user.password = fresh;
        return reply(1, "Your password has been changed.");
    }

    private JsonObject forgotPassword(String email) {
        if (byEmail(email) == null) return reply(0, "No account was found for this e-mail.");
        return reply(1, "Instructions to reset your password have been sent to " + email + ".");
    }

    private JsonObject editProfile(User user, JsonObject body) {
        String email = str(body, "email_id").trim();
        User other = byEmail(email);
        if (other != null && other != user) return reply(0, "An account with this e-mail already exists.");
        String name = str(body, "userName").trim();
        if (name.isEmpty()) return reply(0, "Enter your name.");
        if (!email.isEmpty()) user.email = email;
        user.name = name;
        user.mobile = str(body, "mobile").trim();
        JsonObject o = reply(1, "Your profile has been updated.");
        o.addProperty("userName", user.name);
        o.addProperty("email", user.email);
        o.addProperty("mobile", user.mobile);
        return o;
    }

    private JsonObject notification(User user, String value) {
        if (!value.equals("1") && !value.equals("0")) return reply(0, "Unknown notification setting.");
        user.push = Integer.parseInt(value);
        JsonObject o = reply(1, null);
        o.addProperty("push_notification", user.push);
        o.addProperty("push_message", user.push == 1 ? "Push notifications are on." : "Push notifications are off.");
        return o;
    }

    // ---- Wallet and redeems ----

    private JsonObject saveDeal(User user, JsonObject body) {
        int dealId = num(body, "DealId");
        if (!deals.containsKey(dealId)) return reply(0, "This deal is no longer available.");
        if (user.wallet.containsValue(dealId)) return reply(0, "This deal is already in your wallet.");
        user.wallet.put(nextUserDealId++, dealId);
        return reply(1, "The deal has been saved to your wallet.");
    }

    private JsonObject wallet(User user) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : user.wallet.entrySet()) {
            JsonObject d = deals.get(e.getValue()).deepCopy();
            d.addProperty("UserDealId", e.getKey());
            list.add(d);
        }
        JsonObject o = reply(1, list.size() == 0 ? "Your wallet is empty." : null);
        o.add("Deals", list);
        return o;
    }

    private JsonObject removeFromWallet(User user, JsonObject body) {
        int removed = 0;
        JsonElement ids = body.get("UserDealIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                if (user.wallet.remove(id.getAsInt()) != null) removed++;
            }
        }
        JsonObject o = removed == 0 ? reply(0, "That deal is not in your wallet.")
                : reply(1, "The deal has been removed from your wallet.");
        o.addProperty("response", removed > 0);
        return o;
    }

    /** A deal by id, or a loyalty card's reward deal (with its business) for DealType 1. */
    private JsonObject redeemable(int dealId, int dealType) {
        if (dealType != 1) return deals.get(dealId);
        for (JsonObject card : loyalty) {
            JsonObject reward = card.getAsJsonObject("rewardDeal");
            if (reward != null && reward.get("DealId").getAsInt() == dealId) {
                JsonObject d = reward.deepCopy();
                d.add("BusinessName", card.get("businessName"));
                return d;
            }
        }
        return null;
    }

    private JsonObject redeem(User user, JsonObject body) {
        JsonObject deal = redeemable(num(body, "DealId"), num(body, "DealType"));
        if (deal == null) return reply(0, "This deal is no longer available.");
        JsonObject entry = new JsonObject();
        entry.addProperty("redeemDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        for (String key : new String[]{"DealId", "DealTitle", "DealImageList", "BusinessName"}) {
            entry.add(key, deal.get(key));
        }
        user.redeems.add(entry);
        return reply(1, "Deal redeemed: " + deal.get("DealTitle").getAsString() + ".");
    }

    private JsonObject redeemHistory(User user) {
        JsonArray list = new JsonArray();
        for (int i = user.redeems.size() - 1; i >= 0; i--) list.add(user.redeems.get(i).deepCopy());
        JsonObject o = reply(1, list.size() == 0 ? "You have not redeemed any deals yet." : null);
        o.add("RedeemDeal", list);
        return o;
    }

    // ---- Loyalty ----

    private JsonObject loyaltyCards(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject card : loyalty) {
            JsonObject o = card.deepCopy();
            int[] held = user == null ? null : user.cards.get(card.get("loyaltyCardId").getAsInt());
            o.addProperty("userLoyaltyCard", held == null ? 0 : held[0]);
            o.addProperty("stampsEarned", held == null ? 0 : held[1]);
            list.add(o);
        }
        JsonObject o = reply(1, list.size() == 0 ? "No loyalty cards yet." : null);
        o.addProperty("response", list.size() > 0);
        o.add("loyalty", list);
        return o;
    }

    private JsonObject addStamps(User user, JsonObject body) {
        int cardId = num(body, "loyaltyCardId");
        int stamps = num(body, "stamps");
        JsonObject card = null;
        for (JsonObject c : loyalty) {
            if (c.get("loyaltyCardId").getAsInt() == cardId) card = c;
        }
        JsonObject o;
        if (card == null) {
            o = reply(0, "Loyalty card not found.");
        } else if (stamps <= 0) {
            o = reply(0, "Add at least one stamp.");
        } else {
            int total = card.get("businessTotalStamps").getAsInt();
            int[] held = user.cards.get(cardId);
            if (held == null) user.cards.put(cardId, held = new int[]{nextUserCardId++, 0});
            if (held[1] >= total) {
                o = reply(0, "All " + total + " stamps of this card are already earned.");
            } else {
                held[1] = Math.min(total, held[1] + stamps);
                String reward = held[1] == total && card.has("rewardDeal")
                        ? " Reward earned: " + card.getAsJsonObject("rewardDeal").get("DealTitle").getAsString() + "." : "";
                o = reply(1, "Stamps saved: " + held[1] + "/" + total + "." + reward);
            }
        }
        o.addProperty("response", o.get("status").getAsInt() == 1);
        return o;
    }

    // ---- Card orders ----

    private JsonObject order(User user, JsonObject body) {
        if (str(body, "stripeToken").trim().isEmpty()) return reply(0, "The payment was not approved.");
        int cards = num(body, "numberCards");
        if (cards <= 0) return reply(0, "Enter the number of cards.");
        JsonObject record = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive()) record.add(e.getKey(), e.getValue());
        }
        record.addProperty("userId", user.id);
        orders.add(record);
        return reply(1, "Payment successful. Your order of " + cards + " card" + (cards == 1 ? "" : "s")
                + " for $" + str(body, "totalAmount").trim() + " has been placed.");
    }
}
