/*
 * Adds public goods entries to the paging fields of PageBaseResp.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of goods. The whole ListBean is also passed to the order screen as JSON under
 * "goods_info".
 */
public class GoodsListResp extends PageBaseResp {

    public List<ListBean> list;

    /**
     * stock 0 is out of stock; isExchange 1 means the user has points enough.
     */
    public static class ListBean {
        public String id;
        public String name;
        public String image;
        public String originalCost;
        public String redeem;
        /**
         * stock and isExchange are separate ints, so an entry can be in stock yet not redeemable,
         * or the reverse.
         */
        public int stock;
        public int isExchange;
    }
}
