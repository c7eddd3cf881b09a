// Part of the backend stand-in (see Backend): the home screen: dashboard, orders, account.
package com.pelterel.mobile4g.backend;

import java.util.ArrayList;
import java.util.List;

public class HomeCommands {
    /** While false the service is closed: the home commands answer CMD0000000010 NO_CONNECTION. */
    public boolean serviceOpen = true;
    private final BackendData data;

    HomeCommands(Backend backend) {
        data = backend.data;
        on(backend, "CMD0000000035", request -> data.ordersSection(request.user) + "|" + data.account(request.user) + "|"
                + products() + "|" + "DONE:" + String.join(",", data.companyInfo) + "|" + companies());
        on(backend, "CMD0000000013", request -> products());
        on(backend, "CMD0000000032", request -> "DONE:" + String.join(",", data.companyInfo));
        on(backend, "CMD0000000014", request -> companies());
        on(backend, "CMD0000000017", request -> data.account(request.user) + "|" + data.ordersSection(request.user));
        on(backend, "CMD0000000022", request -> data.account(request.user) + "|" + notifications(request.user));
        on(backend, "CMD0000000031", request -> data.account(request.user));
        // Delete a waiting order: it goes, and its price returns to the balance.
        on(backend, "CMD0000000037", request -> {
            BackendData.Order order = data.order(request.user, request.commandValue);
            String status = "DONE";
            if (order == null || order.hidden) {
                status = "ORDER_NOT_FOUND";
            } else if (order.status != BackendData.WAIT) {
                status = "CANNOT_DELETE_ORDER";
            } else {
                data.orders.remove(order);
                order.user.balance += order.price;
                order.user.orderAmount -= order.price;
            }
            return orders(request, status) + "|" + data.account(request.user);
        });
        // Hide a finished, refused or cancelled order from the list.
        on(backend, "CMD0000000007", request -> {
            BackendData.Order order = data.order(request.user, request.commandValue);
            if (order == null || order.hidden) {
                return orders(request, "ORDER_NOT_FOUND");
            }
            order.hidden = order.status >= BackendData.DONE;
            return orders(request, order.hidden ? "DONE" : "CANNOT_HIDE_ORDER");
        });
        // Hide every finished, refused or cancelled order.
        on(backend, "CMD0000000015", request -> {
            boolean hid = false;
            for (BackendData.Order order : data.orders) {
                if (order.user == request.user && !order.hidden && order.status >= BackendData.DONE) {
                    order.hidden = hid = true;
                }
            }
            return orders(request, hid && request.commandValue.equals("ALL") ? "DONE" : "CANNOT_HIDE_ORDER");
        });
        // Re-run an order that stopped under process with TRY_AGAIN: it waits again.
        on(backend, "CMD0000000027", request -> {
            BackendData.Order order = data.order(request.user, request.commandValue);
            if (order == null || order.hidden) {
                return orders(request, "ORDER_NOT_FOUND");
            }
            if (order.status != BackendData.UNDER_PROCESS || !order.result.contains("TRY_AGAIN")) {
                return orders(request, "CANNOT_RERUN_ORDER");
            }
            order.status = BackendData.WAIT;
            order.result = "---";
            return orders(request, "DONE");
        });
    }

    private void on(Backend backend, String command, Backend.Command handler) {
        backend.on(command, request -> {
            if (serviceOpen) {
                return handler.answer(request);
            }
            request.code = "CMD0000000010";
            return "NO_CONNECTION";
        });
    }

    /** The user's order list under the status; ORDERS_NOT_FOUND when no order is shown (a status must carry a list). */
    private String orders(Request request, String status) {
        String section = data.ordersSection(request.user);
        return section.equals("ORDERS_NOT_FOUND") ? section : status + section.substring("DONE".length());
    }

    private String products() {
        List<String> items = new ArrayList<>();
        for (String[] product : data.products) {
            items.add(String.join(",", product));
        }
        return items.isEmpty() ? "PRODUCTS_NOT_FOUND" : "DONE:" + String.join("@", items);
    }

    private String companies() {
        List<String> items = new ArrayList<>();
        for (String[] company : data.companies) {
            items.add(String.join(",", company));
        }
        return items.isEmpty() ? "COMPANY_NOT_FOUND" : "DONE:" + String.join("@", items);
    }

    private String notifications(BackendData.User user) {
        List<String> items = new ArrayList<>();
        for (BackendData.Notification notification : data.notifications) {
            if (notification.user == user) {
                items.add(notification.item());
            }
        }
        return items.isEmpty() ? "NOTIFICATIONS_DETAILS_NOT_FOUND" : "DONE:" + String.join("@", items);
    }
}
