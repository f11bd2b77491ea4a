// Stands in for the trainee's side of a remote (online video) class, a person on another
// device using the club's mini-program, and for the platform that makes a course product a remote one
// (course type 2, 远程训练课; the app never sets a course's type). The trainee reaches the stand-ins
// of the video cloud (VideoRooms: the room is the plan course's id) and of the chat cloud
// (ChatService: the group is the plan course's id) as their mini-program would. Each run of the
// server starts those two clouds empty, as it starts its own store from the seed.
package com.tortelin.stub.server;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.ChatService;
import com.tencent.liteav.demo.trtc.VideoRooms;

import static com.tortelin.stub.server.StubServer.i;

final class RemoteTrainee {
    /** TrtcCommandType.CoursePrepareInfo and TrainPlanCourseStatus.REMOTE_COURSE_STATUS_SUBMIT_MOOD of the app. */
    static final int COURSE_PREPARE_INFO = 3, SUBMITTED_MOOD = 10;

    private RemoteTrainee() { }

    static void install(StubServer s) {
        ChatService.reset();
        VideoRooms.reset();
    }

    /** `server remote <courseId>`: the platform makes the course product a remote training course. */
    static String remote(StubServer s, long courseId) {
        JsonObject course = s.get("courses", courseId);
        if (course == null) return "no course " + courseId;
        course.addProperty("courseType", 2);
        return "course " + courseId + " is a remote training course (远程训练课)";
    }

    /** `server remotejoin <planCourseId>`: the trainee enters the class's video room and joins its chat group. */
    static String join(StubServer s, long planCourseId) {
        String user = user(s, planCourseId), group = String.valueOf(planCourseId);
        VideoRooms.enter((int) planCourseId, user, null);
        try {
            ChatService.joinGroup(user, group);
        } catch (ChatService.Refused r) {
            if (r.code != 10013) return user + " entered video room " + planCourseId + ", chat group refused: " + r.code + " " + r.getMessage();
        }
        return user + " entered video room " + planCourseId + " and chat group " + group;
    }

    /**
     * `server remoteprepare <planCourseId> <mood> [weight]`: the trainee's prepare form (mood 1-4, weight in kg), saved
     * to the class and sent to its chat group as the command the trainer's app reads.
     */
    static String prepare(StubServer s, long planCourseId, int mood, Double weight) {
        JsonObject pc = s.get("planCourses", planCourseId);
        String user = user(s, planCourseId);
        JsonObject data = new JsonObject();
        data.addProperty("traineeMood", mood);
        if (weight != null) data.addProperty("weight", weight);
        JsonObject command = new JsonObject();
        command.addProperty("code", COURSE_PREPARE_INFO);
        command.addProperty("command", "course_prepare_info");
        command.add("data", data);
        String id = ChatService.sendGroupText(user, String.valueOf(planCourseId), command.toString());
        pc.addProperty("traineeMood", mood);
        if (weight != null) pc.addProperty("weight", weight);
        pc.addProperty("remoteCourseStatus", SUBMITTED_MOOD);
        return user + " sent " + id + ": " + command;
    }

    /** `server im <groupId>`: the chat group's messages, oldest first. */
    static String messages(String group) {
        StringBuilder sb = new StringBuilder();
        for (ChatService.Message m : ChatService.messages(group)) sb.append(m.sender).append(": ").append(m.text).append('\n');
        return sb.length() == 0 ? "no messages in group " + group : sb.toString().trim();
    }

    /** The mini-program's chat user of the class's trainee. */
    static String user(StubServer s, long planCourseId) {
        JsonObject pc = s.get("planCourses", planCourseId);
        if (pc == null) throw new StubServer.Fail(1, "no plan course " + planCourseId);
        return "trainee" + i(pc, "traineeId");
    }
}
