// Part of the backend stand-in (see Backend): operators' packages. Per subscriber number: its
// operator (the app's mobile type: 1 Yemen Mobile, 2 MTN, 3 SabaFon, 4 Y, 6 landline), balance,
// package type and expiry, its advance and the subscriptions it holds; the packages on offer are
// BackendData.products.
package com.pelterel.mobile4g.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaqatCommands {
    public static class Subscriber {
        public String operator, packageType;
        public double balance;
        public LocalDate expiry = LocalDate.now().plusDays(20);
        public boolean advance;
        public final List<Subscription> held = new ArrayList<>();
    }

    public static class Subscription {
        public String code, name;
        public LocalDate start = LocalDate.now().minusDays(10), end = LocalDate.now().plusDays(20);
        public double cost;
        public boolean renewable, cancellable;

        /** 7 comma fields: code, name, start, end, renewal cost, renew flag, delete flag. */
        String item() {
            return code + "," + name + "," + BackendData.DAY.format(start) + "," + BackendData.DAY.format(end) + ","
                    + cost + "," + (renewable ? 1 : 0) + "," + (cancellable ? 1 : 0);
        }
    }

    public final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
    private final BackendData data;

    BaqatCommands(Backend backend) {
        data = backend.data;
        Subscriber held = subscriber("771234567", "1", "مزايا", 2000, false);
        subscription(held, "OF-1", "باقة مزايا الشهرية", 1500, true, true);
        subscription(held, "OF-2", "باقة فورجي الشهرية", 2500, true, false);
        subscriber("772345678", "1", "دفع مسبق", 80, true);
        subscriber("733000111", "2", "ام تي ان", 300, false);
        backend.on("CMD0000000060", request -> {
            Subscriber subscriber = subscribers.get(request.value("TO_NUMBER"));
            return subscriber == null ? "CANNOT_QUERY_BALANCE"
                    : subscriber.balance + "#" + subscriber.packageType + "#" + BackendData.DAY.format(subscriber.expiry);
        });
        backend.on("CMD0000000054", request -> held(subscribers.get(request.value("TO_NUMBER"))));
        backend.on("CMD0000000053", request -> {
            Subscriber subscriber = subscribers.get(request.value("TO_NUMBER"));
            return subscriber == null ? "CANNOT_QUERY_SOLFAH" : subscriber.advance ? "YES_SOLFAH" : "NO_SOLFAH";
        });
        // Cancel a subscription that may be cancelled.
        backend.on("CMD0000000055", request -> {
            Subscriber subscriber = subscribers.get(request.value("TO_NUMBER"));
            Subscription subscription = find(subscriber, request.value("OFFER_ID"));
            if (subscription == null || !subscription.cancellable) {
                return subscriber == null ? "CANNOT_QUERY_BALANCE" : "CANNOT";
            }
            subscriber.held.remove(subscription);
            return held(subscriber);
        });
        // Renew a subscription from the subscriber's balance: a month more.
        backend.on("CMD0000000056", request -> {
            Subscriber subscriber = subscribers.get(request.value("TO_NUMBER"));
            Subscription subscription = find(subscriber, request.value("OFFER_ID"));
            if (subscription == null || !subscription.renewable || subscriber.balance < subscription.cost) {
                return subscriber == null ? "CANNOT_QUERY_BALANCE" : "CANNOT";
            }
            subscriber.balance -= subscription.cost;
            subscription.end = subscription.end.plusMonths(1);
            return held(subscriber);
        });
        backend.on("CMD0000000057", this::activate);
    }

    /**
     * A package order: price ("price" or "price:price type") times quantity from the dealer's
     * balance; the number must be a subscriber of the operator chosen; one with an advance must
     * pay it with the order. STATUS|ACCOUNT, STATUS DONE:orders:details.
     */
    private String activate(Request request) {
        String number = request.value("TO_NUMBER").equals("---") ? request.value("PRODUCT_TELL_NO") : request.value("TO_NUMBER");
        Subscriber subscriber = subscribers.get(number);
        String[] product = null;
        for (String[] row : data.products) {
            product = row[0].equals(request.value("PRODUCT_ID")) ? row : product;
        }
        double price = Double.parseDouble(request.value("PRODUCT_PRICE").split(":")[0])
                * Double.parseDouble(request.value("PRODUCT_QUANTITY"));
        String status;
        if (subscriber == null || !subscriber.operator.equals(request.value("vCurrentMobileType"))) {
            status = "CANNOT_CREATE_ORDER_PHONE_WRONG";
        } else if (product == null) {
            status = "CANNOT_CREATE_ORDER";
        } else if (price > request.user.balance) {
            status = "LAST_AMOUNT_NOT_ENOUGH";
        } else if (subscriber.advance && !request.value("PRODUCT_GIVE_ME").equals("1")) {
            status = "YES_SOLFAH";
        } else {
            double advance = request.value("PRODUCT_GIVE_ME").equals("1") ? Double.parseDouble(request.value("PRODUCT_GIVE_ME_VALUE")) : 0;
            BackendData.Order order = data.addOrder(request.user, product[1], number, price, advance, "---");
            order.request = request.commandValue;
            status = data.ordersSection(request.user) + ":تم استلام الطلب رقم " + order.no + "@" + product[1] + " للرقم " + number;
        }
        return status + "|" + data.account(request.user);
    }

    /** The subscriptions held, one a '#' item, NONE when there are none, CANNOT_QUERY_BALANCE for an unknown number. */
    private static String held(Subscriber subscriber) {
        if (subscriber == null) {
            return "CANNOT_QUERY_BALANCE";
        }
        List<String> items = new ArrayList<>();
        for (Subscription subscription : subscriber.held) {
            items.add(subscription.item());
        }
        return items.isEmpty() ? "NONE" : String.join("#", items);
    }

    private static Subscription find(Subscriber subscriber, String code) {
        for (Subscription subscription : subscriber == null ? new ArrayList<Subscription>() : subscriber.held) {
            if (subscription.code.equals(code)) {
                return subscription;
            }
        }
        return null;
    }

    private Subscriber subscriber(String number, String operator, String packageType, double balance, boolean advance) {
        Subscriber subscriber = new Subscriber();
        subscriber.operator = operator;
        subscriber.packageType = packageType;
        subscriber.balance = balance;
        subscriber.advance = advance;
        subscribers.put(number, subscriber);
        return subscriber;
    }

    private static void subscription(Subscriber subscriber, String code, String name, double cost, boolean renewable, boolean cancellable) {
        Subscription subscription = new Subscription();
        subscription.code = code;
        subscription.name = name;
        subscription.cost = cost;
        subscription.renewable = renewable;
        subscription.cancellable = cancellable;
        subscriber.held.add(subscription);
    }
}
