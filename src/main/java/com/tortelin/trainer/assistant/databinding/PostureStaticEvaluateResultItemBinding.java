/*
 * Binds the posture_static_evaluate_result_item layout: a LinearLayout root holding a
 * RecyclerView, a TagFlowLayout and a comment TextView. Both inflate overloads funnel into bind,
 * and the one-argument form passes no parent and no attach. bind checks the three ids in
 * declaration order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PostureStaticEvaluateResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tvComment;

  private PostureStaticEvaluateResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TagFlowLayout tfl, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tfl = tfl;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. The root is added to parent
    // manually only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.posture_static_evaluate_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateResultItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      // findViewById searches rootView and all its descendants and returns the first match, or
      // null when there is none.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      return new PostureStaticEvaluateResultItemBinding((LinearLayout) rootView, rvList, tfl,
          tvComment);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message,
    // e.g. ending in :id/tfl when only the tag layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
