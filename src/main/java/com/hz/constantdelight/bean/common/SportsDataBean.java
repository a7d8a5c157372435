/*
 * Three display strings set together at construction; value is already text, so callers format
 * numbers before building it.
 */
package com.hz.constantdelight.bean.common;

/**
 * A sport data tile: a title, its value and the unit shown after the value.
 */
public class SportsDataBean {

    public String title;
    public String value;
    public String unit;

    public SportsDataBean(String title, String value, String unit) {
        this.title = title;
        this.value = value;
        this.unit = unit;
    }
}
