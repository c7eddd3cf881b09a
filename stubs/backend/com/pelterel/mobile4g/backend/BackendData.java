// Part of the backend stand-in (see Backend): its data, in memory, seeded at its start.
package com.pelterel.mobile4g.backend;

import java.util.LinkedHashMap;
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

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Known devices: identifier → locked. */
    public final Map<String, Boolean> devices = new LinkedHashMap<>();

    BackendData() {
        add(new User("dealer1", "1234", "محل النور للاتصالات", "10001", "771000001", "4", 50000));
        add(new User("agent2", "5678", "بقالة السلام", "10002", "733000002", "3", 1200));
        User locked = add(new User("locked3", "1234", "مستخدم موقوف", "10003", "711000003", "3", 0));
        locked.state = LOCKED;
        devices.put("device-1", false);
        devices.put("device-locked", true);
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
