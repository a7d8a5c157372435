/*
 * Shared helpers for pose detectors. initRectF gives the centred square crop as fractions of the
 * image size. processInputImage turns a bitmap into a UINT8 TensorImage stretched to the model's
 * input size.
 */
package com.pridadex.trainai.ml;

import android.graphics.Bitmap;
import android.graphics.RectF;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;

/**
 * Common base of the pose detectors (MediaPipe and MoveNet), with the image preparation the
 * TFLite model needs.
 */
public abstract class BaseDetector implements PoseDetector {

    /**
     * The square in the middle of the image that the model looks at, as fractions of the image
     * width and height. A 1280x720 image gives left 0.21875, right 0.78125, top 0, bottom 1.
     */
    protected RectF initRectF(int imageWidth, int imageHeight) {
        if (imageWidth > imageHeight) {
            // In landscape, the square is as wide as the image is tall and is centred
            // horizontally.
            float boxWidth = (float) imageHeight / imageWidth;
            float left = (1 - boxWidth) / 2;
            return new RectF(left, 0, left + boxWidth, 1);
        }
        // In portrait or square images, the crop takes the full width and is centred vertically; a
        // square image gives 0, 0, 1, 1.
        float boxHeight = (float) imageWidth / imageHeight;
        float top = (1 - boxHeight) / 2;
        return new RectF(0, top, 1, top + boxHeight);
    }

    /**
     * The bitmap as an 8-bit RGB tensor image resized to the model input.
     */
    protected TensorImage processInputImage(Bitmap bitmap, int inputWidth, int inputHeight) {
        TensorImage tensorImage = new TensorImage(DataType.UINT8);
        tensorImage.load(bitmap);
        ImageProcessor imageProcessor = new ImageProcessor.Builder()
                .add(new ResizeOp(inputHeight, inputWidth, ResizeOp.ResizeMethod.BILINEAR))
                .build();
        return imageProcessor.process(tensorImage);
    }
}
