/*
 * Carries one training result to listeners, including counts, score, label, detected people,
 * running times and named targets. Fields are mostly public and mutable, and none are validated.
 * range, range2 and targetInfo start empty rather than null, while person and runInfo start null
 * until they are assigned.
 */
package com.pridadex.trainai.info;

import com.pridadex.trainai.model.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 算法训练结果信息
 */
public class AiTrainInfo {

  /**
   * 帧率
   */
  String framesPerSecond;

  /**
   * 现在范围位置
   */
  public List<Float> range = new ArrayList<>();
  public List<Float> range2 = new ArrayList<>();

  /**
   * 算法结果信息
   */
  public String result;

  /**
   * 运动计数2
   */
  public int countNumber = 0;

  //不合格个数
  public int invalidNumber = 0;

  //深蹲得分
  public int score = 0;

  public String finalLabel = "";

  public boolean isRight;

  public List<Person> person;

  public double distance;

  public int personIndex;

  public boolean isCrossLine = false;

  public boolean isViolation = false;

  //跑步：跑道编号 -> 用时(秒)
  public Map<Integer, Float> runInfo;

  //跑步状态，2 为全部跑道计时结束
  public int state;

  public Map<String, TargetInfo> targetInfo = new HashMap<>();

  public long airTime = 0;

  public String poseState = "";

  @Override
  public String toString() {
    // The text covers only some fields. distance, personIndex, isViolation, runInfo, state,
    // targetInfo, airTime and poseState are left out, so logs of this object will not show them.
    return
        "AiTrainInfo{" +
            "framesPerSecond='" + framesPerSecond + '\'' +
            ", range=" + range +
            ", range2=" + range2 +
            ", result='" + result + '\'' +
            ", countNumber=" + countNumber +
            ", invalidNumber=" + invalidNumber +
            ", score=" + score +
            ", finalLabel='" + finalLabel + '\'' +
            ", isRight=" + isRight +
            ", person=" + person +
            ", isCrossLine=" + isCrossLine +
            '}';
  }
}
