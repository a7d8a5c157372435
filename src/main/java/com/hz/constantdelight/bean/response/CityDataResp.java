/*
 * Id and display name only; the hierarchy level is not stored.
 */
package com.hz.constantdelight.bean.response;

/**
 * One region (province, city, county or town) of the address picker.
 */
public class CityDataResp {

    public String id;
    public String name;
}
