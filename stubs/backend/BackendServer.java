/*
 * Stand-in for the app's own backend (the server behind data/api/UserApi.kt and
 * data/api/MotoCarApi.kt), for local runs and tests. Written from those Retrofit interfaces, the
 * beans in data/bean and their callers; it keeps all state in memory, loaded at start from
 * stubs/backend/seed.json (override with -Dbackend.seed=PATH or env BACKEND_SEED).
 *
 * Every endpoint answers HTTP 200 with {"code": "...", "message": "...", "data": ...}; code "200"
 * is success, "401" a missing/unknown token, "500" a refused request (the message says why).
 * Unknown paths get HTTP 404, a wrong HTTP method 405. A GET on a stored upload's name (the path
 * that FileUpload answered, e.g. upload/...) answers the uploaded bytes.
 * Tokens come from GetTokenByLoginNoValid and travel in "Authorization: bearer <token>"; only the
 * calls made before login (login, SendMessage, ChangePassword, cancellationUser) go without one.
 *
 * Tests: BackendServer s = BackendServer.start(0); s.baseUrl(); ... s.lastCode(phone); s.state();
 * s.stop(). The public collections are the live state; touch them inside synchronized (s).
 * Plain JVM only (no android.*); run with: java backend.BackendServer [port].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class BackendServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long TOKEN_HOURS = 24;
    /** Keys PublicInterceptor adds to every JSON body; they are not part of the posted record. */
    static final List<String> INTERCEPTOR_KEYS = Arrays.asList("name", "Pwd", "token", "pushtoken");
    static final List<String> CAR_INT_KEYS = Arrays.asList("mbContractperiod", "mbExamineState", "mbType");

    // ---- in-memory state (seeded; live) ----
    public final JsonArray users, organizations, installationPoints, cars, reals, history, dictionary, news, fences;
    public final JsonArray questions = new JsonArray();
    public final JsonObject linkUs;
    /** Vehicle switches, key "MBNumber#type" (1 lock, 2 battery alarm, 3 over-speed alarm, 4 anti-theft). */
    public final Map<String, Integer> states = new LinkedHashMap<>();
    /** Over-speed limit per plate number (MBNumber). */
    public final Map<String, Integer> speeds = new LinkedHashMap<>();
    /** Last verification code sent per phone number (removed once used). */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** Uploaded files: stored name (the upload's answer) -> bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** token -> session (user id, expiry). */
    public final Map<String, Session> tokens = new LinkedHashMap<>();
    /** The last request's path, query (with form fields), JSON body and Authorization header; in state() as "lastRequest". */
    public JsonObject lastRequest = new JsonObject();

    public static final class Session {
        public final String userId;
        public LocalDateTime expires;

        Session(String userId, LocalDateTime expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws Fail;
    }

    record Route(String method, boolean open, Handler handler) {
    }

    /** One request: query (and form) parameters, JSON body, raw bytes, the token's user (or null). */
    record Req(Map<String, String> q, JsonObject body, byte[] raw, String contentType, String token, JsonObject user) {
        String p(String k) {
            String v = q.get(k);
            return v != null ? v : "";
        }

        int i(String k) throws Fail {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail("500", "Parameter " + k + " must be a number");
            }
        }
    }

    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private BackendServer(int port, JsonObject seed) throws IOException {
        users = arr(seed, "users");
        organizations = arr(seed, "organizations");
        installationPoints = arr(seed, "installationPoints");
        cars = arr(seed, "cars");
        reals = arr(seed, "reals");
        history = arr(seed, "history");
        dictionary = arr(seed, "dictionary");
        news = arr(seed, "news");
        fences = arr(seed, "fences");
        linkUs = seed.has("linkUs") ? seed.getAsJsonObject("linkUs") : new JsonObject();
        for (JsonElement e : arr(seed, "states")) {
            JsonObject s = e.getAsJsonObject();
            states.put(s(s, "MBNumber") + "#" + s.get("type").getAsInt(), s.get("value").getAsInt());
        }
        for (JsonElement e : arr(seed, "speeds")) {
            speeds.put(s(e.getAsJsonObject(), "MotoNumber"), e.getAsJsonObject().get("dispeed").getAsInt());
        }
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with state loaded from the seed file. */
    public static BackendServer start(int port) {
        String path = System.getProperty("backend.seed", System.getenv("BACKEND_SEED"));
        Path seed = Paths.get(path != null && !path.isEmpty() ? path : "stubs/backend/seed.json");
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new BackendServer(port, JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in cannot start (seed " + seed.toAbsolutePath() + ")", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last verification code sent to this phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The bytes uploaded under this stored name (as answered by FileUpload), or null. */
    public synchronized byte[] uploadedFile(String storedName) {
        return files.get(storedName);
    }

    /** A deep copy of the whole state as JSON, for tests to inspect. */
    public synchronized JsonObject state() {
        JsonObject o = new JsonObject();
        String[] names = {"users", "organizations", "installationPoints", "cars", "reals", "history", "dictionary",
                "news", "fences", "questions", "linkUs"};
        JsonElement[] parts = {users, organizations, installationPoints, cars, reals, history, dictionary, news, fences,
                questions, linkUs};
        for (int i = 0; i < names.length; i++) {
            o.add(names[i], parts[i].deepCopy());
        }
        o.add("states", gson.toJsonTree(states));
        o.add("speeds", gson.toJsonTree(speeds));
        o.add("codes", gson.toJsonTree(codes));
        JsonObject f = new JsonObject();
        files.forEach((k, v) -> f.addProperty(k, v.length));
        o.add("files", f);
        JsonObject t = new JsonObject();
        tokens.forEach((k, v) -> t.addProperty(k, v.userId));
        o.add("tokens", t);
        o.add("lastRequest", lastRequest.deepCopy());
        return o;
    }

    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : System.getProperty("BACKEND_PORT", System.getenv("BACKEND_PORT"));
        BackendServer s = start(port != null && !port.isEmpty() ? Integer.parseInt(port) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    private void registerRoutes() {
        // UserApi
        on("GET", "api/Identity/SendMessage", true, this::sendMessage);
        on("POST", "api/Identity/GetTokenByLoginNoValid", true, this::login);
        on("GET", "api/Identity/ChangePassword", true, this::changePassword);
        on("POST", "api/Identity/RefreshToken", true, this::refreshToken);
        on("POST", "api/SysUser/UpdateUserpasswrod", false, this::changePin);
        on("POST", "api/Identity/FileUpload", false, this::fileUpload);
        // MotoCarApi
        on("POST", "api/MotoCar/GetPageMotoCarListByMore", false, this::pageCars);
        on("DELETE", "api/MotoCar/DeleteMotoCarById", false, this::deleteCar);
        on("POST", "api/MotoCar/CreateMotoCar", false, this::createCar);
        on("GET", "api/MotoBike/GetMotoBikeByMBMotorOwnerTelNumber", false, this::bikesByTel);
        on("POST", "api/MotoCar/UpdateMotoCar", false, r -> updateCar(r, false));
        on("POST", "api/MotoCar/GetExistMotoNumber", false,
                r -> new JsonPrimitive(findCar("mbNumber", r.p("MotoNumber")) != null));
        on("POST", "api/MotoCar/GetMotoDataByOwnerTel", false, this::bookedCarByTel);
        on("GET", "api/Identity/cancellationUser", true, this::cancelUser);
        on("POST", "api/MotoCar/UpdateMotoCarState", false, this::updateState);
        on("POST", "api/MotoCar/GetMotoCarState", false,
                r -> new JsonPrimitive(states.getOrDefault(carByNumber(r.p("MBNumber")) + "#" + r.i("type"), 0)));
        on("POST", "api/MotoCar/UpdateMotoCarByInstaller", false, r -> updateCar(r, true));
        on("POST", "api/Eqinstallationpoint/GetAllEqinstallationpoint", false, r -> installationPoints.deepCopy());
        on("POST", "api/MotoCar/UpdateMotoCarDisSpeed", false, this::updateSpeed);
        on("POST", "api/SysUserQuestion/CreateSysUserQuestion", false, this::createQuestion);
        on("POST", "api/SysDataDictionary/GetSysDataDictionaryFilterByPid", false, this::dictByPid);
        on("GET", "api/MotoRealData/GetMotoCarByMobile", false, this::realByMobile);
        on("GET", "api/MotoRealData/GetMotoCarByorgName", false, this::realByOrg);
        on("GET", "api/MotoRealData/GetHisDataByMotoId", false, this::historyById);
        on("POST", "api/NewsManage/GetPageNewsManageList", false, this::pageNews);
        on("POST", "api/SysOrganization/GetOrgChildrenListByToken", false, r -> orgTree(r.user, false));
        on("POST", "api/SysOrganization/GetOrgChildrenMapListByToken", false, r -> orgTree(r.user, true));
        on("POST", "api/ElectronicFence/GetPageElectronicFenceList", false, this::pageFences);
        on("GET", "api/NewsManage/GetLinkUs", false, r -> linkUs.deepCopy());
        on("GET", "api/MotoCar/Get", false, this::carById);
    }

    private void on(String method, String path, boolean open, Handler h) {
        routes.put("/" + path.toLowerCase(Locale.ROOT), new Route(method, open, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            String path = ex.getRequestURI().getPath();
            byte[] file = "GET".equalsIgnoreCase(ex.getRequestMethod()) ? files.get(path.substring(1)) : null;
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            JsonObject answer;
            if (file != null) {
                answer = answer("200", "file", JsonNull.INSTANCE);
                String guessed = URLConnection.guessContentTypeFromName(path);
                type = guessed != null ? guessed : "application/octet-stream";
            } else if (route == null) {
                status = 404;
                answer = answer("404", "No such endpoint: " + path, JsonNull.INSTANCE);
            } else if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) {
                status = 405;
                answer = answer("405", path + " expects " + route.method, JsonNull.INSTANCE);
            } else {
                try {
                    JsonElement data = route.handler.handle(request(ex, route.open));
                    answer = answer("200", "success", data);
                } catch (Fail f) {
                    answer = answer(f.code, f.getMessage(), JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = answer("500", "Server error: " + e, JsonNull.INSTANCE);
                }
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("code").getAsString());
            out = file != null ? file : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private Req request(HttpExchange ex, boolean open) throws IOException, Fail {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Map<String, String> q = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.isBlank()) {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                body = e.getAsJsonObject();
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, q);
        }
        String token = "";
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7)) {
            token = auth.substring(7).trim();
        }
        lastRequest = new JsonObject();
        lastRequest.addProperty("path", ex.getRequestURI().getPath());
        lastRequest.add("query", gson.toJsonTree(q));
        lastRequest.add("body", body.deepCopy());
        lastRequest.addProperty("authorization", auth);
        JsonObject user = userOfToken(token);
        if (user == null && !open) {
            throw new Fail("401", "Please log in again (missing or expired token)");
        }
        // The push token PublicInterceptor sends along is kept on the calling user.
        String push = q.containsKey("pushtoken") ? q.get("pushtoken") : s(body, "pushtoken");
        if (user != null && !push.isEmpty()) {
            user.addProperty("pushtoken", push);
        }
        return new Req(q, body, raw, type, token, user);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private JsonObject userOfToken(String token) {
        Session s = tokens.get(token);
        if (s == null) {
            return null;
        }
        if (s.expires.isBefore(LocalDateTime.now())) {
            tokens.remove(token);
            return null;
        }
        return find(users, "id", s.userId);
    }

    // ---------------------------------------------------------------- identity

    private JsonElement login(Req r) throws Fail {
        JsonObject user = find(users, "account", r.p("UserId"));
        if (user == null || !s(user, "password").equals(r.p("Pwd"))) {
            throw new Fail("500", "Wrong account or password");
        }
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = java.util.HexFormat.of().formatHex(b);
        tokens.put(token, new Session(s(user, "id"), LocalDateTime.now().plusHours(TOKEN_HOURS)));
        if (!r.p("pushtoken").isEmpty()) {
            user.addProperty("pushtoken", r.p("pushtoken"));
        }
        JsonObject info = new JsonObject();
        for (String k : new String[]{"id", "tenantId", "account", "name", "email", "mobilePhone"}) {
            info.addProperty(k, s(user, k));
        }
        info.addProperty("token", token);
        info.addProperty("expired", tokens.get(token).expires.format(TIME));
        info.addProperty("refreshTokenExpired", tokens.get(token).expires.plusHours(TOKEN_HOURS).format(TIME));
        info.addProperty("authentication", "bearer");
        info.addProperty("ip", "127.0.0.1");
        info.add("roleInfoList", user.has("roleInfoList") ? user.get("roleInfoList").deepCopy() : new JsonArray());
        info.add("permissionList", new JsonArray());
        return info;
    }

    private JsonElement refreshToken(Req r) throws Fail {
        String token = r.p("token").isEmpty() ? r.token : r.p("token");
        if (userOfToken(token) == null) {
            throw new Fail("401", "Token is unknown or expired, please log in again");
        }
        tokens.get(token).expires = LocalDateTime.now().plusHours(TOKEN_HOURS);
        return new JsonPrimitive(token);
    }

    private JsonElement sendMessage(Req r) throws Fail {
        String phone = r.p("TelNumber");
        if (find(users, "mobilePhone", phone) == null) {
            throw new Fail("500", "This phone number is not registered");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[backend] verification code for " + phone + ": " + code);
        return JsonNull.INSTANCE;
    }

    /** The user owning this phone, once the code sent to it matches (the code is then used up). */
    private JsonObject checkCode(String phone, String key) throws Fail {
        JsonObject user = find(users, "mobilePhone", phone);
        if (user == null) {
            throw new Fail("500", "This phone number is not registered");
        }
        if (key.isEmpty() || !key.equals(codes.get(phone))) {
            throw new Fail("500", "Wrong verification code");
        }
        codes.remove(phone);
        return user;
    }

    private JsonElement changePassword(Req r) throws Fail {
        if (r.p("NewPwd").isEmpty()) {
            throw new Fail("500", "The new password is empty");
        }
        checkCode(r.p("TelNumber"), r.p("key")).addProperty("password", r.p("NewPwd"));
        return JsonNull.INSTANCE;
    }

    private JsonElement cancelUser(Req r) throws Fail {
        JsonObject user = checkCode(r.p("TelNumber"), r.p("key"));
        users.remove(user);
        tokens.values().removeIf(s -> s.userId.equals(s(user, "id")));
        return JsonNull.INSTANCE;
    }

    private JsonElement changePin(Req r) throws Fail {
        if (!s(r.user, "password").equals(r.p("OrgPwd"))) {
            throw new Fail("500", "The old password is wrong");
        }
        if (r.p("NewPwd").isEmpty()) {
            throw new Fail("500", "The new password is empty");
        }
        r.user.addProperty("password", r.p("NewPwd"));
        return JsonNull.INSTANCE;
    }

    /** multipart/form-data; keeps the first part that carries a file name. */
    private JsonElement fileUpload(Req r) throws Fail {
        int at = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || at < 0) {
            throw new Fail("500", "Expected a multipart upload");
        }
        String boundary = r.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip CRLF after the boundary line
            int next = indexOf(r.raw, delim, start);
            if (next < 0 || start >= r.raw.length) {
                break;
            }
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (m.find()) {
                    String fileName = m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    byte[] content = Arrays.copyOfRange(r.raw, headEnd + 4, next - 2); // CRLF before the delimiter
                    String stored = "upload/" + UUID.randomUUID().toString().substring(0, 8) + "_" + fileName;
                    files.put(stored, content);
                    return new JsonPrimitive(stored);
                }
            }
            pos = next;
        }
        throw new Fail("500", "No file in the upload");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- vehicles

    private JsonObject findCar(String key, String value) {
        return value.isEmpty() ? null : find(cars, key, value);
    }

    /** Plate number of an existing vehicle, or a refusal. */
    private String carByNumber(String mbNumber) throws Fail {
        if (findCar("mbNumber", mbNumber) == null) {
            throw new Fail("500", "No vehicle with number " + mbNumber);
        }
        return mbNumber;
    }

    /** A posted vehicle record: the interceptor's fields dropped, the bean's Int fields as numbers. */
    private static JsonObject carFields(JsonObject body) {
        JsonObject car = body.deepCopy();
        INTERCEPTOR_KEYS.forEach(car::remove);
        for (String k : CAR_INT_KEYS) {
            if (car.has(k) && !car.get(k).isJsonNull()) {
                try {
                    car.addProperty(k, Integer.parseInt(car.get(k).getAsString().trim()));
                } catch (NumberFormatException e) {
                    car.addProperty(k, 0);
                }
            }
        }
        return car;
    }

    private JsonElement pageCars(Req r) {
        String key = filter(r.body, "key");
        return page(r.body, select(cars, c -> key.isEmpty() || contains(c, key, "mbNumber", "mbMotorOwnerName",
                "mbMotorOwnerTelNumber", "imei", "mbMotorOwnerIDNumber")));
    }

    private JsonElement deleteCar(Req r) throws Fail {
        JsonObject car = findCar("id", String.valueOf(r.i("id")));
        if (car == null) {
            throw new Fail("500", "No vehicle with id " + r.p("id"));
        }
        cars.remove(car);
        JsonObject real = find(reals, "id", s(car, "id"));
        if (real != null) {
            reals.remove(real);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement createCar(Req r) throws Fail {
        JsonObject car = carFields(r.body);
        if (s(car, "mbNumber").isEmpty()) {
            throw new Fail("500", "The plate number is missing");
        }
        if (findCar("mbNumber", s(car, "mbNumber")) != null) {
            throw new Fail("500", "The plate number " + s(car, "mbNumber") + " already exists");
        }
        int id = 0;
        for (JsonElement e : cars) {
            id = Math.max(id, Integer.parseInt(s(e.getAsJsonObject(), "id")));
        }
        car.addProperty("id", String.valueOf(id + 1));
        car.addProperty("mbMotorRecordTime", LocalDateTime.now().format(TIME));
        if (s(car, "mbContractUserid").isEmpty()) {
            car.addProperty("mbContractUserid", s(r.user, "id"));
        }
        cars.add(car);
        return new JsonPrimitive(s(car, "id"));
    }

    /** UpdateMotoCar (booking edit) and UpdateMotoCarByInstaller: merge the posted fields by id (or plate). */
    private JsonElement updateCar(Req r, boolean installer) throws Fail {
        JsonObject fields = carFields(r.body);
        JsonObject car = findCar("id", s(fields, "id"));
        if (car == null) {
            car = findCar("mbNumber", s(fields, "mbNumber"));
        }
        if (car == null) {
            throw new Fail("500", "No such vehicle");
        }
        JsonObject other = findCar("mbNumber", s(fields, "mbNumber"));
        if (other != null && other != car) {
            throw new Fail("500", "The plate number " + s(fields, "mbNumber") + " already exists");
        }
        fields.remove("id");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            car.add(e.getKey(), e.getValue());
        }
        if (installer) {
            if (s(car, "installTime").isEmpty()) {
                car.addProperty("installTime", LocalDateTime.now().format(TIME));
            }
            if (s(car, "mbMotorInstaller").isEmpty()) {
                car.addProperty("mbMotorInstaller", s(r.user, "name"));
                car.addProperty("mbMotorInstallerTel", s(r.user, "mobilePhone"));
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement bikesByTel(Req r) {
        String tel = r.p("MBMotorOwnerTelNumber").isEmpty() ? s(r.user, "mobilePhone") : r.p("MBMotorOwnerTelNumber");
        return select(cars, c -> s(c, "mbMotorOwnerTelNumber").equals(tel));
    }

    /** The owner's booked vehicle still waiting for its tracker (no install time), newest first; else null. */
    private JsonElement bookedCarByTel(Req r) {
        JsonObject found = null;
        for (JsonElement e : cars) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "mbMotorOwnerTelNumber").equals(r.p("MBMotorOwnerTelNumber")) && s(c, "installTime").isEmpty()) {
                found = c;
            }
        }
        return found == null ? JsonNull.INSTANCE : found.deepCopy();
    }

    private JsonElement carById(Req r) throws Fail {
        JsonObject car = findCar("id", String.valueOf(r.i("id")));
        if (car == null) {
            throw new Fail("500", "No vehicle with id " + r.p("id"));
        }
        return car.deepCopy();
    }

    private JsonElement updateState(Req r) throws Fail {
        states.put(carByNumber(r.p("MBNumber")) + "#" + r.i("type"), r.i("value"));
        return JsonNull.INSTANCE;
    }

    private JsonElement updateSpeed(Req r) throws Fail {
        int speed = r.i("dispeed");
        if (speed <= 0) {
            throw new Fail("500", "The speed limit must be above 0");
        }
        speeds.put(carByNumber(r.p("MotoNumber")), speed);
        return JsonNull.INSTANCE;
    }

    /** Feedback: {sContent, sysUser_Tel, subDatetime, sysUser_Name} stored with the caller's id. */
    private JsonElement createQuestion(Req r) throws Fail {
        JsonObject q = r.body.deepCopy();
        INTERCEPTOR_KEYS.forEach(q::remove);
        if (s(q, "sContent").isBlank()) {
            throw new Fail("500", "The question is empty");
        }
        q.addProperty("id", questions.size() + 1);
        q.addProperty("sysUser_ID", s(r.user, "id"));
        if (s(q, "subDatetime").isEmpty()) {
            q.addProperty("subDatetime", LocalDateTime.now().format(TIME));
        }
        questions.add(q);
        return JsonNull.INSTANCE;
    }

    // ---------------------------------------------------------------- positions

    /** MotoRealInfo: the stored position merged with its vehicle's plate, owner and organisation. */
    private JsonObject realInfo(JsonObject real) {
        JsonObject o = real.deepCopy();
        JsonObject car = find(cars, "id", s(real, "id"));
        for (String k : new String[]{"mbNumber", "mbMotorOwnerName", "mbMotorOwnerTelNumber", "mbMotorOwnerIDNumber"}) {
            o.addProperty(k, s(car, k));
        }
        if (s(o, "mgNumber").isEmpty()) {
            o.addProperty("mgNumber", s(car, "imei"));
        }
        String org = s(car, "sysOrganization_ID");
        o.addProperty("sysOrganization_ID", org.matches("\\d+") ? Integer.parseInt(org) : 0);
        return o;
    }

    private JsonObject mapInfo(List<JsonObject> list) {
        JsonArray arr = new JsonArray();
        int online = 0;
        for (JsonObject real : list) {
            arr.add(realInfo(real));
            online += real.has("mdIsonline") && real.get("mdIsonline").getAsBoolean() ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("mdalLnumber", list.size());
        o.addProperty("mdOnlieNumber", online);
        o.addProperty("mdunOnlieNumber", list.size() - online);
        o.add("motoCarMap", arr);
        return o;
    }

    /** Positions of the vehicles whose owner phone matches (the caller's own phone when Mobile is empty). */
    private JsonElement realByMobile(Req r) {
        String tel = r.p("Mobile").isEmpty() ? s(r.user, "mobilePhone") : r.p("Mobile");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reals) {
            if (s(find(cars, "id", s(e.getAsJsonObject(), "id")), "mbMotorOwnerTelNumber").equals(tel)) {
                list.add(e.getAsJsonObject());
            }
        }
        return mapInfo(list);
    }

    /**
     * Positions of the vehicles in the named organisation (label or id; empty = the caller's own) and
     * its children; State 1 = online only, 0 = offline only, other = all; key matches plate/owner.
     */
    private JsonElement realByOrg(Req r) throws Fail {
        String name = r.p("orgName");
        JsonObject org = name.isEmpty() ? find(organizations, "id", s(r.user, "orgId")) : find(organizations, "label", name);
        if (org == null) {
            org = find(organizations, "id", name);
        }
        if (org == null) {
            throw new Fail("500", "No organisation " + name);
        }
        List<String> orgIds = subtreeIds(s(org, "id"));
        int state = r.p("State").isEmpty() ? -1 : r.i("State");
        String key = r.p("key");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : reals) {
            JsonObject real = e.getAsJsonObject();
            JsonObject car = find(cars, "id", s(real, "id"));
            boolean online = real.has("mdIsonline") && real.get("mdIsonline").getAsBoolean();
            if (car != null && orgIds.contains(s(car, "sysOrganization_ID"))
                    && (key.isEmpty() || contains(car, key, "mbNumber", "mbMotorOwnerName", "mbMotorOwnerTelNumber"))
                    && (state != 0 && state != 1 || online == (state == 1))) {
                list.add(real);
            }
        }
        return mapInfo(list);
    }

    private JsonElement historyById(Req r) throws Fail {
        int id = r.i("id");
        LocalDateTime from, to;
        try {
            from = LocalDateTime.parse(r.p("dts"), TIME);
            to = LocalDateTime.parse(r.p("dte"), TIME);
        } catch (DateTimeParseException e) {
            throw new Fail("500", "Times must be given as yyyy-MM-dd HH:mm:ss");
        }
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement e : history) {
            JsonObject h = e.getAsJsonObject();
            LocalDateTime t = LocalDateTime.parse(s(h, "datatime"), TIME);
            if (h.get("mid").getAsInt() == id && !t.isBefore(from) && !t.isAfter(to)) {
                points.add(h);
            }
        }
        points.sort((a, b) -> s(a, "datatime").compareTo(s(b, "datatime")));
        JsonArray arr = new JsonArray();
        points.forEach(p -> arr.add(p.deepCopy()));
        return arr;
    }

    // ---------------------------------------------------------------- organisations, dictionary, news, fences

    private List<String> subtreeIds(String rootId) {
        List<String> ids = new ArrayList<>();
        ids.add(rootId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement e : organizations) {
                if (s(e.getAsJsonObject(), "parentId").equals(ids.get(i))) {
                    ids.add(s(e.getAsJsonObject(), "id"));
                }
            }
        }
        return ids;
    }

    /** The caller's organisation as a one-root tree (SysOrganizationInfo with children); withCounts fills motoNumber. */
    private JsonElement orgTree(JsonObject user, boolean withCounts) {
        JsonObject root = find(organizations, "id", s(user, "orgId"));
        JsonArray arr = new JsonArray();
        if (root != null) {
            arr.add(orgNode(root, withCounts));
        }
        return arr;
    }

    private JsonObject orgNode(JsonObject org, boolean withCounts) {
        JsonObject node = org.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonElement e : organizations) {
            if (s(e.getAsJsonObject(), "parentId").equals(s(org, "id"))) {
                children.add(orgNode(e.getAsJsonObject(), withCounts));
            }
        }
        node.add("children", children.isEmpty() ? JsonNull.INSTANCE : children);
        if (withCounts) {
            List<String> ids = subtreeIds(s(org, "id"));
            node.addProperty("motoNumber", select(cars, c -> ids.contains(s(c, "sysOrganization_ID"))).size());
        }
        return node;
    }

    private JsonElement dictByPid(Req r) throws Fail {
        int pid = r.i("pid");
        return select(dictionary, d -> d.get("pid").getAsInt() == pid);
    }

    /** Newest first; filter.typename must equal typeName when given, filter.queryString matches title or content. */
    private JsonElement pageNews(Req r) {
        String type = filter(r.body, "typename");
        String key = filter(r.body, "queryString");
        JsonArray list = select(news, n -> (type.isEmpty() || s(n, "typeName").equals(type))
                && (key.isEmpty() || contains(n, key, "ntitle", "ncontent")));
        List<JsonElement> sorted = new ArrayList<>();
        list.forEach(sorted::add);
        sorted.sort((a, b) -> s(b.getAsJsonObject(), "ndatetime").compareTo(s(a.getAsJsonObject(), "ndatetime")));
        JsonArray arr = new JsonArray();
        sorted.forEach(arr::add);
        return page(r.body, arr);
    }

    /** Answered as a plain array (one page of it), as the app's ApiResponse<Array<ElectronicFenceInfo>> reads it. */
    private JsonElement pageFences(Req r) {
        String key = filter(r.body, "queryString");
        JsonArray list = select(fences, f -> key.isEmpty() || contains(f, key, "efName", "efRemark"));
        JsonArray arr = page(r.body, list).getAsJsonArray("list");
        for (JsonElement e : arr) {
            JsonArray coords = new JsonArray();
            for (String point : s(e.getAsJsonObject(), "eFcoordinate").split(";")) {
                if (!point.isBlank()) {
                    JsonArray p = new JsonArray();
                    for (String v : point.split(",")) {
                        p.add(Double.parseDouble(v.trim()));
                    }
                    coords.add(p);
                }
            }
            e.getAsJsonObject().add("eFcoordinateArr", coords);
        }
        return arr;
    }

    // ---------------------------------------------------------------- helpers

    /** {list, page, total, hasmore} of the body's currentPage (from 1) and pageSize (default 20). */
    private static JsonObject page(JsonObject body, JsonArray all) {
        int pageNo = Math.max(1, intOf(body, "currentPage", 1));
        int size = Math.max(1, intOf(body, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", pageNo);
        o.addProperty("total", all.size());
        o.addProperty("hasmore", all.size() > pageNo * size ? 1 : 0);
        return o;
    }

    private static int intOf(JsonObject o, String k, int def) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? Integer.parseInt(o.get(k).getAsString().trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String filter(JsonObject body, String k) {
        return body.has("filter") && body.get("filter").isJsonObject() ? s(body.getAsJsonObject("filter"), k) : "";
    }

    private static JsonArray select(JsonArray from, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    private static boolean contains(JsonObject o, String key, String... fields) {
        String k = key.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            if (s(o, f).toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** String value of o[k]; "" when o is null or the key is missing or null. */
    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    private static JsonArray arr(JsonObject seed, String k) {
        return seed.has(k) ? seed.getAsJsonArray(k) : new JsonArray();
    }
}
