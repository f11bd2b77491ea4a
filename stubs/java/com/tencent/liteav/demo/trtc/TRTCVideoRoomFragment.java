/*
 * Stand-in for TRTCVideoRoomFragment of Tencent's TRTC demo module
 * (com.tencent.liteav.demo.trtc; demo source, not part of the served LiteAVSDK_TRTC). Written
 * from the app's calls: TRTCVideoRoomFragment.newInstance(userId, roomId) loaded with
 * loadRootFragment, and the static onUserAvailableCallBack told whether the other user is in the
 * room.
 *
 * Video calls are an outside service that is not available here: the fragment enters the room of
 * VideoRooms (the stand-in of the video cloud) while its view lives, shows a plain view with the
 * room number and who else is in it (no picture), and tells onUserAvailableCallBack when the other
 * user enters (true) or leaves (false).
 */
package com.tencent.liteav.demo.trtc;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

public class TRTCVideoRoomFragment extends SupportFragment implements VideoRooms.Member {

    public interface onUserAvailableCallBack {
        void onUserAvailable(boolean isUserAvailable);
    }

    /** Told when the other user enters (true) or leaves (false) the room. */
    public static onUserAvailableCallBack onUserAvailableCallBack;

    private static final String ARG_USER_ID = "userId";
    private static final String ARG_ROOM_ID = "roomId";

    private TextView view;
    private int roomId;
    private String userId;

    public static TRTCVideoRoomFragment newInstance(String userId, int roomId) {
        TRTCVideoRoomFragment fragment = new TRTCVideoRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        args.putInt(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics())));
        Bundle args = getArguments();
        roomId = args == null ? 0 : args.getInt(ARG_ROOM_ID);
        userId = args == null ? "" : args.getString(ARG_USER_ID);
        showRoom();
        VideoRooms.enter(roomId, userId, this);
        return view;
    }

    @Override
    public void onDestroyView() {
        VideoRooms.leave(roomId, userId);
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onRemoteUserEnter(String userId) {
        showRoom();
        if (onUserAvailableCallBack != null) onUserAvailableCallBack.onUserAvailable(true);
    }

    @Override
    public void onRemoteUserLeave(String userId) {
        showRoom();
        if (onUserAvailableCallBack != null) onUserAvailableCallBack.onUserAvailable(false);
    }

    private void showRoom() {
        if (view == null) return;
        int others = VideoRooms.usersIn(roomId).size() - (VideoRooms.usersIn(roomId).contains(userId) ? 1 : 0);
        view.setText("视频通话（无画面）\n房间 " + roomId + (others > 0 ? "\n对方已进入房间" : "\n等待对方进入房间"));
    }
}
