/*
 * Public mutable pair; callers check addressData for null before reading any of its fields.
 */
package com.hz.constantdelight.bean.response;

/**
 * addressData is null when the user has no default address; hasOtherAddress 1 means other
 * addresses exist.
 */
public class DefaultAddressResp {

    public int hasOtherAddress;
    public AddressResp addressData;
}
