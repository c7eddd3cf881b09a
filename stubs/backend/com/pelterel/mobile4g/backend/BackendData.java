// Part of the backend stand-in (see Backend): its data, in memory, seeded at its start.
package com.pelterel.mobile4g.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendData {
    public static final String ACTIVE = "ACTIVE", LOCKED = "LOCKED", PENDING = "PENDING";

    public static class User {
        public String id, password, state = ACTIVE;
        /** The login reply's fields: name, branch customer id, customer code, branch employee id, mobile, branch account id, dealer id, level. */
        public String name, branchCustomerId, code, branchEmpId, mobile, branchAccountId, dealerId, level;
        public String address;
        public double balance, openAmount, cashAmount, orderAmount;

        User(String id, String password, String name, String code, String mobile, String level, double balance) {
            this.id = id;
            this.password = password;
            this.name = name;
            this.code = code;
            this.mobile = mobile;
            this.level = level;
            this.balance = balance;
            this.openAmount = balance;
            branchCustomerId = "B" + code;
            branchEmpId = "E" + code;
            branchAccountId = "A" + code;
            dealerId = "D" + code;
            address = "صنعاء";
        }
    }

    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** Order statuses as the app numbers them. */
    public static final int WAIT = 1, UNDER_PROCESS = 2, DONE = 3, REFUSED = 4, CANCELLED = 5;
    static final String[] STATUS_NAMES = {"", "قيد الانتظار", "قيد التنفيذ", "منفذ", "مرفوض", "ملغي"};

    public static class Order {
        public String code, no, phone, product, result = "---", details = "---";
        public LocalDate date = LocalDate.now();
        public int status = WAIT;
        public double price, solfah;
        public boolean hidden;
        public User user;
        /** The request's commandValue pairs and attachments, as placed. */
        public String request;
        public String[] pictures;

        /** The order table's item: 12 comma fields (code, no, date, phone, product, status, status name, price, advance, result, type, details). */
        public String item() {
            return code + "," + no + "," + DAY.format(date) + "," + phone + "," + product + "," + status + ","
                    + STATUS_NAMES[status] + "," + price + "," + solfah + "," + result + ",0," + details;
        }
    }

    public static class Notification {
        public String id, title, details;
        public LocalDate date = LocalDate.now();
        public boolean read;
        public User user;

        /** 6 comma fields: id, user id, title, details, date, read flag (0 or 1). */
        public String item() {
            return id + "," + user.id + "," + title + "," + details + "," + DAY.format(date) + "," + (read ? 1 : 0);
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Known devices: identifier → locked. */
    public final Map<String, Boolean> devices = new LinkedHashMap<>();
    /** The product table: 30 columns a row (see product()). */
    public final List<String[]> products = new ArrayList<>();
    /** Companies and categories: id, name. */
    public final List<String[]> companies = new ArrayList<>();
    /** The company's details: 13 fields (name, mobile, phone, fax, give-me text, headline, further lines). */
    public String[] companyInfo = {"شركة فورجي موبايل", "777000000", "01-200000", "01-200001", "السلفة متاحة لعملاء الشركة",
            "عروض جديدة على باقات فورجي", "صنعاء - شارع الزبيري", "www.4gmobile.example", "يوميا 8-22", "---", "---", "---", "---"};
    public final List<Order> orders = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    private int nextOrder = 1000;

    BackendData() {
        add(new User("dealer1", "1234", "محل النور للاتصالات", "10001", "771000001", "4", 50000));
        add(new User("agent2", "5678", "بقالة السلام", "10002", "733000002", "3", 1200));
        User locked = add(new User("locked3", "1234", "مستخدم موقوف", "10003", "711000003", "3", 0));
        locked.state = LOCKED;
        devices.put("device-1", false);
        devices.put("device-locked", true);

        String[][] companyNames = {{"2", "يمن موبايل"}, {"3", "باقات يمن موبايل"}, {"4", "باقات يمن موبايل فورجي"},
                {"5", "نت يمن موبايل"}, {"6", "ام تي ان"}, {"8", "عروض ام تي ان"}, {"9", "سبأفون"}, {"10", "واي"}, {"11", "الهاتف الثابت"},
                {"12", "يمن نت"}, {"13", "تيليمن"}, {"14", "الشرائح"}, {"15", "عروض سبأفون"}};
        for (String[] company : companyNames) {
            companies.add(company);
        }
        product("1", "رصيد يمن موبايل", "2", "1", "3=100", "6=1", "8=1", "9=1", "10=500", "15=100", "16=1");
        product("2", "باقة مزايا الشهرية", "3", "1500", "6=1");
        product("3", "باقة فورجي الشهرية", "4", "2500", "6=1");
        product("4", "رصيد ام تي ان", "6", "1", "3=100", "6=1", "8=1", "15=100");
        product("5", "باقة ام تي ان الشهرية", "8", "2000", "6=1");
        product("6", "رصيد سبأفون", "9", "1", "3=100", "6=1", "8=1", "15=100");
        product("7", "باقة سبأفون الاسبوعية", "15", "1200", "6=1");
        product("8", "باقة واي الشهرية", "10", "1800", "6=1");
        product("9", "سداد الهاتف الثابت", "11", "1", "3=1000", "8=1", "11=1", "15=100");
        product("10", "سداد يمن نت", "12", "1", "3=3000", "5=1", "8=1", "15=1000");
        product("11", "كرت تيليمن", "13", "500", "8=1");
        product("12", "تفعيل شريحة يمن موبايل", "14", "1000", "6=1", "12=1", "13=1", "20=1", "21=1", "22=1", "23=1",
                "24=1", "25=1", "27=1", "28=1", "29=1");

        User dealer = users.get("dealer1");
        addOrder(dealer, "باقة مزايا الشهرية", "771234567", 1500, 0, "---");
        addOrder(dealer, "رصيد يمن موبايل", "772345678", 500, 0, "---").status = UNDER_PROCESS;
        orders.get(1).result = "TRY_AGAIN";
        addOrder(dealer, "رصيد سبأفون", "711234567", 1000, 0, "---").status = DONE;
        addOrder(dealer, "باقة واي الشهرية", "701234567", 1800, 0, "---").status = REFUSED;
        notify(dealer, "عرض جديد", "خصم على باقات فورجي هذا الاسبوع");
        notify(dealer, "صيانة", "توقف الخدمة ليلة الجمعة").read = true;
    }

    /**
     * Adds a product row: id, name, category id (column 7), price (column 4), then "column=value"
     * overrides. Defaults: column 2 the dash list (part 0 "1" normal payment, part 9 the third
     * price, part 10 the price type), default and minimum quantity 1, every flag 0.
     */
    private void product(String id, String name, String category, String price, String... overrides) {
        String[] row = new String[30];
        Arrays.fill(row, "0");
        row[0] = id;
        row[1] = name;
        row[2] = "1-0-0-0-0-0-0-0-0-0-1";
        row[3] = "1";
        row[4] = price;
        row[7] = category;
        row[15] = "1";
        row[26] = "رقم الهوية";
        for (String override : overrides) {
            String[] pair = override.split("=");
            row[Integer.parseInt(pair[0])] = pair[1];
        }
        products.add(row);
    }

    /** A new waiting order of the user's; its price is taken from the user's balance. */
    public Order addOrder(User user, String product, String phone, double price, double solfah, String details) {
        Order order = new Order();
        order.no = String.valueOf(nextOrder++);
        order.code = "ORD" + order.no;
        order.user = user;
        order.product = product;
        order.phone = phone;
        order.price = price;
        order.solfah = solfah;
        order.details = details;
        orders.add(order);
        user.balance -= price;
        user.orderAmount += price;
        return order;
    }

    public Notification notify(User user, String title, String details) {
        Notification notification = new Notification();
        notification.id = String.valueOf(notifications.size() + 1);
        notification.user = user;
        notification.title = title;
        notification.details = details;
        notifications.add(notification);
        return notification;
    }

    /** The user's order that the code names (hidden ones too), or null. */
    public Order order(User user, String code) {
        for (Order order : orders) {
            if (order.user == user && order.code.equals(code)) {
                return order;
            }
        }
        return null;
    }

    /** The ORDERS section: "DONE:" and the user's shown orders joined by '@', or ORDERS_NOT_FOUND. */
    public String ordersSection(User user) {
        List<String> items = new ArrayList<>();
        for (Order order : orders) {
            if (order.user == user && !order.hidden) {
                items.add(order.item());
            }
        }
        return items.isEmpty() ? "ORDERS_NOT_FOUND" : "DONE:" + String.join("@", items);
    }

    /** The ACCOUNT section: DONE:lastAmount:openAmount:cashAmount:orderAmount:name:code:customerNo:address. */
    public String account(User user) {
        return "DONE:" + user.balance + ":" + user.openAmount + ":" + user.cashAmount + ":" + user.orderAmount + ":"
                + user.name + ":" + user.code + ":" + user.mobile + ":" + user.address;
    }

    private User add(User user) {
        users.put(user.id, user);
        return user;
    }

    /** The user with that id and password, or null. */
    public User login(String id, String password) {
        User user = users.get(id);
        return user != null && user.password.equals(password) ? user : null;
    }
}
