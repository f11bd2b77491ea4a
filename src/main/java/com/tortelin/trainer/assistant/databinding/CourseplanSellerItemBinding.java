/*
 * Binds the courseplan_seller_item layout, whose root is a SwipeLayout, to typed fields for three
 * TextViews and for the root itself. inflate creates the tree and passes it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind casts the root, then looks up tv, tv_delete
 * and tv_name in that order, and throws an exception naming the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class CourseplanSellerItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same object as rootView and sl, so getRoot and the sl field both reach the
   * swipe root.
   */
  private CourseplanSellerItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout sl,
      @NonNull TextView tv, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.sl = sl;
    this.tv = tv;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanSellerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanSellerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; a true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.courseplan_seller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseplanSellerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks out with id holding that view's id; for example, if tv is found but
    // tv_delete is not, the message names tv_delete and tv_name is never searched.
    missingId: {
      // sl is taken from the root by a cast, not by a lookup, so it has no id to check and cannot
      // reach the missing-view path; a root that is not a SwipeLayout throws ClassCastException
      // here instead.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CourseplanSellerItemBinding((SwipeLayout) rootView, sl, tv, tvDelete, tvName);
    }
    // getResourceName turns the id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
