// Part of the backend stand-in (see Backend): the dealer's customers, their cash vouchers and their
// user logins. A customer's logins are users of the service (BackendData.users); the first one is
// the customer's account: its name, mobile, type (its level) and balance are the customer's.
package com.pelterel.mobile4g.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class CustomerCommands {
    public static class Customer {
        public String id, tradeName;
        public BackendData.User dealer;
        public final List<BackendData.User> logins = new ArrayList<>();

        public BackendData.User account() {
            return logins.get(0);
        }

        /** The list item: 11 comma fields (id, no, name, trade name, mobile, phone, address, balance, account id, type, 0). */
        public String item() {
            BackendData.User a = account();
            return id + "," + a.code + "," + a.name + "," + tradeName + "," + a.mobile + ",---," + a.address + ","
                    + a.balance + "," + a.branchAccountId + "," + a.level + ",0";
        }
    }

    public static class Voucher {
        public Customer customer;
        public double amount;
        public String note;
        public LocalDate date = LocalDate.now();
    }

    public final List<Customer> customers = new ArrayList<>();
    public final List<Voucher> vouchers = new ArrayList<>();
    private final BackendData data;
    private int next = 501;

    CustomerCommands(Backend backend) {
        data = backend.data;
        BackendData.User dealer = data.users.get("dealer1");
        Customer amal = add(dealer, "بقالة الامل", "الامل للتجارة", "771111111", "2", "amal1", "1111");
        amal.account().balance = 3000;
        login(amal, "amal2", "2222", "بقالة الامل", "771111111", "2").state = BackendData.LOCKED;
        add(dealer, "مؤسسة الفجر", "الفجر للاتصالات", "733222222", "3", "fajr1", "3333").account().balance = 10000;
        for (Customer customer : customers) {
            customer.account().state = BackendData.ACTIVE;
        }

        backend.on("CMD0000000081", request -> {
            List<String> items = new ArrayList<>();
            for (Customer customer : customers) {
                if (customer.dealer == request.user) {
                    items.add(customer.item());
                }
            }
            return items.isEmpty() ? "CUSTOMERS_NOT_FOUND" : String.join("@", items);
        });
        backend.on("CMD0000000082", request -> {
            String user = request.value("V_CUSTOMER_USER"), mobile = request.value("V_CUSTOMER_PHONE_NUMBER");
            String type = request.value("V_customer_type");
            if (data.users.containsKey(user)) {
                return "CANNOT_SAME_USER";
            }
            if (mobileTaken(mobile, null)) {
                return "CANNOT_SAME_MOBILE";
            }
            if (!mayCreate(request.user, type)) {
                return "CANNOT_TYPE_CUSTOMER";
            }
            add(request.user, request.value("V_CUSTOMER_NAME"), request.value("V_TRADE_CSTMR_NAME"), mobile, type, user,
                    request.value("V_CUSTOMER_PASS"));
            return "DONE";
        });
        backend.on("CMD0000000083", request -> {
            Customer customer = customer(request.user, request.value("V_CUSTOMER_ID"));
            String mobile = request.value("V_CUSTOMER_PHONE_NUMBER"), type = request.value("V_customer_type");
            if (customer == null) {
                return "CUSTOMERS_NOT_FOUND";
            }
            if (mobileTaken(mobile, customer)) {
                return "CANNOT_SAME_MOBILE";
            }
            if (!mayCreate(request.user, type)) {
                return "CANNOT_TYPE_CUSTOMER";
            }
            customer.tradeName = request.value("V_TRADE_CSTMR_NAME");
            for (BackendData.User login : customer.logins) {
                login.name = request.value("V_CUSTOMER_NAME");
                login.mobile = mobile;
                login.level = type;
            }
            return "DONE";
        });
        backend.on("CMD0000000084", request -> {
            Customer customer = customer(request.user, request.commandValue);
            if (customer == null) {
                return "CUSTOMERS_NOT_FOUND";
            }
            List<String> items = new ArrayList<>();
            for (BackendData.User login : customer.logins) {
                items.add(login.id + "," + login.id + "," + stateName(login.state) + "," + login.level + "," + login.mobile);
            }
            return String.join("@", items);
        });
        backend.on("CMD0000000085", request -> change(request, BackendData.ACTIVE));
        backend.on("CMD0000000086", request -> change(request, BackendData.LOCKED));
        // A reset password is the customer's mobile number, and the login waits to be activated again.
        backend.on("CMD0000000087", request -> change(request, BackendData.PENDING));
        backend.on("CMD0000000080", request -> {
            Customer customer = customer(request.user, request.value("cd_customer_id"));
            double amount = Double.parseDouble(request.value("cd_amount"));
            if (customer == null || !customer.account().branchAccountId.equals(request.value("cd_account_id"))
                    || !request.user.branchCustomerId.equals(request.value("BranchCustomerId")) || amount <= 0) {
                return "ERROR";
            }
            if (amount > request.user.balance) {
                return "LAST_AMOUNT_NOT_ENOUGH";
            }
            request.user.balance -= amount;
            customer.account().balance += amount;
            Voucher voucher = new Voucher();
            voucher.customer = customer;
            voucher.amount = amount;
            voucher.note = request.value("cd_note");
            vouchers.add(voucher);
            return "DONE";
        });
    }

    /** A new customer of the dealer's, with one login waiting to be activated. */
    private Customer add(BackendData.User dealer, String name, String tradeName, String mobile, String type, String user,
            String password) {
        Customer customer = new Customer();
        customer.id = String.valueOf(next++);
        customer.tradeName = tradeName;
        customer.dealer = dealer;
        customers.add(customer);
        login(customer, user, password, name, mobile, type);
        return customer;
    }

    /** Adds a login, waiting to be activated, to the customer. */
    private BackendData.User login(Customer customer, String id, String password, String name, String mobile, String type) {
        BackendData.User login = new BackendData.User(id, password, name, String.valueOf(30000 + data.users.size()), mobile, type, 0);
        login.state = BackendData.PENDING;
        customer.logins.add(login);
        data.users.put(id, login);
        return login;
    }

    /** The dealer's customer with that id, or null. */
    private Customer customer(BackendData.User dealer, String id) {
        for (Customer customer : customers) {
            if (customer.dealer == dealer && customer.id.equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /** Sets the state of a login of one of the dealer's customers; a reset (PENDING) also resets its password. */
    private String change(Request request, String state) {
        for (Customer customer : customers) {
            for (BackendData.User login : customer.logins) {
                if (customer.dealer == request.user && login.id.equals(request.commandValue)) {
                    login.state = state;
                    if (state.equals(BackendData.PENDING)) {
                        login.password = login.mobile;
                    }
                    return "DONE";
                }
            }
        }
        return "ERROR";
    }

    /** Whether a user other than the customer's own logins has that mobile number. */
    private boolean mobileTaken(String mobile, Customer customer) {
        for (BackendData.User user : data.users.values()) {
            if (mobile.equals(user.mobile) && (customer == null || !customer.logins.contains(user))) {
                return true;
            }
        }
        return false;
    }

    /** Level 3 may create points of sale (type 2), level 4 also distributors (type 3). */
    private static boolean mayCreate(BackendData.User dealer, String type) {
        return type.matches("[23]") && Integer.parseInt(type) < Integer.parseInt(dealer.level);
    }

    static String stateName(String state) {
        return state.equals(BackendData.ACTIVE) ? "فعال" : state.equals(BackendData.LOCKED) ? "موقوف" : "بانتظار التفعيل";
    }
}
