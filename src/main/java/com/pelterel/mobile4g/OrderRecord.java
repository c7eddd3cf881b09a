package com.pelterel.mobile4g;

/**
 * One row of the orders report. Each accessor's comment says which view shows it.
 */
public class OrderRecord {
    private String orderCode;
    private String productName;
    private String orderDate;
    private String mobileNumber;
    private String price;
    private String statusCode;
    private String statusName;

    /**
     * Seven positional strings stored as given, with no setters. Swapping two still compiles, so
     * callers must keep this exact order.
     */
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
    public String getOrderCode() {
        return orderCode;
    }

    // Order date (textViewDate).
    public String getOrderDate() {
        return orderDate;
    }

    // Total price (textViewPrice).
    public String getPrice() {
        return price;
    }

    // Status code "1" to "5", which picks the status icon.
    public String getStatusCode() {
        return statusCode;
    }

    // Status text (textViewStatus).
    public String getStatusName() {
        return statusName;
    }

    // Subscriber number (textViewNum).
    public String getMobileNumber() {
        return mobileNumber;
    }

    // Product name / order type (textViewPN).
    public String getProductName() {
        return productName;
    }
}
