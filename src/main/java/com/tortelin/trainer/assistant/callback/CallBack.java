/*
 * Gathers many result hooks into one abstract class, each an empty method, so a caller can pass an
 * anonymous subclass that overrides only the hooks it needs and any other call does nothing. The
 * finish overloads are told apart purely by parameter types; passing a bare null literal to finish
 * will not compile, because five one-argument overloads take reference types and none is more
 * specific than another.
 */
package com.tortelin.trainer.assistant.callback;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.domain.CertificateTask;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementChange;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;

import java.util.List;

public abstract class CallBack {
    /**
     * Hands over the running OSS task object so the receiver can keep a reference to it while the
     * task is in progress.
     */
    public void getOSSAsyncTask(OSSAsyncTask task) {
    }

    public void finish(int msg) {
    }

    /**
     * Five-argument variant with four ints and a string, whose meaning rests only on the position
     * the caller and receiver agree on.
     */
    public void finish(int msg, int msg1, int msg2, int msg3, String msg4) {
    }

    public void finish(int msg, int msg1) {
    }

    public void finish(int msg, TrainPlanAction action, TrainPlanGroup trainPlanGroup) {
    }

    public void finishList(List<String> nameList) {
    }

    public void finish(CertificateTask certificateTask) {
    }

    public void finish(TrainProgramme programme) {
    }

    public void finish(ActionDetail actionDetail) {
    }

    public void finish(String msg) {
    }

    public void finish(String msg, String title) {
    }

    public void finish(Exception ex, String cmd) {
    }

    /**
     * Reports progress as a count out of max, both longs; a receiver that derives a percentage
     * must guard against max being zero.
     */
    public void progress(long progress, long max) {
    }

    public void error(String msg) {
    }

    public void finish(String msg, int msg2) {
    }

    public void finish(String msg, int msg2, int msg3) {
    }

    public void finish(String msg, String msg1, int msg2) {
    }

    public void classification(int i, String name) {
    }

    public void weight(double weight, double oldWeight, String unit) {
    }

    public void onTagValue(List<String> tagList) {
    }

    public void onChangeValue(List<TrainProgrammeElementChange> trainProgrammeElementChange) {

    }

    public void programmeData(Double exerciseNums, boolean hasExerciseNums, Double exerciseD, boolean hasExerciseD, Double exerciseTime, boolean hasExerciseTime) {

    }

    public void actionData(Integer strength, String muscle, Double velocity, String nums, Integer rangeD) {

    }

    public void onTick(int count) {

    }

    public void remove() {

    }

    public void renew() {

    }

    public void addTag() {

    }

    public void changeClub() {

    }

    public void finish(int success, CourseReserveEvent event) {

    }

    public void finish(DietAction dietAction) {

    }
}
