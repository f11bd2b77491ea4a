/*
 * Binds a swipeable list row whose root is a SwipeLayout, exposing a RelativeLayout, three
 * TextViews and the root itself under the field sl. inflate creates the row and optionally
 * attaches it, then bind looks up each child by id in a fixed order and fails fast on the first
 * one absent. getRoot and sl return the same object.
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
import com.daimajia.swipe.SwipeLayout;

public final class ClassificationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Not a child lookup: bind fills this with the root cast to SwipeLayout, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvClassificationTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  private ClassificationItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout sl, @NonNull TextView tvClassificationTitle, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvClassificationTitle = tvClassificationTitle;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below does so only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.classification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassificationItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup here, so a root that is not a SwipeLayout throws ClassCastException at this
      // cast, before tv_classification_title is checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_classification_title;
      TextView tvClassificationTitle = rootView.findViewById(id);
      if (tvClassificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ClassificationItemBinding((SwipeLayout) rootView, rlItem, sl,
          tvClassificationTitle, tvDelete, tvEdit);
    }
    // Reached only via break; e.g. if tv_delete is missing, id still holds R.id.tv_delete and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
