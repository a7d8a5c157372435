/*
 * Mutable holder pairing a track id with a float list; poseInfo starts null.
 */
package com.hz.ai;

import java.util.ArrayList;

public class TrackPoseInfo {
    public int trackId;
    public ArrayList<Float> poseInfo;
}
