package com.pelterel.mobile4g;

/**
 * One entry of the main screen's bottom menu: the code chooses the screen it opens, the title is
 * shown under its icon.
 */
public class MenuItem {
    /**
     * Both values are fixed at construction; MainActivity passes six-digit codes such as 100000.
     */
    private String code;
    private String title;

    public MenuItem(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
