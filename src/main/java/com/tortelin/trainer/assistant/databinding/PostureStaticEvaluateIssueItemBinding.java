/*
 * Binds the issue list item layout: an image, arrow and settings icons, an inner RelativeLayout
 * row, a TagFlowLayout, issue and part texts, and a divider view. inflate builds the tree, and
 * bind resolves the eight children by ID in a fixed order. The holder is built only when every
 * child is found; otherwise bind throws with the name of the first missing ID. vLine is typed as a
 * plain View, so any view type in the layout satisfies it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PostureStaticEvaluateIssueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so no field is null.
   */
  private PostureStaticEvaluateIssueItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivArrow, @NonNull ImageView ivSetting,
      @NonNull RelativeLayout rlItem, @NonNull TagFlowLayout tfl, @NonNull TextView tvIssue,
      @NonNull TextView tvPart, @NonNull View vLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivSetting = ivSetting;
    this.rlItem = rlItem;
    this.tfl = tfl;
    this.tvIssue = tvIssue;
    this.tvPart = tvPart;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places getRoot in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root. attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.posture_static_evaluate_issue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateIssueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before looking it up, so breaking out leaves the failing ID for the
    // throw. v_line is checked last, so if only it is missing, id ends as R.id.v_line.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tfl;
      // The assignment casts the found view, so a view with this ID that is not a TagFlowLayout
      // throws ClassCastException rather than the missing-view error.
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = rootView.findViewById(id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of the root means only layouts whose top element is a LinearLayout bind without a
      // ClassCastException.
      return new PostureStaticEvaluateIssueItemBinding((LinearLayout) rootView, iv, ivArrow,
          ivSetting, rlItem, tfl, tvIssue, tvPart, vLine);
    }
    // The numeric ID is turned into its package-qualified resource name, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
