/*
 * Holds the single in-memory list of active training courses, each with its trainees, and writes
 * changes to preferences through save. getTrainingCourses creates the list lazily and turns it
 * into a CopyOnWriteArrayList, so the loops here iterate over a snapshot even while entries are
 * added or removed. init restores the list from preferences once, and only while memory is empty.
 * setTrainingCourse creates a course or merges into an existing one, and the remove and set
 * methods change the list and then call save. Lookups walk courses and then trainees by
 * plan-course id, trainee id or Bluetooth address; several of them return a new object that is not
 * in the list, instead of null, when nothing matches.
 */
package com.tortelin.trainer.assistant.manager;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainingCourse;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrainingCourseManager {
    private static class ClassHolder {
        /**
         * The holder idiom creates the instance on the first getInstance call, and class
         * initialisation makes that creation happen once.
         */
        private final static TrainingCourseManager INSTANCE = new TrainingCourseManager();
    }

    private List<TrainingCourse> trainingCourses;


    private TrainingCourseManager() {

    }

    public static TrainingCourseManager getInstance() {
        return ClassHolder.INSTANCE;
    }

    /**
     * Skips null courses and null trainees and calls getHeartRates on each remaining trainee,
     * ignoring the return value. Any effect therefore comes from that getter. Its
     * getTrainingCourses call also converts the list to a CopyOnWriteArrayList.
     */
    private void normalizeTrainingCourseLists() {
        if (trainingCourses == null) {
            return;
        }
        List<TrainingCourse> courses = getTrainingCourses();
        for (TrainingCourse course : courses) {
            if (course == null) {
                continue;
            }
            List<TrainingTrainee> trainees = course.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee : trainees) {
                if (trainingTrainee == null) {
                    continue;
                }
                trainingTrainee.getHeartRates();
            }
        }
    }

    /**
     * A planCourseId of -1 disconnects the heart-rate managers of every course; any other value
     * limits it to the course with that id.
     */
    public void disconnectAll(long planCourseId) {
        List<TrainingCourse> courses = getTrainingCourses();

        for (TrainingCourse trainingCourse : courses) {
            if (planCourseId != -1 && trainingCourse.getTrainPlanCourseId().longValue() != planCourseId) {
                continue;
            }
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee : trainingTrainees) {
                if (trainingTrainee.getmHRSManager() != null) {
                    trainingTrainee.getmHRSManager().disconnect();
                }

            }
        }
    }

    public LastTrainingRecord getLastTrainingRecord(Long planCourseId) {
        if (trainingCourses == null) {
            // An ArrayList created here is replaced by a CopyOnWriteArrayList copy as soon as
            // getTrainingCourse calls getTrainingCourses.
            trainingCourses = new ArrayList<>();
        }
        TrainingCourse dest = getTrainingCourse(planCourseId);
        if (dest != null) {
            return dest.getLastTrainingRecord();
        } else {
            return new LastTrainingRecord();
        }
    }

    public TrainingCourse getTrainingCourse(BluetoothDevice deviceNow) {
        TrainingCourse dest = null;
        List<TrainingCourse> courses = getTrainingCourses();
        // The break leaves only the trainee loop, so when several courses hold the device, the
        // last one in the list is returned. An exception for a trainee, such as a missing device,
        // just skips that trainee.
        for (TrainingCourse trainingCourse : courses) {
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee : trainingTrainees) {
                try {
                    if (trainingTrainee.getScanResult() != null &&
                            (trainingTrainee.getScanResult().getDevice().getAddress()).equals(deviceNow.getAddress())) {
                        dest = trainingCourse;
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }

        if (dest == null) {
            // When no course holds the device, callers get a new empty course that is not added to
            // the list.
            dest = new TrainingCourse();
        }

        return dest;
    }

    public List<TrainingCourse> getTrainingCourses() {
        // Copying into a CopyOnWriteArrayList makes each for-each loop here run over a snapshot,
        // so removeTrainingCourse or setTrainingCourse can change the list mid-loop without a
        // ConcurrentModificationException.
        if (trainingCourses == null) {
            trainingCourses = new CopyOnWriteArrayList<>();
        } else if (!(trainingCourses instanceof CopyOnWriteArrayList)) {
            trainingCourses = new CopyOnWriteArrayList<>(trainingCourses);
        }
        return trainingCourses;
    }

    public TrainingTrainee getTrainingTrainee(Long id, Long traineeId) {
        if (traineeId == null) {
            // A null traineeId becomes 0, so only trainees whose info id equals 0 can match.
            traineeId = 0L;
        }
        TrainingTrainee trainingTrainee = null;
        TrainingCourse trainingCourse = getTrainingCourse(id);
        if (trainingCourse != null) {
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee1 : trainingTrainees) {
                if (trainingTrainee1.getClubTraineeInfo() != null && trainingTrainee1.getClubTraineeInfo().getId().equals(traineeId)) {
                    trainingTrainee = trainingTrainee1;
                    break;
                }
            }
        }

        if (trainingTrainee == null) {
            // A miss gives a new TrainingTrainee that is in no course.
            trainingTrainee = new TrainingTrainee();
        }
        return trainingTrainee;
    }

    public void init() {
        // Loads only when something is stored and memory is empty, so a second init call never
        // overwrites the live list. The parsed list is wrapped into a CopyOnWriteArrayList inside
        // normalizeTrainingCourseLists.
        if (!TextUtils.isEmpty(PreferUtils.getTrainingCourse())
                && getTrainingCourses().size() == 0) {
            trainingCourses = JsonUtils.arrayListObject(PreferUtils.getTrainingCourse(),
                    new TypeToken<List<TrainingCourse>>() {
                    }.getType());
            normalizeTrainingCourseLists();

        }
    }

    public void removeTrainingCourse(Long id) {
        if (trainingCourses == null) {
            trainingCourses = new ArrayList<>();
        }
        TrainingCourse trainingCourse = getTrainingCourse(id);
        if (trainingCourse != null) {
            // Each trainee's heart-rate manager is disconnected before the course is dropped from
            // the list.
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee1 : trainingTrainees) {
                if (trainingTrainee1.getmHRSManager() != null) {
                    trainingTrainee1.getmHRSManager().disconnect();
                }
            }
            trainingCourses.remove(trainingCourse);
            // Failures while passing the new list to the floating controller are ignored, so save
            // still runs.
            try {
                FloatActionController.getInstance().setTrainingCourse(trainingCourses);
            } catch (Exception e) {
            }
            save();
        }
        // This check also runs when the id was not found, so an already empty list still stops the
        // floating service through the top activity.
        if (trainingCourses.size() == 0) {
            FloatActionController.getInstance().stopMonkServer(KJActivityStack.create().topActivity());
        }

    }

    public TrainingTrainee removeTrainingTrainee(Long id, Long traineeId) {
        if (traineeId == null) {
            traineeId = 0L;
        }
        TrainingTrainee trainingTrainee = null;
        TrainingCourse trainingCourse = getTrainingCourse(id);
        if (trainingCourse != null) {
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee1 : trainingTrainees) {
                if (trainingTrainee1.getClubTraineeInfo() != null && trainingTrainee1.getClubTraineeInfo().getId().equals(traineeId)) {
                    trainingTrainee = trainingTrainee1;
                    break;
                }
            }
        }
        // Only a trainee that was found is removed and saved; otherwise null is returned and
        // nothing is written.
        if (trainingTrainee != null) {
            trainingCourse.getTrainingTrainees().remove(trainingTrainee);

            save();
        }
        return trainingTrainee;
    }

    public void save() {
        normalizeTrainingCourseLists();
        // The whole list is written on every save, not just the changed course.
        PreferUtils.setTrainingCourse(getTrainingCourses());
    }

    public void setLastTrainingRecord(final LastTrainingRecord trainingRecord) {
        if (trainingCourses == null) {
            trainingCourses = new ArrayList<>();
        }
        // The plan-course id from the record is boxed to a Long for the lookup; a record whose
        // course is not in the list is dropped without saving.
        TrainingCourse dest = getTrainingCourse(Long.valueOf(trainingRecord.getPlanCourseId()));
        if (dest != null) {
            dest.setLastTrainingRecord(trainingRecord);
            save();
        }
    }

    public void setTrainingCourse(ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail courseDetail,
                                  Long courseId, int currentActionPos, int position) {
        if (trainingCourses == null) {
            trainingCourses = new ArrayList<>();
        }
        TrainingCourse dest = getTrainingCourse(courseDetail.getTrainPlanCourse().getId());
        if (dest == null) {
            TrainingCourse trainingCourse = new TrainingCourse();
            // A null clubTraineeInfo marks a group course, whose trainees are built from every
            // entry in courseDetail.getCourseTrainees.
            if (clubTraineeInfo == null) {//团课
                List<GroupTraineeLight> courseTrainees = courseDetail.getCourseTrainees();
                for (GroupTraineeLight groupTraineeLight : courseTrainees) {
                    TrainingTrainee trainingTrainee = new TrainingTrainee();
                    trainingTrainee.setClubTraineeInfo(ClubTraineeInfo.fromDomain(groupTraineeLight));
                    trainingCourse.getTrainingTrainees().add(trainingTrainee);
                }
                // For a new course only the group branch sets the name; the existing-course branch
                // below sets it in both cases.
                trainingCourse.setCourseName(courseDetail.getCourse().getName());
                trainingCourse.setGroup(true);
            } else {

                TrainingTrainee trainingTrainee = new TrainingTrainee();
                trainingTrainee.setClubTraineeInfo(clubTraineeInfo);
                trainingCourse.getTrainingTrainees().add(trainingTrainee);
                trainingCourse.setGroup(false);
            }
            trainingCourse.setTrainPlanId(courseId);
            trainingCourse.setTrainPlanCourseId(courseDetail.getTrainPlanCourse().getId());
            trainingCourse.setCurrentActionPos(currentActionPos);
            trainingCourse.setPosition(position);
            trainingCourses.add(trainingCourse);
        } else {
            // An existing course has its plan ids, positions and name overwritten with the new
            // values.
            dest.setTrainPlanId(courseId);
            dest.setTrainPlanCourseId(courseDetail.getTrainPlanCourse().getId());
            dest.setCurrentActionPos(currentActionPos);
            dest.setPosition(position);
            dest.setCourseName(courseDetail.getCourse().getName());
            if (clubTraineeInfo == null) {//团课
                List<GroupTraineeLight> courseTrainees = courseDetail.getCourseTrainees();
                for (GroupTraineeLight groupTraineeLight : courseTrainees) {
                    // Merging only adds: a trainee missing from dest is added, and trainees no
                    // longer in the detail stay in the course.
                    TrainingTrainee trainingTrainee = getTrainingTrainee(groupTraineeLight.getTraineeId(), dest.getTrainingTrainees());
                    if (trainingTrainee == null) {
                        trainingTrainee = new TrainingTrainee();
                        trainingTrainee.setClubTraineeInfo(ClubTraineeInfo.fromDomain(groupTraineeLight));
                        dest.getTrainingTrainees().add(trainingTrainee);
                    }
                }
                dest.setGroup(true);
            } else {
                // For a single-trainee course the matching trainee gets the new info, or a new
                // trainee is added if none matches.
                TrainingTrainee dest1 = getTrainingTrainee(clubTraineeInfo.getId(), dest.getTrainingTrainees());
                if (dest1 == null) {
                    TrainingTrainee trainingTrainee = new TrainingTrainee();
                    trainingTrainee.setClubTraineeInfo(clubTraineeInfo);
                    dest.getTrainingTrainees().add(trainingTrainee);
                } else {
                    dest1.setClubTraineeInfo(clubTraineeInfo);
                }
                dest.setGroup(false);
            }
        }

        save();

    }

    public void setTrainingCourseCurrentPos(TrainPlanCourseDetail courseDetail,
                                            int currentActionPos) {
        if (trainingCourses == null) {
            trainingCourses = new ArrayList<>();
        }
        TrainingCourse dest = getTrainingCourse(courseDetail.getTrainPlanCourse().getId());
        if (dest != null) {
            dest.setCurrentActionPos(currentActionPos);
        }
        // save runs even when no course matched, which writes the list unchanged.
        save();
    }

    public void setTrainingCourses(List<TrainingCourse> trainingCourses) {
        // 优先保持CopyOnWriteArrayList，避免额外的new和遍历
        if (trainingCourses != null && !(trainingCourses instanceof CopyOnWriteArrayList)) {
            trainingCourses = new CopyOnWriteArrayList<>(trainingCourses);
        }
        this.trainingCourses = trainingCourses;
        if (this.trainingCourses == null) {
            // Passing null clears both the in-memory list and the stored value; the next
            // getTrainingCourses call creates an empty list.
            PreferUtils.setTrainingCourse(null);
        } else {
            normalizeTrainingCourseLists();
            PreferUtils.setTrainingCourse(getTrainingCourses());
        }
    }

    /**
     * Unlike the Bluetooth lookup this returns null on a miss. It calls equals on each course's
     * plan-course id, so every stored course needs a non-null id.
     */
    public TrainingCourse getTrainingCourse(Long planCourseId) {
        for (TrainingCourse trainingCourse : getTrainingCourses()) {
            if (trainingCourse.getTrainPlanCourseId().equals(planCourseId)) {
                return trainingCourse;
            }
        }
        return null;
    }

    public TrainingTrainee getTrainingTrainee(BluetoothDevice deviceNow, long traineeId) {
        TrainingTrainee dest = null;
        List<TrainingCourse> courses = getTrainingCourses();
        for (TrainingCourse trainingCourse : courses) {
            List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
            for (TrainingTrainee trainingTrainee : trainingTrainees) {
                try {
                    // The first pass matches by device address across all courses. The break exits
                    // only the inner loop, so a match in a later course replaces an earlier one.
                    if (trainingTrainee.getScanResult() != null && (
                            trainingTrainee.getScanResult().getDevice().getAddress()).equals(deviceNow.getAddress())) {
                        dest = trainingTrainee;
                        break;
                    }
                } catch (Exception e) {

                }
            }
        }
        // The id fallback runs only when no device matched and traineeId is positive. Trainees
        // without club info throw inside the try and are skipped.
        if (dest == null && traineeId > 0) {
            for (TrainingCourse trainingCourse : getTrainingCourses()) {
                List<TrainingTrainee> trainingTrainees = trainingCourse.getTrainingTrainees();
                for (TrainingTrainee trainingTrainee : trainingTrainees) {
                    try {
                        if (trainingTrainee.getClubTraineeInfo().getId().equals(traineeId)) {
                            dest = trainingTrainee;
                            break;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }


        // As with the course lookup, a miss returns a new trainee that is not in the list.
        if (dest == null) {
            dest = new TrainingTrainee();
        }

        return dest;
    }

    /**
     * Searches only the given list and returns null when no trainee matches, so setTrainingCourse
     * can tell whether to add a trainee.
     */
    public TrainingTrainee getTrainingTrainee(Long traineeId, List<TrainingTrainee> trainingTrainees) {
        if (traineeId == null) {
            traineeId = 0L;
        }
        TrainingTrainee trainingTrainee = null;
        for (TrainingTrainee trainingTrainee1 : trainingTrainees) {
            if (trainingTrainee1.getClubTraineeInfo() != null && trainingTrainee1.getClubTraineeInfo().getId().equals(traineeId)) {
                trainingTrainee = trainingTrainee1;
                break;
            }
        }
        return trainingTrainee;
    }
}
