/*
 * Judges, from one detected pose per call, whether an exercise chosen by a short type code has
 * started, whether the pose is a correct instance of the labelled phase, and whether the set has
 * finished. It uses only keypoint positions and detection scores, and a smaller y is treated as
 * higher in the image. Several end tests in checkEnd read baselines in fields that only checkStart
 * or checkEffective capture, such as shoulder height, wrist or ankle x and forearm length, so on
 * the same instance those calls must come first. checkEffective also writes each phase's extreme
 * angle into the AiTrainInfo range lists and keeps finalLabel current. All three checkers share
 * helpers that compute joint angles with the vector-angle formula, most of them using the left or
 * right keypoint with the higher score.
 */
package com.pridadex.trainai.core;

import android.graphics.PointF;
import android.util.Log;

import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;

public class AlgorithmDynamic {
    // 初始化
    private float ytxs_WRIST_y = 0.0f;
    /**
     * Wrist y captured on the first qualifying ytxs or jss down pose; checkEnd only tests that it
     * is positive before trusting jssDownElbow.
     */
    private float ytxs_default_y = 0.0f;
    /**
     * Wrist x captured from the first passing ydbqs Cend pose while still 0; checkEnd measures
     * horizontal wrist travel from it.
     */
    private float ydbqs_default_x = 0.0f;
    /**
     * Left elbow x captured once, on a passing gdbqs down pose after more than one counted
     * repetition.
     */
    private float gdbqs_default_x = 0.0f;
    /**
     * Left shoulder y recorded by the first gdbqs call of checkStart or checkEffective; 0 means
     * not yet recorded, and the rise test that uses it is skipped while it is not positive.
     */
    private float gdbqsShoulder = 0.0f;
    /**
     * Ankle x of the more confident ankle, overwritten on every ldty checkStart call, so it holds
     * the value from the last start check rather than the first.
     */
    private float ldty_defalut_x = 0.0f;
    /**
     * Latch set once the shoulder has risen half a forearm above gdbqsShoulder; until it is set,
     * checkEffective rejects every gdbqs up or down pose. Inside this class only the constructor
     * sets it back to false.
     */
    public boolean gdbqsStart = false;
    /**
     * Forearm length, left elbow to left wrist, used as the body-size unit in end tests. The ytxs,
     * jss, ydbqs and gdbqs paths all write it, so it holds whichever capture ran last.
     */
    private float elbow_length = 0.0f;
    /**
     * Consecutive qualifying poses for the gdbqs or ydbqs end test; the two types share it and any
     * failing pose resets it to 0.
     */
    private int finishCount = 0;
    /**
     * Wrist y plus one forearm length, captured once on a qualifying down pose after at least one
     * counted repetition; checkEnd ends ytxs or jss when the left elbow drops below this plus
     * another forearm length.
     */
    private float jssDownElbow = 0.0f;
    /**
     * Wall-clock milliseconds of the first jss up pose in the current run of up labels.
     */
    private long mUpTime = 0;
    /**
     * True while a run of jss up poses is in progress, so only the first of them stamps mUpTime; a
     * down pose clears it.
     */
    private boolean jssGetTime = false;
    private int gdbqsEndCount = 0;
    /**
     * Set by a zwtqq pose whose wrist has passed the shin midpoint; checkEnd consumes it, clearing
     * it on the next call.
     */
    private boolean isHandsOverLeg;
    private boolean isqt;
    /**
     * Recomputed by every ldty checkEnd call: true when the hip or the wrist on the more confident
     * ankle's side lies lower in the image than that ankle.
     */
    public boolean isHandsDownToGrand = false;

    /**
     * Repeats the field defaults. No other method of this class clears the captured baselines,
     * counters or latches, so only a new instance starts with all of them unset.
     */
    public AlgorithmDynamic() {
        // 初始化
        ytxs_WRIST_y = 0.0f;
        ytxs_default_y = 0.0f;
        ydbqs_default_x = 0.0f;
        gdbqs_default_x = 0.0f;
        elbow_length = 0.0f;
        finishCount = 0;
        jssDownElbow = 0.0f;
        gdbqsShoulder = 0.0f;
        gdbqsStart = false;
        isHandsOverLeg = false;
        ldty_defalut_x = 0.0f;
        isqt = false;
        isHandsDownToGrand = false;
    }

    /**
     * 判断起始动作，返回值True表示满足
     */
    public boolean checkStart(Person person, String trainType) {
        if (null == person) {
            return false;
        }

        // fwc starts when the shoulder-to-ankle line lies within 20 degrees of horizontal, that
        // is, the body is close to flat.
        if (trainType.equals("fwc")) {
            return getPeopleAngle(person) < 20;
        } else if (trainType.equals("ytxs") || trainType.equals("jss")) {
            Log.e("ytxs_angle", getElbowAngle(person) + "-" + person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y + "-" + person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y + "-" + person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y + "-" + person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y);
            // On the side with the more confident shoulder, both the elbow angle and the
            // arm-to-torso angle must exceed the configured down limits; the log line only prints
            // left-side values.
            return getElbowAngle(person) > AiConfig.ytxs_down_elbowAngle && getArmBodyAngle
                    (person) > AiConfig.ytxs_down_armBodyAngle;

        } else if (trainType.equals("gdbqs") || trainType.equals("gdbqsl")) {
            if (getElbowAngle(person) < AiConfig.gdbqs_down_elbowAngle) {
                Log.e("start", "-----------------------" + getElbowTan(person));
            }

            // gdbqs always reports started; the call's only effect is recording the shoulder
            // baseline the first time, which checkEffective also does if it runs first.
            if (gdbqsShoulder == 0) {
                gdbqsShoulder = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).coordinate.y;
            }
            return true;
        } else if (trainType.equals("ydbqs")) {
            // The hip angle (shoulder-hip-knee) must exceed the configured limit, so the torso and
            // thigh are opened out.
            return getHipAngle(person) > AiConfig.ydbqs_right_wrist;
        } else if (trainType.equals("ywjf")) {
            // A hip angle under 150 degrees means the torso is folded toward the thighs rather
            // than lying in line with them.
            return getHipAngle(person) < 150;
        } else if (trainType.equals("ywjt")) {
            return getKneeAngle(person) > AiConfig.ywjt_lie_hipAngle;
        } else if (trainType.equals("kht")) {
            float left_wrist_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
            float leftWristY = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
            // These offsets are signed, not absolute: a left wrist to the left of the nose, or a
            // right wrist to the right of it, gives a negative value and always passes the
            // distance limit.
            float leftHandNoseDistance = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x - person.keyPoints.get(BodyPart.NOSE.getPosition()).x;
            float rightHandNoseDistance = person.keyPoints.get(BodyPart.NOSE.getPosition()).x - person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).x;
            // Evaluation order matters: getLegsAngle overwrites the left hip x with the hips'
            // midpoint, so isLegStaright, evaluated after it, measures the left knee angle from
            // that moved point.
            return isHandsUp(person) && left_wrist_y <= getHeadHeight(person)
                    && leftWristY <= getHeadHeight(person) && getLegsAngle(person) > AiConfig.KHT_LEGS_ANGLE
                    && isLegStaright(person) && leftHandNoseDistance < AiConfig.KHT_HANDS_TO_HEAD_DISTANCE && rightHandNoseDistance < AiConfig.KHT_HANDS_TO_HEAD_DISTANCE;
        } else if (trainType.equals("zwtqq")) {
            // Each side counts as folded when the angle at the hip between knee and shoulder is at
            // most the configured limit; both sides must be folded to start.
            int Left = getAngle(person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()), person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()), person.keyPoints.get(BodyPart
                    .LEFT_SHOULDER.getPosition())) <= AiConfig.ZWTQQ_BODY_AND_LEGS_ANGLE ? 1 : 0;
            int Right = getAngle(person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()), person
                    .keyPoints.get(BodyPart.RIGHT_HIP.getPosition()), person.keyPoints.get
                    (BodyPart.RIGHT_SHOULDER.getPosition())) <= AiConfig.ZWTQQ_BODY_AND_LEGS_ANGLE ? 1 : 0;
            return Left != 0 && Right != 0;
        } else if (trainType.equals("ldty")) {
            // The baseline is overwritten whether or not the start succeeds, so checkEnd measures
            // ankle travel from the position seen on the last start check.
            ldty_defalut_x = getAnkelX(person);
            // Uses the side with the more confident wrist; hands is 1 when that wrist is higher
            // than its shoulder.
            int hands = (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person
                    .keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score ? person.keyPoints.get
                    (BodyPart.LEFT_SHOULDER.getPosition()).y > person.keyPoints.get(BodyPart
                    .LEFT_WRIST.getPosition()).y : person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y > person.keyPoints.get
                    (BodyPart.RIGHT_WRIST.getPosition()).y) ? 1 : 0;
            return isLegStaright(person) && hands != 0;
        } else {
            // Unknown type codes never start.
            return false;
        }
    }

    /**
     * 判断正确动作，返回值True表示正确
     */
    public boolean checkEffective(Person person, String trainType, String label, AiTrainInfo
            trainInfo) {
        if (null == person) {
            return false;
        }

        if (trainType.equals("fwc")) {
            double elbowAngle = getElbowAngle(person);
            double hipAngle = getHipAngle(person);
            double kneeAngle = getKneeAngle(person);

            if ("down".equals(label)) {
                // Each of range and range2 holds one extreme per run of identical labels: a
                // repeated label tightens the last entry, and a new run appends one. Example: down
                // poses with elbow angles 100, 90, 95 append 100, replace it with 90 and keep 90.
                // An up pose then goes to range2, and the next down run appends a fresh entry to
                // range.
                if ("down".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // For fwc down the smallest elbow angle of the run is kept.
                    if (elbowAngle < trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range.add((float) elbowAngle);
                }

                // finalLabel must change only after the check above, because that check decides
                // whether this pose continues the previous run.
                trainInfo.finalLabel = label;
                // getFwcRight requires the elbow to be lower than the shoulder. Hip and knee are
                // both compared with the same fwc_hipAngle limit, so the body and legs must stay
                // unbent.
                return getFwcRight(person) && hipAngle > AiConfig.fwc_hipAngle && kneeAngle >
                        AiConfig.fwc_hipAngle;

            } else if ("up".equals(label)) {
                if ("up".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // For fwc up the largest elbow angle of the run is kept.
                    if (elbowAngle > trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range2.add((float) elbowAngle);
                }

                trainInfo.finalLabel = label;
                return elbowAngle > AiConfig.fwc_up_elbowAngle && hipAngle > AiConfig
                        .fwc_hipAngle && kneeAngle > AiConfig.fwc_hipAngle && getArmBodyAngle
                        (person) < AiConfig.fwc_up_armBodyAngle;
            } else {
                return false;
            }

        } else if (trainType.equals("ytxs")) {
            if (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y < ytxs_WRIST_y) {
                ytxs_WRIST_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
            }
            double elbowAngle = getElbowAngle(person);
            double kneeAngle = getKneeAngle(person);

            if ("ytxsdown".equals(label)) {
                if ("ytxsdown".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // ytxsdown keeps the largest elbow angle of the run.
                    if (elbowAngle > trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range.add((float) elbowAngle);
                }

                trainInfo.finalLabel = label;
                boolean flag = elbowAngle > AiConfig.ytxs_down_elbowAngle;
                // Baselines are taken only on a qualifying down pose: the wrist y once, and
                // jssDownElbow once countNumber shows at least one repetition, so the first
                // repetition cannot arm the end test. Example: wrist y 400 and forearm 60 give
                // 460, and checkEnd ends the set once the left elbow y exceeds 520.
                if (flag) {
                    if (ytxs_default_y == 0) {
                        ytxs_default_y = getWristY(person);
                    }

                    if (jssDownElbow == 0) {
                        if (trainInfo.countNumber > 0) {
                            elbow_length = getElbowLength(person);
                            jssDownElbow = getWristY(person) + elbow_length;
                        }
                    }
                }

                return flag;
            } else if ("ytxsup".equals(label)) {
                if ("ytxsup".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // ytxsup keeps the smallest elbow angle of the run.
                    if (elbowAngle < trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range2.add((float) elbowAngle);
                }

                trainInfo.finalLabel = label;
                float noseY = person.keyPoints.get(BodyPart.NOSE.getPosition()).y;
                float eyeY = person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y;
                // Only the knee angle decides whether an up pose is correct.
                boolean result = kneeAngle > AiConfig.ytxs_up_kneeAngle;
                return result;
            } else {
                return false;
            }

        } else if (trainType.equals("ydbqs")) {
            double elbowAngle = getElbowAngle(person);

            if ("Aright".equals(label)) {
                // rights holds when the left wrist is lower in the image than the left ankle.
                boolean rights = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y < person
                        .keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;

                if ("Aright".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // Aright tracks the largest arm-to-torso angle of the run in range.
                    if (getArmBodyAngle(person) > trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) getArmBodyAngle
                                (person));
                    }
                } else {
                    trainInfo.range.add((float) getArmBodyAngle(person));
                }

                trainInfo.finalLabel = label;
                boolean result = rights && getHipAngle(person) > AiConfig.ydbqs_right_wrist &&
                        getKneeAngle(person) > AiConfig.ydbqs_right_knee;
                Log.e("yd_alright", result + "----");
                return result;
            } else if ("Bdown".equals(label)) {
                if ("Bdown".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // Bdown tracks the smallest arm-to-torso angle of the run in range2.
                    if (getArmBodyAngle(person) < trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) getArmBodyAngle
                                (person));
                    }
                } else {
                    trainInfo.range2.add((float) getArmBodyAngle(person));
                }

                trainInfo.finalLabel = label;
                // handSub above 0 means the elbow is higher than its shoulder on the more
                // confident shoulder side.
                boolean result = handSub(person) > 0 && elbowAngle < AiConfig.ydbqs_down_elbow;
                Log.e("yd_down", result + "----");
                return result;
            } else if ("Cend".equals(label)) {
                // Cend neither records a range entry nor changes finalLabel.
                boolean rights = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y < person
                        .keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
                boolean result = rights && getKneeAngle(person) > AiConfig.ydbqs_right_knee;
                if (result) {
                    // The ydbqs end baseline, wrist x plus forearm length, comes from the first
                    // passing Cend pose while ydbqs_default_x is still 0; without it checkEnd's
                    // elbow_length guard fails unless another path has set elbow_length.
                    if (ydbqs_default_x == 0) {
                        ydbqs_default_x = getWristX(person);
                        elbow_length = getElbowLength(person);
                    }
                }
                return result;
            } else {
                return false;
            }

        } else if (trainType.equals("ywjf")) {
            double kneeAngle = getKneeAngle(person);
            double hipAngle = getHipAngle(person);

            if ("Alie".equals(label)) {
                if ("Alie".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // Alie keeps the largest hip angle and Bup below keeps the smallest, giving
                    // the flattest and the most folded pose of each run.
                    if (hipAngle > trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) hipAngle);
                    }
                } else {
                    trainInfo.range.add((float) hipAngle);
                }

                trainInfo.finalLabel = label;
                return kneeAngle < AiConfig.ywjf_lie_kneeAngle;
            } else if ("Bup".equals(label)) {
                if ("Bup".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    if (hipAngle < trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) hipAngle);
                    }
                } else {
                    trainInfo.range2.add((float) hipAngle);
                }

                trainInfo.finalLabel = label;
                // handKneeSub above -10 lets the wrist sit at most 10 units lower than the knee.
                // Example: knee y 300 with wrist y 305 gives -5 and passes; wrist y 315 gives -15
                // and fails.
                return kneeAngle < AiConfig.ywjf_up_kneeAngle && handKneeSub(person) > -10 &&
                        hipAngle < AiConfig.ywjf_up_hipAngle;
            } else {
                return false;
            }

        } else if (trainType.equals("ywjt")) {

            double hipAngle = getHipAngle(person);
            double kneeAngle = getKneeAngle(person);

            if ("Alie".equals(label)) {
                if ("Alie".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    if (hipAngle > trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) hipAngle);
                    }
                } else {
                    trainInfo.range.add((float) hipAngle);
                }
                trainInfo.finalLabel = label;
                trainInfo.finalLabel = label;
                // Lying needs a straight knee and an open hip; up, below, needs a folded hip while
                // the knee stays above its own limit.
                return kneeAngle > AiConfig.ywjt_down_kneeAngle && hipAngle > AiConfig
                        .ywjt_lie_hipAngle;
            } else if ("Bup".equals(label)) {
                if ("Bup".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    if (hipAngle < trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) hipAngle);
                    }
                } else {
                    trainInfo.range2.add((float) hipAngle);
                }

                trainInfo.finalLabel = label;
                return hipAngle < AiConfig.ywjt_up_hipAngle && kneeAngle > AiConfig.ywjt_up_kneeAngle;
            } else {
                return false;
            }

        } else if (trainType.equals("gdbqs") || trainType.equals("gdbqsl")) {
            double elbowAngle = getElbowAngle(person);

            // Shared with checkStart: whichever runs first on this instance records the shoulder
            // baseline.
            if (gdbqsShoulder == 0) {
                gdbqsShoulder = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).coordinate.y;
            }

            double hipAngle = getHipAngle(person);

            if ("up".equals(label)) {
                // Example: a baseline of 500 and a forearm of 80 set gdbqsStart once the left
                // shoulder y falls below 460, a rise of 40 in the image. No gdbqs pose counts
                // until this latch is set.
                if (gdbqsShoulder > 0 && person.keyPoints.get(BodyPart.LEFT_SHOULDER
                        .getPosition()).coordinate.y < gdbqsShoulder - getElbowLength(person) *
                        0.5) {
                    gdbqsStart = true;
                }

                if ("up".equals(trainInfo.finalLabel) && trainInfo.range.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // gdbqs up keeps the largest elbow angle of the run.
                    if (elbowAngle > trainInfo.range.get(trainInfo.range.size() - 1)) {
                        trainInfo.range.set(trainInfo.range.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range.add((float) elbowAngle);
                }

                trainInfo.finalLabel = label;
                boolean isLabel = elbowAngle > AiConfig.gdbqs_up_elbowAngle && getKneeAngle
                        (person) > AiConfig.gdbqs_up_kneeAngle;
                return gdbqsStart && isLabel;
            } else if ("down".equals(label)) {
                if ("down".equals(trainInfo.finalLabel) && trainInfo.range2.size() > 0 && !""
                        .equals(trainInfo.finalLabel)) {
                    // gdbqs down keeps the smallest elbow angle of the run.
                    if (elbowAngle < trainInfo.range2.get(trainInfo.range2.size() - 1)) {
                        trainInfo.range2.set(trainInfo.range2.size() - 1, (float) elbowAngle);
                    }
                } else {
                    trainInfo.range2.add((float) elbowAngle);
                }

                trainInfo.finalLabel = label;
                // handSub below 0 means the elbow has dropped below the shoulder.
                boolean isLabel = handSub(person) < 0 && getKneeAngle(person) > AiConfig
                        .gdbqs_down_kneeAngle;
                if (isLabel) {
                    // The forearm length for the gdbqs end test is captured only on a passing down
                    // pose after more than one counted repetition, and only while gdbqs_default_x
                    // is 0.
                    if (gdbqs_default_x == 0) {
                        if (trainInfo.countNumber > 1) {
                            elbow_length = getElbowLength(person);
                            gdbqs_default_x = person.keyPoints.get(BodyPart.LEFT_ELBOW
                                    .getPosition()).coordinate.x;
                        }
                    }
                }
                return gdbqsStart && isLabel;
            } else {
                return false;
            }

        } else if (trainType.equals("jss")) {
            boolean isLabel = false;

            if ("up".equals(label)) {
                // Only the first up pose of a run stamps mUpTime, so the elapsed time measured on
                // a later down pose covers the whole time spent up.
                if (!jssGetTime) {
                    mUpTime = System.currentTimeMillis();
                    jssGetTime = true;
                }
                return true;
            } else if ("down".equals(label)) {
                jssGetTime = false;
                // A down pose counts only if more than AiConfig.JSSTIME milliseconds passed since
                // the up run began. The flag was cleared first, so the next up pose starts a new
                // timing.
                if ((System.currentTimeMillis() - mUpTime) > AiConfig.JSSTIME) {
                    isLabel = getElbowAngle(person) > AiConfig.jss_elbowAngle && getArmBodyAngle
                            (person) > AiConfig.jss_downArmBodyAngle;
                } else {
                    isLabel = false;
                }
                // Same baseline capture as in the ytxs down branch, feeding checkEnd's jss branch.
                if (ytxs_default_y == 0) {
                    ytxs_default_y = getWristY(person);
                }

                if (jssDownElbow == 0) {
                    if (trainInfo.countNumber > 0) {
                        elbow_length = getElbowLength(person);
                        jssDownElbow = getWristY(person) + elbow_length;
                    }
                }

                return isLabel;
            } else {
                return false;
            }

        } else if (trainType.equals("kht")) {
            // kht records finalLabel but adds no range entries.
            if ("aup".equals(label)) {
                trainInfo.finalLabel = label;
                float leftWristY = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
                float left_wrist_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
                return isHandsUp(person) && isHandsStaright(person) && getLegsAngle(person) >=
                        AiConfig.KHT_LEGS_ANGLE && leftWristY <= getHeadHeight(person) &&
                        left_wrist_y <= getHeadHeight(person);
            } else if ("cdown".equals(label)) {
                trainInfo.finalLabel = label;
                // isHandsDown also requires both legs straight, not just the arms.
                return isHandsDown(person);
            } else {
                return false;
            }

        } else if (trainType.equals("zwtqq")) {
            int Left = getAngle(person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()), person
                    .keyPoints.get(BodyPart.LEFT_HIP.getPosition()), person.keyPoints.get
                    (BodyPart.LEFT_SHOULDER.getPosition())) <= AiConfig
                    .ZWTQQ_BODY_AND_LEGS_ANGLE ? 1 : 0;
            int Right = getAngle(person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()), person
                    .keyPoints.get(BodyPart.RIGHT_HIP.getPosition()), person.keyPoints.get
                    (BodyPart.RIGHT_SHOULDER.getPosition())) <= AiConfig
                    .ZWTQQ_BODY_AND_LEGS_ANGLE ? 1 : 0;

            // The side is chosen by ankle score. If the ankle lies right of the knee, the wrist
            // must be right of the shin midpoint, otherwise left of it, so hands means the wrist
            // has passed halfway from knee toward ankle. Example: knee x 200 and ankle x 300 put
            // the midpoint at 250, and a wrist at 260 gives true.
            boolean hands = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).score > person
                    .keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).score ? person.keyPoints.get
                    (BodyPart.LEFT_ANKLE.getPosition()).x > person.keyPoints.get(BodyPart
                    .LEFT_KNEE.getPosition()).x ? ((person.keyPoints.get(BodyPart.LEFT_ANKLE
                    .getPosition()).x + person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).x)
                    / 2) < (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x) :
                    ((person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).x + person
                            .keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).x) / 2) > person
                            .keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x : person.keyPoints
                    .get(BodyPart.RIGHT_ANKLE.getPosition()).x > person.keyPoints.get(BodyPart
                    .RIGHT_KNEE.getPosition()).x ? ((person.keyPoints.get(BodyPart.RIGHT_ANKLE
                    .getPosition()).x + person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).x)
                    / 2) < (person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).x) :
                    ((person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).x + person
                            .keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).x) / 2) > person
                            .keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).x;
            // The latch survives later poses that lose the reach, so checkEnd still sees that a
            // reach happened since its last call.
            if (!isHandsOverLeg && hands) {
                isHandsOverLeg = true;
            }
            if ("aset".equals(label)) {
                // aset requires the fold on both sides with the wrist not yet past the shin
                // midpoint.
                return hands == false && Left != 0 && Right != 0;
            } else if ("bpush".equals(label)) {
                boolean i = true;
                // On the more confident ankle's side, i turns false only when the knee is at or
                // above the hip, the angle at the ankle between hip and knee is under 10 degrees,
                // and the knee angle lies outside the straight range.
                if (person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).score > person
                        .keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).score) {
                    double Left_kg = getAngle(person.keyPoints.get(BodyPart.LEFT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_KNEE
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_ANKLE
                            .getPosition()));
                    double Left_ak = getAngle(person.keyPoints.get(BodyPart.LEFT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_ANKLE
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_KNEE
                            .getPosition()));
                    if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).y <= person
                            .keyPoints
                            .get(BodyPart.LEFT_HIP.getPosition()).y && Left_ak < 10 &&
                            !(Left_kg >= AiConfig.MIN_HANDS_STRAIGHT && Left_kg <= AiConfig
                                    .MAX_HANDS_STRAIGHT))
                        i = false;
                } else {
                    double Right_kg = getAngle(person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_KNEE
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_ANKLE
                            .getPosition()));
                    double right_ak = getAngle(person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_ANKLE
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_KNEE
                            .getPosition()));
                    if (person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).y <= person
                            .keyPoints
                            .get(BodyPart.RIGHT_HIP.getPosition()).y && right_ak < 10 &&
                            !(Right_kg >= AiConfig.MIN_HANDS_STRAIGHT && Right_kg <= AiConfig
                                    .MAX_HANDS_STRAIGHT))
                        i = false;
                }
                // A push needs the fold on both sides, the reach past the shin midpoint, both arms
                // straight, and i still true.
                return Left != 0 && Right != 0 && hands && isHandsStaright(person) && i;
            } else {
                return false;
            }

        } else if (trainType.equals("ldty")) {
            if ("ahb".equals(label)) {
                // Same wrist-above-shoulder test as ldty's checkStart.
                return (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person
                        .keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score ? person
                        .keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y > person.keyPoints
                        .get(BodyPart.LEFT_WRIST.getPosition()).y : person.keyPoints.get
                        (BodyPart.RIGHT_SHOULDER.getPosition()).y > person.keyPoints.get
                        (BodyPart.RIGHT_WRIST.getPosition()).y);
            } else if ("bqt".equals(label)) {
                double static_angle, dynamic_angle;
                // The side follows wrist score even though only leg and hip angles are measured.
                if (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person
                        .keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score) {
                    static_angle = getAngle(person.keyPoints.get(BodyPart.LEFT_ANKLE
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_KNEE
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_HIP
                            .getPosition()));
                    dynamic_angle = getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.LEFT_KNEE
                            .getPosition()));
                } else {
                    static_angle = getAngle(person.keyPoints.get(BodyPart.RIGHT_ANKLE
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_KNEE
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()));
                    dynamic_angle = getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()), person.keyPoints.get(BodyPart.RIGHT_KNEE
                            .getPosition()));
                }

                isqt = true;
                // static_angle is the knee angle and dynamic_angle the hip angle; under 150 and
                // 100 degrees, the leg is bent and the thigh is raised toward the torso.
                return static_angle < 150 && dynamic_angle < 100;
            }
        }

        // Reached by unknown type codes and by ldty labels other than ahb and bqt.
        return false;
    }

    /**
     * 判断结束动作，返回值True表示结束
     */
    public boolean checkEnd(Person person, String label, String trainType) {
        if (null == person) {
            return false;
        }

        // With AiConfig.CHECK_FINISH off, no exercise ever ends here.
        if (!AiConfig.CHECK_FINISH) {
            return false;
        }
        if (trainType.equals("fwc")) {
            // fwc ends once the shoulder-to-ankle line rises more than fwc_bodyLandAngle above
            // horizontal.
            return getPeopleAngle(person) > AiConfig.fwc_bodyLandAngle;
        } else if (trainType.equals("ytxs")) {
            if (label.equals("ytxsdown")) {
                // Only ytxsdown poses can end ytxs, and only after both baselines exist; every
                // other case falls through to the final false.
                if (ytxs_default_y > 0 && jssDownElbow > 0) {
                    Log.e("jss_finish_info", person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition
                            ()).coordinate.y + "--" + jssDownElbow + "--" + elbow_length);
                    return person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y >
                            jssDownElbow + elbow_length;
                }
            }
        } else if (trainType.equals("jss")) {
            // jss applies the same elbow-drop rule as ytxs, on its own down label.
            if (label.equals("down")) {
                if (ytxs_default_y > 0 && jssDownElbow > 0) {
                    Log.e("jss_finish_info", person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition
                            ()).coordinate.y + "--" + jssDownElbow + "--" + elbow_length);
                    return person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y >
                            jssDownElbow + elbow_length;
                }
            }
        } else if (trainType.equals("gdbqs")) {
            Log.e("gdbqs_tan", getElbowTan(person) + "----" + elbow_length + "--" + getElbowLength
                    (person));
            // A pose qualifies when the current forearm is longer than 70 percent of the captured
            // length and its tangent is under 2.5. The fourth consecutive qualifying pose returns
            // true: finishCount goes 0 to 1, 1 to 2, 2 to 3, and the next one sees 3. Earlier
            // qualifying poses fall through to false.
            if (elbow_length > 0 && getElbowLength(person) > elbow_length * 0.7 && getElbowTan(person)
                    < 2.5) {
                if (finishCount > 2) {
                    return true;
                }
                finishCount++;
            } else {
                finishCount = 0;
                return false;
            }
        } else if (trainType.equals("ydbqs")) {
            // The wrist must be more than two forearm lengths from ydbqs_default_x horizontally,
            // and the third consecutive qualifying pose returns true. Example: forearm 50 and
            // baseline 200 put a wrist at 310 at 110 away, over the limit of 100.
            if (elbow_length > 0 && Math.abs(getWristX(person) - ydbqs_default_x) > elbow_length *
                    2) {
                if (finishCount > 1) {
                    return true;
                }
                finishCount++;
            } else {
                finishCount = 0;
                return false;
            }
        } else if (trainType.equals("ywjf")) {
            // ywjf ends when the hip-to-ankle line tilts more than bodyLandAngle from horizontal,
            // or when the knee opens past 130 degrees.
            return getPeopleAngle1(person) > AiConfig.bodyLandAngle || getKneeAngle(person) > 130;
        } else if (trainType.equals("ywjt")) {
            // ywjt ends when the shoulder-to-hip line tilts more than bodyLandAngle from
            // horizontal.
            return getPeopleAngle2(person) > AiConfig.bodyLandAngle;

        } else if (trainType.equals("kht")) {
            return false;
        } else if (trainType.equals("zwtqq")) {
            // Reading the latch clears it, so each reach can end the set at most once. Without a
            // reach since the last call this returns false whatever the posture.
            if (isHandsOverLeg) {
                isHandsOverLeg = false;
                return isHumanUp(person);
            }
            return false;
        } else if (trainType.equals("ldty")) {
            Log.d("aaaaaaaaaaaaaaaaaa", person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).y
                    + "   " + person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y + "    " +
                    person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y);
            Log.d("aaaaaaaaaaaaaaaaaa1", person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).y
                    + "   " + person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).y + "    " +
                    person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).y);
            // isHandsDownToGrand is stored in the public field and does not affect this method's
            // return value.
            if (person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).score > person.keyPoints
                    .get(BodyPart.RIGHT_ANKLE.getPosition()).score) {
                isHandsDownToGrand = person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).y >
                        person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y || person
                        .keyPoints
                        .get(BodyPart.LEFT_WRIST.getPosition()).y > person.keyPoints.get
                        (BodyPart.LEFT_ANKLE.getPosition()).y;
            } else {
                isHandsDownToGrand = person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).y >
                        person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).y || person
                        .keyPoints
                        .get(BodyPart.RIGHT_WRIST.getPosition()).y > person.keyPoints.get
                        (BodyPart.RIGHT_ANKLE.getPosition()).y;
            }
            // Ends when the more confident ankle has moved more than three forearm lengths
            // horizontally from the start baseline and the torso is upright. Example: a forearm of
            // 40 sets a limit of 120.
            if (Math.abs(ldty_defalut_x - getAnkelX(person)) > getElbowLength(person) * 3 && isHumanUp(person)) {
                return true;
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Euclidean distance from the left elbow to the left wrist, always on the left arm regardless
     * of scores. Example: offsets of 30 and 40 give 50.
     */
    private float getElbowLength(Person person) {
        float y = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y - person.keyPoints
                .get(BodyPart.LEFT_WRIST.getPosition()).y;
        float x = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x - person.keyPoints
                .get(BodyPart.LEFT_WRIST.getPosition()).x;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Absolute horizontal distance between the two shoulders.
     */
    public float shoulderWidth(Person person) {
        return Math.abs(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).x - person
                .keyPoints
                .get(BodyPart.RIGHT_SHOULDER.getPosition()).x);
    }

    /**
     * Elbow y minus wrist y on the side whose elbow has the higher score, with ties going right;
     * positive when the wrist is higher than the elbow.
     */
    public float wristElbowSub(Person person) {
        float y = 0, y1 = 0;
        if (person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).score > person
                .keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()
                )
                        .score) {
            y = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()
            ).getCoordinate().y;
            y1 = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()
            ).getCoordinate().y;
        } else {
            y = person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()
            ).getCoordinate().y;
            y1 = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()
            ).getCoordinate().y;
        }
        return y - y1;
    }

    /**
     * Knee y minus wrist y on the side with the more confident knee; positive when the wrist is
     * higher than the knee.
     */
    public float handKneeSub(Person person) {
        float y = 0, y1 = 0;
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).score > person
                .keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).score) {
            y = person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).y;
            y1 = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
        } else {
            y = person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).y;
            y1 = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).y;
        }
        return y - y1;
    }

    /**
     * Shoulder y minus elbow y on the side with the more confident shoulder; positive when the
     * elbow is higher than the shoulder.
     */
    public float handSub(Person person) {
        float y = 0, y1 = 0;
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person
                .keyPoints
                .get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            y = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y;
            y1 = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y;
        } else {
            y = person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y;
            y1 = person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y;
        }
        return y - y1;
    }

    /**
     * Y of the wrist with the higher score; on a tie the right wrist is used.
     */
    public float getWristY(Person person) {
        float y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_WRIST.getPosition()).score ? person.keyPoints.get(BodyPart
                .LEFT_WRIST
                .getPosition()).coordinate.y : person.keyPoints.get(BodyPart.RIGHT_WRIST
                .getPosition()).coordinate
                .y;
        return y;
    }

    /**
     * X of the wrist with the higher score; on a tie the right wrist is used.
     */
    public float getWristX(Person person) {
        float x = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_WRIST.getPosition()).score ? person.keyPoints.get(BodyPart
                .LEFT_WRIST
                .getPosition()).coordinate.x : person.keyPoints.get(BodyPart.RIGHT_WRIST
                .getPosition()).coordinate
                .x;
        return x;
    }

    /**
     * X of the ankle with the higher score; on a tie the right ankle is used.
     */
    public float getAnkelX(Person person) {
        float x = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).score >
                person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).score ?
                person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).coordinate.x
                : person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).coordinate.x;
        return x;
    }

    /**
     * X of the elbow with the higher score; on a tie the right elbow is used.
     */
    public float getElbowX(Person person) {
        float x = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_ELBOW.getPosition()).score ? person.keyPoints.get(BodyPart
                .LEFT_ELBOW
                .getPosition()).coordinate.x : person.keyPoints.get(BodyPart.RIGHT_ELBOW
                .getPosition()).coordinate
                .x;
        return x;
    }

    /**
     * Angle at the shoulder between elbow and hip: near 0 with the arm along the torso, near 180
     * with the arm raised in line with it.
     */
    public double getArmBodyAngle(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_ELBOW, BodyPart.LEFT_SHOULDER, BodyPart
                    .LEFT_HIP);
        } else {
            return getAngle(person, BodyPart.RIGHT_ELBOW, BodyPart.RIGHT_SHOULDER, BodyPart
                    .RIGHT_HIP);
        }
    }

    /**
     * Angle at the hip between knee and shoulder, with the side chosen by knee score.
     */
    public double getLegBodyAngle(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_KNEE.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_KNEE, BodyPart.LEFT_HIP, BodyPart
                    .LEFT_SHOULDER);
        } else {
            return getAngle(person, BodyPart.RIGHT_KNEE, BodyPart.RIGHT_HIP, BodyPart
                    .RIGHT_SHOULDER);
        }
    }

    /**
     * Angle at the ankle between the line to the shoulder and a horizontal line, built from a
     * synthetic keypoint at the shoulder's x and the ankle's y. Results run from 0 for a flat body
     * to 90 for an upright one. Example: shoulder (100,100) and ankle (300,120) give about 5.7
     * degrees. If shoulder and ankle share an x, the synthetic point coincides with the ankle and
     * the result is NaN.
     */
    public double getPeopleAngle(Person person) {
        Log.d("fwc",
                "score:" + person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score +
                        "   " + person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score);
        Log.d("fwc", "" + getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()), new KeyPoint(BodyPart
                        .LEFT_ANKLE, new PointF(person.keyPoints.get(BodyPart.LEFT_SHOULDER
                        .getPosition()).x, person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition())
                        .y), (Float) 1f)));
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()), new KeyPoint(BodyPart
                            .LEFT_ANKLE, new PointF(person.keyPoints.get(BodyPart.LEFT_SHOULDER
                            .getPosition()).x, person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition
                            ()).y), (Float) 1f));
        } else {
            return getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()), new KeyPoint(BodyPart
                            .RIGHT_ANKLE, new PointF(person.keyPoints.get(BodyPart.RIGHT_SHOULDER
                            .getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition
                            ()).y), (Float) 1f));
        }
    }

    /**
     * Same horizontal-reference method as getPeopleAngle, using the hip-to-ankle line and the side
     * with the more confident hip.
     */
    public double getPeopleAngle1(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_HIP.getPosition()).score) {
            return getAngle(person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()), new KeyPoint(BodyPart
                            .LEFT_ANKLE, new PointF(person.keyPoints.get(BodyPart.LEFT_HIP
                            .getPosition()).x, person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition
                            ()).y), (Float) 1f));
        } else {
            return getAngle(person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()),
                    person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()), new KeyPoint(BodyPart
                            .RIGHT_ANKLE, new PointF(person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_ANKLE
                            .getPosition()).y), (Float) 1f));
        }
    }

    /**
     * Same method applied to the shoulder-to-hip line, with the horizontal reference drawn through
     * the hip.
     */
    public double getPeopleAngle2(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()), new KeyPoint(BodyPart
                            .LEFT_HIP, new PointF(person.keyPoints.get(BodyPart.LEFT_SHOULDER
                            .getPosition()).x, person.keyPoints.get(BodyPart.LEFT_HIP.getPosition())
                            .y), (Float) 1f));
        } else {
            return getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()), new KeyPoint(BodyPart
                            .RIGHT_HIP, new PointF(person.keyPoints.get(BodyPart.RIGHT_SHOULDER
                            .getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_HIP
                            .getPosition()).y), (Float) 1f));
        }
    }

    /**
     * Angle at the shoulder between wrist and hip, with the side chosen by shoulder score.
     */
    public double getShoulderAngle(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_WRIST, BodyPart.LEFT_SHOULDER, BodyPart
                    .LEFT_HIP);
        } else {
            return getAngle(person, BodyPart.RIGHT_WRIST, BodyPart.RIGHT_SHOULDER, BodyPart
                    .RIGHT_HIP);
        }
    }

    /**
     * Angle at the elbow between shoulder and wrist: 180 for a straight arm. The side is chosen by
     * shoulder score.
     */
    public double getElbowAngle(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_ELBOW, BodyPart
                    .LEFT_WRIST);
        } else {
            return getAngle(person, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_ELBOW, BodyPart
                    .RIGHT_WRIST);
        }
    }

    /**
     * True when the elbow is lower in the image than the shoulder; equal heights give false.
     */
    public boolean getFwcRight(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y - person.keyPoints
                    .get(BodyPart.LEFT_ELBOW
                            .getPosition()).y < 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y - person.keyPoints
                    .get(BodyPart.RIGHT_ELBOW
                            .getPosition()).y < 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Hip, ankle and knee are each chosen by their own score, but hip x against ankle x then
     * decides whether the left or right knee and elbow are compared, regardless of those scores.
     */
    public boolean getYwqzSitRight(Person person) {
        KeyPoint hip;
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_HIP.getPosition()).score) {
            hip = person.keyPoints.get(BodyPart.LEFT_HIP.getPosition());
        } else {
            hip = person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition());
        }

        KeyPoint ankle;
        if (person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_ANKLE.getPosition()).score) {
            ankle = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition());
        } else {
            ankle = person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition());
        }

        KeyPoint knee;
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_KNEE.getPosition()).score) {
            knee = person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition());
        } else {
            knee = person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition());
        }

        // len is a tenth of the square root of knee.x*hip.x plus knee.y*hip.y and serves as a
        // horizontal margin: the left elbow may lie at most len right of the left knee, and the
        // right elbow at least len left of the right knee.
        float len = (float) Math.sqrt(knee.x * hip.x + knee.y * hip.y) / 10;
        if (hip.x > ankle.x) {
            if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).x + len >=
                    person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x) {
                return true;
            } else {
                return false;
            }
        } else {
            if (person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).x - len <=
                    person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).x) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Angle at the knee between hip and ankle, with the side chosen by hip score; 180 for a
     * straight leg.
     */
    public double getKneeAngle(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_HIP.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE, BodyPart.LEFT_ANKLE);
        } else {
            return getAngle(person, BodyPart.RIGHT_HIP, BodyPart.RIGHT_KNEE, BodyPart.RIGHT_ANKLE);
        }
    }

    /**
     * Angle at the hip between shoulder and knee, with the side chosen by shoulder score; 180 when
     * torso and thigh are in line.
     */
    public double getHipAngle(Person person) {

        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()
        ).score > person.keyPoints.get
                (BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE);
        } else {
            return getAngle(person, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_HIP, BodyPart
                    .RIGHT_KNEE);
        }
    }

    // 通过计算向量夹角计算角度
    public double getAngle(KeyPoint p1, KeyPoint p2, KeyPoint p3) {
        // Angle at p2 between the vectors to p1 and to p3, from the dot product divided by both
        // lengths and then acos, in degrees from 0 to 180. Example: p1 (1,0), p2 (0,0) and p3
        // (0,1) give a cosine of 0 and 90 degrees. If p1 or p3 coincides with p2, 0 divided by 0
        // makes the result NaN, and every threshold comparison on it is false.
        double angle;

        float chaX = p1.x - p2.x;
        float chaY = p1.y - p2.y;

        float chaX1 = p3.x - p2.x;
        float chaY1 = p3.y - p2.y;

        double cos = (chaX * chaX1 + chaY * chaY1) / (Math.sqrt(chaX * chaX + chaY * chaY) *
                Math.sqrt(chaX1 * chaX1 + chaY1 * chaY1));

        angle = Math.toDegrees(Math.acos(cos));

        return angle;
    }

    /**
     * Same formula as the KeyPoint overload, with vertex b and arms a and c looked up by body-part
     * index.
     */
    public double getAngle(Person person, BodyPart a, BodyPart b, BodyPart c) {
        double angle;

        float Ax = person.keyPoints.get(a.getPosition()).x - person.keyPoints.get(b.getPosition())
                .x;
        float Ay = person.keyPoints.get(a.getPosition()).y - person.keyPoints.get(b.getPosition())
                .y;
        float Bx = person.keyPoints.get(c.getPosition()).x - person.keyPoints.get(b.getPosition())
                .x;
        float By = person.keyPoints.get(c.getPosition()).y - person.keyPoints.get(b.getPosition())
                .y;

        double cos = (Ax * Bx + Ay * By) / (Math.sqrt(Ax * Ax + Ay * Ay) * Math.sqrt(Bx * Bx +
                By * By));

        angle = Math.toDegrees(Math.acos(cos));

        return angle;
    }

    /**
     * Steepness of the forearm on the side with the more confident wrist: how far the wrist lies
     * below the elbow, divided by the absolute horizontal offset. A wrist higher than the elbow
     * returns 0. Example: a wrist 30 below and 10 beside the elbow gives 3.0, while the gdbqs end
     * test needs under 2.5. A horizontal offset of 0 yields Infinity, or NaN when the vertical
     * offset is also 0, since Java float division does not throw.
     */
    public float getElbowTan(Person person) {
        float x, y;
        if (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person.keyPoints.get
                (BodyPart.RIGHT_WRIST.getPosition()).score) {

            y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y - person.keyPoints.get
                    (BodyPart.LEFT_ELBOW.getPosition()).y;
            x = Math.abs(person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x - person
                    .keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x);
        } else {
            y = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).y - person.keyPoints.get
                    (BodyPart.RIGHT_ELBOW.getPosition()).y;
            x = Math.abs(person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).x - person
                    .keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).x);
        }
        float tan;
        Log.e("elbow_info", y + "-" + x);
        tan = y / x;
        if (tan < 1) {
            Log.e("elbow_info_", y + "-" + x);
        }

        if (y < 0) {
            return 0;
        }
        return tan;
    }

    /**
     * 判断是否胳膊伸直，且高过头顶
     */
    public boolean isHandsUp(Person person) {

        boolean flag;

        // For each arm, shoulder, elbow and wrist must rise in that order, each strictly higher
        // than the last, and both arms must also be straight.
        boolean isLeftHands = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y >
                person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y && person.keyPoints.get
                (BodyPart.LEFT_ELBOW.getPosition()).y > person.keyPoints.get(BodyPart.LEFT_WRIST
                .getPosition()).y;
        boolean isRightHands = person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y >
                person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y && person.keyPoints.get
                (BodyPart.RIGHT_ELBOW.getPosition()).y > person.keyPoints.get(BodyPart.RIGHT_WRIST
                .getPosition()).y;
        flag = isHandsStaright(person) && isLeftHands && isRightHands;
        return flag;
    }

    /**
     * 判断是否胳膊伸直，且放到身体两侧
     */
    public boolean isHandsDown(Person person) {

        boolean flag;

        // The reverse stacking: each arm's wrist must be below its elbow and the elbow below its
        // shoulder, with arms and legs all straight.
        boolean isLeftHands = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y <
                person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y && person.keyPoints.get
                (BodyPart.LEFT_ELBOW.getPosition()).y < person.keyPoints.get(BodyPart.LEFT_WRIST
                .getPosition()).y;
        boolean isRightHands = person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y <
                person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y && person.keyPoints.get
                (BodyPart.RIGHT_ELBOW.getPosition()).y < person.keyPoints.get(BodyPart.RIGHT_WRIST
                .getPosition()).y;
        flag = isHandsStaright(person) && isLegStaright(person) && isLeftHands && isRightHands;
        return flag;
    }

    private double getLegsAngle(Person person) {

        // Writes the midpoint of both hips' x into the person's left hip keypoint, so the angle at
        // that point between the two ankles measures how far the legs are spread. The change stays
        // in the Person for every later read of that keypoint. Example: hips at x 90 and 110 put
        // the left hip at 100.
        person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).x = (person.keyPoints.get
                (BodyPart.RIGHT_HIP.getPosition()).x + person.keyPoints.get(BodyPart.LEFT_HIP
                .getPosition()).x) / 2;

        // Angle at the hip midpoint between left ankle and right ankle; larger means the feet are
        // further apart.
        return getAngle(person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()));
    }

    /**
     * Estimates a y above the head: it takes the higher eye, the smaller y, and goes up twice the
     * eye-to-nose gap. Example: eye y 100 and nose y 120 give 100 - 40 = 60, so wrists at y 60 or
     * less count as above the head.
     */
    private float getHeadHeight(Person person) {
        float eyeY = 0;
        float distance;
        float Y;
        Y = person.keyPoints.get(BodyPart.NOSE.getPosition()).y;
        if (person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y <= person.keyPoints.get
                (BodyPart.RIGHT_EYE.getPosition()).y) {
            eyeY = person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y;
        } else {
            eyeY = person.keyPoints.get(BodyPart.RIGHT_EYE.getPosition()).y;
        }
        distance = eyeY - (Y - eyeY) * 2;
        return distance;
    }

    public boolean isHandsStaright(Person person) {

        double leftAngle = getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()));

        double rightAngle = getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()));

        // Both elbow angles must fall inside the inclusive range from MIN_HANDS_STRAIGHT to
        // MAX_HANDS_STRAIGHT.
        return leftAngle >= AiConfig.MIN_HANDS_STRAIGHT && leftAngle <= AiConfig
                .MAX_HANDS_STRAIGHT && rightAngle >= AiConfig.MIN_HANDS_STRAIGHT &&
                rightAngle <= AiConfig.MAX_HANDS_STRAIGHT;
    }

    public boolean isLegStaright(Person person) {
        double leftAngle = getAngle(person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()),
                person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()));

        double rightAngle = getAngle(person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()));

        // The knees reuse the arm-straightness limits, so changing MIN_HANDS_STRAIGHT or
        // MAX_HANDS_STRAIGHT changes this test, isHandsStaright and zwtqq's push check together.
        return leftAngle >= AiConfig.MIN_HANDS_STRAIGHT && leftAngle <= AiConfig
                .MAX_HANDS_STRAIGHT && rightAngle >= AiConfig.MIN_HANDS_STRAIGHT &&
                rightAngle <= AiConfig.MAX_HANDS_STRAIGHT;
    }

    public boolean isHumanUp(Person person) {
        boolean flag;
        // Upright means the hip angle on the side with the more confident shoulder exceeds
        // ZWTQQ_BODY_UP_ANGLE; both the zwtqq and ldty end tests rely on it.
        if ((person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints
                .get(BodyPart.RIGHT_SHOULDER.getPosition()).score)) {
            flag = (getAngle(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()), person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()), person.keyPoints.get
                    (BodyPart.LEFT_KNEE.getPosition())) > AiConfig.ZWTQQ_BODY_UP_ANGLE);
        } else {
            flag = (getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()), person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()), person.keyPoints.get
                    (BodyPart.RIGHT_KNEE.getPosition())) > AiConfig.ZWTQQ_BODY_UP_ANGLE);
        }
        return flag;
    }
}
