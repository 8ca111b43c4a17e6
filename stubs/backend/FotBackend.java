// Stand-in for the app's own backend, which cannot be had here. A small in-memory HTTP server on
// 127.0.0.1 that serves the routes of APIRoutes in the JSON shapes the app's models read, computing
// every reply from the request and the data set in Catalog. Only the JDK and Moshi are used.
package backend;

import backend.Catalog.*;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FotBackend {
    static final ZoneId IST = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter UTC_FMT =
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm 'UTC'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final byte[] PNG = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final double COD_LIMIT = 1000;

    /** An error reply: the app reads message from the status/result/message envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    record Raw(String type, byte[] data) { }
    /** A stop of a dated journey with its absolute arrival (departure at the origin). */
    record At(Catalog.Stn stn, Stop stop, ZonedDateTime at) { }
    record Journey(Pnr pnr, Train train, LocalDate date, List<At> stops) { }

    static final class Customer {
        long id; String mobile; String email = ""; String name = ""; boolean isNew = true;
        final Set<String> fcmTokens = new LinkedHashSet<>();
    }

    static final class Order {
        long id; Customer customer; Outlet outlet; Journey journey; At stop; String paymentType;
        String status; String otp; String coupon; String comment; String altMobile; String berth; String coach;
        List<Object> items; double subtotal, tax, delivery, discount; Instant booked;
        boolean paid; String gateway; Map<String, Object> feedback;
        final List<Map<String, Object>> history = new ArrayList<>();
        double payable() { return round(subtotal + tax + delivery - discount); }
    }

    /** Result of pricing a list of requested items against an outlet's menu. */
    static final class Priced {
        final List<Object> valid = new ArrayList<>(), invalid = new ArrayList<>(), orderItems = new ArrayList<>();
        double subtotal, tax;
    }

    final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final Object body;
        final String token;
        Customer customer;
        String outToken;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            path = p.startsWith("api/v2/") ? p.substring(7) : p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                body = text.isBlank() ? null : JSON.fromJson(text);
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
            token = ex.getRequestHeaders().getFirst("X-AUTH");
            Long id = token == null ? null : tokens.get(token);
            customer = id == null ? null : customers.get(id);
        }

        String q(String name) {
            String v = query.get(name);
            if (v == null) throw new ApiError(400, "Missing query parameter " + name);
            return v.trim();
        }

        String opt(String name) { return query.getOrDefault(name, "").trim(); }

        Map<String, Object> body() { return map(body); }

        Customer need() {
            if (customer == null) throw new ApiError(401, "Your session has expired. Please log in again.");
            return customer;
        }

        /** Echoes a known token, or hands out a guest token (PNR look-ups carry one back). */
        void guestToken() {
            outToken = token != null && tokens.containsKey(token) ? token : newToken(0L);
        }
    }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final String baseUrl;
    private final Map<Long, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> paymentRefs = new HashMap<>();
    private final List<Map<String, Object>> callbacks = new ArrayList<>();
    private final List<String> sentDocuments = new ArrayList<>();
    private long nextCustomerId = 1, nextOrderId = 1001, nextRef = 1;

    private FotBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static FotBackend start(int port) {
        try {
            return new FotBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Marks the payment of an order paid, by order id or by the reference handed out by a payment
     * initiate call. Only tests call this: initiate/fetch themselves never settle a payment.
     */
    public synchronized boolean markPaymentPaid(String orderOrPaymentId) {
        Long id = paymentRefs.get(orderOrPaymentId);
        if (id == null && orderOrPaymentId.matches("\\d+")) id = Long.parseLong(orderOrPaymentId);
        Order o = id == null ? null : orders.get(id);
        if (o == null || !"PRE_PAID".equals(o.paymentType) || o.paid) return false;
        o.paid = true;
        if (o.gateway == null) o.gateway = "razorpay";
        if ("ORDER_PENDING".equals(o.status)) addStatus(o, "ORDER_PLACED");
        return true;
    }

    public static void main(String[] args) {
        FotBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        String type = "application/json; charset=utf-8";
        String outToken = null;
        try {
            Req r;
            Object result;
            synchronized (this) { // one request at a time: the state below is plain collections
                r = new Req(ex);
                result = route(r);
            }
            outToken = r.outToken;
            reply = result instanceof Raw ? result : envelope("SUCCESS", result, message.get());
        } catch (ApiError e) {
            code = e.code;
            reply = envelope("FAILURE", Map.of(), e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            reply = envelope("FAILURE", Map.of(), "Internal error: " + e);
        }
        byte[] data;
        if (reply instanceof Raw raw) {
            type = raw.type();
            data = raw.data();
        } else {
            data = JSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        if (outToken != null) ex.getResponseHeaders().set("X-AUTH", outToken);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private final ThreadLocal<String> message = new ThreadLocal<>();

    private static Map<String, Object> envelope(String status, Object result, String msg) {
        return obj("status", status, "result", result == null ? Map.of() : result, "message", msg == null ? "" : msg);
    }

    private Object route(Req r) {
        message.remove();
        String key = r.method + " " + r.path;
        switch (key) {
            case "POST auth/customer/login": return login(r);
            case "POST customer": return updateCustomer(r);
            case "POST auth/notification/customer/register": return registerToken(r);
            case "POST auth/notification/customer/clear": return clearToken(r);
            case "GET home": return home();
            case "GET train/search": return search(r.q("query"));
            case "GET train/boarding/stations": return boardingStations(r);
            case "GET train/stations": return trainStations(r);
            case "GET station/outlets": return stationOutlets(r);
            case "GET pnr/stations": r.guestToken(); return pnrSearch(journey(r.q("pnr")));
            case "GET pnr/validate": r.guestToken(); return validatePnr(r);
            case "GET brand/details": return brandDetails(r);
            case "GET brand/stations/outlets": r.guestToken(); return brandAtPnr(r);
            case "GET coupon/available/list": return couponList(r.need());
            case "POST order/cart/validate": return validateCart(r);
            case "POST order": return placeOrder(r);
            case "GET order/list": return orderList(r);
            case "POST payment/available": return paymentOptions(r);
            case "POST feedback": return feedback(r);
            case "POST customer/callback": return bulkRequest(r);
            default: break;
        }
        String[] s = r.path.split("/");
        if (r.method.equals("GET") && s.length == 2 && s[0].equals("order")) return orderJson(ownOrder(r, s[1]));
        if (r.method.equals("POST") && s.length == 3 && s[0].equals("order") && s[2].equals("status")) {
            return updateStatus(ownOrder(r, s[1]), r.body());
        }
        if (r.method.equals("GET") && s.length == 6 && s[0].equals("vendor") && s[2].equals("outlet")
            && s[4].equals("menu") && s[5].equals("active")) {
            return menu(r, s[1], s[3]);
        }
        boolean paytm = s.length == 5 && s[0].equals("payment") && s[1].equals("paytm") && s[2].equals("app");
        if (paytm || s.length == 4 && s[0].equals("payment") && s[1].equals("razorpay")) {
            String action = s[s.length - 2], id = s[s.length - 1];
            if (r.method.equals("GET") && action.equals("initiate")) return initiatePayment(ownOrder(r, id), paytm);
            if (r.method.equals("POST") && action.equals("fetch")) return fetchPayment(ownOrder(r, id), paytm);
        }
        if (s.length == 4 && r.method.equals("POST") && s[0].equals("invoice") && s[1].equals("customer")) {
            return sendDocument(ownOrder(r, s[3]), s[2]);
        }
        if (r.method.equals("GET") && s.length == 2 && s[0].equals("img")) return new Raw("image/png", PNG);
        if (r.method.equals("GET") && s.length == 3 && s[0].equals("docs")) return document(s[1], s[2]);
        throw new ApiError(404, "No route for " + key);
    }

    // ------------------------------------------------------------------ customers and tokens

    private String newToken(long customerId) {
        String t = (customerId == 0 ? "guest_" : "tok_") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, customerId);
        return t;
    }

    private Object login(Req r) {
        Map<String, Object> b = r.body();
        String mobile = str(b, "mobile");
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) {
            throw new ApiError(400, "Please enter a valid 10-digit mobile number");
        }
        String email = checkEmail(str(b, "email"));
        Customer c = customers.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (c == null) {
            c = new Customer();
            c.id = nextCustomerId++;
            c.mobile = mobile;
            customers.put(c.id, c);
        } else {
            c.isNew = false;
        }
        if (email != null) c.email = email;
        if (str(b, "fullName") != null) c.name = str(b, "fullName");
        r.outToken = newToken(c.id);
        return userInfo(c);
    }

    private Object updateCustomer(Req r) {
        Customer c = r.need();
        Map<String, Object> b = r.body();
        String mobile = str(b, "mobile");
        if (mobile != null && !mobile.equals(c.mobile)) {
            if (!mobile.matches("[6-9]\\d{9}")) throw new ApiError(400, "Please enter a valid 10-digit mobile number");
            if (customers.values().stream().anyMatch(x -> x.mobile.equals(mobile))) {
                throw new ApiError(409, "This mobile number belongs to another account");
            }
            c.mobile = mobile;
        }
        String email = checkEmail(str(b, "email"));
        if (email != null) c.email = email;
        String name = str(b, "fullName") != null ? str(b, "fullName") : str(b, "name");
        if (name != null) c.name = name.trim();
        c.isNew = false;
        return userInfo(c);
    }

    private static String checkEmail(String email) {
        if (email == null || email.isBlank()) return null;
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Please enter a valid email address");
        return email.trim();
    }

    private Map<String, Object> userInfo(Customer c) {
        List<Object> coupons = new ArrayList<>();
        for (Coupon cp : Catalog.COUPONS) {
            if (cp.firstOrderOnly() && cp.validDays() >= 0 && !hasOrders(c)) {
                coupons.add(obj("id", cp.code(), "couponCode", cp.code(), "minimumOrderAmount", cp.minOrder(), "source", "SIGNUP"));
            }
        }
        return obj("id", c.id, "fullName", c.name, "email", c.email, "mobile", c.mobile, "emailVerified", false,
            "mobileVerified", true, "coupons", coupons, "isNewUser", c.isNew);
    }

    private Object registerToken(Req r) {
        Customer c = r.need();
        String fresh = str(r.body(), "newFcmToken");
        if (fresh == null || fresh.isBlank()) throw new ApiError(400, "newFcmToken is required");
        String old = str(r.body(), "oldFcmToken");
        if (old != null) c.fcmTokens.remove(old);
        c.fcmTokens.add(fresh);
        return Map.of();
    }

    private Object clearToken(Req r) {
        Customer c = r.need();
        String old = str(r.body(), "oldFcmToken");
        if (old == null || !c.fcmTokens.remove(old)) throw new ApiError(404, "Token not registered");
        return Map.of();
    }

    private Object bulkRequest(Req r) {
        Map<String, Object> b = r.body();
        String mobile = str(b, "mobile");
        if (str(b, "fullName") == null || str(b, "fullName").isBlank()) throw new ApiError(400, "Please enter your name");
        if (mobile == null || !mobile.matches("[6-9]\\d{9}")) throw new ApiError(400, "Please enter a valid 10-digit mobile number");
        if (num(b, "personCount") < 1) throw new ApiError(400, "Please enter the number of people");
        String pnr = str(b, "pnr");
        if (pnr != null && !pnr.isBlank() && !pnr.matches("\\d{10}")) throw new ApiError(400, "PNR must have 10 digits");
        checkEmail(str(b, "email"));
        callbacks.add(b);
        message.set("Thanks! We will call you back on " + mobile + " (request #" + callbacks.size() + ")");
        return Map.of();
    }

    // ------------------------------------------------------------------ trains, stations, PNRs

    private static Catalog.Stn station(String code) {
        return Catalog.STATIONS.stream().filter(s -> s.code().equalsIgnoreCase(code)).findFirst()
            .orElseThrow(() -> new ApiError(404, "Unknown station " + code));
    }

    private static Train train(String no) {
        return Catalog.TRAINS.stream().filter(t -> t.no().equals(no)).findFirst()
            .orElseThrow(() -> new ApiError(404, "Train " + no + " not found"));
    }

    /** Stops of a train from boarding on, dated so that the boarding stop falls on boardingDate. */
    private static List<At> schedule(Train t, LocalDate boardingDate, String boarding) {
        Stop b = t.stops().stream().filter(s -> s.code().equalsIgnoreCase(boarding)).findFirst()
            .orElseThrow(() -> new ApiError(400, "Train " + t.no() + " does not stop at " + boarding));
        LocalDate start = boardingDate.minusDays(b.day());
        List<At> out = new ArrayList<>();
        for (Stop s : t.stops().subList(t.stops().indexOf(b), t.stops().size())) {
            out.add(new At(station(s.code()), s, start.plusDays(s.day()).atTime(LocalTime.parse(s.time())).atZone(IST)));
        }
        return out;
    }

    private static Journey journey(String pnrText) {
        if (pnrText == null || !pnrText.matches("\\d{10}")) throw new ApiError(400, "PNR must have 10 digits");
        Pnr p = Catalog.PNRS.stream().filter(x -> x.pnr().equals(pnrText)).findFirst()
            .orElseThrow(() -> new ApiError(404, "PNR " + pnrText + " not found or not yet charted"));
        Train t = train(p.trainNo());
        LocalDate date = LocalDate.now(IST).plusDays(p.dayFromToday());
        List<At> stops = new ArrayList<>();
        for (At a : schedule(t, date, p.boarding())) {
            if (a.stn().code().equals(p.dest())) break;
            stops.add(a);
        }
        return new Journey(p, t, date, stops);
    }

    private static At stopOf(Journey j, String code) {
        return j.stops().stream().filter(a -> a.stn().code().equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static boolean openAt(Outlet o, LocalTime t) {
        return !t.isBefore(LocalTime.parse(o.open())) && (o.close().equals("24:00") || t.isBefore(LocalTime.parse(o.close())));
    }

    private static List<Outlet> outletsAt(String code, ZonedDateTime at) {
        return Catalog.OUTLETS.stream().filter(o -> o.station().equalsIgnoreCase(code))
            .filter(o -> at == null || openAt(o, at.withZoneSameInstant(IST).toLocalTime())).toList();
    }

    private Map<String, Object> stationJson(At a) {
        List<Outlet> open = outletsAt(a.stn().code(), a.at());
        double min = open.stream().mapToDouble(Outlet::minOrder).min().orElse(0);
        String spec = a.stn().speciality();
        return obj("code", a.stn().code(), "name", a.stn().name(), "dayCount", a.stop().day() + 1, "arrival", utc(a.at()),
            "haltMinutes", a.stop().halt(), "delayMinutes", 0, "minOrderAmount", min, "outletCount", open.size(),
            "speciality", spec, "specialityImg", spec == null ? null : img("speciality-" + a.stn().code()));
    }

    private static Map<String, Object> searchStationJson(Catalog.Stn s) {
        return obj("code", s.code(), "name", s.name(), "outletCount", outletsAt(s.code(), null).size());
    }

    private Map<String, Object> pnrSearch(Journey j) {
        List<Object> stations = new ArrayList<>();
        j.stops().forEach(a -> stations.add(stationJson(a)));
        return obj("stations", stations, "trainInfo", trainInfo(j), "seatInfo", obj("coach", j.pnr().coach(),
            "berth", j.pnr().berth(), "noOfSeats", j.pnr().seats()));
    }

    private static Map<String, Object> trainInfo(Journey j) {
        return obj("trainNo", j.train().no(), "name", j.train().name(), "dt", DMY.format(j.date()),
            "origin", j.train().stops().get(0).code(), "boarding", j.pnr().boarding(), "destination", j.pnr().dest(),
            "fromStationName", station(j.pnr().boarding()).name(), "toStationName", station(j.pnr().dest()).name());
    }

    private Object search(String query) {
        String q = query.trim().toLowerCase();
        if (q.length() < 2) throw new ApiError(400, "Type at least 2 characters to search");
        List<Object> trains = new ArrayList<>(), stations = new ArrayList<>();
        for (Train t : Catalog.TRAINS) {
            if (t.no().startsWith(q) || t.name().toLowerCase().contains(q)) {
                trains.add(obj("trainName", t.name(), "trainNo", t.no()));
            }
        }
        for (Catalog.Stn s : Catalog.STATIONS) {
            if (s.code().toLowerCase().startsWith(q) || s.name().toLowerCase().contains(q)) stations.add(searchStationJson(s));
        }
        return obj("trains", trains, "stations", stations);
    }

    private Object boardingStations(Req r) {
        Train t = train(r.q("trainNo"));
        date(r.q("boardingDate"));
        List<Object> out = new ArrayList<>();
        for (Stop s : t.stops().subList(0, t.stops().size() - 1)) out.add(searchStationJson(station(s.code())));
        return out;
    }

    private Object trainStations(Req r) {
        Train t = train(r.q("trainNo"));
        List<At> stops = schedule(t, date(r.q("boardingDate")), r.q("boardingStation"));
        List<Object> out = new ArrayList<>();
        for (At a : stops.subList(0, stops.size() - 1)) out.add(stationJson(a));
        if (out.isEmpty()) throw new ApiError(400, "No stations left after " + r.q("boardingStation"));
        return out;
    }

    private Object validatePnr(Req r) {
        Journey j = journey(r.q("pnr"));
        Outlet o = outlet(r.q("outletId"), r.q("vendorId"));
        At a = stopOf(j, r.q("stationCode"));
        int code;
        String msg;
        if (a == null) {
            code = 101;
            msg = station(r.q("stationCode")).name() + " is not on the route of this PNR";
        } else if (!o.station().equalsIgnoreCase(a.stn().code())) {
            code = 103;
            msg = o.name() + " does not deliver at " + a.stn().name();
        } else if (Instant.now().isAfter(a.at().minusMinutes(o.cutOff()).toInstant())) {
            code = 102;
            msg = "Ordering for " + a.stn().name() + " closed at " + utc(a.at().minusMinutes(o.cutOff()));
        } else if (!openAt(o, a.at().toLocalTime())) {
            code = 103;
            msg = o.name() + " is closed when the train reaches " + a.stn().name();
        } else {
            code = 200;
            msg = "PNR is valid for " + o.name();
        }
        return obj("status", code == 200, "statusCode", code, "statusMsg", msg, "data", pnrSearch(j));
    }

    // ------------------------------------------------------------------ vendors, outlets, brands, menus

    private static Vendor vendor(long id) {
        return Catalog.VENDORS.stream().filter(v -> v.id() == id).findFirst()
            .orElseThrow(() -> new ApiError(404, "Vendor " + id + " not found"));
    }

    private static Outlet outlet(String outletId, String vendorId) {
        long oid = parseId(outletId, "outletId");
        Outlet o = Catalog.OUTLETS.stream().filter(x -> x.id() == oid).findFirst()
            .orElseThrow(() -> new ApiError(404, "Outlet " + oid + " not found"));
        if (vendorId != null && o.vendorId() != parseId(vendorId, "vendorId")) {
            throw new ApiError(400, "Outlet " + oid + " does not belong to vendor " + vendorId);
        }
        return o;
    }

    private Map<String, Object> outletJson(Outlet o, ZonedDateTime at) {
        Vendor v = vendor(o.vendorId());
        List<Object> promos = new ArrayList<>();
        Coupon suggested = null;
        for (Coupon c : Catalog.COUPONS) {
            if (c.validDays() < 0 || (c.vendorId() != null && c.vendorId() != o.vendorId())) continue;
            promos.add(promotion(c, true, null));
            if (c.vendorId() != null && suggested == null) suggested = c;
        }
        return obj("id", o.id(), "vendorId", o.vendorId(), "cuisines", v.cuisines(), "logo", img("vendor-" + v.id()),
            "minOrderValue", o.minOrder(), "name", o.name(), "orderByTime", at == null ? null : utc(at.minusMinutes(o.cutOff())),
            "prepaid", o.prepaid(), "ratingValue", v.rating(), "ratingCount", v.ratingCount(), "deliveryCharge", o.delivery(),
            "speciality", v.cuisines().get(0), "promotions", promos,
            "suggestedCoupon", suggested == null ? null : promotion(suggested, true, null), "validateCart", true,
            "cutOffTime", o.cutOff());
    }

    private Object stationOutlets(Req r) {
        Catalog.Stn s = station(r.q("stationCode"));
        String time = r.opt("time"), date = r.opt("date");
        ZonedDateTime at = null;
        if (!time.isEmpty() || !date.isEmpty()) {
            try {
                at = date(date).atTime(LocalTime.parse(time)).atZone(IST);
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "time must be HH:mm and date yyyy-MM-dd");
            }
        }
        Map<Long, List<Outlet>> byVendor = new LinkedHashMap<>();
        for (Outlet o : outletsAt(s.code(), at)) byVendor.computeIfAbsent(o.vendorId(), k -> new ArrayList<>()).add(o);
        List<Object> vendors = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Long, List<Outlet>> e : byVendor.entrySet()) {
            Vendor v = vendor(e.getKey());
            List<Object> outs = new ArrayList<>();
            for (Outlet o : e.getValue()) outs.add(outletJson(o, at));
            total += outs.size();
            vendors.add(obj("id", v.id(), "name", v.name(), "logo", img("vendor-" + v.id()), "outlets", outs,
                "outletCountString", outs.size() + (outs.size() == 1 ? " outlet" : " outlets"), "vendorType", v.type(),
                "vendorCategory", v.type(), "integrationType", v.integrationType(), "ratingValue", v.rating(),
                "ratingCount", v.ratingCount(), "ratingCountString", String.format("%.1fk", v.ratingCount() / 1000.0),
                "cuisines", v.cuisines(), "minOrderValue", e.getValue().stream().mapToDouble(Outlet::minOrder).min().orElse(0),
                "showAsGroup", outs.size() > 1, "redirection", v.redirection() == null ? null : obj(
                    "landingPageUrl", v.redirection().landingPageUrl(), "journeyPageUrl", v.redirection().journeyPageUrl(),
                    "packageName", v.redirection().packageName(), "versionCode", v.redirection().versionCode(),
                    "orderByTime", at == null ? null : utc(at.minusMinutes(e.getValue().get(0).cutOff()))), "hasVendorPromotion",
                Catalog.COUPONS.stream().anyMatch(c -> c.validDays() >= 0 && Long.valueOf(v.id()).equals(c.vendorId()))));
        }
        return obj("totalOutlets", total, "vendors", vendors, "stationName", s.name(), "stationCode", s.code());
    }

    /** The home page: top trains and stations, and its sections in display order. */
    private Object home() {
        List<Object> trains = new ArrayList<>();
        Catalog.TRAINS.forEach(t -> trains.add(obj("trainName", t.name(), "trainNo", t.no())));
        List<Object> stations = new ArrayList<>();
        Catalog.STATIONS.stream().filter(s -> !outletsAt(s.code(), null).isEmpty()).forEach(s -> stations.add(searchStationJson(s)));
        List<Object> brands = new ArrayList<>();
        // A partner vendor takes orders in its own app: it has no brand page or menu here.
        Catalog.VENDORS.stream().filter(v -> v.redirection() == null)
            .forEach(v -> brands.add(obj("brandId", v.id(), "name", v.name(), "logoImageUrl", img("vendor-" + v.id()))));
        List<Object> sections = List.of(
            obj("type", "SEARCH", "flushTopPadding", true, "tagline", "Food delivered to your train seat",
                "backdropImage", "", "showLogo", true, "data", List.of("SEARCH", "PNR")),
            obj("type", "JOURNEYS", "title", "Your upcoming journeys"),
            obj("type", "HOW_IT_WORKS", "title", "How it works"),
            obj("type", "COLLECTION_BRANDS", "title", "Popular brands", "data", brands),
            obj("type", "BULK", "title", "Travelling in a group?", "tagline", "Meals for 10 or more passengers, delivered together",
                "actionText", "Request a callback"),
            obj("type", "T_N_C", "flushTopPadding", true));
        return obj("trains", trains, "stations", stations, "content", obj("sections", sections));
    }

    private Map<String, Object> brandDetailsJson(Vendor v) {
        List<Object> top = new ArrayList<>();
        for (Catalog.Category c : Catalog.MENUS.get((int) v.id() - 1)) {
            top.add(obj("name", c.name(), "imageUrl", img("category-" + v.id() + "-" + top.size())));
        }
        return obj("id", v.id(), "name", v.name(), "logoImageUrl", img("vendor-" + v.id()), "rating", v.rating(),
            "ratingCount", v.ratingCount(), "outletCount", Catalog.OUTLETS.stream().filter(o -> o.vendorId() == v.id()).count(),
            "vendorId", String.valueOf(v.id()), "topFoods", top, "bannerImageUrls", List.of(img("banner-" + v.id())));
    }

    private Object brandDetails(Req r) {
        Vendor v = vendor(parseId(r.q("brandId"), "brandId"));
        List<Object> outs = new ArrayList<>();
        for (Outlet o : Catalog.OUTLETS) {
            if (o.vendorId() == v.id()) outs.add(obj("station", searchStationJson(station(o.station())), "outlet", outletJson(o, null)));
        }
        return obj("brandDetails", brandDetailsJson(v), "stationOutlets", outs);
    }

    private Object brandAtPnr(Req r) {
        Vendor v = vendor(parseId(r.q("brandId"), "brandId"));
        Journey j = journey(r.q("pnr"));
        List<Object> outs = new ArrayList<>();
        for (At a : j.stops()) {
            for (Outlet o : outletsAt(a.stn().code(), a.at())) {
                if (o.vendorId() == v.id()) outs.add(obj("station", stationJson(a), "outlet", outletJson(o, a.at())));
            }
        }
        return obj("brandDetails", brandDetailsJson(v), "stationOutlets", outs, "trainInfo", trainInfo(j),
            "seatInfo", obj("coach", j.pnr().coach(), "berth", j.pnr().berth(), "noOfSeats", j.pnr().seats()));
    }

    private Object menu(Req r, String vendorId, String outletId) {
        Outlet o = outlet(outletId, vendorId);
        if (!o.station().equalsIgnoreCase(r.q("stationCode"))) {
            throw new ApiError(400, o.name() + " is not at station " + r.q("stationCode"));
        }
        String time = r.opt("time"), date = r.opt("date");
        ZonedDateTime at = null;
        if (!time.isEmpty() && !date.isEmpty()) {
            try {
                at = date(date).atTime(LocalTime.parse(time)).atZone(IST);
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "time must be HH:mm and date yyyy-MM-dd");
            }
            if (!openAt(o, at.toLocalTime())) throw new ApiError(400, o.name() + " is closed at " + time);
        }
        Vendor v = vendor(o.vendorId());
        List<Object> categories = new ArrayList<>();
        for (Catalog.Category c : Catalog.MENUS.get((int) v.id() - 1)) {
            List<Object> items = new ArrayList<>();
            for (Item it : c.items()) items.add(menuItem(it, c.name(), v));
            boolean veg = c.items().stream().allMatch(it -> it.type().equals("VEG"));
            categories.add(obj("foodType", veg ? "VEG" : "NON_VEG", "name", c.name(), "viewType", c.viewType(),
                "showExpanded", c.expanded(), "items", items));
        }
        return obj("outletId", o.id(), "vendorId", v.id(), "banners", List.of(img("banner-" + v.id())),
            "categories", categories, "orderByTime", at == null ? null : utc(at.minusMinutes(o.cutOff())),
            "fssaiNumber", String.format("1002%010d", o.id()));
    }

    private Map<String, Object> menuItem(Item it, String category, Vendor v) {
        List<Object> custs = new ArrayList<>();
        double defaultPrice = it.price();
        boolean mandatory = !it.custs().isEmpty();
        for (Cust c : it.custs()) {
            custs.add(custJson(c, c.variants(), null));
            if (c.min() > 0) defaultPrice += extra(c, c.variants().get(0), c.variants().get(0).options() == null
                ? null : c.variants().get(0).options().get(0));
            mandatory &= c.min() > 0;
        }
        return obj("id", it.id(), "itemName", it.name(), "description", it.desc(), "basePrice", it.price(),
            "sellingPrice", it.price(), "taxRate", round(it.price() * it.taxPct()), "taxPercentage", it.taxPct(),
            "itemType", it.type(), "image", img("item-" + it.id()), "cuisine", v.cuisines().get(0),
            "customisations", custs.isEmpty() ? null : custs, "allCustomisations", custs.isEmpty() ? null : custs,
            "customisationDefaultBasePrice", custs.isEmpty() ? null : defaultPrice, "category", category,
            "itemId", it.id(), "isUnavailable", false, "areAllCustomisationsMandatory", mandatory);
    }

    /** Customisation JSON with the given variants; chosenOptions (variant id -> option) narrows options. */
    private static Map<String, Object> custJson(Cust c, List<Var> vars, Map<String, Opt> chosenOptions) {
        List<Object> variants = new ArrayList<>();
        for (Var v : vars) {
            List<Object> opts = null;
            if (v.options() != null) {
                opts = new ArrayList<>();
                for (Opt o : v.options()) {
                    if (chosenOptions == null || chosenOptions.get(v.id()) == o) {
                        opts.add(obj("id", o.id(), "name", o.name(), "extraBasePrice", o.extra()));
                    }
                }
            }
            variants.add(obj("id", v.id(), "defaultOption", v.options() == null ? null : v.options().get(0).id(),
                "name", v.name(), "extraBasePrice", v.extra(), "options", opts));
        }
        return obj("id", c.id(), "type", c.type(), "min", c.min(), "max", c.max(),
            "defaultVariant", c.min() > 0 ? c.variants().get(0).id() : null, "name", c.name(), "description", "",
            "variants", variants);
    }

    private static double extra(Cust c, Var v, Opt o) {
        return "TWO_LEVEL".equals(c.type()) && o != null ? o.extra() : v.extra();
    }

    // ------------------------------------------------------------------ cart, coupons, orders

    private static Item findItem(long vendorId, String id) {
        for (Catalog.Category c : Catalog.MENUS.get((int) vendorId - 1)) {
            for (Item it : c.items()) if (it.id().equals(id)) return it;
        }
        return null;
    }

    /** Prices requested items: checks ids, quantities and customisations against the menu. */
    private static Priced price(Outlet o, List<Object> requested) {
        Priced p = new Priced();
        for (Object raw : requested) {
            Map<String, Object> req = map(raw);
            String id = str(req, "itemId");
            int qty = (int) num(req, "quantity");
            Item it = id == null ? null : findItem(o.vendorId(), id);
            String error = it == null ? "This item is not on the menu of " + o.name()
                : qty < 1 || qty > 10 ? "Quantity must be between 1 and 10" : null;
            double unit = it == null ? 0 : it.price();
            List<Object> custJson = new ArrayList<>(), orderCusts = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (Object rc : list(req.get("customisations"))) {
                if (error != null) break;
                Map<String, Object> cm = map(rc);
                Cust c = it.custs().stream().filter(x -> x.id().equals(str(cm, "id"))).findFirst().orElse(null);
                List<Object> rvs = list(cm.get("variants"));
                if (c == null || !seen.add(c.id())) { error = "Unknown customisation " + str(cm, "id"); break; }
                if (rvs.size() < c.min() || rvs.size() > c.max()) {
                    error = "Choose " + c.min() + " to " + c.max() + " for " + c.name();
                    break;
                }
                List<Var> vars = new ArrayList<>();
                Map<String, Opt> opts = new HashMap<>();
                List<Object> orderVars = new ArrayList<>();
                for (Object rv : rvs) {
                    Map<String, Object> vm = map(rv);
                    Var v = c.variants().stream().filter(x -> x.id().equals(str(vm, "id"))).findFirst().orElse(null);
                    Opt op = v == null || v.options() == null ? null : v.options().stream()
                        .filter(x -> x.id().equals(str(vm, "option"))).findFirst().orElse(null);
                    if (v == null || vars.contains(v) || ("TWO_LEVEL".equals(c.type()) && op == null)) {
                        error = "Invalid choice for " + c.name();
                        break;
                    }
                    vars.add(v);
                    if (op != null) opts.put(v.id(), op);
                    unit += extra(c, v, op);
                    orderVars.add(obj("name", v.name(), "optionName", op == null ? null : op.name(),
                        "selectedOption", op == null ? null : obj("name", op.name())));
                }
                custJson.add(custJson(c, vars, opts));
                orderCusts.add(obj("type", c.name(), "variants", orderVars));
            }
            if (error == null) {
                for (Cust c : it.custs()) {
                    if (c.min() > 0 && !seen.contains(c.id())) { error = "Please choose " + c.name(); break; }
                }
            }
            if (error != null) {
                p.invalid.add(obj("id", id, "quantity", qty, "errors", List.of(obj("code", "ITEM_INVALID", "message", error))));
                continue;
            }
            unit = round(unit);
            double tax = round(unit * it.taxPct());
            p.subtotal += unit * qty;
            p.tax += tax * qty;
            p.valid.add(obj("id", id, "quantity", qty, "basePrice", unit, "taxRate", tax,
                "customisations", custJson.isEmpty() ? null : custJson));
            p.orderItems.add(obj("basePrice", unit, "customisations", orderCusts.isEmpty() ? null : orderCusts,
                "description", it.desc(), "id", Long.parseLong(it.id()), "isVegetarian", it.type().equals("VEG"),
                "name", it.name(), "quantity", qty));
        }
        p.subtotal = round(p.subtotal);
        p.tax = round(p.tax);
        return p;
    }

    private boolean hasOrders(Customer c) {
        return orders.values().stream().anyMatch(o -> o.customer == c && !"ORDER_CANCELLED".equals(o.status));
    }

    private static Coupon coupon(String code) {
        return Catalog.COUPONS.stream().filter(c -> c.code().equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    /** Why a coupon cannot be used, or null when it can; payType null skips the payment rule. */
    private String couponProblem(Coupon c, Customer cust, long vendorId, double subtotal, String payType) {
        if (c == null) return "Invalid coupon code";
        if (c.validDays() < 0) return "Coupon " + c.code() + " has expired";
        if (c.vendorId() != null && c.vendorId() != vendorId) return "Coupon " + c.code() + " is not valid at this outlet";
        if (subtotal < c.minOrder()) return "Add items worth ₹" + fmt(c.minOrder() - subtotal) + " more to use " + c.code();
        if (c.firstOrderOnly() && hasOrders(cust)) return "Coupon " + c.code() + " is valid on your first order only";
        if (payType != null && c.payType() != null && !c.payType().equals(payType)) {
            return "Coupon " + c.code() + " is valid only with online payment";
        }
        return null;
    }

    private static double discountOf(Coupon c, double subtotal) {
        double d = c.discountType().equals("FLAT") ? c.value() : subtotal * c.value() / 100;
        if (c.max() != null) d = Math.min(d, c.max());
        return round(Math.min(d, subtotal));
    }

    private Map<String, Object> promotion(Coupon c, boolean applicable, Double discount) {
        return obj("couponCode", c.code(), "imageUrl", img("coupon-" + c.code()),
            "discount", obj("type", c.discountType(), "value", c.value(), "maxDiscount", c.max()),
            "requirement", obj("type", c.payType() != null ? "PAYMENT_TYPE" : "ORDER_AMOUNT", "paymentType", c.payType(),
                "minimumOrderAmount", c.minOrder()),
            "applicable", applicable, "discountAmount", discount,
            "couponCategory", c.vendorId() != null ? "VENDOR" : "GENERAL", "tnc", c.tnc());
    }

    private Object couponList(Customer c) {
        List<Object> out = new ArrayList<>();
        for (Coupon cp : Catalog.COUPONS) {
            if (cp.validDays() >= 0) out.add(promotion(cp, !(cp.firstOrderOnly() && hasOrders(c)), null));
        }
        return out;
    }

    private static Outlet outletOf(Map<String, Object> body) {
        Map<String, Object> ob = map(body.get("outlet"));
        if (ob.get("id") == null) throw new ApiError(400, "Please select an outlet first");
        Object vid = map(ob.get("vendor")).get("id");
        Outlet o = outlet(str(ob, "id"), vid == null ? null : str(map(ob.get("vendor")), "id"));
        String code = str(body, "stationCode");
        if (code != null && !o.station().equalsIgnoreCase(code)) throw new ApiError(400, o.name() + " is not at station " + code);
        return o;
    }

    private void checkCustomer(Customer c, Map<String, Object> body) {
        Object id = map(body.get("customer")).get("id");
        if (id != null && (long) num(map(body.get("customer")), "id") != c.id) {
            throw new ApiError(403, "The order belongs to another customer");
        }
    }

    /** Why the outlet cannot take an order for delivery at eta, or null. */
    private static String timingProblem(Outlet o, ZonedDateTime eta) {
        if (eta == null) return null;
        if (!openAt(o, eta.withZoneSameInstant(IST).toLocalTime())) return o.name() + " is closed at your arrival time";
        if (Instant.now().isAfter(eta.minusMinutes(o.cutOff()).toInstant())) return "Ordering for this station has closed";
        return null;
    }

    private Object validateCart(Req r) {
        Customer c = r.need();
        Map<String, Object> b = r.body();
        checkCustomer(c, b);
        Outlet o = outletOf(b);
        Priced p = price(o, list(b.get("orderItems")));
        String timing = timingProblem(o, parseUtc(str(b, "deliveryDate")));
        if (timing != null) {
            for (Object v : p.valid) {
                Map<String, Object> m = map(v);
                p.invalid.add(obj("id", m.get("id"), "quantity", m.get("quantity"),
                    "errors", List.of(obj("code", "OUTLET_UNAVAILABLE", "message", timing))));
            }
            p.valid.clear();
            p.subtotal = p.tax = 0;
        }
        boolean ok = p.invalid.isEmpty() && !p.valid.isEmpty() && p.subtotal >= o.minOrder();
        if (p.subtotal < o.minOrder() && timing == null) {
            message.set("Minimum order value at " + o.name() + " is ₹" + fmt(o.minOrder()));
        }
        String code = str(b, "couponCode");
        Map<String, Object> couponJson = null;
        double discount = 0;
        List<Object> promos = new ArrayList<>();
        Coupon best = null;
        for (Coupon cp : Catalog.COUPONS) {
            if (cp.validDays() < 0 || (cp.vendorId() != null && cp.vendorId() != o.vendorId())) continue;
            boolean usable = couponProblem(cp, c, o.vendorId(), p.subtotal, null) == null;
            promos.add(promotion(cp, usable, usable ? discountOf(cp, p.subtotal) : null));
            if (usable && (best == null || discountOf(cp, p.subtotal) > discountOf(best, p.subtotal))) best = cp;
        }
        Coupon chosen = code != null && !code.isBlank() ? coupon(code) : b.get("couponAutoApply") == Boolean.TRUE ? best : null;
        if (code != null && !code.isBlank() || chosen != null) {
            String problem = couponProblem(chosen, c, o.vendorId(), p.subtotal, null);
            if (problem == null) {
                discount = discountOf(chosen, p.subtotal);
                couponJson = obj("status", "SUCCESS", "result", obj("discountAmount", discount, "gst", p.tax,
                    "amountPayable", round(p.subtotal + p.tax + o.delivery() - discount),
                    "appliedCoupon", promotion(chosen, true, discount), "isVendorCoupon", chosen.vendorId() != null),
                    "message", "Coupon " + chosen.code() + " applied: you save ₹" + fmt(discount));
            } else {
                couponJson = obj("status", "FAILURE", "message", problem);
            }
        }
        Map<String, Object> cart = obj("status", ok ? "SUCCESS" : "FAILURE", "cartId", "cart-" + (nextRef++),
            "validItems", p.valid, "invalidItems", p.invalid, "deliveryCharge", o.delivery(),
            "customerPayable", round(p.subtotal + p.tax + o.delivery() - discount), "totalTax", p.tax,
            "discount", discount > 0 ? discount : null);
        return obj("cart", cart, "coupon", couponJson, "promotions", promos);
    }

    private Object placeOrder(Req r) {
        Customer c = r.need();
        Map<String, Object> b = r.body();
        checkCustomer(c, b);
        String payType = str(b, "paymentType");
        if (!"CASH_ON_DELIVERY".equals(payType) && !"PRE_PAID".equals(payType)) {
            throw new ApiError(400, "paymentType must be CASH_ON_DELIVERY or PRE_PAID");
        }
        Outlet o = outletOf(b);
        Journey j = journey(str(b, "pnr"));
        At stop = stopOf(j, o.station());
        if (stop == null) throw new ApiError(400, station(o.station()).name() + " is not on the route of this PNR");
        String timing = timingProblem(o, stop.at());
        if (timing != null) throw new ApiError(400, timing);
        Priced p = price(o, list(b.get("orderItems")));
        if (p.valid.isEmpty() && p.invalid.isEmpty()) throw new ApiError(400, "Your cart is empty");
        if (!p.invalid.isEmpty()) {
            throw new ApiError(400, (String) map(list(map(p.invalid.get(0)).get("errors")).get(0)).get("message"));
        }
        if (p.subtotal < o.minOrder()) throw new ApiError(400, "Minimum order value at " + o.name() + " is ₹" + fmt(o.minOrder()));
        if (payType.equals("CASH_ON_DELIVERY") && o.prepaid()) throw new ApiError(400, o.name() + " accepts online payment only");
        String code = str(b, "couponCode");
        double discount = 0;
        if (code != null && !code.isBlank()) {
            Coupon cp = coupon(code);
            String problem = couponProblem(cp, c, o.vendorId(), p.subtotal, payType);
            if (problem != null) throw new ApiError(400, problem);
            discount = discountOf(cp, p.subtotal);
            code = cp.code();
        } else {
            code = null;
        }
        Order ord = new Order();
        ord.customer = c; ord.outlet = o; ord.journey = j; ord.stop = stop; ord.paymentType = payType;
        ord.items = p.orderItems; ord.subtotal = p.subtotal; ord.tax = p.tax; ord.delivery = o.delivery();
        ord.discount = discount; ord.coupon = code;
        ord.comment = str(b, "comment"); ord.altMobile = str(b, "alternateMobileNumber");
        ord.coach = str(b, "coach") != null ? str(b, "coach") : j.pnr().coach();
        ord.berth = str(b, "berth") != null ? str(b, "berth") : j.pnr().berth();
        if (payType.equals("CASH_ON_DELIVERY") && ord.payable() > COD_LIMIT) {
            throw new ApiError(400, "Cash on delivery is available for orders up to ₹" + fmt(COD_LIMIT));
        }
        ord.id = nextOrderId++;
        ord.booked = Instant.now();
        ord.otp = String.format("%04d", (int) (Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 10000));
        addStatus(ord, "ORDER_CREATED");
        addStatus(ord, payType.equals("PRE_PAID") ? "ORDER_PENDING" : "ORDER_PLACED");
        orders.put(ord.id, ord);
        c.isNew = false;
        return orderJson(ord);
    }

    private void addStatus(Order o, String status) {
        o.status = status;
        o.history.add(0, obj("contactNumber", o.outlet.phone(), "contactType", "OUTLET", "status", status,
            "timestamp", utc(Instant.now().atZone(ZoneOffset.UTC))));
    }

    private Order ownOrder(Req r, String id) {
        Customer c = r.need();
        Order o = id.matches("\\d{1,18}") ? orders.get(Long.parseLong(id)) : null;
        if (o == null || o.customer != c) throw new ApiError(404, "Order " + id + " not found");
        return o;
    }

    private static boolean open(Order o) {
        return o.status.equals("ORDER_PLACED") || o.status.equals("ORDER_PENDING");
    }

    private static boolean beforeCutOff(Order o) {
        return Instant.now().isBefore(o.stop.at().minusMinutes(o.outlet.cutOff()).toInstant());
    }

    private static boolean canPay(Order o) {
        return o.paymentType.equals("PRE_PAID") && !o.paid && o.status.equals("ORDER_PENDING") && beforeCutOff(o);
    }

    private String docUrl(Order o, String kind) {
        boolean cancelled = o.status.equals("ORDER_CANCELLED");
        boolean ok = switch (kind) {
            case "advance" -> o.paid && !cancelled;
            case "payment" -> o.paid;
            case "invoice" -> !cancelled && (o.paid || o.paymentType.equals("CASH_ON_DELIVERY"));
            default -> o.paid && cancelled;
        };
        return ok ? baseUrl + "docs/" + kind + "/" + o.id : null;
    }

    private Map<String, Object> orderJson(Order o) {
        Vendor v = vendor(o.outlet.vendorId());
        ZonedDateTime eta = o.stop.at();
        Map<String, Object> payment = !o.paymentType.equals("PRE_PAID") ? null : obj("amountRefunded",
            o.paid && o.status.equals("ORDER_CANCELLED") ? o.payable() : null, "fee", 0.0, "paymentAmount", o.payable(),
            "paymentMethod", o.paid ? o.gateway : null, "paymentStatus", o.paid ? "captured" : "pending");
        return obj("alternateMobileNumber", o.altMobile, "amountPayable", o.payable(), "berth", o.berth,
            "bookingDate", utc(o.booked.atZone(ZoneOffset.UTC)), "canCancel", open(o) && beforeCutOff(o), "canPay", canPay(o),
            "canSendFeedback", o.feedback == null && !o.status.equals("ORDER_CANCELLED"), "coach", o.coach,
            "comment", o.comment, "couponCode", o.coupon, "customer", obj("email", o.customer.email, "id", o.customer.id,
                "name", o.customer.name, "phone", o.customer.mobile),
            "deliveryCharge", o.delivery, "discount", o.discount, "eta", utc(eta), "feedback", o.feedback,
            "feedbackByTime", utc(eta.plusDays(2)), "feedbackFromTime", utc(eta), "gst", o.tax, "id", o.id,
            "advanceVoucherUrl", docUrl(o, "advance"), "paymentVoucherUrl", docUrl(o, "payment"),
            "invoiceUrl", docUrl(o, "invoice"), "creditVoucherUrl", docUrl(o, "credit"), "isPrepaidOnly", o.outlet.prepaid(),
            "orderFrom", "android_app", "orderItems", o.items, "orderPayment", payment, "otp", o.otp,
            "outlet", obj("contactNumber", o.outlet.phone(), "id", o.outlet.id(), "logo", img("vendor-" + v.id()),
                "name", o.outlet.name(), "vendorId", v.id(), "vendorName", v.name()),
            "payByTime", utc(eta.minusMinutes(o.outlet.cutOff())), "paymentType", o.paymentType, "pnr", o.journey.pnr().pnr(),
            "stationCode", o.stop.stn().code(), "stationName", o.stop.stn().name(), "status", o.status,
            "statusHistory", statusHistory(o), "subtotal", o.subtotal, "trainName", o.journey.train().name(),
            "trainNo", o.journey.train().no(), "undeliveredItems", List.of());
    }

    /**
     * The history as the order details read it: on top the banner (the current status, or ORDER_ENDED once the
     * order is closed), then the current status and the earlier ones, newest first.
     */
    private static List<Object> statusHistory(Order o) {
        Map<String, Object> top = new LinkedHashMap<>(o.history.get(0));
        if (!open(o)) top.put("status", "ORDER_ENDED");
        List<Object> out = new ArrayList<>(List.of(top));
        out.addAll(o.history);
        return out;
    }

    private Object orderList(Req r) {
        Customer c = r.need();
        int size = (int) parseId(r.q("size"), "size"), page = (int) parseId(r.q("page"), "page");
        if (size < 1 || size > 50 || page < 1) throw new ApiError(400, "size must be 1-50 and page starts at 1");
        List<Order> mine = new ArrayList<>(orders.values().stream().filter(o -> o.customer == c).toList());
        Collections.reverse(mine);
        List<Object> dtos = new ArrayList<>();
        for (Order o : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
            dtos.add(obj("orderId", o.id, "outletName", o.outlet.name(), "status", o.status, "amountPayable", o.payable(),
                "trainNo", o.journey.train().no(), "trainName", o.journey.train().name(), "otp", o.otp,
                "logoUrl", img("vendor-" + o.outlet.vendorId()), "canPay", canPay(o), "stationCode", o.stop.stn().code(),
                "stationName", o.stop.stn().name(), "deliveryDate", utc(o.stop.at()), "coach", o.coach, "berth", o.berth));
        }
        return obj("totalCount", mine.size(), "orderList", dtos);
    }

    private Object updateStatus(Order o, Map<String, Object> body) {
        if (!"ORDER_CANCELLED".equals(str(body, "status"))) throw new ApiError(400, "Only cancellation is supported");
        if (!open(o)) throw new ApiError(400, "Order " + o.id + " is already " + o.status);
        if (!beforeCutOff(o)) throw new ApiError(400, "Order " + o.id + " can no longer be cancelled");
        addStatus(o, "ORDER_CANCELLED");
        message.set(o.paid ? "Order cancelled; ₹" + fmt(o.payable()) + " will be refunded" : "Order cancelled");
        return Map.of();
    }

    private Object feedback(Req r) {
        Map<String, Object> b = r.body();
        Order o = ownOrder(r, String.valueOf(str(b, "orderId")));
        if (o.feedback != null) throw new ApiError(409, "Feedback for order " + o.id + " was already given");
        if (o.status.equals("ORDER_CANCELLED")) throw new ApiError(400, "Cancelled orders take no feedback");
        boolean undelivered = "ORDER_UNDELIVERED".equals(str(b, "orderStatus"));
        int stars = b.get("starRating") == null ? 0 : (int) num(b, "starRating");
        if (!undelivered && (stars < 1 || stars > 5)) throw new ApiError(400, "Rating must be 1 to 5 stars");
        o.feedback = obj("isComplain", undelivered || stars <= 2, "isResolved", false, "starRating", stars,
            "createdAt", utc(Instant.now().atZone(ZoneOffset.UTC)));
        return Map.of();
    }

    private Object sendDocument(Order o, String action) {
        String kind = switch (action) {
            case "sendPaymentVoucher" -> "payment";
            case "sendAdvanceVoucher" -> "advance";
            case "sendInvoice" -> "invoice";
            case "sendCreditVoucher" -> "credit";
            default -> throw new ApiError(404, "No route for POST invoice/customer/" + action);
        };
        if (docUrl(o, kind) == null) throw new ApiError(400, "Order " + o.id + " has no " + kind + " document yet");
        if (o.customer.email.isBlank()) throw new ApiError(400, "Add an email address to your profile first");
        sentDocuments.add(kind + ":" + o.id + ":" + o.customer.email);
        message.set("Sent to " + o.customer.email);
        return Map.of();
    }

    private Object document(String kind, String id) {
        Order o = id.matches("\\d{1,18}") ? orders.get(Long.parseLong(id)) : null;
        if (o == null || docUrl(o, kind) == null) throw new ApiError(404, "No such document");
        String text = kind.toUpperCase() + " document for order " + o.id + "\n" + o.outlet.name() + "\nSubtotal "
            + fmt(o.subtotal) + "\nTax " + fmt(o.tax) + "\nDelivery " + fmt(o.delivery) + "\nDiscount " + fmt(o.discount)
            + "\nTotal " + fmt(o.payable()) + "\n";
        return new Raw("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------ payments

    private Object paymentOptions(Req r) {
        Customer c = r.need();
        Map<String, Object> b = r.body();
        boolean cod, online;
        String codMsg = null, msg = null;
        if (str(b, "orderId") != null) {
            Order o = ownOrder(r, str(b, "orderId"));
            online = canPay(o);
            cod = false;
            codMsg = "This order is already placed";
            if (!online) msg = "Order " + o.id + " needs no payment";
        } else {
            Outlet o = outlet(str(b, "outletId"), str(b, "vendorId"));
            double amount = b.get("amount") == null ? 0 : Double.parseDouble(str(b, "amount"));
            if (amount <= 0) throw new ApiError(400, "amount is required");
            online = true;
            cod = !o.prepaid() && amount <= COD_LIMIT;
            if (o.prepaid()) codMsg = o.name() + " accepts online payment only";
            else if (!cod) codMsg = "Cash on delivery is available up to ₹" + fmt(COD_LIMIT);
            String code = str(b, "couponCode");
            Coupon cp = code == null || code.isBlank() ? null : coupon(code);
            if (cp != null && "PRE_PAID".equals(cp.payType()) && cod) {
                cod = false;
                codMsg = "Coupon " + cp.code() + " needs online payment";
            }
        }
        return obj("paymentAvailable", cod || online, "message", msg, "optionsAvailable", List.of(
            obj("id", "cod", "enabled", cod, "message", codMsg),
            obj("id", "razorpay", "enabled", online, "message", online ? null : msg),
            obj("id", "paytm", "enabled", online, "message", online ? null : msg)));
    }

    private Object initiatePayment(Order o, boolean paytm) {
        if (!canPay(o)) throw new ApiError(400, "Order " + o.id + " cannot be paid now");
        String ref = (paytm ? "PTM" : "order_") + o.id + "_" + (nextRef++);
        paymentRefs.put(ref, o.id);
        o.gateway = paytm ? "paytm" : "razorpay";
        if (!paytm) return ref;
        String amount = String.format("%.2f", o.payable());
        String custId = "CUST" + o.customer.id;
        String sum;
        try {
            sum = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest((ref + "|" + custId + "|" + amount).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("ORDER_ID", ref, "CUST_ID", custId, "MOBILE_NO", o.customer.mobile, "EMAIL", o.customer.email,
            "TXN_AMOUNT", amount, "CALLBACK_URL", baseUrl + "payment/paytm/callback/" + ref, "CHECKSUMHASH", sum,
            "MID", "LOCALSTUB0001", "CHANNEL_ID", "WAP", "WEBSITE", "DEFAULT", "INDUSTRY_TYPE_ID", "Retail");
    }

    private Object fetchPayment(Order o, boolean paytm) {
        if (!o.paymentType.equals("PRE_PAID")) throw new ApiError(400, "Order " + o.id + " is cash on delivery");
        String status = o.paid ? (paytm ? "TXN_SUCCESS" : "captured") : (paytm ? "PENDING" : "created");
        return obj("status", status, "paymentMode", o.gateway, "paymentAmount", o.payable(), "fee", 0.0);
    }

    // ------------------------------------------------------------------ small helpers

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : List.of();
    }

    /** A body value as text; JSON numbers (read as doubles) lose a trailing ".0". */
    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return String.valueOf(d.longValue());
        return v == null ? null : v.toString();
    }

    private static double num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        try {
            return v instanceof Number n ? n.doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + " must be a number");
        }
    }

    private static long parseId(String v, String name) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(400, name + " must be a number");
        }
    }

    private static LocalDate date(String v) {
        try {
            return v.matches("\\d{2}-\\d{2}-\\d{4}") ? LocalDate.parse(v, DMY) : LocalDate.parse(v);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "Dates must be yyyy-MM-dd");
        }
    }

    private static ZonedDateTime parseUtc(String v) {
        if (v == null || v.isBlank()) return null;
        try {
            return ZonedDateTime.parse(v.replace(" UTC", "").replace(' ', 'T') + "Z");
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "deliveryDate must look like 2024-01-31 10:30 UTC");
        }
    }

    private static String utc(ZonedDateTime t) { return UTC_FMT.format(t); }

    private String img(String name) { return baseUrl + "img/" + name + ".png"; }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    private static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v); }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
