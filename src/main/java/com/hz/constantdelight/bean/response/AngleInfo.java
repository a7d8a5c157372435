/*
 * Public mutable fields and no logic; value is text, so any numeric use parses it first.
 */
package com.hz.constantdelight.bean.response;

/**
 * One target record of a training. status 1 is the reached value and 2 the current one;
 * localPath is the captured image on this device and photo its uploaded path.
 */
public class AngleInfo {

    public String targetKey;
    public String value;
    public int status;
    public int port;
    public String photo;
    public String localPath;
}
