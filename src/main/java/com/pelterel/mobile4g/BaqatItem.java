package com.pelterel.mobile4g;

/**
 * One package on offer (a row of baqat_available_row), built by BaqatActivity from a product row of
 * AppContext.productRows. Every value is kept as the text of its column.
 */
public class BaqatItem {
    private String id;
    private String name;
    private String quantity;
    private String unitPrice;
    private String needQuantity;
    private String minimumQuantity;
    private String needSolfah;
    private String solfahValue;
    /**
     * cancelMode is part 0 of column 2 split on '-', so "1-3" is stored as "1".
     */
    private String cancelMode;

    /**
     * Argument order is not column order: buildPackageList passes columns 0, 1, 3, 4, 8, 15, 9, 10
     * and part 0 of column 2. Swapping two String arguments still compiles.
     */
    public BaqatItem(String id, String name, String quantity, String unitPrice, String needQuantity,
                     String minimumQuantity, String needSolfah, String solfahValue, String cancelMode) {
        this.id = id;
        this.name = name;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.needQuantity = needQuantity;
        this.minimumQuantity = minimumQuantity;
        this.needSolfah = needSolfah;
        this.solfahValue = solfahValue;
        this.cancelMode = cancelMode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getNeedQuantity() {
        return needQuantity;
    }

    public String getMinimumQuantity() {
        return minimumQuantity;
    }

    public String getNeedSolfah() {
        return needSolfah;
    }

    public String getSolfahValue() {
        return solfahValue;
    }

    public String getCancelMode() {
        return cancelMode;
    }
}
