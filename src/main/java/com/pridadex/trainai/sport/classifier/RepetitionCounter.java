/*
 * One counter per class, fed one result per frame. It only counts the drop out of a pose, so a
 * pose still held at the last frame is not counted.
 */
package com.pridadex.trainai.sport.classifier;

/**
 * Counts repetitions of one pose class: the pose is entered when its confidence rises above the
 * enter threshold, and one repetition is counted when it falls below the exit threshold again.
 * The gap between the two keeps a wavering confidence from counting twice.
 */
public class RepetitionCounter {
    // In classifier votes, of at most 5 or 6 (the classifier's confidence range).
    private static final float ENTER_THRESHOLD = 4f;
    private static final float EXIT_THRESHOLD = 2f;

    private final String className;
    private int numRepeats = 0;
    private boolean poseEntered = false;

    public RepetitionCounter(String className) {
        this.className = className;
    }

    /**
     * Returns the number of repetitions counted so far, this result included.
     */
    public int addClassificationResult(ClassificationResult result) {
        float confidence = result.getClassConfidence(className);
        if (!poseEntered) {
            // Both tests are strict: 4 does not enter and 2 does not exit. Confidences 3, 4.5, 3,
            // 1.5 enter at 4.5 and count one at 1.5.
            poseEntered = confidence > ENTER_THRESHOLD;
        } else if (confidence < EXIT_THRESHOLD) {
            numRepeats++;
            poseEntered = false;
        }
        return numRepeats;
    }

    public int getNumRepeats() {
        return numRepeats;
    }
}
