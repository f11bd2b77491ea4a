/*
 * Bundles what is shown for one plan course: the course record, its actions, pause logs and total
 * pause seconds, images, trainer and trainee info, template stages, trainees, emoji events, and a
 * comparison with its report URL. Several getters create empty lists or objects on demand so
 * callers see no null there. Two methods regroup actions by stage: getCourseStagesNotEmpty filters
 * stages, and getCourseStagesUnfinishedAction rebuilds stages that hold only actions with no
 * started group. The type is Parcelable, with writeToParcel, the Parcel constructor and
 * readFromParcel sharing one fixed field order, and Cloneable through a shallow Object clone.
 */
package com.tortelin.trainer.assistant.domain.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrainPlanCourseDetail implements Parcelable, Cloneable {
    private List<TrainPlanAction> trainPlanAction;
    private TrainPlanCourse trainPlanCourse;
    private List<TrainPlanCoursePauseLog> trainPlanCoursePauseLogs;
    private List<CourseImgAdd> imgs;
    private ClubTrainer trainer;
    /**
     * Plain int, so it defaults to 0 and is parcelled with writeInt and readInt rather than as a
     * nullable value.
     */
    private int trainPlanCoursePauseTotalSeconds;
    private ClubTraineeInfo traineeInfo;
    private List<CourseTemplateStage> courseStages;
    private Long courseTemplateId;
    private List<GroupTraineeLight> courseTrainees;
    private List<CourseReserveEvent> emojis;
    /**
     * courseCompare and comparativeReportUrl are package-private, so same-package code can read
     * them directly.
     */
    CourseCompare courseCompare;
    String comparativeReportUrl;
    private Course course;

    /**
     * Builds a partial copy: the plan course goes through TrainPlanCourse.getNewData, while
     * actions, images, course, emojis and comparison are shared by reference, and every other
     * field keeps its default. getImgs and getCourse run on the source first, so a null list or
     * course there is replaced in the source by a new empty one before being shared.
     */
    public static TrainPlanCourseDetail fromDomain(TrainPlanCourseDetail trainPlanCourseDetail) {
        TrainPlanCourseDetail trainPlanCourseDetailNew = new TrainPlanCourseDetail();
        trainPlanCourseDetailNew.setTrainPlanCourse(TrainPlanCourse.getNewData(trainPlanCourseDetail.getTrainPlanCourse()));
        trainPlanCourseDetailNew.setTrainPlanAction(trainPlanCourseDetail.getTrainPlanAction());
        trainPlanCourseDetailNew.setImgs(trainPlanCourseDetail.getImgs());
        trainPlanCourseDetailNew.setCourse(trainPlanCourseDetail.getCourse());
        trainPlanCourseDetailNew.setEmojis(trainPlanCourseDetail.getEmojis());
        trainPlanCourseDetailNew.setCourseCompare(trainPlanCourseDetail.getCourseCompare());
        return trainPlanCourseDetailNew;
    }


    public TrainPlanCourseDetail() {
    }

    public String getComparativeReportUrl() {
        return comparativeReportUrl;
    }

    /**
     * writeToParcel reads the field directly, so a course that was never set or fetched through
     * this getter is still written as null.
     */
    public Course getCourse() {
        if (course == null) {
            course = new Course();
        }
        return course;
    }

    public CourseCompare getCourseCompare() {
        return courseCompare;
    }

    public List<CourseTemplateStage> getCourseStages() {
        if (courseStages == null) {
            courseStages = new ArrayList<>();
        }
        return courseStages;
    }


    /**
     * Returns a new list holding only stages with at least one action; the stage objects
     * themselves are shared, and getCourseStages may first create an empty backing list.
     */
    public List<CourseTemplateStage> getCourseStagesNotEmpty() {
        List<CourseTemplateStage> data = new ArrayList<>();
        for (CourseTemplateStage o : getCourseStages()) {
            if (o.getTrainPlanActions().size() > 0) {
                data.add(o);
            }
        }
        return data;
    }

    //获取未完成的动作
    public List<CourseTemplateStage> getCourseStagesUnfinishedAction() {
        // Output keeps the order of getCourseStages, and an action's stage is treated as a 1-based
        // position in that list. An action counts as started when any of its groups has a non-null
        // situation of 0 or more.
        List<CourseTemplateStage> data = new ArrayList<>();
        //根据课程信息  构造CourseTemplateStage  重要：包含所有的阶段 actions 为空
        for (CourseTemplateStage courseTemplateStage : getCourseStages()) {
            try {

                // CloneNotSupportedException is only printed, and the loop goes on with the next
                // stage.
                CourseTemplateStage courseTemplateStageClone = courseTemplateStage.clone();
                // Clearing leaves an empty action list that the second loop refills with
                // unfinished actions only.
                courseTemplateStageClone.getTrainPlanActions().clear();
                data.add(courseTemplateStageClone);

            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

        }
        //遍历action,排除已完成的  并把  动作放到 stage-1 的位置
        for (TrainPlanAction trainPlanAction : getTrainPlanAction()) {
            boolean have = false;
            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                // One group with a non-null situation of 0 or more is enough to leave the action
                // out; a null or negative situation does not count.
                if (trainPlanGroup.getSituation() != null && trainPlanGroup.getSituation() >= 0) {
                    have = true;
                    break;
                }

            }
            if (!have) {
                // Requires stage to lie between 1 and the number of stage clones, or get throws
                // IndexOutOfBoundsException. For example, stage 2 with group situations null and
                // -1 has no started group, so the action is added to data.get(1), the second
                // stage.
                data.get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
            }

        }


        // Removing through the Iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would raise; stages left with no unfinished actions
        // are dropped.
        Iterator<CourseTemplateStage> it = data.iterator();
        while (it.hasNext()) {
            CourseTemplateStage courseTemplateStageA = it.next();
            if (courseTemplateStageA.getTrainPlanActions().size() == 0) {
                it.remove();
            }
        }

        return data;
    }

    public Long getCourseTemplateId() {
        return courseTemplateId;
    }

    public List<GroupTraineeLight> getCourseTrainees() {
        if (courseTrainees == null) {
            courseTrainees = new ArrayList<>();
        }
        return courseTrainees;
    }

    public List<CourseReserveEvent> getEmojis() {
        return emojis;
    }

    public List<CourseImgAdd> getImgs() {
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        return imgs;
    }

    public List<TrainPlanAction> getTrainPlanAction() {
        if (trainPlanAction == null) {
            trainPlanAction = new ArrayList<>();
        }
        return trainPlanAction;
    }


    public TrainPlanCourse getTrainPlanCourse() {
        if (trainPlanCourse == null) {
            trainPlanCourse = new TrainPlanCourse();
        }
        return trainPlanCourse;
    }

    public List<TrainPlanCoursePauseLog> getTrainPlanCoursePauseLogs() {
        if (trainPlanCoursePauseLogs == null) {
            trainPlanCoursePauseLogs = new ArrayList<>();
        }
        return trainPlanCoursePauseLogs;
    }

    public int getTrainPlanCoursePauseTotalSeconds() {
        return trainPlanCoursePauseTotalSeconds;
    }

    public ClubTraineeInfo getTraineeInfo() {
        return traineeInfo;
    }

    public ClubTrainer getTrainer() {
        return trainer;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, the same as the Parcel
     * constructor, so adding a field means changing all three places together. Unlike the getters,
     * it leaves a list null when null was written.
     */
    public void readFromParcel(Parcel in) {
        this.trainPlanCourse = in.readParcelable(TrainPlanCourse.class.getClassLoader());
        this.trainPlanAction = in.createTypedArrayList(TrainPlanAction.CREATOR);
        this.imgs = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.trainPlanCoursePauseLogs = in.createTypedArrayList(TrainPlanCoursePauseLog.CREATOR);
        this.trainer = in.readParcelable(ClubTrainer.class.getClassLoader());
        this.trainPlanCoursePauseTotalSeconds = in.readInt();
        this.traineeInfo = in.readParcelable(ClubTraineeInfo.class.getClassLoader());
        this.courseStages = in.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.courseTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseTrainees = in.createTypedArrayList(GroupTraineeLight.CREATOR);
        this.emojis = in.createTypedArrayList(CourseReserveEvent.CREATOR);
        this.courseCompare = in.readParcelable(CourseCompare.class.getClassLoader());
        this.comparativeReportUrl = in.readString();
        this.course = in.readParcelable(Course.class.getClassLoader());
    }

    public void setComparativeReportUrl(String comparativeReportUrl) {
        this.comparativeReportUrl = comparativeReportUrl;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseCompare(CourseCompare courseCompare) {
        this.courseCompare = courseCompare;
    }

    public void setCourseStages(List<CourseTemplateStage> courseStages) {
        this.courseStages = courseStages;
    }

    public void setCourseTemplateId(Long courseTemplateId) {
        this.courseTemplateId = courseTemplateId;
    }

    public void setCourseTrainees(List<GroupTraineeLight> courseTrainees) {
        this.courseTrainees = courseTrainees;
    }

    public void setEmojis(List<CourseReserveEvent> emojis) {
        this.emojis = emojis;
    }

    public void setImgs(List<CourseImgAdd> imgs) {
        this.imgs = imgs;
    }

    public void setTrainPlanAction(List<TrainPlanAction> trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }

    public void setTrainPlanCoursePauseLogs(List<TrainPlanCoursePauseLog> trainPlanCoursePauseLogs) {
        this.trainPlanCoursePauseLogs = trainPlanCoursePauseLogs;
    }

    public void setTrainPlanCoursePauseTotalSeconds(int trainPlanCoursePauseTotalSeconds) {
        this.trainPlanCoursePauseTotalSeconds = trainPlanCoursePauseTotalSeconds;
    }

    public void setTraineeInfo(ClubTraineeInfo traineeInfo) {
        this.traineeInfo = traineeInfo;
    }

    public void setTrainer(ClubTrainer trainer) {
        this.trainer = trainer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes straight from the fields, not the lazy getters, so unset lists and objects go out
        // as null and come back as null.
        dest.writeParcelable(this.trainPlanCourse, flags);
        dest.writeTypedList(this.trainPlanAction);
        dest.writeTypedList(this.imgs);
        dest.writeTypedList(this.trainPlanCoursePauseLogs);
        dest.writeParcelable(this.trainer, flags);
        dest.writeInt(this.trainPlanCoursePauseTotalSeconds);
        dest.writeParcelable(this.traineeInfo, flags);
        dest.writeTypedList(this.courseStages);
        // writeValue keeps a null template id as null; writeLong would fail on unboxing a null.
        dest.writeValue(this.courseTemplateId);
        dest.writeTypedList(this.courseTrainees);
        dest.writeTypedList(this.emojis);
        dest.writeParcelable(this.courseCompare, flags);
        dest.writeString(this.comparativeReportUrl);
        dest.writeParcelable(this.course, flags);
    }

    /**
     * Serves the CREATOR path; its order must match writeToParcel field by field, or later values
     * are read from the wrong bytes.
     */
    protected TrainPlanCourseDetail(Parcel in) {
        this.trainPlanCourse = in.readParcelable(TrainPlanCourse.class.getClassLoader());
        this.trainPlanAction = in.createTypedArrayList(TrainPlanAction.CREATOR);
        this.imgs = in.createTypedArrayList(CourseImgAdd.CREATOR);
        this.trainPlanCoursePauseLogs = in.createTypedArrayList(TrainPlanCoursePauseLog.CREATOR);
        this.trainer = in.readParcelable(ClubTrainer.class.getClassLoader());
        this.trainPlanCoursePauseTotalSeconds = in.readInt();
        this.traineeInfo = in.readParcelable(ClubTraineeInfo.class.getClassLoader());
        this.courseStages = in.createTypedArrayList(CourseTemplateStage.CREATOR);
        this.courseTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.courseTrainees = in.createTypedArrayList(GroupTraineeLight.CREATOR);
        this.emojis = in.createTypedArrayList(CourseReserveEvent.CREATOR);
        this.courseCompare = in.readParcelable(CourseCompare.class.getClassLoader());
        this.comparativeReportUrl = in.readString();
        this.course = in.readParcelable(Course.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainPlanCourseDetail> CREATOR = new Parcelable.Creator<TrainPlanCourseDetail>() {
        @Override
        public TrainPlanCourseDetail createFromParcel(Parcel source) {
            return new TrainPlanCourseDetail(source);
        }

        @Override
        public TrainPlanCourseDetail[] newArray(int size) {
            return new TrainPlanCourseDetail[size];
        }
    };

    /**
     * Object.clone makes a shallow copy: the clone shares every list, the course and all nested
     * objects with this instance, so editing a shared list changes both.
     */
    @Override
    public TrainPlanCourseDetail clone() throws CloneNotSupportedException {
        return (TrainPlanCourseDetail) super.clone();
    }
}
