/*
 * Pairs a list of RunwayInfo entries with an invalidCount that starts at 0.
 */
package com.pridadex.trainai.model;

import com.pridadex.trainai.info.RunwayInfo;

import java.util.List;

public class RcResult {
    public List<RunwayInfo> runwayInfoList;
    public int invalidCount = 0;
}
