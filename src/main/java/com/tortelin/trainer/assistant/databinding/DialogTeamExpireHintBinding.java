/*
 * Binds the dialog_team_expire_hint layout, whose root is a RelativeLayout, to one ImageView and
 * four TextView fields. inflate creates the view tree and hands it to bind. bind also works on a
 * tree inflated elsewhere and checks the ids in a fixed order: imageView4, tv, tv_change_club,
 * tv_renew, tv_settled.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogTeamExpireHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvChangeClub;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSettled;

  private DialogTeamExpireHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView4, @NonNull TextView tv, @NonNull TextView tvChangeClub,
      @NonNull TextView tvRenew, @NonNull TextView tvSettled) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.tv = tv;
    this.tvChangeClub = tvChangeClub;
    this.tvRenew = tvRenew;
    this.tvSettled = tvSettled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamExpireHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot turn the root's layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamExpireHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build the root's LayoutParams from that parent, while
    // false keeps the returned view the root itself. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_team_expire_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamExpireHintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.imageView4;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if the view under this id is not an ImageView.
      ImageView imageView4 = (ImageView) rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_change_club;
      TextView tvChangeClub = (TextView) rootView.findViewById(id);
      if (tvChangeClub == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = (TextView) rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_settled;
      TextView tvSettled = (TextView) rootView.findViewById(id);
      if (tvSettled == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a RelativeLayout or the cast
      // fails.
      return new DialogTeamExpireHintBinding((RelativeLayout) rootView, imageView4, tv,
          tvChangeClub, tvRenew, tvSettled);
    }
    // Only the first missing id is reported: if both tv_renew and tv_settled are absent, the
    // message names tv_renew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
