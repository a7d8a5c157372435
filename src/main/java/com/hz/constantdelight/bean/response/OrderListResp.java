/*
 * Adds order entries, each a full OrderDetailResp, to the paging fields of PageBaseResp.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListResp extends PageBaseResp {

    public List<OrderDetailResp> list;
}
