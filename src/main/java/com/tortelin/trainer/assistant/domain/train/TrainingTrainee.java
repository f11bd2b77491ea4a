/*
 * Holds the state of one trainee during training: club trainee info, a transient HRSManager, a
 * list of heart rate readings with current, resting, minimum, maximum and last values, a BLE
 * ScanResult, and six int status fields. Both the getter and setter of the heart rate list keep it
 * a CopyOnWriteArrayList, so readings can be appended on one thread while another iterates. All
 * other members are plain fields, and callers decide how they are updated.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.tortelin.trainer.assistant.ble.HRSManager;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class TrainingTrainee {
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Marked transient, so Java serialization and serializers that skip transient fields leave it
     * out. After such a round trip it is null and must be set again.
     */
    private transient HRSManager mHRSManager;
    private List<Integer> heartRates;
    /**
     * The int heart rate fields and status fields start at 0 until set, so 0 can mean that no
     * value has been stored yet.
     */
    private int currentHeartRate;
    private int staticBpm;
    private int minHeartRate;
    private int maxHeartRate;
    private long lastAddTimestamp;
    private int lastHeartRate;

    private ScanResult scanResult;

    private int warmStatus;
    private int hiitStatus;
    private int arderStatus;
    private int lactateStatus;
    private int promoteStatus;
    private int limitStatus;

    public int getArderStatus() {
        return arderStatus;
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        // Creates and keeps an empty ClubTraineeInfo on the first read when none was set, so
        // callers never get null.
        if (clubTraineeInfo == null) {
            clubTraineeInfo = new ClubTraineeInfo();
        }
        return clubTraineeInfo;
    }

    public int getCurrentHeartRate() {
        return currentHeartRate;
    }

    public List<Integer> getHeartRates() {
        // A null list is replaced by a new empty one that is kept in the field, so readings added
        // through the returned list are retained.
        if (heartRates == null) {
            heartRates = new CopyOnWriteArrayList<>();
        } else if (!(heartRates instanceof CopyOnWriteArrayList)) {
            heartRates = new CopyOnWriteArrayList<>(heartRates);
        }
        return heartRates;
    }

    public int getHiitStatus() {
        return hiitStatus;
    }

    public int getLactateStatus() {
        return lactateStatus;
    }

    public long getLastAddTimestamp() {
        return lastAddTimestamp;
    }

    public int getLastHeartRate() {
        return lastHeartRate;
    }

    public int getLimitStatus() {
        return limitStatus;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getPromoteStatus() {
        return promoteStatus;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public int getStaticBpm() {
        return staticBpm;
    }

    public int getWarmStatus() {
        return warmStatus;
    }

    public HRSManager getmHRSManager() {
        return mHRSManager;
    }

    public void setArderStatus(int arderStatus) {
        this.arderStatus = arderStatus;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public void setCurrentHeartRate(int currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

    public void setHeartRates(List<Integer> heartRates) {
        // Copies a list that is not copy-on-write before storing it. Passing null stores null, and
        // the next getter call replaces that with an empty list.
        if (heartRates != null && !(heartRates instanceof CopyOnWriteArrayList)) {
            heartRates = new CopyOnWriteArrayList<>(heartRates);
        }
        this.heartRates = heartRates;
    }

    public void setHiitStatus(int hiitStatus) {
        this.hiitStatus = hiitStatus;
    }

    public void setLactateStatus(int lactateStatus) {
        this.lactateStatus = lactateStatus;
    }

    public void setLastAddTimestamp(long lastAddTimestamp) {
        this.lastAddTimestamp = lastAddTimestamp;
    }

    public void setLastHeartRate(int lastHeartRate) {
        this.lastHeartRate = lastHeartRate;
    }

    public void setLimitStatus(int limitStatus) {
        this.limitStatus = limitStatus;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setPromoteStatus(int promoteStatus) {
        this.promoteStatus = promoteStatus;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public void setStaticBpm(int staticBpm) {
        this.staticBpm = staticBpm;
    }

    public void setWarmStatus(int warmStatus) {
        this.warmStatus = warmStatus;
    }

    public void setmHRSManager(HRSManager mHRSManager) {
        this.mHRSManager = mHRSManager;
    }

}
