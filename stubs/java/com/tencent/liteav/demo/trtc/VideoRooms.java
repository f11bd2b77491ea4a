/*
 * Stand-in for Tencent's real-time video cloud (TRTC), which can't be had here: which users are in
 * which room. A user entering or leaving is told to the others in the room (on the main thread), and
 * one entering hears of those already there, as the TRTC SDK's onRemoteUserEnterRoom and
 * onRemoteUserLeaveRoom do. No audio or video is carried. A person on another device (the trainee's
 * mini-program) enters through the server stand-in's step `server remotejoin`.
 */
package com.tencent.liteav.demo.trtc;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoRooms {

    /** A user's side of a room: told of the others. */
    public interface Member {
        void onRemoteUserEnter(String userId);

        void onRemoteUserLeave(String userId);
    }

    /** A user on another device: hears nothing here. */
    private static final Member REMOTE = new Member() {
        @Override
        public void onRemoteUserEnter(String userId) {
        }

        @Override
        public void onRemoteUserLeave(String userId) {
        }
    };

    private static final Map<Integer, Map<String, Member>> rooms = new HashMap<>();

    private VideoRooms() {
    }

    /** Enters the room; member is null for a user on another device. */
    public static synchronized void enter(int roomId, final String userId, Member member) {
        Map<String, Member> room = rooms.get(roomId);
        if (room == null) rooms.put(roomId, room = new LinkedHashMap<>());
        final Member me = member == null ? REMOTE : member;
        for (final Map.Entry<String, Member> other : room.entrySet()) {
            if (other.getKey().equals(userId)) continue;
            post(new Runnable() { public void run() { other.getValue().onRemoteUserEnter(userId); } });
            post(new Runnable() { public void run() { me.onRemoteUserEnter(other.getKey()); } });
        }
        room.put(userId, me);
    }

    public static synchronized void leave(int roomId, final String userId) {
        Map<String, Member> room = rooms.get(roomId);
        if (room == null || room.remove(userId) == null) return;
        for (final Member other : room.values())
            post(new Runnable() { public void run() { other.onRemoteUserLeave(userId); } });
    }

    public static synchronized List<String> usersIn(int roomId) {
        Map<String, Member> room = rooms.get(roomId);
        return room == null ? new ArrayList<String>() : new ArrayList<>(room.keySet());
    }

    /** A new run of the stand-ins (each test's server): every room is empty. */
    public static synchronized void reset() {
        rooms.clear();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
