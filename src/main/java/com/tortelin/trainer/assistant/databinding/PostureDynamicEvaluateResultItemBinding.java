/*
 * Holds the views of one item layout rooted in a RelativeLayout, so callers reach its four
 * children without repeated lookups. Both inflate overloads build the tree from the layout
 * resource and pass its root to bind, which finds each child by id before calling the private
 * constructor. Code that already has the tree calls bind directly.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PostureDynamicEvaluateResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvComment;

  private PostureDynamicEvaluateResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rv, @NonNull TagFlowLayout tfl, @NonNull TextView tv,
      @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.rv = rv;
    this.tfl = tfl;
    this.tv = tv;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureDynamicEvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureDynamicEvaluateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply only layout parameters without adding the
    // root. The attach step below then uses addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.posture_dynamic_evaluate_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order rv, tfl, tv, tv_comment, and findViewById searches rootView and
   * its descendants. If only tv_comment is absent, id still holds R.id.tv_comment at the break, so
   * the message ends with its package:id/tv_comment resource name.
   */
  @NonNull
  public static PostureDynamicEvaluateResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all four views are found, and a root of another
      // type throws ClassCastException here.
      return new PostureDynamicEvaluateResultItemBinding((RelativeLayout) rootView, rv, tfl, tv,
          tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
