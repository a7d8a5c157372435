/*
 * Holds six posture angles as boxed Doubles with neutral defaults, such as knee 180 and tilt 0.
 */
package com.pridadex.trainai.info;

public class PoseAiTrainInfo {

  public Double headForwadAngle = 90D;
  public Double headTiltAngle = 0D;
  public Double hipForwardAngle=180D;
  public Double hipUnevenAngle=0D;
  public Double kneeAngle=180D;
  public Double shoulderAngle=0D;

}
