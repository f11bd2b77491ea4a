/*
 * Holds a trainer's fee breakdown: per-course totals, per-trainee fee lines, overall course and
 * price totals, and two pie-chart lists derived from courseFees. Each pie getter builds its list
 * once. The first three courses get their own slices, and any further courses are folded into a
 * fourth slice labelled 其他. After that a non-empty list is kept as is, so later changes to
 * courseFees do not show up in it.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;

import java.util.ArrayList;
import java.util.List;

public class TrainerCourseFeeDetail {
    List<CourseFee> courseFees;

    public List<CourseFee> getCourseFees() {
        return courseFees;
    }

    public void setCourseFees(List<CourseFee> courseFees) {
        this.courseFees = courseFees;
    }

    List<TraineeCourseFee> traineeCourseFees;

    public List<TraineeCourseFee> getTraineeCourseFees() {
        return traineeCourseFees;
    }

    public void setTraineeCourseFees(List<TraineeCourseFee> traineeCourseFees) {
        this.traineeCourseFees = traineeCourseFees;
    }

    /**
     * totalCourse and totalPrice are stored as given; nothing here sums them from courseFees, so
     * they can disagree with the pie slices.
     */
    int totalCourse = 0;

    public int getTotalCourse() {
        return totalCourse;
    }

    public void setTotalCourse(int totalCourse) {
        this.totalCourse = totalCourse;
    }

    double totalPrice = 0;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    List<UnusualPieDesc> courseCountPieDesc;

    public List<UnusualPieDesc> getCourseCountPieDesc() {
        // The list is built only when courseFees has entries and the cached list is null or empty.
        // An empty list passed to the setter is rebuilt on the next call, while a non-empty one is
        // returned untouched.
        if (courseFees != null && courseFees.size() > 0) {
            if (courseCountPieDesc == null || courseCountPieDesc.size() == 0) {
                courseCountPieDesc = new ArrayList<>();
                for (int i = 0; i < courseFees.size(); i++) {
                    if (i == 0) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorYellow, courseFees.get(i).getCourseName(), courseFees.get(i).getCompleteCourse(), "节");
                        courseCountPieDesc.add(k);
                    } else if (i == 1) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorGreen, courseFees.get(i).getCourseName(), courseFees.get(i).getCompleteCourse(), "节");
                        courseCountPieDesc.add(k);
                    } else if (i == 2) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorBlue8, courseFees.get(i).getCourseName(), courseFees.get(i).getCompleteCourse(), "节");
                        courseCountPieDesc.add(k);
                    } else {
                        // The first pass from the fourth course on finds size 3 and adds the 其他
                        // slice at index 3, and each later pass adds to that slice. For example,
                        // five courses with 2, 3, 4, 1 and 6 completed give slices of 2, 3, 4 and
                        // 7.
                        if (courseCountPieDesc.size() > 3) {
                            courseCountPieDesc.get(3).setVal(courseCountPieDesc.get(3).getVal() + courseFees.get(i).getCompleteCourse());
                        } else {
                            UnusualPieDesc k = new UnusualPieDesc(R.color.color2, "其他", courseFees.get(i).getCompleteCourse(), "节");
                            courseCountPieDesc.add(k);
                        }
                    }
                }
            }
        }
        // Reached when courseFees is null or empty and nothing was cached, so callers get an empty
        // list instead of null.
        if (courseCountPieDesc == null) courseCountPieDesc = new ArrayList<>();
        return courseCountPieDesc;
    }

    List<UnusualPieDesc> courseFeePieDesc;

    public List<UnusualPieDesc> getCourseFeePieDesc() {
        if (courseFees != null && courseFees.size() > 0) {
            // This is the same once-only build as the count chart, but each slice takes the
            // course's total price, with the unit label 元.
            if (courseFeePieDesc == null || courseFeePieDesc.size() == 0) {
                courseFeePieDesc = new ArrayList<>();
                for (int i = 0; i < courseFees.size(); i++) {
                    if (i == 0) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorYellow, courseFees.get(i).getCourseName(), courseFees.get(i).getTotalPrice(), "元");
                        courseFeePieDesc.add(k);
                    } else if (i == 1) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorGreen, courseFees.get(i).getCourseName(), courseFees.get(i).getTotalPrice(), "元");
                        courseFeePieDesc.add(k);
                    } else if (i == 2) {
                        UnusualPieDesc k = new UnusualPieDesc(R.color.colorBlue8, courseFees.get(i).getCourseName(), courseFees.get(i).getTotalPrice(), "元");
                        courseFeePieDesc.add(k);
                    } else {
                        // Further courses are folded into slice 3 through getVal2 and setVal2, not
                        // the getVal and setVal used by the count chart. With five courses, for
                        // example, the fifth course's price is added to slice 3's val2.
                        if (courseFeePieDesc.size() > 3) {
                            courseFeePieDesc.get(3).setVal2(courseFeePieDesc.get(3).getVal2() + courseFees.get(i).getTotalPrice());
                        } else {
                            UnusualPieDesc k = new UnusualPieDesc(R.color.color2, "其他", courseFees.get(i).getTotalPrice(), "元");
                            courseFeePieDesc.add(k);
                        }
                    }
                }
            }
        }
        if (courseFeePieDesc == null) courseFeePieDesc = new ArrayList<>();


        return courseFeePieDesc;
    }

    /**
     * Setting either pie list replaces the cache. A non-empty list set here is returned by its
     * getter as is, regardless of courseFees.
     */
    public void setCourseCountPieDesc(List<UnusualPieDesc> courseCountPieDesc) {
        this.courseCountPieDesc = courseCountPieDesc;
    }

    public void setCourseFeePieDesc(List<UnusualPieDesc> courseFeePieDesc) {
        this.courseFeePieDesc = courseFeePieDesc;
    }
}
