/*
 * Binds the player_simple_video_playing layout: a SimpleMediaController bar, a RingProgressBar, a
 * CustomToolBar and a RelativeLayout viewHolder, all under a RelativeLayout root. bind finds the
 * four children by id in turn and throws NullPointerException naming the first one absent. The
 * inflate overloads inflate the layout and delegate to bind. The root field needs no lookup, since
 * it is the view passed to bind.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.baiduPlayer.SimpleMediaController;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class PlayerSimpleVideoPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleMediaController mediaControllerBar;

  @NonNull
  public final RingProgressBar progressBar;

  /**
   * Always the same object that getRoot returns; it is set from a cast in bind rather than by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RelativeLayout viewHolder;

  private PlayerSimpleVideoPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleMediaController mediaControllerBar, @NonNull RingProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull CustomToolBar toolbar,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.mediaControllerBar = mediaControllerBar;
    this.progressBar = progressBar;
    this.root = root;
    this.toolbar = toolbar;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_simple_video_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSimpleVideoPlayingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.media_controller_bar;
      SimpleMediaController mediaControllerBar = rootView.findViewById(id);
      if (mediaControllerBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it never triggers the missing-view path.
      // If the root is not a RelativeLayout, this throws ClassCastException before toolbar and
      // view_holder are searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, so both fields refer to the
      // same view.
      return new PlayerSimpleVideoPlayingBinding((RelativeLayout) rootView, mediaControllerBar,
          progressBar, root, toolbar, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
