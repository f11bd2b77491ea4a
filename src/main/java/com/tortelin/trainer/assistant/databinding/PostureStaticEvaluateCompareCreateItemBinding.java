/*
 * Holds direct references to the seven child views of the compare-create item layout: an edit box,
 * three images and three texts. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each child by ID and builds the holder only when all seven are present; otherwise it
 * throws, naming the first ID that is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PostureStaticEvaluateCompareCreateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvAfterDate;

  @NonNull
  public final TextView tvBeforeDate;

  @NonNull
  public final TextView tvChange;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private PostureStaticEvaluateCompareCreateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edt, @NonNull ImageView ivAfter, @NonNull ImageView ivBefore,
      @NonNull ImageView ivDelete, @NonNull TextView tvAfterDate, @NonNull TextView tvBeforeDate,
      @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.ivDelete = ivDelete;
    this.tvAfterDate = tvAfterDate;
    this.tvBeforeDate = tvBeforeDate;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that it returns the layout's own root instead of the parent,
    // and bind always receives the right view. As a result, attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.posture_static_evaluate_compare_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateCompareCreateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the view that was
    // missing. For example, if tv_change is absent, id equals R.id.tv_change when control drops
    // out of the block to the throw.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_after;
      ImageView ivAfter = rootView.findViewById(id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.iv_before;
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_after_date;
      TextView tvAfterDate = rootView.findViewById(id);
      if (tvAfterDate == null) {
        break missingId;
      }

      id = R.id.tv_before_date;
      TextView tvBeforeDate = rootView.findViewById(id);
      if (tvBeforeDate == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // Casting the root ties this holder to layouts whose top element is a ConstraintLayout; any
      // other root type throws ClassCastException instead of the missing-view error.
      return new PostureStaticEvaluateCompareCreateItemBinding((ConstraintLayout) rootView, edt,
          ivAfter, ivBefore, ivDelete, tvAfterDate, tvBeforeDate, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
