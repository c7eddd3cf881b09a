package com.pelterel.mobile4g;

/**
 * One row of the SIM orders report.
 */
public class SimOrderRow {
    /**
     * The fields are set once in the constructor and there are no setters, so a row never changes.
     */
    private String orderCode;
    private String productName;
    private String date;
    private String mobileNumber;
    /**
     * Price and date stay text; nothing here parses or formats them.
     */
    private String price;
    private String sim;
    private String result;

    public SimOrderRow(String orderCode, String productName, String date, String mobileNumber, String price, String sim, String result) {
        this.orderCode = orderCode;
        this.productName = productName;
        this.date = date;
        this.mobileNumber = mobileNumber;
        this.price = price;
        this.sim = sim;
        this.result = result;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getDate() {
        return date;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getSim() {
        return sim;
    }

    public String getResult() {
        return result;
    }
}
