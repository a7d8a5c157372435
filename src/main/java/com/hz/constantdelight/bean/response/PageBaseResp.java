/*
 * Four public paging counters; totalCount is a long and the others int, all 0 when never set.
 */
package com.hz.constantdelight.bean.response;

/**
 * The paging part of a list response; subclasses add the page's items, usually as list.
 */
public class PageBaseResp {

    public int currentPage;
    public int pageSize;
    public long totalCount;
    public int totalPage;
}
