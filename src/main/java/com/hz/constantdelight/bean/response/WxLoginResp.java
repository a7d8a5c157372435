/*
 * Declares no fields, so mapping any response into it keeps nothing.
 */
package com.hz.constantdelight.bean.response;

public class WxLoginResp {
}
