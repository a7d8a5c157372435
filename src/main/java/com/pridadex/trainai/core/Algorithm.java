/*
 * Per-frame exercise repetition logic built on pose keypoints: each public entry point takes a
 * Person and an exercise type string, derives joint angles or pixel distances from the keypoints,
 * and compares them with AiConfig thresholds. checkStart decides whether a set may begin.
 * checkEffective decides whether the current frame satisfies the phase named by finalLabel, and
 * records that phase's extreme value in the AiTrainInfo range lists. checkEnd decides whether the
 * exercise has been finished. Baselines captured inside checkEffective and checkStart live in
 * static fields that checkEnd later reads, so every caller shares one copy and resetDefault must
 * run before a new session. Most helpers pick the left or right side by the strictly higher
 * keypoint score, so a tie uses the right side.
 */
package com.pridadex.trainai.core;

import android.graphics.PointF;
import android.util.Log;

import com.pridadex.trainai.info.AiConfig;
import com.pridadex.trainai.info.AiTrainInfo;
import com.pridadex.trainai.model.BodyPart;
import com.pridadex.trainai.model.KeyPoint;
import com.pridadex.trainai.model.Person;

@Deprecated
public class Algorithm {
    /**
     * Lazily captured baselines, where 0 means "not captured yet"; every capture site tests for ==
     * 0, so a real coordinate of exactly 0 would be captured again on a later frame. elbow_length
     * holds a forearm length from getElbowLength and is shared by the ytxs, jss, gdbqs and ydbqs
     * branches. jssDownElbow is a wrist y plus one forearm length.
     */
    private static float ytxs_default_y = 0,ydbqs_default_x = 0,gdbqs_default_x = 0, elbow_length = 0,jssDownElbow = 0,ytxs_WRIST_y = 0;// 2相邻节点间的左前臂长度
   /**
    * Latch for the jss up phase: set on the first up frame of a run, cleared on every down frame,
    * so mUpTime keeps the time the current up run began.
    */
   private static  boolean jssGetTime = false;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis(); resetDefault leaves this and
     * jssGetTime untouched.
     */
    private static  long mUpTime = 0;
    /**
     * Consecutive-frame counter shared by the gdbqs and ydbqs end checks; it resets to 0 as soon
     * as one frame fails the end condition.
     */
    private static int finishCount = 0;// 结束状态检测，不同于check_finish，在某些条件下，可能结束会在中间某一段时间内也符合，持续一段时间时就为结束，持续时间越长，则错过标准结束时机可能行越大，需要做个平衡
    private static int gdbqsEndCount = 0;
    /**
     * Shoulder y baseline for gdbqs and gdbqsl, taken from the first frame seen by checkStart or
     * checkEffective.
     */
    private static float gdbqsShoulder = 0;
    /**
     * Latched to true once the shoulder rises far enough above gdbqsShoulder; only resetDefault
     * clears it, and both gdbqs phases return false until it is set.
     */
    public static boolean gdbqsStart = false;

    /**
     * 重置默认数据
     */
    public static void resetDefault() {
         // Zeroing the baselines makes the next qualifying frame capture them again; without this
         // call, values from a previous session would drive checkEnd.
         ytxs_WRIST_y = 0;
         ytxs_default_y = 0;
         ydbqs_default_x = 0;
         gdbqs_default_x = 0;
        elbow_length = 0;
        finishCount = 0;
        jssDownElbow = 0;
        gdbqsShoulder = 0;
        gdbqsStart = false;
    }


    /**
     * 检测是否满足计数开始状态
     *
     * @param person
     * @param type
     * @return
     */
    public static boolean checkStart(Person person, String type) {
        // A missing person never allows a start.
        if (person == null)
            return false;
        // The type is matched by exact string; an unknown type falls through to the false at the
        // end.
        if (type.equals("fwc")) {
            // Angle between the ankle-to-shoulder line and the horizontal; under 10 degrees the
            // body is close to flat, e.g. shoulder (100,200) and ankle (300,220) give about 5.7
            // degrees and pass.
            double leftBodyAngle = getPeopleAngle(person);
            return leftBodyAngle < 10;
        } else if (type.equals("ytxs") || type.equals("jss")) {
            // Diagnostic logging only; it has no effect on the result.
            Log.e("ytxs_angle", getElbowAngle(person) + "-" + person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y + "-" +
                    person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y + "-" +
                    person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y + "-" +
                    person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y
            );
            // Both the elbow angle and the arm-to-body angle must exceed their AiConfig down
            // thresholds.
            return getElbowAngle(person) > AiConfig.ytxs_down_elbowAngle && getArmBodyAngle(person) > AiConfig.ytxs_down_armBodyAngle;
        } else if (type.equals("gdbqs") || type.equals("gdbqsl")) {
            // The elbow check only triggers a log line; gdbqs types always report a start.
            double elbowAngle = getElbowAngle(person);
            if (elbowAngle < AiConfig.gdbqs_down_elbowAngle) {
                Log.e("start", "-----------------------" + getElbowTan(person));
            }
            // The first frame fixes the shoulder baseline that checkEffective later uses to latch
            // gdbqsStart.
            if (gdbqsShoulder == 0) {
                gdbqsShoulder = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).coordinate.y;
            }
            return true;
        } else if (type.equals("ydbqs")) {//右抬腿
            double rightHipAngle = getHipAngle(person);
            return rightHipAngle > AiConfig.ydbqs_right_hip;
        } else if (type.equals("ywjf")) {//展体
            double hipAngle = getHipAngle(person);
            // Hip angle below 150 degrees, i.e. the trunk is folded toward the thighs.
            return hipAngle < 150;
        }else if (type.equals("ywjt")){
            double kneeAngle = getKneeAngle(person);
            return kneeAngle>AiConfig.ywjt_down_kneeAngle;
        }
        return false;
    }

    // lie 用来平缓动作间的过渡
    // up 动作的关键点用来判断动作的上半阶段
    // down 动作的关键点用来判断动作的下半阶段

    /**
     * 计算次数的判断条件
     *
     * @param person     根据点计算的角度，腿的长度等关键数据
     * @param finalLabel 根据上一帧推测的值，动作的阶段呀
     * @return
     */
    public static boolean checkEffective(Person person, String type, String finalLabel, AiTrainInfo aiTrainInfo) {
        // A missing person counts as not meeting the phase.
        if (person == null)
            return false;
        if (type.equals("fwc")) {
            double elbow = getElbowAngle(person);
            double hip = getHipAngle(person);
            double knee = getKneeAngle(person);
            // Every phase branch follows the same recording pattern. If the previous frame had the
            // same label and the list is not empty, the last entry is replaced when the new value
            // is more extreme. Otherwise a new entry is appended. The list therefore holds one
            // extreme per consecutive run of a label. For example, down frames with elbows 90, 70
            // and 80 leave a single entry of 70, and the next down run appends a new entry.
            if ("down".equals(finalLabel)) {
                if ("down".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (elbow < aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range.add((float) elbow);
                // The stored label must be updated only after the comparison above, because that
                // comparison needs the previous frame's label.
                aiTrainInfo.finalLabel = finalLabel;
                // The down phase needs the shoulder at a smaller y than the elbow (getFwcRight), a
                // bent elbow, and both hip and knee above the same fwc_hipAngle threshold so that
                // the body stays straight.
                return getFwcRight(person) && elbow < AiConfig.fwc_down_elbowAngle
                        && hip > AiConfig.fwc_hipAngle && knee > AiConfig.fwc_hipAngle;
            } else if ("up".equals(finalLabel)) {
                // The up run keeps the largest elbow angle, the reverse of the down run.
                if ("up".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (elbow > aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range2.add((float) elbow);
                aiTrainInfo.finalLabel = finalLabel;
                // The up phase needs a straightened elbow, a straight hip and knee, and an
                // arm-to-body angle below the threshold.
                return elbow > AiConfig.fwc_up_elbowAngle && hip > AiConfig.fwc_hipAngle &&
                        knee > AiConfig.fwc_hipAngle && getArmBodyAngle(person) < AiConfig.fwc_up_armBodyAngle;
            }
        } else if (type.equals("ytxs")) {
            if (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y < ytxs_WRIST_y) {
                ytxs_WRIST_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
            }
            double elbow = getElbowAngle(person);
            double knee = getKneeAngle(person);
            // For ytxs the down run keeps the largest elbow angle, and the up run below keeps the
            // smallest.
            if ("ytxsdown".equals(finalLabel)) {//杨氏推手down
                if ("ytxsdown".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    // 存储动作最大值,随着训练动作的进行，存储不一样的值呀
                    if (elbow > aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range.add((float) elbow);
                aiTrainInfo.finalLabel = finalLabel;//对动作进行列表存储
                // Baselines are captured only on frames that pass the check. jssDownElbow waits
                // until at least one rep is counted (countNumber > 0). For example, wrist y 400
                // and forearm 80 give jssDownElbow 480, which checkEnd later uses.
                boolean check = elbow > AiConfig.ytxs_down_elbowAngle;
                if (check) {
                    if (ytxs_default_y == 0) {
                        ytxs_default_y = getWristY(person);
                    }
                    if (jssDownElbow == 0 && aiTrainInfo.countNumber > 0) {
                        elbow_length = getElbowLength(person);
                        jssDownElbow = getWristY(person) + elbow_length;
                    }
                }
                return check;
            } else if ("ytxsup".equals(finalLabel)) {//杨氏推手动作的上半阶段
                if ("ytxsup".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (elbow < aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range2.add((float) elbow);
                aiTrainInfo.finalLabel = finalLabel;//对动作进行列表存储
                float y = person.keyPoints.get(BodyPart.NOSE.getPosition()).y;
                float z = person.keyPoints.get(BodyPart.LEFT_EYE.getPosition()).y;
                // Only the knee angle decides the ytxs up phase; the elbow is recorded but not
                // tested.
                boolean check = knee > AiConfig.ytxs_up_kneeAngle;
                return check;
            }
        } else if (type.equals("ydbqs")) {//右抬腿
            double elbow = getElbowAngle(person);
            if ("Aright".equals(finalLabel)) {
                // True when the ankle has a smaller y than the wrist.
                boolean needKnee = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y < person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
                // For Aright the range list keeps the largest arm-to-body angle, and Bdown's
                // range2 keeps the smallest.
                if ("Aright".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (getArmBodyAngle(person) > aiTrainInfo.range.get(aiTrainInfo.range.size() - 1))
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) getArmBodyAngle(person));
                } else
                    aiTrainInfo.range.add((float) getArmBodyAngle(person));
                aiTrainInfo.finalLabel = finalLabel;
                // Requires the ankle-above-wrist condition plus hip and knee angles above their
                // ydbqs thresholds.
                boolean check = needKnee && getHipAngle(person) > AiConfig.ydbqs_right_hip && getKneeAngle(person) > AiConfig.ydbqs_right_knee;
                Log.e("yd_alright", check + "----");
                return check;
            } else if ("Bdown".equals(finalLabel)) {
                if ("Bdown".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (getArmBodyAngle(person) < aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) getArmBodyAngle(person));
                    }
                } else
                    aiTrainInfo.range2.add((float) getArmBodyAngle(person));

                aiTrainInfo.finalLabel = finalLabel;
                // handSub > 0 means the shoulder y exceeds the elbow y, so the elbow sits higher
                // in the image; the elbow angle must also be below the threshold.
                boolean check = handSub(person) > 0 && elbow < AiConfig.ydbqs_down_elbow;
                Log.e("yd_down", check + "----");
                return check;
            } else if ("Cend".equals(finalLabel)) {
                boolean needKnee = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y < person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
                boolean check = needKnee && getKneeAngle(person) > AiConfig.ydbqs_right_knee;
                if (check) {
                    // The wrist x and forearm length taken on the first passing Cend frame become
                    // the reference for the ydbqs end check in checkEnd.
                    if (ydbqs_default_x == 0) {
                        ydbqs_default_x = getWristX(person);
                        elbow_length = getElbowLength(person);
                    }
                }
                return check;
            }
        } else if (type.equals("ywjf")) {//展体
            double knee = getKneeAngle(person);
            double hip = getHipAngle(person);
            if ("Alie".equals(finalLabel)) {//上半阶段
                // For ywjf and ywjt, Alie keeps the largest hip angle and Bup keeps the smallest.
                if ("Alie".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (hip > aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) hip);
                    }
                } else
                    aiTrainInfo.range.add((float) hip);
                aiTrainInfo.finalLabel = finalLabel;
                boolean check = knee < AiConfig.ywjf_lie_kneeAngle;
                return check;
            } else if ("Bup".equals(finalLabel)) {//下半阶段
                if ("Bup".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (hip < aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) hip);
                    }
                } else
                    aiTrainInfo.range2.add((float) hip);
                aiTrainInfo.finalLabel = finalLabel;
                // handKneeSub > -10 lets the wrist sit at most 10 pixels below the knee (wrist y <
                // knee y + 10), together with bent knee and hip limits.
                boolean check = knee < AiConfig.ywjf_up_kneeAngle && handKneeSub(person) > -10.0f && hip < AiConfig.ywjf_up_hipAngle;
                return check;
            }
        }else if (type.equals("ywjt")){
            double hip = getHipAngle(person);
            double knee = getKneeAngle(person);
            if ("Alie".equals(finalLabel)) {//上半阶段
                if ("Alie".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (hip > aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) hip);
                    }
                } else
                    aiTrainInfo.range.add((float) hip);
                aiTrainInfo.finalLabel = finalLabel;
                boolean check = knee > AiConfig.ywjt_down_kneeAngle&&hip>AiConfig.ywjt_lie_hipAngle;
                return check;
            } else if ("Bup".equals(finalLabel)){//下半阶段
                if ("Bup".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (hip < aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) hip);
                    }
                } else
                    aiTrainInfo.range2.add((float) hip);
                aiTrainInfo.finalLabel = finalLabel;
                boolean check = hip < AiConfig.ywjt_up_hipAngle&&knee>AiConfig.ywjt_up_kneeAngle;
                return check;
            }
        }else if (type.equals("gdbqs") || type.equals("gdbqsl")) {
            double elbow = getElbowAngle(person);
            // Covers the case where checkStart never ran for this session.
            if (gdbqsShoulder == 0) {
                gdbqsShoulder = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).coordinate.y;
            }
            double hipAngle = getHipAngle(person);
            if ("up".equals(finalLabel)) {
                // 当肩膀比默认高度高半个elbow_Length的位置时，判定动作开始
                if (gdbqsShoulder > 0 && person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).coordinate.y < gdbqsShoulder - getElbowLength(person) * 0.5) {
                    gdbqsStart = true;
                }
                if ("up".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (elbow > aiTrainInfo.range.get(aiTrainInfo.range.size() - 1)) {
                        aiTrainInfo.range.set(aiTrainInfo.range.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range.add((float) elbow);
                aiTrainInfo.finalLabel = finalLabel;
                boolean isCount = elbow > AiConfig.gdbqs_up_elbowAngle && getKneeAngle(person) > AiConfig.gdbqs_up_kneeAngle;
                // A frame counts only after the start latch; before it, passing frames are still
                // recorded in range.
                return gdbqsStart && isCount;
            } else if ("down".equals(finalLabel)) {
                if ("down".equals(aiTrainInfo.finalLabel) && aiTrainInfo.range2.size() > 0 && !"".equals(aiTrainInfo.finalLabel)) {
                    if (elbow < aiTrainInfo.range2.get(aiTrainInfo.range2.size() - 1)) {
                        aiTrainInfo.range2.set(aiTrainInfo.range2.size() - 1, (float) elbow);
                    }
                } else
                    aiTrainInfo.range2.add((float) elbow);
                aiTrainInfo.finalLabel = finalLabel;
                // handSub < 0 means the shoulder has a smaller y than the elbow.
                boolean isCount = handSub(person) < 0 && getKneeAngle(person) > AiConfig.gdbqs_down_kneeAngle;
                if (isCount) {
                    // The forearm length is captured only after more than one rep has been
                    // counted. The gdbqs branch of checkEnd stays inactive while elbow_length is
                    // 0.
                    if (gdbqs_default_x == 0 && aiTrainInfo.countNumber > 1) {
                        elbow_length = getElbowLength(person);
                        gdbqs_default_x = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.x;
                    }
                }
                return gdbqsStart && isCount;
            }
        } else if (type.equals("jss")) {
            if ("up".equals(finalLabel)) {
                // 记录进入up阶段的时间
                if (!jssGetTime) {
                    mUpTime = System.currentTimeMillis();
                    jssGetTime = true;
                }
                // Every jss up frame passes; the real test happens on the down frame.
                return true;
            } else if ("down".equals(finalLabel)) {
                // Clearing the latch makes the next up run record a fresh timestamp.
                jssGetTime = false;
                // Example: an up run that began at 10000 ms and a down frame at 12500 ms give 2500
                // ms against AiConfig.JSSTIME. Before any up frame, mUpTime is 0, so the time test
                // passes.
                boolean check = System.currentTimeMillis() - mUpTime > AiConfig.JSSTIME
                        && getElbowAngle(person) > AiConfig.jss_elbowAngle
                        && getArmBodyAngle(person) > AiConfig.jss_downArmBodyAngle;
                // Unlike ytxs, jss captures the baselines whether or not the frame passes the
                // check.
                if (ytxs_default_y == 0) {
                    ytxs_default_y = getWristY(person);
                }
                if (jssDownElbow == 0 && aiTrainInfo.countNumber > 0) {
                    elbow_length = getElbowLength(person);
                    jssDownElbow = getWristY(person) + elbow_length;
                }
                return check;
            }
        }
        return false;
    }


    /**
     * 检测是否满足计数结束状态
     *
     * @param person
     * @param type
     * @return
     */
    public static boolean checkEnd(Person person, String label, String type) {
        if (person == null)
            return false;
        // A single AiConfig switch turns off every end check.
        if (!AiConfig.CHECK_FINISH)
            return false;
        if (type.equals("fwc")) {
            double leftBodyAngle = getPeopleAngle(person);
            // The body has risen past the landing angle measured from the horizontal.
            return leftBodyAngle > AiConfig.fwc_bodyLandAngle;
        } else if (type.equals("ytxs")) {
            if (label.equals("ytxsdown")) {
                // The check runs only on the down label and only after both baselines exist. It
                // ends the exercise when the elbow y exceeds jssDownElbow plus one more forearm
                // length. For example, 480 + 80 = 560.
                if (ytxs_default_y > 0 && jssDownElbow > 0) {
                    Log.e("jss_finish_info", person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y + "--" + jssDownElbow + "--" + elbow_length);
                    return person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y >
                            jssDownElbow + elbow_length;
                }
            }
        } else if (type.equals("jss")) {
            if (label.equals("down")) {
                if (ytxs_default_y > 0 && jssDownElbow > 0) {
                    Log.e("jss_finish_info", person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y + "--" + jssDownElbow + "--" + elbow_length);
                    return person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.y >
                            jssDownElbow + elbow_length;
                }
            }
        } else if (type.equals("gdbqs")) {//跪地半蹲起而
            Log.e("gdbqs_tan", getElbowTan(person) + "----"+elbow_length+"--"+getElbowLength(person));
            // End pose: the forearm is longer than 70% of the captured length and its tangent is
            // below 2.5. Example: a captured length of 80 needs more than 56. Because the check is
            // finishCount > 2, true comes on the fourth consecutive matching frame. gdbqsl is not
            // matched here and always returns false.
            if (elbow_length > 0 && getElbowLength(person) > elbow_length * 0.7 && getElbowTan(person) < 2.5) {
                if (finishCount > 2) {
                    return true;
                }
                finishCount += 1;
            } else {
                finishCount = 0;
            }
            return false;
        } else if (type.equals("ydbqs")) {
            float curX = getWristX(person);//右抬腿
            // The wrist has moved horizontally by more than two captured forearm lengths from the
            // Cend baseline. For example, baseline x 300 and forearm 50 require |x - 300| > 100.
            // True comes on the third consecutive matching frame.
            if (elbow_length > 0 && Math.abs(curX - ydbqs_default_x) > elbow_length * 2) {
                if (finishCount > 1) {
                    return true;
                }
                finishCount += 1;
            } else {
                finishCount = 0;
            }
            return false;
        } else if (type.equals("ywjf")) {//展体
            // Ends when the hip-to-ankle line rises past the landing angle or the knee opens
            // beyond 130 degrees.
            return getPeopleAngle1(person) > AiConfig.bodyLandAngle || getKneeAngle(person)>130;
        } else if (type.equals("ywjt")){
            // Uses the shoulder-to-hip line against the horizontal.
            return getPeopleAngle2(person) > AiConfig.bodyLandAngle;
        }
        return false;
    }

    /**
     * Always measures the left elbow-to-wrist distance, whatever the scores. For example, dx 30
     * and dy 40 give 50.
     */
    private static float getElbowLength(Person person) {
        float y = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y - person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
        float x = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x - person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 人体的肩宽
     */
    public static float shoulderWidth(Person person) {
        // Horizontal distance only; vertical offset between the shoulders is ignored.
        return Math.abs(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).x - person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).x);
    }

    /**
     * 胳膊的手肘高度与手腕的高度差
     *
     * @param person
     * @return 相差的像素点个数
     */
    public static float wristElbowSub(Person person) {
        // The side is chosen by elbow score; the result is positive when the wrist has a smaller y
        // than the elbow.
        float elbow_y;
        float wrist_y;
        if (person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).score) {
            elbow_y = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).getCoordinate().y;
            wrist_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).getCoordinate().y;
        } else {
            elbow_y = person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).getCoordinate().y;
            wrist_y = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).getCoordinate().y;
        }
        return elbow_y - wrist_y;
    }

    /**
     * 膝盖的高度与手腕的高度差
     */
    public static float handKneeSub(Person person) {
        // The side is chosen by knee score; the result is positive when the wrist has a smaller y
        // than the knee.
        float knee_y;
        float wrist_y;
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).score) {
            knee_y = person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).y;
            wrist_y = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y;
        } else {
            knee_y = person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).y;
            wrist_y = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).y;
        }
        return knee_y - wrist_y;
    }

    /**
     * 肩膀的高度与手肘的高度差
     */
    public static float handSub(Person person) {
        // The side is chosen by shoulder score; the result is positive when the elbow has a
        // smaller y than the shoulder.
        float shoulder_y;
        float elbow_y;
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            shoulder_y = person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y;
            elbow_y = person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y;
        } else {
            shoulder_y = person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y;
            elbow_y = person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y;
        }
        return shoulder_y - elbow_y;
    }

    public static float getWristY(Person person) {
        // Picks the wrist with the higher score; a tie takes the right wrist.
        return person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score
                ? person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).coordinate.y
                : person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).coordinate.y;
    }

    public static float getWristX(Person person) {
        return person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score
                ? person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).coordinate.x
                : person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).coordinate.x;
    }

    public static float getElbowX(Person person) {
        return person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).score
                ? person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).coordinate.x
                : person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).coordinate.x;
    }

    /**
     * measure body-arm angle
     *
     * @param person
     * @return
     */
    public static double getArmBodyAngle(Person person) {
        // Angle at the shoulder between the elbow and the hip; the side is chosen by shoulder
        // score.
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_ELBOW, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP);
        }
        return getAngle(person, BodyPart.RIGHT_ELBOW, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_HIP);
    }

    /**
     * measure body-leg angle
     *
     * @param person
     * @return
     */
    public static double getLegBodyAngle(Person person) {
        // Angle at the hip between the knee and the shoulder; the side is chosen by knee score.
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_KNEE, BodyPart.LEFT_HIP, BodyPart.LEFT_SHOULDER);
        }
        return getAngle(person, BodyPart.RIGHT_KNEE, BodyPart.RIGHT_HIP, BodyPart.RIGHT_SHOULDER);
    }

    /**
     * get people angle
     *
     * @param person
     * @return double
     */
    public static double getPeopleAngle(Person person) {
        // The third point sits directly below or above the shoulder at ankle height, so the angle
        // at the ankle is measured against the horizontal. When the shoulder and ankle share an x,
        // that reference vector has zero length and the result is NaN, which fails every
        // comparison.
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(
                    person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()),
                    new KeyPoint(BodyPart.LEFT_ANKLE, new PointF(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).x, person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y), 1.0f));
        }
        return getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()),
                new KeyPoint(BodyPart.RIGHT_ANKLE, new PointF(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).y), 1.0f));
    }

    /**
     * Same horizontal-reference construction as getPeopleAngle, using hip and ankle, with the side
     * chosen by hip score.
     */
    public static double getPeopleAngle1(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).score) {
            return getAngle(
                    person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()),
                    new KeyPoint(BodyPart.LEFT_ANKLE, new PointF(person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).x, person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).y), 1.0f));
        }
        return getAngle(person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()),
                new KeyPoint(BodyPart.RIGHT_ANKLE, new PointF(person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).y), 1.0f));
    }

    /**
     * Same construction using shoulder and hip, with the side chosen by shoulder score.
     */
    public static double getPeopleAngle2(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(
                    person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()),
                    person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()),
                    new KeyPoint(BodyPart.LEFT_HIP, new PointF(person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).x, person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).y), 1.0f));
        }
        return getAngle(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()),
                person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()),
                new KeyPoint(BodyPart.RIGHT_HIP, new PointF(person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).x, person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).y), 1.0f));
    }

    /**
     * measure shoulder angle
     *
     * @param person
     * @return
     */
    public static double getShoulderAngle(Person person) {
        // Angle at the shoulder between the wrist and the hip.
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_WRIST, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP);
        }
        return getAngle(person, BodyPart.RIGHT_WRIST, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_HIP);
    }

    /**
     * C measure elbow angle
     *
     * @param person
     * @return
     */
    public static double getElbowAngle(Person person) {
        // Angle at the elbow between the shoulder and the wrist, with the side chosen by shoulder
        // score; 180 is a straight arm. For example, shoulder (0,0), elbow (0,10) and wrist
        // (10,10) give 90.
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_ELBOW, BodyPart.LEFT_WRIST);
        }
        return getAngle(person, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_ELBOW, BodyPart.RIGHT_WRIST);
    }

    /**
     * 判断肩膀是否高于手肘
     *
     * @param person
     * @return
     */
    public static boolean getFwcRight(Person person) {
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            // Negative when the shoulder y is smaller, i.e. the shoulder sits higher in the image
            // than the elbow.
            return person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).y - person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y < 0;
        }
        return person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).y - person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y < 0;
    }

    /**
     * 比较手肘与膝盖的x位置
     */
    public static boolean getYwqzSitRight(Person person) {
        // The hip, ankle and knee are each chosen independently by their own scores.
        KeyPoint hkeyPoint, akeyPoint, kkeyPoint;
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).score) {
            hkeyPoint = person.keyPoints.get(BodyPart.LEFT_HIP.getPosition());
        } else {
            hkeyPoint = person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition());
        }
        if (person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition()).score) {
            akeyPoint = person.keyPoints.get(BodyPart.LEFT_ANKLE.getPosition());
        } else {
            akeyPoint = person.keyPoints.get(BodyPart.RIGHT_ANKLE.getPosition());
        }
        if (person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).score) {
            kkeyPoint = person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition());
        } else {
            kkeyPoint = person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition());
        }
        // The margin is a tenth of the square root of the knee-hip coordinate product sum. For
        // example, knee (200,300) and hip (200,200) give sqrt(100000)/10, about 31.6.
        float scale = ((float) Math.sqrt(kkeyPoint.x * hkeyPoint.x + kkeyPoint.y * hkeyPoint.y)) / 10;
        // The hip-versus-ankle x order picks which fixed side's knee and elbow are compared,
        // regardless of which points were chosen above.
        if (hkeyPoint.x > akeyPoint.x) {
            return person.keyPoints.get(BodyPart.LEFT_KNEE.getPosition()).x + scale >= person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x;
        }
        return person.keyPoints.get(BodyPart.RIGHT_KNEE.getPosition()).x - scale <= person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).x;
    }

    /**
     * C measure knee Angle
     *
     * @param person
     * @return
     */
    public static double getKneeAngle(Person person) {
        // Angle at the knee between the hip and the ankle, with the side chosen by hip score.
        if (person.keyPoints.get(BodyPart.LEFT_HIP.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_HIP.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE, BodyPart.LEFT_ANKLE);
        }
        return getAngle(person, BodyPart.RIGHT_HIP, BodyPart.RIGHT_KNEE, BodyPart.RIGHT_ANKLE);
    }

    /**
     * C measure Hip Angle
     *
     * @param person
     * @return
     */
    public static double getHipAngle(Person person) {
        // Angle at the hip between the shoulder and the knee, with the side chosen by shoulder
        // score.
        if (person.keyPoints.get(BodyPart.LEFT_SHOULDER.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_SHOULDER.getPosition()).score) {
            return getAngle(person, BodyPart.LEFT_SHOULDER, BodyPart.LEFT_HIP, BodyPart.LEFT_KNEE);
        }
        return getAngle(person, BodyPart.RIGHT_SHOULDER, BodyPart.RIGHT_HIP, BodyPart.RIGHT_KNEE);
    }

    /**
     * cal angle
     *
     * @param firstPoint
     * @param midPoint
     * @param lastPoint
     * @return double
     */
    public static double getAngle(KeyPoint firstPoint, KeyPoint midPoint, KeyPoint lastPoint) {
        // Vectors from the middle point; acos of their normalised dot product gives 0 to 180
        // degrees. The scores of the KeyPoints are not used.
        float firstX = firstPoint.x - midPoint.x;
        float firstY = firstPoint.y - midPoint.y;
        float lastX = lastPoint.x - midPoint.x;
        float lastY = lastPoint.y - midPoint.y;
        return Math.toDegrees(Math.acos((firstX * lastX + firstY * lastY)
                / (Math.sqrt(firstX * firstX + firstY * firstY) * Math.sqrt(lastX * lastX + lastY * lastY))));
    }

    /**
     * cal angle
     *
     * @param person
     * @param first
     * @param mid
     * @param last
     * @return double
     */
    public static double getAngle(Person person, BodyPart first, BodyPart mid, BodyPart last) {
        // Same formula as the KeyPoint overload, looked up by BodyPart. If the middle point
        // coincides with either end, the length is 0 and the result is NaN.
        float firstX = person.keyPoints.get(first.getPosition()).x - person.keyPoints.get(mid.getPosition()).x;
        float firstY = person.keyPoints.get(first.getPosition()).y - person.keyPoints.get(mid.getPosition()).y;
        float lastX = person.keyPoints.get(last.getPosition()).x - person.keyPoints.get(mid.getPosition()).x;
        float lastY = person.keyPoints.get(last.getPosition()).y - person.keyPoints.get(mid.getPosition()).y;
        return Math.toDegrees(Math.acos((firstX * lastX + firstY * lastY)
                / (Math.sqrt(firstX * firstX + firstY * firstY) * Math.sqrt(lastX * lastX + lastY * lastY))));
    }


    /**
     * 获取左右肘角度的正切值
     *
     * @param person
     * @return
     */
    public static float getElbowTan(Person person) {
        float elbowHeight, elbowWidth;
        // Height is wrist y minus elbow y, which is positive when the wrist is lower; width is the
        // absolute x gap. The side is chosen by wrist score.
        if (person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).score > person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).score) {
            elbowHeight = person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).y - person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).y;
            elbowWidth = Math.abs(person.keyPoints.get(BodyPart.LEFT_WRIST.getPosition()).x - person.keyPoints.get(BodyPart.LEFT_ELBOW.getPosition()).x);
        } else {
            elbowHeight = person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).y - person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).y;
            elbowWidth = Math.abs(person.keyPoints.get(BodyPart.RIGHT_WRIST.getPosition()).x - person.keyPoints.get(BodyPart.RIGHT_ELBOW.getPosition()).x);
        }
        Log.e("elbow_info", elbowHeight + "-" + elbowWidth);
        // Example: height 50 and width 20 give 2.5. A zero width with a positive height gives
        // positive infinity, which fails the gdbqs end test of < 2.5.
        float result = elbowHeight / elbowWidth;
        if (result < 1.0f) {
            Log.e("elbow_info_", elbowHeight + "-" + elbowWidth);
        }
        // A wrist above the elbow always reports 0.
        if (elbowHeight < 0.0f) {
            return 0.0f;
        }
        return result;
    }

}
