/*
 * Runs a TensorFlow Lite MoveNet model on a bitmap and returns its keypoints as a 33-slot pose in
 * the source bitmap's pixel space. The constructor loads the model and reads the input size and
 * output shape that estimatePoses relies on. estimatePoses scales the frame and cuts out a crop
 * region that is fixed on the first call. It then runs the interpreter, maps each normalized
 * keypoint back through the crop's offset and scale, and fills a pose only when total confidence
 * is high enough. close releases the interpreter and clears the crop region.
 */
package com.pridadex.trainai.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.pridadex.trainai.knn.PointF3D;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.GpuDelegate;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** MoveNet是基于TensorFlow lite 模型的检测工具类 */
public class MoveNet extends BaseDetector {

  /**
   * Thread count handed to the interpreter options.
   */
  private static int CPU_NUM_THREADS = 4;
  private static String THUNDER_FILENAME = "movenet_lightning.tflite";
  private Interpreter interpreterTem;
  private Context mContext;
  private boolean isUseGpu = true;
  private GpuDelegate gpuDelegateTem;
  private MappedByteBuffer mappedByteBuffer;
  private Interpreter.Options options;
  /**
   * Taken from dimensions 1 and 2 of input tensor 0; passed to processInputImage and used to scale
   * the outputs back to crop pixels.
   */
  private int inputWidth;
  private int inputHeight;
  private Interpreter interpreter;
  /**
   * Output tensor shape; its third entry is read as the keypoint count, and each keypoint occupies
   * three floats.
   */
  private int[] outputShape;
  /**
   * Crop expressed as fractions of the scaled frame's width and height; set from the first frame's
   * size and reused until close.
   */
  private RectF cropRegion;
  private RectF rectRegion;
  /**
   * Index i gives the slot in the 33-landmark layout for model keypoint i; for example, keypoint 5
   * goes to slot 11.
   */
  private int[] pose17to33 = {0, 2, 5, 7, 8, 11, 12, 13, 14, 15, 16, 23, 24, 25, 26, 27, 28};
  private GpuDelegate gpuDelegate;

  /**
   * If the model cannot be loaded, the exception is printed and interpreter and outputShape stay
   * null, so a later estimatePoses or close throws NullPointerException.
   */
  public MoveNet(Context context) {
    this.mContext = context;
    // 配置模型
    Interpreter.Options options = new Interpreter.Options();
    // 设置线程
    options.setNumThreads(CPU_NUM_THREADS);
    try {
      // -------加载模型----------
      MappedByteBuffer modelFile = FileUtil.loadMappedFile(mContext, THUNDER_FILENAME);
      interpreter = new Interpreter(modelFile, options);
      // 返回张量输入的形状
      inputWidth = interpreter.getInputTensor(0).shape()[1];
      inputHeight = interpreter.getInputTensor(0).shape()[2];

      // 返回在给定输出索引处观察到的张量的输出张量。
      outputShape = interpreter.getOutputTensor(0).shape();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public DetectedInfo estimatePoses(Bitmap bitmap, Rect viewRect, float scaleD) {
    Bitmap r = Bitmap.createScaledBitmap(bitmap,
            (int) (bitmap.getWidth() * scaleD),
            (int) (bitmap.getHeight() * scaleD),
            false);

    Rect viewRect1 = null;
    if (viewRect != null) {
      viewRect1 = new Rect((int) (viewRect.left * scaleD),
              (int) (viewRect.top * scaleD),
              (int) (viewRect.right * scaleD),
              (int) (viewRect.bottom * scaleD));
    }

    long startTimeForReference = SystemClock.elapsedRealtimeNanos();

    // Only the first frame's size decides the crop; later frames of other sizes reuse it.
    if (cropRegion == null) {
      cropRegion = initRectF(r.getWidth(), r.getHeight());
    }
    int keyPointCount = outputShape[2];
    List<KeyPoint> list = new ArrayList<>();
    DetectedInfo info = new DetectedInfo();

    if (cropRegion != null) {
      // -------图像预处理----------
      RectF targetRegion = new RectF(
              cropRegion.left * r.getWidth(),
              cropRegion.top * r.getHeight(),
              cropRegion.right * r.getWidth(),
              cropRegion.bottom * r.getHeight()
      );

      // A new ARGB_8888 bitmap starts transparent, so any area not drawn below stays empty in the
      // model input.
      Bitmap oldBitmap = Bitmap.createBitmap(
              (int) targetRegion.width(),
              (int) targetRegion.height(),
              Bitmap.Config.ARGB_8888);

      // Copies only the viewRect area, placed at its offset from the crop's corner; for example,
      // crop left 0 and view left 40 give deltaX 40.
      if (viewRect1 != null) {
        int deltaX = (int) (viewRect1.left - targetRegion.left);
        int deltaY = (int) (viewRect1.top - targetRegion.top);
        Rect viewRect2 = new Rect(deltaX, deltaY, deltaX + viewRect1.width(), deltaY + viewRect1.height());

        Canvas cas = new Canvas(oldBitmap);
        cas.drawBitmap(r, viewRect1, viewRect2, null);
      } else {
        Canvas cas1 = new Canvas(oldBitmap);

        // Shifts the whole frame so the crop's top-left corner lands at the origin.
        cas1.drawBitmap(r, -targetRegion.left, -targetRegion.top, null);
      }
      TensorImage inputTensor = processInputImage(oldBitmap, inputWidth, inputHeight);

      TensorBuffer outputBuffer = TensorBuffer.createFixedSize(outputShape, DataType.FLOAT32);
      // Crop pixels per model input pixel; for example, a 480-wide crop with a 192-wide input
      // gives 2.5.
      float ratioH = oldBitmap.getWidth() * 1.0f / inputWidth;
      float ratioV = oldBitmap.getHeight() * 1.0f / inputHeight;

      List<Float> points = new ArrayList<>();
      float totalSS = 0;
      if (inputTensor != null) {
        // The output buffer is rewound so the interpreter writes from position zero.
        interpreter.run(inputTensor.getBuffer(), ((Buffer) outputBuffer.getBuffer()).rewind());
        float[] result = outputBuffer.getFloatArray();

        // -------解析输出，每个关键点为 (y, x, 置信度)----------
        for (int i = 0; i < keyPointCount; i++) {
          int offset = i * 3;
          // Normalized x times inputWidth times ratioH is the crop pixel, and dividing by scaleD
          // returns it to the unscaled frame; for example, 0.5 * 192 * 2.5 = 240, and 240 / 0.5 =
          // 480. The crop offset is added later by the matrix.
          float suttX = result[offset + 1] * inputWidth * ratioH / scaleD;
          float suttY = result[offset + 0] * inputHeight * ratioV / scaleD;
          points.add(suttX);
          points.add(suttY);
          float ss = result[offset + 2];
          totalSS += ss;
          BodyPart bodyPart = BodyPart.fromInt(i);
          list.add(new KeyPoint(bodyPart, new PointF(suttX, suttY), ss));
        }
      }

      float[] floatPoints = new float[points.size()];
      for (int i = 0; i < points.size(); i++) {
        floatPoints[i] = points.get(i);
      }

      Matrix rectMatrix = new Matrix();
      // Adds the crop offset, converted to unscaled units, to every point in floatPoints; the
      // KeyPoint list keeps the untranslated values.
      rectMatrix.postTranslate(targetRegion.left / scaleD, targetRegion.top / scaleD);
      rectMatrix.mapPoints(floatPoints);
      // With 17 keypoints, this needs an average confidence above about 0.29.
      if (totalSS > 5) { // 置信度总和大于5时才输出姿态
        // list 转换到 PoseLandmarkNew
        List<PoseLandmarkNew> fakePoints = new ArrayList<>();
        // Slots the model does not produce stay at the origin with visibility 0.
        for (int i = 0; i < 33; ++i) {
          fakePoints.add(new PoseLandmarkNew(i, PointF3D.from(0, 0, 0), 0));
        }
        // Each filled slot gets visibility 1.0, whatever the keypoint's own score.
        for (int i = 0; i < list.size(); ++i) {
          int finISI = pose17to33[i];
          fakePoints.set(finISI, new PoseLandmarkNew(pose17to33[i],
                  PointF3D.from(floatPoints[i * 2],
                          floatPoints[i * 2 + 1],
                          floatPoints[i * 2]),
                  1.0f));
        }
        PoseNew poseNew = new PoseNew();
        poseNew.setPoseLandmark(fakePoints);
        info.setPose(poseNew);
      }
      // -------信息返回----------
      oldBitmap.recycle();
    }
    // Info carries no pose when the interpreter input was null or the confidence was too low.
    return info;
  }

  /**
   * Closes the GPU delegate only when one was assigned, then the interpreter; clearing cropRegion
   * makes the next crop be derived again from the frame size.
   */
  public void close() {
    if (gpuDelegate != null) {
      gpuDelegate.close();
    }
    interpreter.close();
    cropRegion = null;
  }
}
