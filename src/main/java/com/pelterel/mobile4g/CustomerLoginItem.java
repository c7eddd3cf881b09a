package com.pelterel.mobile4g;

/**
 * One user login of a customer (CMD0000000084 reply item). userId is the user key sent back with
 * CMD0000000085/86/87.
 */
public class CustomerLoginItem {
    /**
     * All fields are fixed at construction, and the class has no setters.
     */
    private String userId;
    private String userName;
    private String userState;
    private String detail;

    /**
     * Values are stored as given, and none is checked for null or empty.
     */
    public CustomerLoginItem(String userId, String userName, String userState, String detail) {
        this.userId = userId;
        this.userName = userName;
        this.userState = userState;
        this.detail = detail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserState() {
        return userState;
    }

    public String getDetail() {
        return detail;
    }
}
