/*
 * Holds one record's ids and timestamps plus integer type, target, status and comple values.
 */
package com.hz.constantdelight.bean.response;

public class RunDataResp {


    public String gmtModified;
    public String gmtCreate;
    public String id;
    public String userId;
    public int type;
    public int target;
    public int status;
    public int comple;
}
