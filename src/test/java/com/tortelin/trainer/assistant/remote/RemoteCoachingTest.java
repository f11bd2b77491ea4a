package com.tortelin.trainer.assistant.remote;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.ChatService;
import com.tortelin.trainer.assistant.driver.DriverTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Remote (online video) coaching, from the launcher as the seed admin: a course
 * product made a remote one by the platform, a trainee's plan of it, and its class started from the
 * prepare screen, with the trainee on the other device played by the server stand-in's steps (entering
 * the video room, the prepare form sent over IM). Checked: the screen and the class's chat group.
 */
public class RemoteCoachingTest extends DriverTestBase {

    /** The codes of the group's messages, each with its sender: "1:2" is the trainer's start_course. */
    private static List<String> codes(String group) {
        List<String> l = new ArrayList<>();
        for (ChatService.Message m : ChatService.messages(group))
            l.add(m.sender + ":" + JsonParser.parseString(m.text).getAsJsonObject().get("code").getAsInt());
        return l;
    }

    /**
     * The admin's remote course: 课程管理 adds a course product that the platform makes remote; a trainee with a plan
     * of it; its first class written (one new library action) and 开始上课 pressed: the prepare screen.
     */
    private String remoteClassPrepared() throws Exception {
        steps("tap tv_confirm", "wait 4000", "type edt_phone 13800000001", "tap cb_agreement", "tap tv_login_by_password",
                "type edt_pwd coach123", "tap tv_login", "wait 3000");
        steps(FIRST_RUN_GUIDE);
        steps("tap navigation_manage", "wait 300", "item rv 2", "tap 课程管理", "wait 500", "tap 添加", "wait 500", "type edt_name 远程私教课",
                "tap rl_duration", "item options1 5", "tap tv_finish", "type edt_price 300", "tap rl_club", "wait 300", "tap iv_all",
                "tap tv_confirm", "wait 300", "tap tv_confirm", "wait 500", "back", "wait 300");
        steps("server remote " + stored("courses").get(0).get("id").getAsLong());
        steps(TO_WORKTOP);
        steps("tap navigation_manage", "wait 1000", "tap iv_add", "type edt_name 张三", "type edt_phone 13900000011", "tap rb_male",
                "tap tv_confirm", "wait 1000",
                "tap rv_menu/训练计划", "wait 500", "tap ll_add", "wait 500", "tap rl_course_type", "wait 300", "tap tv_finish",
                "tap rl_course_num", "item options1 9", "tap tv_finish", "tap rl_expiry_date", "tap 2027年", "tap 确定",
                "tap tv_confirm", "wait 1000", "tap rl_item", "wait 1000",
                "item rv_list 0 rl_item", "wait 1000", "type edt_name 第一课", "tap ll_add", "wait 1000", "tap iv_add", "wait 1000",
                "type edt_name 卧推", "tap rl_part", "tap tv_finish", "tap 保存", "wait 1000", "item rv_action_list 0 iv_increase",
                "wait 300", "tap tv_confirm", "wait 500", "tap 保存", "wait 1000", "tap tv_start_course", "wait 2000");
        return stored("planCourses").get(0).get("id").getAsString();
    }

    /**
     * 53: the trainer's app logs in to IM, makes the class's group and enters its video room; 开始上课 stays off until the
     * trainee is in the room; then the trainee's prepare form arrives over IM, the class starts, and the live class
     * sends the current action to the group.
     */
    @Test
    public void remoteClassOverVideoAndIm() throws Exception {
        String group = remoteClassPrepared();
        assertTrue(onScreen("课前准备"));
        assertTrue(ChatService.isMember("1", group));
        assertFalse(view("tv_start_course").isEnabled());
        steps("tap tv_start_course", "wait 300");   // nobody to start with yet: nothing is sent
        assertTrue(ChatService.messages(group).isEmpty());

        steps("server remotejoin " + group, "wait 500");
        assertTrue(view("tv_start_course").isEnabled());
        steps("tap tv_start_course", "wait 500", "server remoteprepare " + group + " 2 65.5", "wait 500", "tap tv_confirm", "wait 1500");
        List<String> codes = codes(group);
        assertEquals("[1:2, trainee1:3, 1:4, 1:5]", codes.subList(0, 4).toString());
        String current = ChatService.messages(group).get(3).text;
        assertTrue(current, current.contains("卧推"));
        JsonObject pc = stored("planCourses").get(0);
        assertEquals(1, pc.get("status").getAsInt());   // under way
        assertEquals(2, pc.get("traineeMood").getAsInt());
        // The live class asks for the camera and microphone (allowed in the system's dialog), then shows the video room
        // with the trainee in it, under its first-run guide (three steps).
        steps("tap 授权", "wait 300", "allow", "wait 500",
                "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300", "tap SpotlightView", "wait 300");
        assertTrue(onScreen("对方已进入房间"));
    }
}
