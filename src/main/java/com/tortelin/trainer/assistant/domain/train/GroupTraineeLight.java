/*
 * Tracks one trainee during a group training session: identity and body data, the linked plans and
 * course, live and summary heart-rate values, six zone counters and a calorie estimate. The add
 * methods raise zone counters, and each zone getter turns its counter into a whole-number share of
 * their sum from getTotalStatus. setCalorie reduces a list of heart-rate samples to an average,
 * feeds it with age, weight and sex to BodyInfoUtils.getCalorie, and stores both the average and
 * the calories. The object passes through an Android Parcel in a fixed field order and can be
 * shallow-copied with clone.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;

import java.util.List;

public class GroupTraineeLight implements Parcelable, Cloneable {
    /**
     * Returns the average last stored by setCalorie or the setter; it stays 0 until one of them
     * runs.
     */
    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    private Long groupTrainPlanCourseId;
    private Long trainPlanCourseId;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Integer traineeSex;
    private Double weight;
    private Long birthday;
    private Long trainPlanId;
    private Boolean selected=false;
    private int selectPos=0;

    /**
     * Package-visible links to the trainee's plan, course and plan list; getTrainPlanId may fill
     * trainPlan from the first entry of trainPlans.
     */
    TraineeTrainPlanLight trainPlan;
    TraineePlanCourseLight planCourse;
    List<TraineeTrainPlanLight> trainPlans;

    private Integer cal;
    private Integer maxHeartRate=0;
    private Integer minHeartRate=0;
    private Integer maxAgeHeartRate=0;
    private Integer aveHeartRate=0;
    private Integer hiit=0;
    private Integer staticHeartRate=0;
    private String actualHeartRate;
    /**
     * Zone counters start at 0 and have no setters, so they change only through the add methods or
     * when restored from a parcel. Their getters return percentages, not these raw counts.
     */
    private Integer limitStatus=0;
    private Integer lactateStatus=0;
    private Integer promoteStatus=0;
    private Integer hiitStatus=0;
    private Integer warmStatus=0;
    private Integer arderStatus=0;
    private int averageHeartRate=0;//平均心率

    private Integer currentHeartRate=0;  //当前心率

    private Integer heartPercent=0;  //心率百分比


    /**
     * Not written to the parcel, so a rebuilt copy reports disconnected. currentHeartRate,
     * heartPercent and cal are also left out and come back as 0, 0 and null.
     */
    private boolean isConnect = false;  //是否已连接

    public boolean isConnect() {
        return isConnect;
    }

    public GroupTraineeLight() {

    }

    /**
     * Each add method raises one counter by one. Because every zone getter reports a share of all
     * counters, one call changes every zone percentage.
     */
    public void addArderStatus() {
        this.arderStatus = this.arderStatus + 1;
    }

    public void addHiitStatus() {
        this.hiitStatus = this.hiitStatus + 1;
    }

    public void addLactateStatus() {
        this.lactateStatus = this.lactateStatus + 1;
    }

    public void addLimitStatus() {
        this.limitStatus = this.limitStatus + 1;
    }

    public void addPromoteStatus() {
        this.promoteStatus = this.promoteStatus + 1;
    }

    public void addWarmStatus() {
        this.warmStatus = this.warmStatus + 1;
    }

    public String getActualHeartRate() {
        return actualHeartRate;
    }

    public int getArderStatus() {
        // Share of the arder counter in percent, truncated toward zero: with 3 of 12 counts it
        // returns 25, with 1 of 3 it returns 33, so the six shares can sum to less than 100. The
        // other zone getters work the same way.
        return (int) (Double.valueOf(arderStatus) / getTotalStatus() * 100);
    }

    public Integer getAveHeartRate() {
        return aveHeartRate;
    }

    public Long getBirthday() {
        return birthday;
    }

    public Integer getCal() {
        return cal;
    }

    /**
     * Builds a new ClubTraineeInfo from the identity fields through the getters, so a missing sex
     * or weight arrives as the male default or 50.0.
     */
    public ClubTraineeInfo getClubTraineeInfo() {
        ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
        clubTraineeInfo.setId(this.getTraineeId());
        clubTraineeInfo.setName(this.getTraineeName());
        clubTraineeInfo.setSex(this.getTraineeSex());
        clubTraineeInfo.setWeight(this.getWeight());
        clubTraineeInfo.setBirthday(this.getBirthday());
        return clubTraineeInfo;
    }

    public Integer getCurrentHeartRate() {
        return currentHeartRate;
    }

    public Long getGroupTrainPlanCourseId() {
        return groupTrainPlanCourseId;
    }

    public Integer getHeartPercent() {
        return heartPercent;
    }

    public Integer getHiit() {
        return hiit;
    }

    public int getHiitStatus() {
        return (int) (Double.valueOf(hiitStatus) / getTotalStatus() * 100);
    }

    public int getLactateStatus() {
        return (int) (Double.valueOf(lactateStatus) / getTotalStatus() * 100);
    }

    public int getLimitStatus() {
        return (int) (Double.valueOf(limitStatus) / getTotalStatus() * 100);
    }

    public Integer getMaxAgeHeartRate() {
        return maxAgeHeartRate;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public Integer getMinHeartRate() {
        return minHeartRate;
    }

    /**
     * Creates and keeps an empty course when none is set, so callers never get null and later
     * calls see the same object.
     */
    public TraineePlanCourseLight getPlanCourse() {
        if (planCourse == null) {
            planCourse = new TraineePlanCourseLight();
        }
        return planCourse;
    }

    public int getPromoteStatus() {
        return (int) (Double.valueOf(promoteStatus) / getTotalStatus() * 100);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Integer getStaticHeartRate() {
        return staticHeartRate;
    }

    /**
     * Sums the six counters and returns 1 instead of 0, keeping the percentage getters' divisor
     * nonzero; with no counts each of them returns 0.
     */
    public int getTotalStatus() {
        int total = limitStatus + lactateStatus + promoteStatus + hiitStatus + warmStatus + arderStatus;
        return total == 0 ? 1 : total;
    }

    public TraineeTrainPlanLight getTrainPlan() {
        return trainPlan;
    }

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    /**
     * Fills the plan id on first use: if no plan is set, the first entry of trainPlans becomes
     * trainPlan, then its id is cached. A null or empty list, or a null plan, raises an exception
     * that is caught, and the method returns null until a later call succeeds.
     */
    public Long getTrainPlanId() {
        if (trainPlanId == null) {
            try {
                if (trainPlan == null) {
                    // This also sets trainPlan, which getTrainPlan returns afterwards.
                    trainPlan = trainPlans.get(0);
                }
                trainPlanId = trainPlan.getTrainPlanId();
            } catch (Exception e) {

            }
        }
        return trainPlanId;
    }

    public List<TraineeTrainPlanLight> getTrainPlans() {
        return trainPlans;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhone() {
        return traineePhone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    /**
     * Null sex falls back to the male value from SexType.
     */
    public Integer getTraineeSex() {
        return traineeSex == null ? SexType.Male.value() : traineeSex;
    }

    public int getWarmStatus() {
        return (int) (Double.valueOf(warmStatus) / getTotalStatus() * 100);
    }

    /**
     * Null weight falls back to 50.0, which getClubTraineeInfo and setCalorie also see.
     */
    public Double getWeight() {
        return this.weight == null ? 50d : weight;
    }

    public void setActualHeartRate(String actualHeartRate) {
        this.actualHeartRate = actualHeartRate;
    }

    public void setAveHeartRate(Integer aveHeartRate) {
        this.aveHeartRate = aveHeartRate;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setCal(Integer cal) {
        this.cal = cal;
    }

    /**
     * Only samples of at least 58 count. Their integer mean and their count divided by 60 go to
     * BodyInfoUtils.getCalorie with sex, age from the birthday and weight. A negative result
     * counts as 0, and the total is truncated into cal and returned. Example: samples 50, 60, 70,
     * 80 keep 60, 70 and 80, giving mean 70 and duration argument 3/60 = 0.05, and
     * averageHeartRate becomes 70. With an empty list or no qualifying sample, cal becomes 0 and
     * averageHeartRate keeps its old value.
     */
    public int setCalorie(List<Integer> kcalList) {
        double totalCalor = 0;
        for (int pos = 0; pos < kcalList.size(); pos++) {
            int times = 0;
            int k = 0;
            for (int i = pos; i < kcalList.size(); i++) {
                if (kcalList.get(i) != 0 && kcalList.get(i) >= 58) {
                    k = k + kcalList.get(i);
                    times++;
                }
            }
            // Because pos is always in range here, the else branch runs only when no sample
            // reached 58.
            if (pos < kcalList.size() && times > 0) {
                int averageK = k / times;
                double calor = BodyInfoUtils.getCalorie(averageK, times / 60.0, traineeSex, Integer.parseInt(DateUtils.getAge(getBirthday())), getWeight());
                averageHeartRate=averageK;
                totalCalor += calor > 0 ? calor : 0;
            } else {
                break;
            }
            // Jumping pos to the end makes the outer loop run once, so the inner loop always scans
            // the whole list from the start.
            pos = kcalList.size();
        }
        cal = (int) (totalCalor);
        return cal;
    }

    public void setConnect(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public void setCurrentHeartRate(Integer currentHeartRate) {
        this.currentHeartRate = currentHeartRate;
    }

    public void setGroupTrainPlanCourseId(Long groupTrainPlanCourseId) {
        this.groupTrainPlanCourseId = groupTrainPlanCourseId;
    }

    public void setHeartPercent(Integer heartPercent) {
        this.heartPercent = heartPercent;
    }

    public void setHiit(Integer hiit) {
        this.hiit = hiit;
    }

    public void setMaxAgeHeartRate(Integer maxAgeHeartRate) {
        this.maxAgeHeartRate = maxAgeHeartRate;
    }

    public void setMaxHeartRate(Integer maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public void setMinHeartRate(Integer minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public void setPlanCourse(TraineePlanCourseLight planCourse) {
        this.planCourse = planCourse;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setStaticHeartRate(Integer staticHeartRate) {
        this.staticHeartRate = staticHeartRate;
    }

    public void setTrainPlan(TraineeTrainPlanLight trainPlan) {
        this.trainPlan = trainPlan;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainPlans(List<TraineeTrainPlanLight> trainPlans) {
        this.trainPlans = trainPlans;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; boxed values use writeValue so
     * nulls survive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupTrainPlanCourseId);
        dest.writeValue(this.trainPlanCourseId);
        dest.writeValue(this.traineeId);
        dest.writeString(this.traineeName);
        dest.writeString(this.traineePhone);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.traineeSex);
        dest.writeValue(this.weight);
        dest.writeValue(this.birthday);
        dest.writeValue(this.selected);
        dest.writeInt(this.selectPos);
        dest.writeValue(this.trainPlanId);
        dest.writeParcelable(this.trainPlan, flags);
        dest.writeParcelable(this.planCourse, flags);
        // A null list is written as a marker and comes back null from createTypedArrayList, not as
        // an empty list.
        dest.writeTypedList(this.trainPlans);
        dest.writeValue(this.maxHeartRate);
        dest.writeValue(this.minHeartRate);
        dest.writeValue(this.maxAgeHeartRate);
        dest.writeValue(this.aveHeartRate);
        dest.writeValue(this.hiit);
        dest.writeValue(this.staticHeartRate);
        dest.writeString(this.actualHeartRate);
        dest.writeValue(this.limitStatus);
        dest.writeValue(this.lactateStatus);
        dest.writeValue(this.promoteStatus);
        dest.writeValue(this.hiitStatus);
        dest.writeValue(this.warmStatus);
        dest.writeValue(this.arderStatus);
        dest.writeInt(this.averageHeartRate);
    }

    /**
     * Mirrors writeToParcel field by field; fields not read here keep their declared initial
     * values.
     */
    protected GroupTraineeLight(Parcel in) {
        this.groupTrainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlanCourseId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeName = in.readString();
        this.traineePhone = in.readString();
        this.traineePhoto = in.readString();
        this.traineeSex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.weight = (Double) in.readValue(Double.class.getClassLoader());
        this.birthday = (Long) in.readValue(Long.class.getClassLoader());
        this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selectPos = in.readInt();
        this.trainPlanId = (Long) in.readValue(Long.class.getClassLoader());
        this.trainPlan = in.readParcelable(TraineeTrainPlanLight.class.getClassLoader());
        this.planCourse = in.readParcelable(TraineePlanCourseLight.class.getClassLoader());
        this.trainPlans = in.createTypedArrayList(TraineeTrainPlanLight.CREATOR);
        this.maxHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxAgeHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.aveHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hiit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.staticHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualHeartRate = in.readString();
        this.limitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lactateStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promoteStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hiitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.warmStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.arderStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.averageHeartRate = in.readInt();
    }

    public static final Parcelable.Creator<GroupTraineeLight> CREATOR = new Parcelable.Creator<GroupTraineeLight>() {
        @Override
        public GroupTraineeLight createFromParcel(Parcel source) {
            return new GroupTraineeLight(source);
        }

        @Override
        public GroupTraineeLight[] newArray(int size) {
            return new GroupTraineeLight[size];
        }
    };

    /**
     * Shallow copy from Object.clone: the plan, course and plan-list objects are shared with the
     * original. Counters and other boxed values can be reassigned independently because their
     * wrappers are immutable.
     */
    @Override
    public GroupTraineeLight clone() throws CloneNotSupportedException {
        return (GroupTraineeLight) super.clone();
    }

}
