/*
 * Plain mutable pair of an icon resource id and a label, both set at construction and changeable
 * afterwards.
 */
package com.hz.constantdelight.bean.common;

/**
 * A home menu tile: a drawable resource id and its label.
 */
public class MainMenuBean {

    public int icon;
    public String title;

    public MainMenuBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
