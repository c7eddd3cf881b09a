// Part of the backend stand-in (see Backend): reports and notifications.
package com.pelterel.mobile4g.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ReportCommands {
    private final BackendData data;

    ReportCommands(Backend backend) {
        data = backend.data;
        backend.on("CMD0000000011", request -> report(request, false, false));
        backend.on("CMD0000000025", request -> report(request, false, true));
        backend.on("CMD0000000058", request -> report(request, true, false));
        backend.on("CMD0000000059", request -> report(request, true, true));
        // Listing the notifications delivers them: the unread ones are read from then on.
        backend.on("CMD0000000019", request -> {
            List<String> items = new ArrayList<>();
            for (BackendData.Notification notification : data.notifications) {
                if (notification.user == request.user) {
                    items.add(notification.item());
                    notification.read = true;
                }
            }
            return items.isEmpty() ? "NOTIFICATIONS_DETAILS_NOT_FOUND" : "DONE:" + String.join("@", items);
        });
    }

    /**
     * The user's orders (hidden ones too; SIM orders only for the SIM report) of one order number
     * (ORDER_NO), or of the period FROM_DATE..TO_DATE with STATUS (0 all, else that status) and
     * NUMBER (--- any subscriber). Orders item: code, no, date, product, price, phone, status name,
     * status, result; the SIM item adds the SIM holder's data up to field 15, the SIM id.
     */
    private String report(Request request, boolean sims, boolean byNumber) {
        List<String> items = new ArrayList<>();
        for (BackendData.Order order : data.orders) {
            if (order.user != request.user || sims != isSim(order)) {
                continue;
            }
            if (byNumber ? !order.no.equals(request.value("ORDER_NO"))
                    : order.date.isBefore(day(request, "FROM_DATE")) || order.date.isAfter(day(request, "TO_DATE"))
                    || !request.value("STATUS").equals("0") && !request.value("STATUS").equals(String.valueOf(order.status))
                    || !request.value("NUMBER").equals("---") && !request.value("NUMBER").equals(order.phone)) {
                continue;
            }
            String item = order.code + "," + order.no + "," + BackendData.DAY.format(order.date) + "," + order.product + ","
                    + order.price + "," + order.phone + "," + BackendData.STATUS_NAMES[order.status] + "," + order.status + "," + order.result;
            if (sims) {
                for (String name : new String[]{"FULL_NAME", "BORN_DATE", "BORN_CITY", "BORN_ADDRESS", "IDENTIFIED_TYPE", "IDENTIFIED_ID", "SIM_ID"}) {
                    item += "," + placed(order, name);
                }
            }
            items.add(item);
        }
        return items.isEmpty() ? "ORDERS_NOT_FOUND" : "DONE:" + String.join("@", items);
    }

    private static LocalDate day(Request request, String name) {
        return LocalDate.parse(request.value(name), BackendData.DAY);
    }

    /** A SIM order is one of a product of the SIMs category (14). */
    private boolean isSim(BackendData.Order order) {
        for (String[] product : data.products) {
            if (product[1].equals(order.product)) {
                return product[7].equals("14");
            }
        }
        return false;
    }

    /** The value the order was placed with under NAME (its request's NAME:value pairs), or ---. */
    private static String placed(BackendData.Order order, String name) {
        for (String pair : order.request == null ? new String[0] : order.request.split(",")) {
            if (pair.startsWith(name + ":") && pair.length() > name.length() + 1) {
                return pair.substring(name.length() + 1).replaceAll("[:@|]", " ");
            }
        }
        return "---";
    }
}
