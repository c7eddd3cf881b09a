// Part of the backend stand-in (see Backend): transfers and the account statement.
package com.pelterel.mobile4g.backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class TransferCommands {
    /** An amount moved from one account to another (to is null for an order); place orders the movements of a day. */
    public static class Transfer {
        public BackendData.User from, to;
        public double amount;
        public String note;
        public LocalDate date = LocalDate.now();
        double place;
    }

    /** The dealers that a dealer settlement (CMD75/76) pays; they are not users of the app. */
    public final List<BackendData.User> dealers = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    private final Backend backend;
    private final BackendData data;

    TransferCommands(Backend backend) {
        this.backend = backend;
        data = backend.data;
        dealers.add(new BackendData.User("dealer9", "-", "مؤسسة الوكيل للاتصالات", "20001", "777200001", "5", 0));
        backend.on("CMD0000000050", request -> found(data.users.values(), request.commandValue));
        backend.on("CMD0000000075", request -> found(dealers, request.commandValue));
        backend.on("CMD0000000051", request -> pay(request, data.users.values()));
        backend.on("CMD0000000076", request -> pay(request, dealers));
        backend.on("CMD0000000012", this::statement);
        backend.on("CMD0000000023", this::statement);
        backend.on("CMD0000000024", this::statement);
    }

    /** Moves the amount from one balance to the other and keeps it for the statements. */
    public Transfer move(BackendData.User from, BackendData.User to, double amount, String note) {
        // After the orders placed so far: order numbers only grow.
        double place = 0.5;
        for (BackendData.Order order : data.orders) {
            place = Math.max(place, Integer.parseInt(order.no) + 0.5);
        }
        Transfer transfer = movement(from, to, amount, note, LocalDate.now(), place);
        from.balance -= amount;
        to.balance += amount;
        transfers.add(transfer);
        return transfer;
    }

    private static Transfer movement(BackendData.User from, BackendData.User to, double amount, String note, LocalDate date, double place) {
        Transfer transfer = new Transfer();
        transfer.from = from;
        transfer.to = to;
        transfer.amount = amount;
        transfer.note = note;
        transfer.date = date;
        transfer.place = place;
        return transfer;
    }

    /** DONE:accountNo:name of the one whose code or mobile it is, or CUSTOMERS_NOT_FOUND. */
    private static String found(Collection<BackendData.User> among, String code) {
        for (BackendData.User user : among) {
            if (user.code.equals(code) || user.mobile.equals(code)) {
                return "DONE:" + user.branchAccountId + ":" + user.name;
            }
        }
        return "CUSTOMERS_NOT_FOUND";
    }

    /** ACCOUNT|DONE, ACCOUNT|LAST_AMOUNT_NOT_ENOUGH or ACCOUNT|CUSTOMERS_NOT_FOUND. */
    private String pay(Request request, Collection<BackendData.User> among) {
        double amount = Double.parseDouble(request.value("Amount"));
        String result = "CUSTOMERS_NOT_FOUND";
        for (BackendData.User to : among) {
            if (to.branchAccountId.equals(request.value("Acc")) && to != request.user) {
                result = amount > request.user.balance ? "LAST_AMOUNT_NOT_ENOUGH" : "DONE";
                if (result.equals("DONE")) {
                    move(request.user, to, amount, request.value("Note"));
                }
            }
        }
        return data.account(request.user) + "|" + result;
    }

    /**
     * The user's movements from the opening amount on: orders, transfers and cash vouchers (the
     * last in their day), each item date,description,debit,credit,balance; CMD24 all but the
     * orders, and FROM_DATE/TO_DATE (dd-MM-yyyy, or ---) limit the dates.
     */
    private String statement(Request request) {
        BackendData.User user = request.user;
        String from = request.value("FROM_DATE"), to = request.value("TO_DATE");
        List<Transfer> moves = new ArrayList<>(transfers);
        for (BackendData.Order order : data.orders) {
            moves.add(movement(order.user, null, order.price, "طلب " + order.no + " " + order.product + " " + order.phone, order.date, Integer.parseInt(order.no)));
        }
        for (CustomerCommands.Voucher voucher : backend.customers.vouchers) {
            moves.add(movement(voucher.customer.dealer, voucher.customer.account(), voucher.amount, "سند", voucher.date, Double.MAX_VALUE));
        }
        moves.sort(Comparator.comparing((Transfer move) -> move.date).thenComparingDouble(move -> move.place));
        List<String> items = new ArrayList<>();
        double balance = user.openAmount;
        for (Transfer move : moves) {
            if (move.from == user || move.to == user) {
                boolean out = move.from == user;
                balance += out ? -move.amount : move.amount;
                String text = move.note + (move.to == null ? "" : out ? " الى " + move.to.name : " من " + move.from.name);
                if (move.to != null || !request.command.equals("CMD0000000024")) {
                    add(items, from, to, move.date, text, out ? move.amount : 0, out ? 0 : move.amount, balance);
                }
            }
        }
        return items.isEmpty() ? "ACCOUNT_DETAILS_NOT_FOUND" : "DONE:" + String.join("@", items);
    }

    private static void add(List<String> items, String from, String to, LocalDate date, String text, double debit, double credit, double balance) {
        if (from.equals("---") || !date.isBefore(LocalDate.parse(from, BackendData.DAY)) && !date.isAfter(LocalDate.parse(to, BackendData.DAY))) {
            items.add(BackendData.DAY.format(date) + "," + text + "," + debit + "," + credit + "," + balance);
        }
    }
}
