package com.pelterel.mobile4g;

/**
 * One row of the orders report. The accessors keep the short names a() to g() that
 * OrderListAdapter calls; each one's comment says which view shows it.
 */
public class OrderRecord {
    private String orderCode;
    private String productName;
    private String orderDate;
    private String mobileNumber;
    private String price;
    private String statusCode;
    private String statusName;

    public OrderRecord(String orderCode, String productName, String orderDate, String mobileNumber, String price, String statusCode, String statusName) {
        this.orderCode = orderCode;
        this.productName = productName;
        this.orderDate = orderDate;
        this.mobileNumber = mobileNumber;
        this.price = price;
        this.statusCode = statusCode;
        this.statusName = statusName;
    }

    // Order number (textViewOrderCode).
    public String a() {
        return orderCode;
    }

    // Order date (textViewDate).
    public String b() {
        return orderDate;
    }

    // Total price (textViewPrice).
    public String c() {
        return price;
    }

    // Status code "1" to "5", which picks the status icon.
    public String d() {
        return statusCode;
    }

    // Status text (textViewStatus).
    public String e() {
        return statusName;
    }

    // Subscriber number (textViewNum).
    public String f() {
        return mobileNumber;
    }

    // Product name / order type (textViewPN).
    public String g() {
        return productName;
    }
}
