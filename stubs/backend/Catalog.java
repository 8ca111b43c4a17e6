// Stand-in for the app's own backend, which cannot be had here: the small data set it serves from
// (stations, trains, PNRs, vendors with outlets and menus, coupons). All times are IST wall times.
package backend;

import java.util.List;

final class Catalog {
    private Catalog() { }

    record Stn(String code, String name, String speciality) { }
    /** A stop: day offset from the train's start day, IST arrival (departure at the origin), halt. */
    record Stop(String code, int day, String time, int halt) { }
    record Train(String no, String name, List<Stop> stops) { }
    /** A booked PNR; the journey date is today (IST) plus dayFromToday, at the boarding station. */
    record Pnr(String pnr, String trainNo, int dayFromToday, String boarding, String dest,
               String coach, String berth, int seats) { }
    /** integrationType "REDIRECTION": the vendor takes orders in its own app (redirection), not here. */
    record Vendor(long id, String name, String type, double rating, int ratingCount, List<String> cuisines,
                  String integrationType, Redirection redirection) { }
    /** #PNR# and #STATION_CODE# in the URLs are filled in by the app; versionCode is the app's least version. */
    record Redirection(String landingPageUrl, String journeyPageUrl, String packageName, Long versionCode) { }
    record Outlet(long id, long vendorId, String station, String name, String open, String close,
                  double minOrder, double delivery, int cutOff, boolean prepaid, String phone) { }
    record Opt(String id, String name, double extra) { }
    record Var(String id, String name, double extra, List<Opt> options) { }
    record Cust(String id, String name, String type, int min, int max, List<Var> variants) { }
    record Item(String id, String name, String desc, double price, String type, double taxPct, List<Cust> custs) { }
    record Category(String name, String viewType, boolean expanded, List<Item> items) { }
    /** payType "PRE_PAID" restricts to online payment; vendorId null = every vendor; validDays < 0 = expired. */
    record Coupon(String code, String discountType, double value, Double max, double minOrder, String payType,
                  Long vendorId, boolean firstOrderOnly, int validDays, List<String> tnc) { }

    static final List<Stn> STATIONS = List.of(
        new Stn("NDLS", "New Delhi", null), new Stn("AGC", "Agra Cantt", "Petha"),
        new Stn("GWL", "Gwalior", null), new Stn("VGLJ", "Virangana Lakshmibai Jhansi", null),
        new Stn("BPL", "Bhopal Junction", "Poha"), new Stn("ET", "Itarsi Junction", null),
        new Stn("NGP", "Nagpur", "Orange barfi"), new Stn("MMCT", "Mumbai Central", null),
        new Stn("BRC", "Vadodara Junction", null), new Stn("RTM", "Ratlam Junction", "Sev"),
        new Stn("KOTA", "Kota Junction", "Kachori"), new Stn("HWH", "Howrah Junction", null),
        new Stn("DHN", "Dhanbad Junction", null), new Stn("GAYA", "Gaya Junction", null),
        new Stn("DDU", "Pt Deen Dayal Upadhyaya Junction", null), new Stn("PRYJ", "Prayagraj Junction", null),
        new Stn("CNB", "Kanpur Central", null));

    static final List<Train> TRAINS = List.of(
        new Train("12615", "Grand Trunk Mail", List.of(
            new Stop("NDLS", 0, "06:10", 0), new Stop("AGC", 0, "08:40", 5), new Stop("GWL", 0, "10:05", 5),
            new Stop("VGLJ", 0, "11:30", 10), new Stop("BPL", 0, "15:20", 10), new Stop("ET", 0, "16:55", 10),
            new Stop("NGP", 0, "21:30", 0))),
        new Train("12951", "Western Coast Express", List.of(
            new Stop("MMCT", 0, "17:00", 0), new Stop("BRC", 0, "21:10", 5), new Stop("RTM", 1, "00:45", 5),
            new Stop("KOTA", 1, "04:10", 10), new Stop("NDLS", 1, "09:30", 0))),
        new Train("12301", "Eastern Express", List.of(
            new Stop("HWH", 0, "16:50", 0), new Stop("DHN", 0, "20:20", 5), new Stop("GAYA", 0, "22:45", 5),
            new Stop("DDU", 1, "02:05", 15), new Stop("PRYJ", 1, "04:25", 5), new Stop("CNB", 1, "06:40", 5),
            new Stop("NDLS", 1, "11:00", 0))));

    static final List<Pnr> PNRS = List.of(
        new Pnr("2401234567", "12615", 1, "NDLS", "NGP", "B2", "34", 1),
        new Pnr("2409876543", "12951", 2, "MMCT", "NDLS", "A1", "12", 2),
        new Pnr("2405551212", "12301", 1, "DHN", "NDLS", "S5", "61", 1),
        new Pnr("2400000001", "12615", -1, "AGC", "ET", "B1", "7", 1));

    static final List<Vendor> VENDORS = List.of(
        new Vendor(1, "Rail Bites", "VENDOR", 4.3, 1280, List.of("North Indian", "Snacks"), "DIRECT", null),
        new Vendor(2, "Tiffin Junction", "VENDOR", 4.1, 860, List.of("South Indian", "Biryani"), "DIRECT", null),
        new Vendor(3, "Spice Route Kitchen", "AGGREGATOR", 3.9, 410, List.of("Chinese", "North Indian"), "DIRECT", null),
        new Vendor(4, "Partner Foods", "VENDOR", 4.0, 240, List.of("Snacks", "Meals"), "REDIRECTION",
            new Redirection("https://partner.example/menu?station=#STATION_CODE#&pnr=#PNR#",
                "https://partner.example/journey?pnr=#PNR#&station=#STATION_CODE#", "com.partner.food", 20L)));

    static final List<Outlet> OUTLETS = List.of(
        new Outlet(101, 1, "AGC", "Rail Bites Agra", "06:00", "23:00", 150, 0, 60, false, "9000000101"),
        new Outlet(102, 1, "BPL", "Rail Bites Bhopal", "07:00", "22:30", 150, 10, 60, false, "9000000102"),
        new Outlet(103, 1, "KOTA", "Rail Bites Kota", "00:00", "24:00", 99, 0, 90, false, "9000000103"),
        new Outlet(104, 1, "PRYJ", "Rail Bites Prayagraj", "00:00", "24:00", 99, 0, 90, false, "9000000104"),
        new Outlet(201, 2, "GWL", "Tiffin Junction Gwalior", "08:00", "22:00", 120, 0, 60, false, "9000000201"),
        new Outlet(202, 2, "ET", "Tiffin Junction Itarsi", "08:00", "22:00", 120, 15, 60, true, "9000000202"),
        new Outlet(203, 2, "BRC", "Tiffin Junction Vadodara", "10:00", "23:30", 120, 0, 60, false, "9000000203"),
        new Outlet(204, 2, "DDU", "Tiffin Junction DDU", "00:00", "24:00", 100, 0, 90, false, "9000000204"),
        new Outlet(205, 2, "CNB", "Tiffin Junction Kanpur", "05:00", "23:00", 100, 0, 60, false, "9000000205"),
        new Outlet(206, 2, "GWL", "Tiffin Junction Gwalior Fort", "09:00", "21:00", 150, 0, 60, false, "9000000206"),
        new Outlet(301, 3, "BPL", "Spice Route Bhopal", "11:00", "23:00", 200, 20, 60, false, "9000000301"),
        new Outlet(302, 3, "NGP", "Spice Route Nagpur", "11:00", "23:30", 200, 20, 60, false, "9000000302"),
        new Outlet(303, 3, "RTM", "Spice Route Ratlam", "00:00", "24:00", 150, 0, 90, false, "9000000303"),
        new Outlet(304, 3, "GAYA", "Spice Route Gaya", "11:00", "23:30", 150, 0, 60, false, "9000000304"),
        new Outlet(305, 3, "AGC", "Spice Route Agra", "11:00", "22:00", 200, 20, 60, false, "9000000305"),
        new Outlet(401, 4, "ET", "Partner Foods Itarsi", "00:00", "24:00", 149, 0, 60, false, "9000000401"));

    private static final Cust BREAD = new Cust("c11", "Choose your bread", "ONE_LEVEL", 1, 1, List.of(
        new Var("v111", "Roti", 0, null), new Var("v112", "Paratha", 20, null)));
    private static final Cust ADDONS = new Cust("c12", "Add-ons", "ONE_LEVEL", 0, 2, List.of(
        new Var("v121", "Raita", 30, null), new Var("v122", "Papad", 10, null)));
    private static final Cust COMBO = new Cust("c21", "Make it a combo", "TWO_LEVEL", 0, 1, List.of(
        new Var("v211", "Drink", 0, List.of(new Opt("o2111", "Buttermilk", 25), new Opt("o2112", "Soft drink", 40)))));
    private static final Cust PORTION = new Cust("c22", "Portion", "ONE_LEVEL", 1, 1, List.of(
        new Var("v221", "Regular", 0, null), new Var("v222", "Large", 80, null)));
    private static final Cust SPICE = new Cust("c31", "Spice level", "ONE_LEVEL", 1, 1, List.of(
        new Var("v311", "Mild", 0, null), new Var("v312", "Medium", 0, null), new Var("v313", "Hot", 0, null)));

    private static Item item(String id, String name, String desc, double price, String type, Cust... custs) {
        return new Item(id, name, desc, price, type, 0.05, List.of(custs));
    }

    /** Menus by vendor id (index = vendor id - 1); every outlet of a vendor serves its menu. The partner vendor has none here. */
    static final List<List<Category>> MENUS = List.of(
        List.of(
            new Category("Thalis", "LINEAR", true, List.of(
                item("1101", "Veg Thali", "Dal, seasonal sabzi, rice, salad", 180, "VEG", BREAD, ADDONS),
                item("1102", "Chicken Thali", "Chicken curry, dal, rice", 240, "NON_VEG", BREAD))),
            new Category("Snacks", "GRID", false, List.of(
                item("1103", "Samosa (2 pcs)", "With green chutney", 60, "VEG"),
                item("1104", "Egg Roll", "Paratha roll with egg and onions", 90, "EGG"))),
            new Category("Beverages", "LINEAR", false, List.of(
                item("1105", "Masala Chai", null, 30, "VEG"),
                item("1106", "Cold Coffee", "300 ml", 80, "VEG")))),
        List.of(
            new Category("South Indian", "EXPANDABLE", true, List.of(
                item("2101", "Masala Dosa", "With sambar and chutney", 120, "VEG"),
                item("2102", "Idli Vada Combo", "2 idli, 1 vada", 100, "VEG"))),
            new Category("Biryani", "LINEAR", true, List.of(
                item("2103", "Veg Biryani", "With raita", 190, "VEG", COMBO),
                item("2104", "Chicken Biryani", "With raita and salan", 250, "NON_VEG", PORTION, COMBO))),
            new Category("Desserts", "GRID", false, List.of(
                item("2105", "Gulab Jamun (2 pcs)", null, 50, "VEG")))),
        List.of(
            new Category("Chinese", "LINEAR", true, List.of(
                item("3101", "Veg Hakka Noodles", null, 140, "VEG", SPICE),
                item("3102", "Chilli Chicken", "Dry, 8 pcs", 220, "NON_VEG", SPICE))),
            new Category("Meals", "LINEAR", true, List.of(
                item("3103", "Paneer Butter Masala with Rice", null, 210, "VEG"),
                item("3104", "Dal Khichdi", "With pickle and papad", 130, "VEG"))),
            new Category("Beverages", "GRID", false, List.of(
                new Item("3105", "Mineral Water 1L", null, 20, "VEG", 0.18, List.of())))));

    static final List<Coupon> COUPONS = List.of(
        new Coupon("WELCOME50", "FLAT", 50, null, 249, null, null, true, 30,
            List.of("Valid on your first order only", "Minimum order ₹249")),
        new Coupon("TRAIN10", "PERCENTAGE", 10, 75.0, 150, null, null, false, 30,
            List.of("10% off up to ₹75", "Minimum order ₹150")),
        new Coupon("PREPAID20", "PERCENTAGE", 20, 100.0, 300, "PRE_PAID", null, false, 30,
            List.of("20% off up to ₹100 on online payment", "Minimum order ₹300")),
        new Coupon("BITES30", "FLAT", 30, 30.0, 199, null, 1L, false, 30,
            List.of("Only at Rail Bites outlets", "Minimum order ₹199")),
        new Coupon("MONSOON15", "PERCENTAGE", 15, 60.0, 100, null, null, false, -1,
            List.of("Expired offer")));
}
