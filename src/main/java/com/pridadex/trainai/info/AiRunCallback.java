package com.pridadex.trainai.info;

/**
 * Unlike AiTrainCallback, count here receives a plain int rather than an AiTrainInfo.
 */
public interface AiRunCallback {

  /**
   * 算法训练结果
   */
  void result(String type);

  /**
   * 帧率
   */
  void fps(String type);

  /**
   * 计数
   */
  void count(int type);

  //结束之后各种结果
  // 输出跑步的落地时间 输出深蹲的平均时间
  void finishRecord(String info);

}
