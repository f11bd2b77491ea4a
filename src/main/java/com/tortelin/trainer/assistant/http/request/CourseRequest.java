/*
 * Calls the club course and course-template endpoints under /api/trainer/club, plus a SaaS course
 * sync. Each method formats a template with the current club id from UserInfoManager and, where
 * needed, a course or template id. It then passes the URL, verb, optional JSON body and callback
 * to ServerApiManager's shared instance. editCourseUrl serves GET, PUT and DELETE on a single
 * course. addCourse chooses between a POST to the collection and a PUT to that path depending on
 * whether the course already has an id.
 */
package com.tortelin.trainer.assistant.http.request;

import android.app.Activity;

import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.http.HttpParams;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.ServerApiManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class CourseRequest {

    /**
     * Public and set lazily by getInstance.
     */
    public static CourseRequest request;

    /**
     * Creates the one instance on first use and reuses it afterwards.
     */
    public static CourseRequest getInstance() {
        if (request == null) {
            request = new CourseRequest();
        }
        return request;
    }

    /**
     * Prefix for every template here except the SaaS sync path.
     */
    private String basePath = "/api/trainer/club";
    //获取所有课程信息
    private String getCourseListUrl = basePath + "/%d/courses?isTrial=";

    //添加课程信息
    private String addCourseUrl = basePath + "/%d/course";
    //获取、更新、删除课程信息
    private String editCourseUrl = basePath + "/%d/course/%d";
    //获取套餐课程列表
    private String getCourseTemplateListUrl = basePath + "/%d/courseTemplate/list";
    //保存套餐课程
    private String saveCourseTemplateUrl = basePath + "/%d/courseTemplate";

    //删除套餐课程信息
    private String deleteCourseTemplateUrl = basePath + "/%d/courseTemplate/%d";

    //同步课程
    private String syncClubCoursesUrl = "/api/saas/course/%d/synchroCourseType";

    //保存编辑套餐课程
    public void saveCourseTemplate(Activity activity, CourseTemplate courseTemplate, HttpCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.toJson(courseTemplate));
        // Posts the whole template object to /club/{id}/courseTemplate; the template's own id does
        // not appear in the path.
        ServerApiManager.getInstance().sendRequest(activity, String.format(saveCourseTemplateUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
    }


    //删除套餐课程
    public void deleteCourseTemplate(Activity activity, long courseTemplateId, HttpCallBack callBack) {
        // For club 2 and template 11, this sends DELETE /api/trainer/club/2/courseTemplate/11.
        ServerApiManager.getInstance().sendRequest(activity, String.format(deleteCourseTemplateUrl, UserInfoManager.getInstance().getClubId(), courseTemplateId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    //获取套餐列表
    public void getCourseTemplateList(Activity activity, HttpCallBack callBack) {
        // The only call here that passes true as the sixth sendRequest argument.
        ServerApiManager.getInstance().sendRequest(activity, String.format(getCourseTemplateListUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, true, callBack);
    }


    //获取课程信息
    public void getCourse(Activity activity, long courseId, HttpCallBack callBack) {
        // Same path as deleteCourse and updateCourse, told apart only by the GET verb.
        ServerApiManager.getInstance().sendRequest(activity, String.format(editCourseUrl, UserInfoManager.getInstance().getClubId(), courseId), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //删除课程
    public void deleteCourse(Activity activity, long courseId, HttpCallBack callBack) {
        ServerApiManager.getInstance().sendRequest(activity, String.format(editCourseUrl, UserInfoManager.getInstance().getClubId(), courseId), KJHttp.JSON, KJHttp.DELETE, null, false, callBack);
    }

    //获取课程列表
    public void getCourseList(Activity activity, HttpCallBack callBack) {
        // Passing null leaves isTrial without a value, so the URL ends in ?isTrial=.
        getCourseList(activity, null, callBack);
    }

    //获取课程列表
    public void getCourseList(Activity activity, Boolean isTrial, HttpCallBack callBack) {
        String url = String.format(getCourseListUrl, UserInfoManager.getInstance().getClubId());
        // Only a non-null flag is appended. true gives /api/trainer/club/2/courses?isTrial=true
        // for club 2, and null leaves the parameter blank.
        if (isTrial != null) {
            url += isTrial;
        }
        ServerApiManager.getInstance().sendRequest(activity, url, KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    public void syncClubCourses(Activity activity, HttpCallBack callBack) {
        // Uses the separate SaaS path with the current club id, sent as a GET with no body.
        ServerApiManager.getInstance().sendRequest(activity, String.format(syncClubCoursesUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.GET, null, false, callBack);
    }

    //更新课程信息
    public void updateCourse(Activity activity, Course course, HttpCallBack callBack) {
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(course));
        // course.getId() fills the second %d of the shared course path, so the course must already
        // carry an id.
        ServerApiManager.getInstance().sendRequest(activity, String.format(editCourseUrl, UserInfoManager.getInstance().getClubId(), course.getId()), KJHttp.JSON, KJHttp.PUT, httpParams, false, callBack);
    }

    //添加课程信息,已有id时更新
    public void addCourse(Activity activity, Course course, HttpCallBack callBack) {
        // The body is built once and reused by whichever branch runs.
        HttpParams httpParams = new HttpParams();
        httpParams.putJsonParams(JsonUtils.gson.toJson(course));
        // A null id means a new course, posted to /club/{id}/course; any other id updates that
        // course with a PUT on /club/{id}/course/{courseId}.
        if (course.getId() == null) {
            ServerApiManager.getInstance().sendRequest(activity, String.format(addCourseUrl, UserInfoManager.getInstance().getClubId()), KJHttp.JSON, KJHttp.POST, httpParams, false, callBack);
        } else {
            ServerApiManager.getInstance().sendRequest(activity, String.format(editCourseUrl, UserInfoManager.getInstance().getClubId(), course.getId()), KJHttp.JSON, KJHttp.PUT, httpParams, false, callBack);
        }

    }




}
