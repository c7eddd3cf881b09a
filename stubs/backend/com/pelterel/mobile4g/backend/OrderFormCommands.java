// Part of the backend stand-in (see Backend): placing new orders. The subscribers a number is
// queried against are the packages area's (BaqatCommands.subscribers).
package com.pelterel.mobile4g.backend;

import java.util.HashMap;
import java.util.Map;

public class OrderFormCommands {
    /** Orders held back as duplicates, by the key the DUPLICATE reply carries; 0036 places them. */
    private final Map<String, Request> held = new HashMap<>();
    private final BackendData data;
    private int duplicates;

    OrderFormCommands(Backend backend) {
        data = backend.data;
        // The number's balance.
        backend.on("CMD0000000021", request -> {
            BaqatCommands.Subscriber subscriber = backend.baqat.subscribers.get(request.value("TO_NUMBER"));
            return subscriber == null ? "CANNOT" : String.valueOf(subscriber.balance);
        });
        // Whether the number has an advance; the dealer's balance must cover the product.
        backend.on("CMD0000000042", request -> {
            BaqatCommands.Subscriber subscriber = backend.baqat.subscribers.get(request.value("TO_NUMBER"));
            String[] product = product(request.value("PRODUCT_ID"));
            if (subscriber == null || product == null) {
                return "CANNOT_QUERY_SOLFAH";
            }
            if (request.user.balance < Double.parseDouble(product[4])) {
                return "LAST_AMOUNT_NOT_ENOUGH";
            }
            return subscriber.advance ? "YES_SOLFAH" : "NO_SOLFAH";
        });
        // A new order; one of the same product and number still waiting is held back as a
        // duplicate. Otherwise it is placed and answered as 0036 is.
        backend.on("CMD0000000038", request -> {
            String[] product = product(request.value("PRODUCT_ID"));
            for (BackendData.Order order : data.orders) {
                if (order.user == request.user && order.status == BackendData.WAIT && product != null
                        && order.product.equals(product[1]) && order.phone.equals(number(request))) {
                    String key = "DUP" + ++duplicates;
                    held.put(key, request);
                    return "DUPLICATE@" + key;
                }
            }
            request.code = "CMD0000000036";
            return place(request);
        });
        // Send a held duplicate anyway.
        backend.on("CMD0000000036", request -> {
            Request first = held.remove(request.commandValue);
            if (first == null || first.user != request.user) {
                return "CANNOT_CREATE_ORDER|" + data.account(request.user);
            }
            return place(first);
        });
    }

    /** Places the order: {status}|{account}, the status DONE:{orders} once placed. */
    private String place(Request request) {
        BackendData.User user = request.user;
        String[] product = product(request.value("PRODUCT_ID"));
        if (product == null) {
            return "CANNOT_CREATE_ORDER|" + data.account(user);
        }
        double price = Double.parseDouble(product[4]) * Integer.parseInt(request.value("PRODUCT_QUANTITY"));
        if (price > user.balance) {
            return "LAST_AMOUNT_NOT_ENOUGH|" + data.account(user);
        }
        double solfah = "1".equals(request.value("PRODUCT_GIVE_ME")) ? Double.parseDouble(request.value("PRODUCT_GIVE_ME_VALUE")) : 0;
        BackendData.Order order = data.addOrder(user, product[1], number(request), price, solfah,
                request.value("NOTES").replaceAll("[:@|]", " "));
        order.request = request.commandValue;
        order.pictures = request.pictures;
        return data.ordersSection(user) + "|" + data.account(user);
    }

    /** The number the order is for: the mobile, else the landline, else the program number. */
    private static String number(Request request) {
        for (String name : new String[]{"TO_NUMBER", "PRODUCT_TELL_NO", "PRODUCT_PROG_NO"}) {
            if (!request.value(name).equals("---")) {
                return request.value(name);
            }
        }
        return "---";
    }

    private String[] product(String id) {
        for (String[] product : data.products) {
            if (product[0].equals(id)) {
                return product;
            }
        }
        return null;
    }
}
