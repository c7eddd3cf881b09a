package com.pelterel.mobile4g;

/**
 * One row of the SIM orders report. partNumber holds the product name and quantity the
 * subscriber number, the columns the row layout shows them in.
 */
public class SimOrderRow {
    private String orderCode;
    private String partNumber;
    private String date;
    private String quantity;
    private String price;
    private String sim;
    private String result;

    public SimOrderRow(String orderCode, String partNumber, String date, String quantity, String price, String sim, String result) {
        this.orderCode = orderCode;
        this.partNumber = partNumber;
        this.date = date;
        this.quantity = quantity;
        this.price = price;
        this.sim = sim;
        this.result = result;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getDate() {
        return date;
    }

    public String getQuantity() {
        return quantity;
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
