/*
 * Stand-in for Tencent's chat cloud, the IM service that the SDK (com.tencent.imsdk.v2) talks to;
 * it can't be had here. It keeps in memory what the service holds: groups with their owner,
 * members and the text messages sent to them, and the SDK clients logged in on this machine, to
 * which it hands a group's messages from the other members (never the sender's own), as the
 * service does. A person on another device (the trainee's mini-program) reaches it through the
 * server stand-in's steps (`server remotejoin`, `server remoteprepare`). Error codes are the
 * service's: 10010 no such group, 10013 already a member, 10021 group id in use, 10007 not allowed.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatService {

    /** A refused request: the service's error code and text. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A text message sent to a group. */
    public static final class Message {
        public final String id, groupId, sender, text;
        public final long time;

        Message(String id, String groupId, String sender, String text) {
            this.id = id;
            this.groupId = groupId;
            this.sender = sender;
            this.text = text;
            this.time = System.currentTimeMillis();
        }
    }

    private static final class Group {
        final String type, name, owner;
        final Set<String> members = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();

        Group(String type, String name, String owner) {
            this.type = type;
            this.name = name;
            this.owner = owner;
        }
    }

    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final List<V2TIMManager> clients = new CopyOnWriteArrayList<>();
    private static long messageSeq;

    private ChatService() {
    }

    /** A new run of the stand-ins (each test's server): the service holds nothing, and the SDK here starts anew. */
    public static synchronized void reset() {
        groups.clear();
        clients.clear();
        messageSeq = 0;
        V2TIMManager.getInstance().restart();
    }

    static synchronized void online(V2TIMManager client) {
        if (!clients.contains(client)) clients.add(client);
    }

    public static synchronized void createGroup(String userId, String type, String groupId, String name) {
        if (groupId == null || groupId.isEmpty()) throw new Refused(10015, "invalid group id");
        if (groups.containsKey(groupId)) throw new Refused(10021, "group id has been used");
        Group g = new Group(type, name, userId);
        g.members.add(userId);
        groups.put(groupId, g);
    }

    public static synchronized void joinGroup(String userId, String groupId) {
        Group g = group(groupId);
        if (g.members.contains(userId)) throw new Refused(10013, "already group member");
        g.members.add(userId);
    }

    public static synchronized void dismissGroup(String userId, String groupId) {
        if (!group(groupId).owner.equals(userId)) throw new Refused(10007, "only the owner can dismiss the group");
        groups.remove(groupId);
    }

    /** Stores the message and hands it to the other members' clients; returns its id. */
    public static String sendGroupText(String userId, String groupId, String text) {
        Message m;
        synchronized (ChatService.class) {
            Group g = group(groupId);
            if (!g.members.contains(userId)) throw new Refused(10007, "not a group member");
            m = new Message("msg-" + (++messageSeq), groupId, userId, text);
            g.messages.add(m);
        }
        for (V2TIMManager c : clients) {
            String me = c.loggedInUser();
            if (me != null && !me.equals(userId) && isMember(me, groupId)) c.receiveGroupText(m);
        }
        return m.id;
    }

    public static synchronized boolean isMember(String userId, String groupId) {
        Group g = groups.get(groupId);
        return g != null && g.members.contains(userId);
    }

    /** The messages of a group, oldest first (empty for no such group). */
    public static synchronized List<Message> messages(String groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<Message>() : new ArrayList<>(g.messages);
    }

    private static Group group(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) throw new Refused(10010, "group does not exist");
        return g;
    }
}
