/*
 * Stand-in for TRTCVideoRoomFragment of Tencent's TRTC demo module
 * (com.tencent.liteav.demo.trtc; demo source, not part of the served LiteAVSDK_TRTC). Written
 * from the app's calls: TRTCVideoRoomFragment.newInstance(userId, roomId) loaded with
 * loadRootFragment, and the static onUserAvailableCallBack told whether the other user is in the
 * room.
 *
 * Video calls are an outside service that is not available here: the fragment shows a plain
 * "视频通话不可用" view with the room number, enters no room, and the other user never becomes
 * available, so onUserAvailableCallBack is never called.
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

public class TRTCVideoRoomFragment extends SupportFragment {

    public interface onUserAvailableCallBack {
        void onUserAvailable(boolean isUserAvailable);
    }

    /** Told when the other user enters (true) or leaves (false) the room. */
    public static onUserAvailableCallBack onUserAvailableCallBack;

    private static final String ARG_USER_ID = "userId";
    private static final String ARG_ROOM_ID = "roomId";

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
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Bundle args = getArguments();
        int roomId = args == null ? 0 : args.getInt(ARG_ROOM_ID);
        view.setText("视频通话不可用\n房间 " + roomId);
        return view;
    }
}
