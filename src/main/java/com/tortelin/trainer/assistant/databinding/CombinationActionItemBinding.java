/*
 * Binds a RelativeLayout row with an ImageView and two TextViews found by id, plus rlItem, which
 * is the root itself rather than a child. inflate creates the row and, if asked, adds it to parent
 * before handing it to bind; bind either returns a binding holding all four references or throws
 * naming the first id it could not find.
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

public final class CombinationActionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvName;

  private CombinationActionItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvActionDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tvActionDetail = tvActionDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are taken from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combination_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationActionItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // rlItem and getRoot share one object; if the root is not a RelativeLayout this cast throws
      // ClassCastException after iv was already found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CombinationActionItemBinding((RelativeLayout) rootView, iv, rlItem, tvActionDetail,
          tvName);
    }
    // Only reached by break; e.g. iv and tv_action_detail found but tv_name absent leaves id as
    // R.id.tv_name, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
