/*
 * Reports ambient light readings in lux to an optional listener. enable() looks up the default
 * light sensor and registers this object at normal delay. Each matching reading is then passed
 * from onSensorChanged to the listener. disable() unregisters this object and drops the
 * SensorManager reference. The mHasStarted flag lets repeated enable or disable calls do nothing
 * after the first.
 */
package com.garbezo.xiaoba.life.module.qrcode;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * DESC:光线强弱传感器
 */

public class LightSensor implements SensorEventListener {

    private SensorManager mSensorManager;//管理器
    /**
     * Set by enable() even when no light sensor exists, so the matching disable() still runs its
     * unregister branch.
     */
    private boolean mHasStarted = false;
    private OnLightChangedListener onLightChangedListener;

    public LightSensor(Context context) {
        // The manager is fetched from the application context, not from the context passed in.
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * register a listener on the ambient light sensor
     */
    public void enable() {
        if (!mHasStarted) {
            mHasStarted = true;
            if (mSensorManager != null) {
                // getDefaultSensor returns null on devices without a light sensor; then nothing is
                // registered and no readings arrive.
                Sensor mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
                if (mLightSensor != null) {
                    mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    /**
     * unregister the sensor
     */
    public void disable() {
        if (mHasStarted) {
            mHasStarted = false;
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);//取消监听
                mSensorManager = null;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Filters by sensor type, so only light events are forwarded.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // For TYPE_LIGHT, values[0] is the ambient illuminance in lux.
            float currentLux = event.values[0];
            Log.d("abc-qrcode", "lux: " + currentLux);
            // With no listener set, readings are only logged.
            if (onLightChangedListener != null) {
                onLightChangedListener.onLightChanged(currentLux);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnLightChangedListener(OnLightChangedListener onLightChangedListener) {
        this.onLightChangedListener = onLightChangedListener;
    }

    public interface OnLightChangedListener {
        void onLightChanged(float currentLux);
    }
}
