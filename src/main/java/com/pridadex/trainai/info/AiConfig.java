/*
 * Holds process-wide tuning for the pose training code. It has mutable feature flags, joint-angle
 * and area thresholds grouped by exercise, confidence floors, and a set of final int labels that
 * identify each sport. Every member is static, so there is one shared copy per process. The
 * non-final fields are public and writable, so any caller can change a threshold at runtime and
 * every later read sees the new value.
 */
package com.pridadex.trainai.info;

public class AiConfig {

  //是否额外测试 音频
  public static boolean ADD_AUDIO = false;
  //是否只使用一次算法获取结果 目前只在跑步使用
  public static boolean CHECK_FINISH = false;
  //是否需要 检测身体后面 始终需要检测
  public static boolean CHECK_RUN_BODY = false;
  //是否需要计算间隔时间运动时间
  public static boolean NEED_CLIME_TIME = false;
  //日志输出线条
  public static boolean SAVE_LINE = true;
  /**
   * Being non-final, this is not a compile-time constant, so callers read its current value at
   * runtime. The static final labels below are copied into calling classes when those classes are
   * compiled, so changing a label needs those callers rebuilt.
   */
  public static int SDK_VERSION = 4;

  //标签

  public static final int SPORT_LABEL_SOLIDBALL = 100;
  //篮球
  public static final int SPORT_LABEL_BASKETBALL = 102;
  //排球
  public static final int SPORT_LABEL_VOLLEYBALL = 101;
  //足球
  public static final int SPORT_LABEL_FOOTBALL = 103;

  //跳绳
  public static final int SPORT_LABEL_SKIP_ROPE = 1;
  //俯卧撑
  public static final int SPORT_LABEL_PUSH_UP = 2;
  //引体向上
  public static final int SPORT_LABEL_CHINNING = 3;
  //仰卧起坐
  public static final int SPORT_LABEL_ABDOMINAL_CURL = 4;
  //立定跳远
  public static final int SPORT_LABEL_LONG_JUMP = 5;
  //坐位体前屈
  public static final int SPORT_LABEL_SIT_AND_REACH = 6;
  //侧位提拉球
  public static final int SPORT_LABEL_OBLIQUE_PULL = 7;
  //仰卧举腿
  public static final int SPORT_LABEL_BODY_FLEXION = 8;
  //开合跳
  public static final int SPORT_LABEL_JUMP_JACK = 9;
  //弓步蹲
  public static final int SPORT_FORWARD_LUNGE = 14;
  //深蹲
  public static final int SPORT_LABEL_DEEP_SQUAT = 10;
  //上下台阶
  public static final int SPORT_RAISE_KNEE_TO_ELBOW = 15;

  //单腿深蹲
  public static final int SPORT_ONE_LEG_DEEP_SQUAT = 16;
  //高抬腿
  public static final int SPORT_HIGH_LEG_LIFT = 12;
  //左右跳
  public static final int SPORT_LEFT_RIGHT_JUMP = 17;
  //跳起击掌
  public static final int SPORT_LABEL_LEGS_CLAP = 11;

  //提高引体向上
  public static int ytxs_up_elbowAngle = 90;
  /**
   * These thresholds are ints, so a setting such as 152.5 cannot be held here. The double groups
   * further down can hold fractional values.
   */
  public static int ytxs_down_armBodyAngle = 150;
  public static int ytxs_up_kneeAngle = 160;
  public static int ytxs_down_elbowAngle = 165;

  //提高仰卧起坐
  public static int ywqz_end_bodyLandAngle_min = 40;
  /**
   * The knee pair here, 45 and 110, reads as a range. If both are used as bounds, keeping the
   * minimum below the maximum keeps that range non-empty.
   */
  public static int ywqz_sit_bodyLandAngle_min = 65;
  public static int ywqz_kneeAngle_min = 45;
  public static int ywqz_lie_bodyLandAngle_max = 45;
  public static int ywqz_kneeAngle_max = 110;

  //跳绳
  public static int JSSTIME = 3000;

  //俯卧撑 让手肘角度和大臂手腕角度维持在一个比例 便于区分俯卧撑还是跳绳
  public static int fwc_up_armBodyAngle = 100;
  public static int fwc_up_elbowAngle = 150;
  public static int fwc_down_elbowAngle = 70;
  public static int fwc_bodyLandAngle = 40;
  public static int fwc_hipAngle = 150;  //臀部角度

  //俯卧撑下面俩个手腕
  public static float checkRange = 250;

  //引体向上
  public static  int MIN_CHINNING_DOWN_ELBOW_ANGLE = 170;

  //开合跳
  public static int jss_upHipAngle = 160;
  /**
   * All four start at the same value, 160, but they are separate fields, so each can be tuned
   * without moving the others. The same holds for the five 120 values in the next group.
   */
  public static int jss_downArmBodyAngle = 160;
  public static int jss_elbowAngle = 160;
  public static int jss_upElbowAngle = 160;

  //仰卧举腿
  public static int ywjt_up_kneeAngle = 160;
  public static int ywjt_down_kneeAngle = 160;
  public static int ywjt_up_hipAngle = 100;
  public static int ywjt_lie_hipAngle = 170;

  //仰卧起坐
  public static int bodyLandAngle = 50;

  //弓步深蹲
  public static int gdbqs_up_kneeAngle = 120;
  public static int gdbqs_up_elbowAngle = 120;
  public static int gdbqs_down_kneeAngle = 120;
  public static int gdbqs_down_elbowAngle = 120;
  public static int gdbqs_hipAngle = 120;

  //爬行
  //上肢判断
  public static int ydbqs_down_elbow = 90;
  /**
   * The down and up elbow values, 90 and 150, leave a gap of 60 between them. Moving either one
   * narrows or widens that gap.
   */
  public static int ydbqs_up_elbow = 150;
  public static int ydbqs_right_hip = 100;
  public static int ydbqs_right_knee = 120;
  public static int ydbqs_right_wrist = 100;
  public static int ydbqs_aright_armBodyAngle = 30;
  public static int ydbqs_cend_armBodyAngle = 90;
  public static int ydbqs_cend_legBodyAngle = 90;

  /**
   * This field and the next are declared double but set from float literals. Widening is exact for
   * whole values such as 110 and 100, so each stores exactly 110.0 or 100.0.
   */
  public static double ZWTQQ_BODY_UP_ANGLE = 110f; //背部视角后肩膀手肘和腰部组成的角度

  public static double ZWTQQ_BODY_AND_LEGS_ANGLE = 100f; //背部视角下腰部膝盖和脚踝组成的角度

  //仰卧推举
  public static int ywjf_up_kneeAngle = 170;
  public static int ywjf_lie_kneeAngle = 170;
  public static int ywjf_up_hipAngle = 130;
  public static int ywjf_lie_hipAngle = 130;
  public static int ywjf_up_wristAngle = 100;

  //侧位体前屈
  public static double MIN_HANDS_TO_BODY_ANGLE = 80;
  /**
   * These pairs are stored as double, unlike the int angle groups above, so fractional bounds such
   * as 35.5 can be set.
   */
  public static double MAX_HANDS_TO_BODY_ANGLE = 100;
  public static double MIN_LEGS_STRAIGHT = 140;
  public static double MAX_LEGS_STRAIGHT = 180;
  public static double MIN_HANDS_STRAIGHT = 140;
  public static double MAX_HANDS_STRAIGHT = 180;
  public static double MIN_HIP_TO_ANKLE = 35;
  public static double MAX_HIP_TO_ANKLE = 75;

  // 坐位体前屈
  public static double KHT_HANDS_TO_HEAD_DISTANCE = 20;
  public static double KHT_LEGS_ANGLE = 30;


  //判断跳绳数量 无论是正对还是侧对 手为最前方关键点
  public static float checkAreaWidth = 300f;
  /**
   * The front top and bottom values differ (580 and 380), while both back values are 380. A
   * decimal literal such as 580.5 would need the F suffix to be assigned to these float fields.
   */
  public static float checkAreaHeightTop = 580f;  //上下阈值
  public static float checkAreaHeightBottom = 380f;
  public static float checkBackAreaHeightTop = 380F;  //后面上下阈值
  public static float checkBackAreaHeightBottom = 380F;

  //fwck过滤关键点置信度也降低
  public static float MIN_CONFIDENCE = 0.8f;

  //降低攀岩置信度
  public static float CLIMB_MIN_CONFIDENCE = 0.15f;
  //重新制作跑步模型
  public static float RUN_MIN_CONFIDENCE = 0.16f;

  //网络方式设置自动聚焦部分
  public static int NET_CAMERA_DELAY_TIME = 300;   //点击聚焦之后视频帧流变化所需时间
  /**
   * Kept apart from MIN_CONFIDENCE (0.8), so the two floors can be tuned independently.
   */
  public static float MIN_CLASSIFIER_SCORE = 0.85F;
  public static int video_rate = 5;

  //训练模型预处理大小
  public static int DYNAMIC_MODEL_TARGET_INPUT_SIZE = 256;
}
