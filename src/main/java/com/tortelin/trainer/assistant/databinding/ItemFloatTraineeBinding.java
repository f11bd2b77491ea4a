/*
 * Binds the item_float_trainee layout: a RelativeLayout root holding an ImageTextView head and a
 * name TextView. bind finds the two children by id and reuses the root itself as the rl field, so
 * getRoot() and rl return the same object. A missing child ends in a NullPointerException naming
 * its id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ItemFloatTraineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvName;

  private ItemFloatTraineeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull RelativeLayout rl, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.rl = rl;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_float_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatTraineeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes only before the findViewById calls; the rl cast in between leaves it at itv_head,
    // which does no harm because that lookup has already succeeded.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      // A cast of the root itself, so it cannot come back null and needs no check; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFloatTraineeBinding((RelativeLayout) rootView, itvHead, rl, tvName);
    }
    // Only itv_head or tv_name can be named here; for example, a root without tv_name gives a
    // message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
