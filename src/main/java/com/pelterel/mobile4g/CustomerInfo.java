package com.pelterel.mobile4g;

/**
 * One row of the dealer's customer list (CMD0000000081 reply item, 11 comma fields), in column
 * order: customerId, customerNo, customerName, tradName, mobileNumber, tellNumber, address,
 * lastAmount, accountId, cuType; the 11th column is not shown.
 */
public class CustomerInfo {
    private int imageId;
    private String customerId;
    private String customerNo;
    private String customerName;
    private String tradName;
    private String mobileNumber;
    private String tellNumber;
    private String address;
    private String lastAmount;
    private String accountId;
    private String cuType;
    private String extra;

    /**
     * imageId comes first, then the 11 reply columns in order. The last column lands in extra,
     * which, like imageId, has no getter. Every column stays text, so lastAmount is never parsed
     * here, and a missing column must be supplied by the caller, since the constructor takes
     * exactly twelve values.
     */
    public CustomerInfo(int imageId, String customerId, String customerNo, String customerName, String tradName, String mobileNumber, String tellNumber, String address, String lastAmount, String accountId, String cuType, String extra) {
        this.imageId = imageId;
        this.customerId = customerId;
        this.customerNo = customerNo;
        this.customerName = customerName;
        this.tradName = tradName;
        this.mobileNumber = mobileNumber;
        this.tellNumber = tellNumber;
        this.address = address;
        this.lastAmount = lastAmount;
        this.accountId = accountId;
        this.cuType = cuType;
        this.extra = extra;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTradName() {
        return tradName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTellNumber() {
        return tellNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getLastAmount() {
        return lastAmount;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getCuType() {
        return cuType;
    }
}
