package com.pelterel.mobile4g;

/**
 * One package the subscriber already holds (a row of baqat_exist_row); the renew and delete flags
 * show their buttons when "1".
 */
public class BaqahItem {
    private String code;
    private String name;
    private String startDate;
    private String endDate;
    /**
     * Kept as received text, with no number format enforced here.
     */
    private String renewalCost;
    private String renewFlag;
    private String deleteFlag;

    /**
     * Values are stored as given, with no checks. A null is kept and returned by its getter.
     */
    public BaqahItem(String code, String name, String startDate, String endDate, String renewalCost,
                     String renewFlag, String deleteFlag) {
        this.code = code;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.renewalCost = renewalCost;
        this.renewFlag = renewFlag;
        this.deleteFlag = deleteFlag;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRenewalCost() {
        return renewalCost;
    }

    public String getRenewFlag() {
        return renewFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }
}
