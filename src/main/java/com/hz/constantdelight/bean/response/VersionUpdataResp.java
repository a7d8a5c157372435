/*
 * Describes a version entry; id, isForce and size are Integer, so they are null when the response
 * omits them.
 */
package com.hz.constantdelight.bean.response;

public class VersionUpdataResp {
    public Integer id;
    public String name;
    public String latestVersion;
    public String currentVersion;
    public String path;
    public Integer isForce;
    public String scripts;
    public Integer size;
    public String description;
    public String gmtCreate;
    public String gmtModified;
}
