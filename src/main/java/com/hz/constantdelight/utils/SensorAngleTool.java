/*
 * Computes device orientation angles from the accelerometer and magnetometer. onResume registers
 * one listener on both sensors and onPause unregisters it, so the two calls must be paired with
 * the host's lifecycle. Each event stores the latest vector of its sensor. At most once per 30 ms
 * the stored vectors are turned into a rotation matrix, then into azimuth, pitch and roll, and
 * passed to the listener in degrees.
 */
package com.hz.constantdelight.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * sensor 获取方向 指南针
 */
public class SensorAngleTool {
    private SensorManager sensorManager;
    //地磁方向
    private Sensor magneticSensor;
    //加速
    private Sensor accelerometerSensor;

    /**
     * Latest accelerometer and magnetometer readings, replaced by each event's values array. They
     * start as zero arrays until the first event of each type arrives.
     */
    private float[] gravity;
    private float[] rotationMatrix;
    private float[] geomagnetic;
    private float values[];
    private PhoneAngleChangeListener listener;
    private int oldX;
    private int oldY;
    private int oldZ;

    public SensorAngleTool(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(activity.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        gravity = new float[3];
        rotationMatrix = new float[9];
        geomagnetic = new float[3];
        values = new float[3];
    }

    public void onResume() {
        sensorManager.registerListener(sensorEventListener, magneticSensor, sensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, sensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onPause() {
        sensorManager.unregisterListener(sensorEventListener);
    }

    /**
     * Time in milliseconds of the last orientation computation. It starts at 0, so the first event
     * always computes.
     */
    long time = 0;

    SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity = event.values;
            }

            //通过距离time判断 是否超过预期，跳过中间的数据，大量数据，最后变化方向
            if (System.currentTimeMillis() - time > 30) {
                getOritation();
                time = System.currentTimeMillis();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void getOritation() {
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);

        // Fills values with azimuth, pitch and roll in radians, in that order.
        SensorManager.getOrientation(rotationMatrix, values);

        // 要经过一次数据格式的转换，转换为度
        double azimuth = Math.toDegrees(values[0]);
        double pitch = Math.toDegrees(values[1]);
        double roll = Math.toDegrees(values[2]);
        // Angles go out as pitch, roll, azimuth. For example, a pitch of 0.5236 rad arrives as x
        // of about 30 degrees.
        if (listener != null) {
            listener.onAngleChange(pitch, roll, azimuth);
        }

    }

    /**
     * 手机方向角 变化监听器
     * 方向角  X Y Z 轴分别的夹角
     */
    public interface PhoneAngleChangeListener {
        /**
         * x, y and z are pitch, roll and azimuth in degrees, as passed by getOritation.
         */
        public void onAngleChange(double x, double y, double z);
    }

    public void setOnPhoneAngleChangeListener(PhoneAngleChangeListener listener) {
        this.listener = listener;
    }
}
