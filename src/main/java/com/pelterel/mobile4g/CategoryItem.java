package com.pelterel.mobile4g;

/**
 * One product category (company) card of AddOrderByCardView, built from a row of
 * AppContext.companyRows: column 0 the id, column 1 the name.
 */
public class CategoryItem {
    private String categoryId;
    private String categoryName;

    /**
     * There are no setters, so a changed company row needs a new item.
     */
    public CategoryItem(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
