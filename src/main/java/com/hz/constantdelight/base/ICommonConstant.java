/*
 * Page-size constants for paged data requests: 20, 10 and 100.
 */
package com.hz.constantdelight.base;

public interface ICommonConstant {

    int DATA_SIZE_PER_PAGE = 20;
    int DATA_SIZE_PER_PAGE_10 = 10;
    int DATA_SIZE_PER_PAGE_100 = 100;
}
