/*
 * Describes one measured target of generic type T. It is compared against an int standard, with an
 * optional range and a low flag. It also holds up to three angle keypoint indices to draw, plus
 * optional bitmaps and canvases for snapshots. Fields are public and are set directly or through
 * the constructors and setters. The three constructors differ only in whether range and low are
 * given; when they are not, range stays 0 and low stays false.
 */
package com.pridadex.trainai.info;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class TargetVariable<T> {

  public T val;
  public boolean saveInfo = false;
  public boolean isPass = true;
  public boolean saveReachInfo = false;
  public T reachVal;
  //标准值
  public int standardVal = 0;
  //范围
  public int range = 0;
  public boolean low = false;  //是否低于
  public int ds = 5;
  //目标key
  public String targetKey = "";
  //描绘线的范围点
  public int markAnglePoint1 = -1;
  public int markAnglePoint2 = -1;
  public int markAnglePoint3 = -1;

  /**
   * As with the three angle points, -1 means unset. setAngleMarkMerge assigns this field and
   * MergeKey together.
   */
  public int markAnglePointMerge = -1;
  public int MergeKey = -1;

  public Bitmap bitmap;
  public Canvas canvas;
  public boolean isSaveBitmap;

  public Bitmap reachBitmap;
  public Canvas reachCanvas;
  public boolean isSaveReachBitmap;

  //真实结果是否达标
  public boolean isSaveFile;
  public boolean isSaveReachFile;

  public boolean  isCheck = false;

  public List<Integer> markAnglePointList = new ArrayList<>();

  /**
   * Keeps markAnglePointList free of duplicates with a linear contains check while preserving
   * insertion order. For example, calling setMark(5) twice leaves a single 5.
   */
  public void setMark(int mark) {
    if (!markAnglePointList.contains(mark)) {
      markAnglePointList.add(mark);
    }
  }

  public TargetVariable(T val, String targetKey, int standardVal, int range,boolean low) {
    this.val = val;
    this.standardVal = standardVal;
    this.range = range;
    this.targetKey = targetKey;
    this.low = low;
  }

  public TargetVariable(T val, String targetKey, int standardVal,boolean low) {
    this.val = val;
    this.standardVal = standardVal;
    this.targetKey = targetKey;
    this.low = low;
  }

  public TargetVariable(T val, String targetKey, int standardVal) {
    this.val = val;
    this.standardVal = standardVal;
    this.targetKey = targetKey;
  }

  public void setAngleMark(int markAnglePoint1, int markAnglePoint2, int markAnglePoint3) {
    this.markAnglePoint1 = markAnglePoint1;
    this.markAnglePoint2 = markAnglePoint2;
    this.markAnglePoint3 = markAnglePoint3;
  }

  public void setAngleMarkMerge(int markAnglePointMerge,int mergeKey) {
    this.markAnglePointMerge = markAnglePointMerge;
    MergeKey = mergeKey;
  }
}
