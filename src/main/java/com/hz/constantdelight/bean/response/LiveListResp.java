/*
 * Adds the live entries to the paging fields of PageBaseResp.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of live streams.
 */
public class LiveListResp extends PageBaseResp {

    public List<LiveDetailResp> list;
}
