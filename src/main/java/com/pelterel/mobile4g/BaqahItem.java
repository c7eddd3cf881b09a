package com.pelterel.mobile4g;

/**
 * One package the subscriber already holds (a row of baqat_exist_row). The key is the renewal cost;
 * the renew and delete flags show their buttons when "1".
 */
public class BaqahItem {
    private String code;
    private String name;
    private String startDate;
    private String endDate;
    private String key;
    private String renewFlag;
    private String deleteFlag;

    public BaqahItem(String code, String name, String startDate, String endDate, String key,
                     String renewFlag, String deleteFlag) {
        this.code = code;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.key = key;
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

    public String getKey() {
        return key;
    }

    public String getRenewFlag() {
        return renewFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }
}
