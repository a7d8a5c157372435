/*
 * A one-field public holder with no logic; userId stays null until assigned.
 */
package com.hz.constantdelight.bean.common;

/**
 * The payload of a user QR code: the user id alone, written and read as JSON.
 */
public class UserIdBean {
    public String userId;
}
