/*
 * Receives the outputs of a training session: result and status strings, light level, counts as
 * single AiTrainInfo objects or lists, the person's box, a cropped bitmap, and flags for scaling
 * and line crossing. Implementers must supply every method except the two detected overloads.
 * Those default to doing nothing, so only listeners that want per-frame detections need to
 * override them.
 */
package com.pridadex.trainai.info;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.pridadex.trainai.ml.DetectedInfo;

import java.util.List;

public interface AiTrainCallback {

  /**
   * 算法训练结果
   */
  void result(String type);

  /**
   * 帧率所有状态
   */
  void fps(String type);

  /**
   * 光强
   */
  void lightValue(float value);

  /**
   * 计数
   */
  void count(AiTrainInfo aiTrainInfo);

  /**
   * 显示人位置
   */
  void peopleRect(Rect rect);

  //裁剪的位图
  void trainingBitmap(Bitmap trainingBitmap);

  //目标
  void targetDesrc(String type);

  //结束之后各种结果
  // 输出跑步的落地时间 输出深蹲的平均时间
  void finishCount(String info);

  //计数
  void counts(List<AiTrainInfo> posesTrainInfo);

  //扩张结果
  void scaleSuccess(boolean isSuccess);

  //是否过线
  void crossLine(boolean isCross);

  //一帧的检测结果及该帧位图，默认不处理
  default void detected(DetectedInfo detectedInfo, Bitmap bitmap) {
  }

  //一帧的检测结果及该帧 RGBA 数据，默认不处理
  default void detected(DetectedInfo detectedInfo, byte[] rgba, int width, int height) {
  }
}
