/*
 * Listens to the orientation sensor. start registers with SensorManager at the UI rate, and
 * onSensorChanged passes on heading changes of more than one degree. stop unregisters and does
 * nothing if start was never called.
 */
package com.ixrabex.gym.utlis.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听. Reports the heading (degrees clockwise from north) when it moves by more than
 * one degree. A device without an orientation sensor reports nothing.
 */
public class MyOrientationListener implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    private OnOrientationListener onOrientationListener;
    /**
     * Updated on every event, so the threshold compares each reading with the previous one, not
     * with the last one reported. For example, 10, 10.5, 11.2 reports nothing.
     */
    private float lastX;

    public MyOrientationListener(Context context) {
        this.context = context;
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;
    }

    //开始监听
    @SuppressWarnings("deprecation")
    public void start() {
        // The sensor service is looked up again on each start.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    //停止监听
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[SensorManager.DATA_X];
            // Values run from 0 to 360 with no wrap handling, so a step from 359 to 1 counts as
            // 358 degrees and is reported.
            if (Math.abs(x - lastX) > 1.0) {
                if (onOrientationListener != null) {
                    onOrientationListener.onOrientationChanged(x);
                }
            }
            lastX = x;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
