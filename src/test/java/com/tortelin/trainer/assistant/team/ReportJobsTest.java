package com.tortelin.trainer.assistant.team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tortelin.trainer.assistant.driver.DriverTestBase;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Reports and sales targets, from the launcher as the seed admin. The
 * figures are counted by the stand-in over what the app itself made first: a patrol saved from the
 * worktop, or a course product, a trainee, a plan and one class taught to its end.
 */
public class ReportJobsTest extends DriverTestBase {

    private void login() throws Exception {
        steps("tap tv_confirm", "wait 4000",
                "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps(TO_WORKTOP);
    }

    /** Service worktop → 巡场服务: a patrol with a comment. */
    private void patrol(String comment) throws Exception {
        steps("item rv_other_menu 1 rl", "wait 300", "type edt_comment " + comment, "tap tv_confirm", "wait 300");
    }

    /**
     * A class taught to its end: manager mode → 课程管理 → a 300-yuan course product; customers → a
     * trainee; 训练计划 → a 10-class plan; its first class written, started and finished. Back on the
     * service worktop.
     */
    private void teachOneClass() throws Exception {
        steps("tap ll_change_service", "wait 1000", "item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500",
                "type edt_name 私教课", "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300",
                "tap rl_club", "wait 300", "tap iv_all", "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300",
                "tap navigation_home", "wait 300", "tap ll_change_service", "wait 1000");
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011",
                "tap rb_male", "tap tv_confirm", "wait 1000");
        addPlan();
        steps("tap rl_item", "wait 1000");
        steps("item rv_list 0 rl_item", "wait 1000", "type edt_name 胸背训练", "tap ll_add", "wait 1000",
                "tap iv_add", "wait 1000", "type edt_name 杠铃卧推", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000",
                "item rv_action_list 0 iv_increase", "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000");
        // the live class's first-run guide (three steps, no words on its layer) is tapped through
        steps("tap tv_start_course", "wait 500", "tap ll_mood_option_2", "type et_weight 70", "tap tv_confirm", "wait 1000",
                "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300",
                "tap ll_finish", "tap tv_confirm", "wait 1000");
        assertEquals(2, stored("planCourses").get(0).get("status").getAsInt());
        steps("back", "back", "back", "back", "wait 300", "tap navigation_home", "wait 300");
    }

    /** The text of a view in row n of a list. */
    private String rowText(String list, int n, String id) {
        RecyclerView rv = (RecyclerView) view(list);
        View row = rv.findViewHolderForAdapterPosition(n).itemView;
        return ((TextView) row.findViewById(top().getResources().getIdentifier(id, "id", top().getPackageName()))).getText().toString();
    }

    /** Manager mode, the personal worktop. */
    private void myWorktop() throws Exception {
        steps("tap ll_change_service", "wait 1000", "tap navigation_home", "wait 500");
    }

    // ------------------------------------------------------------------ the jobs

    /** 115: my month's work data counts the patrol I saved, on the worktop and in 工作数据. */
    @Test
    public void myWorkData() throws Exception {
        login();
        patrol("门口巡场");
        myWorktop();
        assertEquals("1 次", textOf("tv_patrol"));
        assertNotNull(view("0节"));   // the worktop's course chart
        steps("tap 工作数据", "wait 500");
        assertEquals("1", textOf("tv_val_5"));
        assertEquals("0", textOf("tv_val_1"));
        steps("tap cl_5", "wait 500");
        assertTrue(onScreen("服务说明：门口巡场"));   // the record list below the chart
    }

    /** 116: the team's work data: my row counts the patrol, and its list shows it. */
    @Test
    public void teamWorkData() throws Exception {
        login();
        patrol("门口巡场");
        steps("tap ll_change_service", "wait 1000", "tap 工作数据", "wait 500");
        assertEquals("1 次", textOf("tv_patrol"));
        // the date panel: a range a year back counts nothing; its end picked again (today) counts the patrol
        steps("tap tv_date", "wait 300", "tap rl_start_time", "item year 0", "tap rl_end_time", "item year 0", "tap tv_confirm", "wait 500");
        assertEquals("0 次", textOf("tv_patrol"));
        steps("tap tv_date", "wait 300", "tap rl_end_time", "item year 1");
        assertEquals(DateUtils.getNowTime("yyyy-MM-dd"), textOf("tv_end_time"));
        steps("tap tv_confirm", "wait 500");
        assertTrue(textOf("tv_date").endsWith("-" + DateUtils.getNowTime("yyyy.MM.dd")));
        assertEquals("1 次", textOf("tv_patrol"));
        steps("item rv_list 0 tv_patrol_val", "wait 500");
        assertEquals("PatrolTrainerHistoryActivity", top().getClass().getSimpleName());
        assertTrue(onScreen("服务说明：门口巡场"));
    }

    /** 117: course consumption: the trainee's plan of 10 with one class used. */
    @Test
    public void courseConsumption() throws Exception {
        login();
        teachOneClass();
        // 陈教练's plan of 10 for another trainee: the team counts it, my own view does not
        JsonObject plan = stored("trainPlans").get(0).deepCopy(), trainee = stored("trainees").get(0).deepCopy();
        plan.remove("id"); plan.remove("trainerIds"); plan.addProperty("trainerId", 2); trainee.remove("id");
        plan.addProperty("traineeId", server().add("trainees", trainee).get("id").getAsLong());
        server().add("trainPlans", plan);
        myWorktop();
        steps("tap 课程数据", "wait 500");
        assertTrue(onScreen("总会员1人"));
        assertEquals("1", textOf("tv_consume"));
        assertEquals("9", textOf("tv_reminder"));
        assertEquals("10", textOf("tv_total"));
        // the team's view by trainee: two rows, and the month strip still changes the month
        steps("back", "tap navigation_manage", "wait 1000", "tap 课程数据", "wait 500", "tap tv_trainee_sort", "wait 500", "item rv_month 0", "wait 500");
        assertEquals("1月消耗课时", textOf("tv_month_consume"));
    }

    /** 118 and 120: the month's achievement (classes taught, their fees) and the team's course-fee chart. */
    @Test
    public void achievementAndCourseFees() throws Exception {
        login();
        teachOneClass();
        steps("tap ll_change_service", "wait 1000", "tap 团队业绩", "wait 500");
        assertEquals("王教练", rowText("rv", 0, "tv_name"));
        assertEquals("1/0", rowText("rv", 0, "tv_course_number"));
        assertEquals("300/0", rowText("rv", 0, "tv_course_amount"));
        assertEquals("1/0", rowText("rv_top", 2, "tv_progress"));

        steps("item rv_top 1", "wait 500");
        assertEquals("CourseFeeChartActivity", top().getClass().getSimpleName());
        assertTrue(onScreen("300.0元"));

        steps("back", "tap 导出", "wait 500");
        assertEquals("ShareAchievementActivity", top().getClass().getSimpleName());
    }

    // ------------------------------------------------------------------ rules the reports rest on

    /** A report counts only its date range: today's patrol is in 今日 and 本月, not in 上月. */
    @Test
    public void reportsCountTheirDateRange() throws Exception {
        login();
        patrol("门口巡场");
        steps("tap ll_change_service", "wait 1000", "tap 工作数据", "wait 500");
        assertEquals("1 次", textOf("tv_patrol"));
        steps("tap tv_date", "wait 300", "item rv_date 2", "wait 500", "tap v_mask", "wait 500");
        assertEquals("0 次", textOf("tv_patrol"));
        steps("tap tv_date", "wait 300", "item rv_date 1", "wait 500", "tap v_mask", "wait 500");
        assertEquals("1 次", textOf("tv_patrol"));
        // a tab's range is the one the panel's confirm keeps
        steps("tap tv_date", "wait 300", "item rv_date 2", "wait 500", "tap tv_confirm", "wait 500");
        assertTrue(textOf("tv_date"), textOf("tv_date").endsWith("-" + DateUtils.getLastMonthLastDay("yyyy.MM.dd")));
        assertEquals("0 次", textOf("tv_patrol"));
    }
}
