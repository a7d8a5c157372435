/*
 * The model is loaded once in the constructor. estimatePoses crops the bitmap to the area, scales
 * it to 256x256, runs the interpreter, maps each 56-value person slot back to bitmap pixels and
 * then lets track assign ids. lastPersons and nextId carry tracking state from call to call, so
 * the ids depend on the order in which frames arrive. close frees the interpreter and forgets the
 * previous frame, while nextId keeps counting.
 */
package com.pridadex.trainai.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MoveNet 多人模型（TensorFlow Lite）：一帧最多 6 人，每人 17 个关键点、人体框和得分。
 * 相邻帧里框重叠（IoU）足够大的人沿用上一帧的 ID，其余的人得到新 ID，所以同一个人在各帧的 ID 不变。
 */
public class MoveNetMultiPose {
    private static final String MODEL_FILENAME = "movenet_multipose.tflite";
    private static final int CPU_NUM_THREADS = 4;
    // 模型输入边长（须为 32 的倍数）
    private static final int INPUT_SIZE = 256;
    // 每人 56 个值：17 个 (y, x, 得分)，再是框 (ymin, xmin, ymax, xmax) 和得分，都按输入归一化
    private static final int VALUES_PER_PERSON = 56;
    private static final int KEY_POINTS = 17;
    // 与上一帧的框重叠至少这么多才算同一个人
    private static final float MIN_IOU = 0.3f;

    private Interpreter interpreter;
    /**
     * Shape of output 0 after the input resize; it sizes the output buffer on every run.
     */
    private int[] outputShape;
    private List<Person> lastPersons = new ArrayList<>();
    /**
     * Id for the next unmatched person. It only grows, so one instance never hands out the same id
     * twice.
     */
    private long nextId = 1;

    public MoveNetMultiPose(Context context) {
        Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(CPU_NUM_THREADS);
        // 模型加载失败时只打印，之后 estimatePoses 返回 null
        try {
            interpreter = new Interpreter(FileUtil.loadMappedFile(context, MODEL_FILENAME), options);
            // The input is fixed to one 256x256 RGB image before allocation, and the output shape
            // is read only after allocateTensors.
            interpreter.resizeInput(0, new int[]{1, INPUT_SIZE, INPUT_SIZE, 3});
            interpreter.allocateTensors();
            outputShape = interpreter.getOutputTensor(0).shape();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测 viewRect 内（null 为整幅图）的人，坐标为 bitmap 的像素。
     */
    public List<Person> estimatePoses(Bitmap bitmap, Rect viewRect) {
        if (interpreter == null) {
            return null;
        }
        // The area is in bitmap pixels and must lie inside the bitmap, or createBitmap throws.
        Rect area = viewRect != null ? viewRect : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap input = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
        TensorImage inputTensor = new TensorImage(DataType.UINT8);
        // The crop is scaled to a square whatever its aspect, so each axis maps back with its own
        // factor below.
        inputTensor.load(Bitmap.createScaledBitmap(input, INPUT_SIZE, INPUT_SIZE, true));
        TensorBuffer outputBuffer = TensorBuffer.createFixedSize(outputShape, DataType.FLOAT32);
        // rewind makes the interpreter write from the start of the buffer.
        interpreter.run(inputTensor.getBuffer(), outputBuffer.getBuffer().rewind());
        float[] result = outputBuffer.getFloatArray();

        List<Person> persons = new ArrayList<>();
        // Walks whole 56-value slots and ignores a trailing partial slot. Every slot becomes a
        // Person whatever its score, since no score filter runs here.
        for (int offset = 0; offset + VALUES_PER_PERSON <= result.length; offset += VALUES_PER_PERSON) {
            List<KeyPoint> keyPoints = new ArrayList<>();
            for (int i = 0; i < KEY_POINTS; i++) {
                // Normalised values go back to pixels: y 0.5 in an area with top 100 and height
                // 400 gives 0.5 * 400 + 100 = 300.
                float y = result[offset + i * 3] * area.height() + area.top;
                float x = result[offset + i * 3 + 1] * area.width() + area.left;
                keyPoints.add(new KeyPoint(BodyPart.fromInt(i), new PointF(x, y), result[offset + i * 3 + 2]));
            }
            // Index of the first box value, 51 values past the slot start.
            int box = offset + KEY_POINTS * 3;
            // RectF takes left, top, right, bottom, so the x values (box + 1, box + 3) and the y
            // values (box, box + 2) are swapped into place.
            RectF boundingBox = new RectF(
                    result[box + 1] * area.width() + area.left,
                    result[box] * area.height() + area.top,
                    result[box + 3] * area.width() + area.left,
                    result[box + 2] * area.height() + area.top);
            // The id stays -1 until track assigns one.
            persons.add(new Person(-1, keyPoints, boundingBox, result[box + 4]));
        }
        track(persons);
        return persons;
    }

    // 按框重叠给每个人 ID：每人取与上一帧重叠最大且未被占用的框的 ID，没有则新 ID
    private void track(List<Person> persons) {
        // Works on a copy so matched boxes can be removed, which lets each previous person be
        // matched at most once.
        List<Person> previous = new ArrayList<>(lastPersons);
        for (Person person : persons) {
            Person match = null;
            // Starting at MIN_IOU means only overlaps of at least 0.3 count, and because of >= the
            // later of two equal candidates wins.
            float best = MIN_IOU;
            for (Person last : previous) {
                float iou = iou(person.boundingBox, last.boundingBox);
                if (iou >= best) {
                    best = iou;
                    match = last;
                }
            }
            // Matching is greedy in output order, so an earlier person can take a box that a later
            // person overlaps more.
            if (match != null) {
                person.id = match.id;
                previous.remove(match);
            } else {
                person.id = nextId++;
            }
        }
        // The current frame becomes the reference, so a person missed for a single frame gets a
        // new id when seen again.
        lastPersons = persons;
    }

    private static float iou(RectF a, RectF b) {
        // Overlap width and height; a value of 0 or less means the boxes are disjoint or only
        // touch.
        float w = Math.min(a.right, b.right) - Math.max(a.left, b.left);
        float h = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        if (w <= 0 || h <= 0) {
            return 0;
        }
        float intersection = w * h;
        // Intersection over union: two 10x10 boxes offset by 5 in x give 50 / (100 + 100 - 50) =
        // 1/3.
        return intersection / (a.width() * a.height() + b.width() * b.height() - intersection);
    }

    public void close() {
        if (interpreter != null) {
            interpreter.close();
            interpreter = null;
        }
        // Forgets the previous frame, while nextId keeps counting.
        lastPersons = new ArrayList<>();
    }
}
