package com.pridadex.trainai.sport;

import com.pridadex.trainai.knn.PointF3D;
import com.pridadex.trainai.model.PoseLandmarkNew;
import com.pridadex.trainai.model.PoseNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Side view of a stick figure facing right, the model the pose/*.csv samples were made from. A
 * pose is the hip centre and segment directions in degrees (0 = right, 90 = down, image y grows
 * downward); both sides of the body move alike.
 */
final class StickFigure {
    private static final float TORSO = 150, NECK = 45, UPPER_ARM = 75, FOREARM = 70, THIGH = 120, SHIN = 115, FOOT = 30;

    final float hipX, hipY, torso, upperArm, forearm, thigh, shin, foot;

    StickFigure(float hipX, float hipY, float torso, float upperArm, float forearm, float thigh, float shin, float foot) {
        this.hipX = hipX;
        this.hipY = hipY;
        this.torso = torso;
        this.upperArm = upperArm;
        this.forearm = forearm;
        this.thigh = thigh;
        this.shin = shin;
        this.foot = foot;
    }

    /**
     * Body from the ankles at (700, 880) rising theta degrees to the right; arms straight down (up)
     * or elbows bent back at shoulder height (down). hipSag lowers the hips.
     */
    static StickFigure plank(float theta, boolean up, float hipSag) {
        float legs = THIGH + SHIN;
        float hipX = 700 + legs * cos(-theta), hipY = 880 + legs * sin(-theta) + hipSag;
        float legAngle = (float) Math.toDegrees(Math.atan2(880 - hipY, 700 - hipX));
        float torso = 2 - theta - (float) Math.toDegrees(Math.asin(hipSag / TORSO));
        // knees and hips bent a little, as a body never lies exactly straight
        return new StickFigure(hipX, hipY, torso, up ? 95 : 180, up ? 85 : 90, legAngle + 3, legAngle - 1, 60);
    }

    /**
     * On the back with knees bent and the hands at the ears; sit leans the body up to the knees.
     */
    static StickFigure situp(boolean sit) {
        float torso = sit ? -60 : 182, upperArm = sit ? 40 : 220;
        float shX = 900 + TORSO * cos(torso), shY = 880 + TORSO * sin(torso);
        float earX = shX + NECK * cos(torso) - 4 * cos(torso + 90), earY = shY + NECK * sin(torso) - 4 * sin(torso + 90);
        float elX = shX + UPPER_ARM * cos(upperArm), elY = shY + UPPER_ARM * sin(upperArm);
        float forearm = (float) Math.toDegrees(Math.atan2(earY - elY, earX - elX));
        return new StickFigure(900, 880, torso, upperArm, forearm, -45, 60, 0);
    }

    /**
     * Each key pose is held 3 frames, with 5 frames moving between neighbours.
     */
    static List<PoseNew> sequence(StickFigure... keys) {
        List<PoseNew> frames = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            for (int h = 0; h < 3; h++) {
                frames.add(keys[i].toPose());
            }
            for (int s = 1; i + 1 < keys.length && s < 6; s++) {
                frames.add(keys[i].lerp(keys[i + 1], s / 6f).toPose());
            }
        }
        return frames;
    }

    StickFigure lerp(StickFigure b, float f) {
        return new StickFigure(mix(hipX, b.hipX, f), mix(hipY, b.hipY, f), mix(torso, b.torso, f), mix(upperArm, b.upperArm, f),
                mix(forearm, b.forearm, f), mix(thigh, b.thigh, f), mix(shin, b.shin, f), mix(foot, b.foot, f));
    }

    PoseNew toPose() {
        float[][] p = new float[33][];
        float scX = hipX + TORSO * cos(torso), scY = hipY + TORSO * sin(torso);
        for (int side = 0; side < 2; side++) {
            float dx = side == 0 ? 2 : -2; // left landmarks 1 px nearer the camera's right
            int shoulder = 11 + side, elbow = 13 + side, wrist = 15 + side, hip = 23 + side, knee = 25 + side, ankle = 27 + side;
            p[shoulder] = new float[]{scX + dx, scY};
            p[hip] = new float[]{hipX + dx, hipY};
            p[elbow] = move(p[shoulder], upperArm, UPPER_ARM);
            p[wrist] = move(p[elbow], forearm, FOREARM);
            p[knee] = move(p[hip], thigh, THIGH);
            p[ankle] = move(p[knee], shin, SHIN);
            p[17 + side] = move(move(p[wrist], forearm, 10), forearm + 90, 4);
            p[19 + side] = move(p[wrist], forearm, 13);
            p[21 + side] = move(move(p[wrist], forearm, 7), forearm - 90, 4);
            p[29 + side] = move(move(p[ankle], foot, -8), foot + 90, 8);
            p[31 + side] = move(p[29 + side], foot, FOOT);
        }
        float[] head = move(new float[]{scX, scY}, torso, NECK);
        float face = torso + 90;
        p[0] = move(head, face, 18);
        for (int i = 1; i <= 3; i++) {
            p[i] = move(move(head, face, 13 - i), torso, 7);
            p[i + 3] = move(move(head, face, 12 - i), torso, 7);
        }
        p[7] = move(head, face, -3);
        p[8] = move(head, face, -5);
        p[9] = move(move(head, face, 14), torso, -8);
        p[10] = move(move(head, face, 13), torso, -8);
        List<PoseLandmarkNew> landmarks = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            landmarks.add(new PoseLandmarkNew(i, PointF3D.from(p[i][0], p[i][1], 0), 0.9f));
        }
        PoseNew pose = new PoseNew();
        pose.setPoseLandmark(landmarks);
        return pose;
    }

    private static float[] move(float[] from, float degrees, float length) {
        return new float[]{from[0] + length * cos(degrees), from[1] + length * sin(degrees)};
    }

    private static float mix(float a, float b, float f) {
        return a + (b - a) * f;
    }

    private static float cos(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    private static float sin(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }
}
