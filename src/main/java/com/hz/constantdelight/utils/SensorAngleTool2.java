/*
 * Reports device angles from the single TYPE_ORIENTATION sensor, which delivers azimuth, pitch and
 * roll already in degrees. onResume and onPause register and unregister the listener and must be
 * paired by the host. Every event is forwarded without throttling, using the same pitch, roll,
 * azimuth order as SensorAngleTool.
 */
package com.hz.constantdelight.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * 方向传感器方式获取 方向值
 */
public class SensorAngleTool2 {
    private SensorManager sensorManager;
    private Sensor orientationSensor;
    private PhoneAngleChangeListener2 listener;


    public SensorAngleTool2(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(activity.SENSOR_SERVICE);
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }


    public void onResume() {
        sensorManager.registerListener(sensorEventListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    public void onPause() {
        sensorManager.unregisterListener(sensorEventListener);
    }

    SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // The log uses the same reordering as the listener call, so its x, y and z labels
                // match what listeners receive.
                Log.d("lololo", ": x:" + (int) y + "  y: " + (int) z + "  z: " + (int) x);

                if (listener != null) {
                    // values[1] (pitch) becomes x, values[2] (roll) becomes y, and values[0]
                    // (azimuth) becomes z.
                    listener.onAngleChange2(y, z, x);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public interface PhoneAngleChangeListener2 {
        public void onAngleChange2(double x, double y, double z);
    }

    public void setOnPhoneAngleChangeListener(PhoneAngleChangeListener2 changeListener) {
        this.listener = changeListener;

    }
}
