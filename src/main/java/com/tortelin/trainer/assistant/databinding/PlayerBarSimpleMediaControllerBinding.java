/*
 * Gives typed access to the views of player_bar_simple_media_controller: an ImageButton btnPlay, a
 * SeekBar and the TextViews tvDuration and tvPosition under a RelativeLayout root. The inflate
 * overloads build the layout and feed its root to bind, which checks btn_play, seekbar,
 * tv_duration and tv_position in turn and stops at the first one absent. The binding only stores
 * references and adds no listeners or state of its own.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PlayerBarSimpleMediaControllerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  private PlayerBarSimpleMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull SeekBar seekbar, @NonNull TextView tvDuration,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false builds the root's XML layout parameters for
    // that parent without adding the root yet.
    View root = inflater.inflate(R.layout.player_bar_simple_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBarSimpleMediaControllerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new PlayerBarSimpleMediaControllerBinding((RelativeLayout) rootView, btnPlay, seekbar,
          tvDuration, tvPosition);
    }
    // For example, with no seekbar in the layout, the lookups stop right after btn_play succeeds,
    // id is R.id.seekbar, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
