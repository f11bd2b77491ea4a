/*
 * Binds the compare-list item layout, whose root is a SwipeLayout holding a ConstraintLayout and
 * four texts for date, delete, name and trainer. inflate builds the tree and defers to bind, which
 * checks each child by ID and throws, naming the first one absent. The root is exposed twice,
 * through getRoot and through the sl field, so list placement and swipe handling work on the same
 * object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class PostureStaticEvaluateCompareListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrainer;

  private PostureStaticEvaluateCompareListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull SwipeLayout sl, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.cl = cl;
    this.sl = sl;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateCompareListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateCompareListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.posture_static_evaluate_compare_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateCompareListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and reaches the throw, with id still holding
    // the ID that failed. cl is checked first, so a layout missing both cl and tv_name reports cl.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      // sl is not looked up: the root itself is cast, so the layout needs no separate ID for it. A
      // root that is not a SwipeLayout throws ClassCastException here rather than reporting a
      // missing ID.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      return new PostureStaticEvaluateCompareListItemBinding((SwipeLayout) rootView, cl, sl, tvDate,
          tvDelete, tvName, tvTrainer);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
