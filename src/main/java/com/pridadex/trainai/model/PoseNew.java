package com.pridadex.trainai.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a set of pose landmarks that are estimated by the pose landmark model.
 */
public class PoseNew {

    List<PoseLandmarkNew> list = new ArrayList<PoseLandmarkNew>();

    /**
     * Linear scan that returns the first landmark of that type. Returns null when nothing matches
     * or the list is null or empty.
     */
    public PoseLandmarkNew getPoseLandmark(int landmarkType) {

        if (null == list || list.size() == 0)
            return null;

        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getLandmarkType() == landmarkType) {

                return list.get(i);
            }
        }

        return null;
    }

    /**
     * Sets the pose landmarks.
     */
    public void setPoseLandmark(List<PoseLandmarkNew> list1) {

        // Keeps the given list itself; null is accepted, and lookups then return null.
        list = list1;
    }

    /**
     * Returns all pose Landmark.
     */
    public List<PoseLandmarkNew> getAllPoseLandmarks() {

        return list;
    }

    public PoseNew deepCopy() {
        PoseNew copy = new PoseNew();
        for (PoseLandmarkNew landmark : list) {
            copy.list.add(landmark.deepCopy());
        }
        return copy;
    }

}
