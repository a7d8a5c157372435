/*
 * Contract for turning one detected Person into ranked label and confidence pairs.
 */
package com.pridadex.trainai.ml;

import android.util.Pair;

import com.pridadex.trainai.model.Person;

import java.util.List;

/**
 * 按关键点给人体姿势分类：返回各类别及其可信度，可信度最高的在前。
 * knn.KnnPoseClassifierProcessor 即这种分类器。
 */
public interface PoseClassifier {
    List<Pair<String, Float>> classify(Person person);
}
