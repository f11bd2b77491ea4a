/*
 * Gives typed access to the seven child views of the train_plan_search layout, rooted at a
 * RelativeLayout. The inflate overloads inflate that layout and delegate to bind. bind resolves
 * the ids in order and throws a NullPointerException naming the first id that is absent. Fields
 * are set once by the private constructor, so callers can use them without null checks.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TrainPlanSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to obtain an instance, and each field it receives has already
   * been checked for null.
   */
  private TrainPlanSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; false makes the call return the layout root, which
    // bind then searches, rather than the parent.
    View root = inflater.inflate(R.layout.train_plan_search, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById includes rootView itself in the search. A match of the wrong class, such as a
   * non-EditText carrying R.id.edt, throws ClassCastException at the assignment.
   */
  @NonNull
  public static TrainPlanSearchBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The RelativeLayout cast can still fail with ClassCastException after all seven views are
      // found.
      return new TrainPlanSearchBinding((RelativeLayout) rootView, edt, el, ivBack, rlSearch, rv,
          tvCancel, tvConfirm);
    }
    // If edt is found but el is not, id is R.id.el, and the message ends with its full name in
    // package:id/el form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
