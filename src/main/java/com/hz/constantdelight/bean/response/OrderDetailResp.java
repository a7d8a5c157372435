/*
 * Public mutable order record; payment is kept as text, and recipient name, phone and address sit
 * flat beside the goods.
 */
package com.hz.constantdelight.bean.response;

/**
 * An order. status 0 cancelled, 1 waiting for delivery, 2 shipped, 3 received.
 */
public class OrderDetailResp {

    public String orderNo;
    public int status;
    public String commodityName;
    public String commodityImage;
    public String payment;
    public String courierNumber;
    public String name;
    public String phone;
    public String address;
}
