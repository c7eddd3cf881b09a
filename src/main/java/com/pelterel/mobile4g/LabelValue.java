/*
 * Title and description strings set once in the constructor and read back as CharSequence; nothing
 * changes them afterwards.
 */
package com.pelterel.mobile4g;

public class LabelValue {
    private String title;
    private String desc;

    // Initialize the value of title and description
    public LabelValue(String titleText, String descText) {
        title = titleText;
        desc = descText;
    }

    public CharSequence getDescription() {
        return desc;
    }

    public CharSequence getTitle() {
        return title;
    }

}
