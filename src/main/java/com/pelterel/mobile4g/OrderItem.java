package com.pelterel.mobile4g;

/**
 * One order card of the main screen.
 */
public class OrderItem {
    private String orderCode;
    private String orderNo;
    private String orderDate;
    private String phoneNumber;
    private String productName;
    private String status;
    private String statusName;
    private String productPrice;
    private String solfah;
    private String result;
    private String type;
    private String otherDetails;
    private String imageFileName;
    private int imageRes;

    /**
     * Fourteen positional values, all strings except the last int, so two swapped strings still
     * compile. Values are stored as given, nulls included. There are no setters, so an item never
     * changes after it is built.
     */
    public OrderItem(String orderCode, String orderNo, String orderDate, String phoneNumber, String productName,
                     String status, String statusName, String productPrice, String solfah, String result,
                     String type, String otherDetails, String imageFileName, int imageRes) {
        this.orderCode = orderCode;
        this.orderNo = orderNo;
        this.orderDate = orderDate;
        this.phoneNumber = phoneNumber;
        this.productName = productName;
        this.status = status;
        this.statusName = statusName;
        this.productPrice = productPrice;
        this.solfah = solfah;
        this.result = result;
        this.type = type;
        this.otherDetails = otherDetails;
        this.imageFileName = imageFileName;
        this.imageRes = imageRes;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getSolfah() {
        return solfah;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public int getImageRes() {
        return imageRes;
    }
}
