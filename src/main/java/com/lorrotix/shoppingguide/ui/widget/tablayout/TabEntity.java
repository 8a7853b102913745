/*
 * Holds a tab's title for CustomTabLayout, which reads it once when it builds the strip.
 */
package com.lorrotix.shoppingguide.ui.widget.tablayout;

/**
 * A tab's title.
 */
public class TabEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
