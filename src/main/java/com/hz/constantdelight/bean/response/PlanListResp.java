/*
 * Adds a list of PlanDetailResp entries to the fields inherited from PageBaseResp.
 */
package com.hz.constantdelight.bean.response;

import java.util.List;

public class PlanListResp extends PageBaseResp{

    public List<PlanDetailResp> list;

}
