/*
 * Flat mutable record of one address; each region level is carried twice, as an id and a display
 * name, for province, city, county and town.
 */
package com.hz.constantdelight.bean.response;

/**
 * A delivery address. isDefault 1 marks the default address. The screens also pass it to each
 * other as JSON under "address_info".
 */
public class AddressResp {

    public String id;
    public String userId;
    public String name;
    public String phone;
    public String address;
    public int isDefault;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String countyId;
    public String countyName;
    public String townId;
    public String townName;
}
