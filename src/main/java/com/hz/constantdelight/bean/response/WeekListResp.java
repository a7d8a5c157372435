/*
 * Maps the JSON array weekSign onto list, alongside a resign flag.
 */
package com.hz.constantdelight.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeekListResp {
    public boolean resign;
    @SerializedName("weekSign")
    public List<WeekResp> list;
}
