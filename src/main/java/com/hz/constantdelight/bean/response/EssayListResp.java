/*
 * Adds the article entries to the paging fields of PageBaseResp.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

/**
 * One page of articles.
 */
public class EssayListResp extends PageBaseResp {

    public List<EssayResp> list;
}
