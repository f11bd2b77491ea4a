/*
 * Watches the default accelerometer and calls an OnShakeListener when the reading changes fast
 * enough between samples. The constructor registers at once through start(), and stop()
 * unregisters, so an instance listens from creation until stop is called.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    private Context context;

    //更新的速度阈值
    private final int SPEED_SHRESHOLD = 5000;
    //两次更新的间隔时间
    private final int UPTATE_INTERVAL_TIME = 50;

    private long lastUpdateTime;
    private float lastX;
    private float lastY;
    private float lastZ;

    private OnShakeListener onShakeListener;
    public SensorManagerHelper(Context context) {
        this.context = context;
        start();
    }

    public interface OnShakeListener{
        void onShake();
    }
    public void setOnShakeListener(OnShakeListener onShakeListener){
        this.onShakeListener = onShakeListener;
    }

    /**
     * Samples less than 50 ms apart by wall clock are dropped without updating the stored reading.
     * Speed is the length of the change vector divided by the elapsed milliseconds, times 10000.
     * For example, a change of length 30 over 60 ms gives 5000, which reaches the threshold. On
     * the first event lastUpdateTime is 0, so the elapsed time is huge and the speed stays far
     * below the threshold.
     */
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpdateTime;
        if (timeInterval < UPTATE_INTERVAL_TIME){
            return;
        }
        lastUpdateTime = currentUpdateTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        double speed = Math.sqrt(deltaX*deltaX+deltaY*deltaY+deltaZ*deltaZ)/timeInterval*10000;
        if (speed >= SPEED_SHRESHOLD){
            // Called without a null check, so a listener must be set before a shake can reach the
            // threshold.
            onShakeListener.onShake();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void start(){
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null){
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        if (sensor != null){
            sensorManager.registerListener(this,sensor,SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop(){
        sensorManager.unregisterListener(this);
    }
}
