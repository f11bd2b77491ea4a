/*
 * Binds the trainee_list_search layout, whose root is a RelativeLayout, to eight required child
 * views: an EditText, an EmptyLayout, an ImageView, a RelativeLayout, a RecyclerView, two
 * TextViews and a WidgetFilterView. inflate builds the tree and calls bind, which looks up each id
 * in turn and only then constructs the binding, so every field is non-null once an instance
 * exists.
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
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

public final class TraineeListSearchBinding implements ViewBinding {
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
  public final RecyclerView rvTraineeList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WidgetFilterView wfv;

  private TraineeListSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull ImageView ivBack, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvTraineeList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull WidgetFilterView wfv) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.ivBack = ivBack;
    this.rlSearch = rlSearch;
    this.rvTraineeList = rvTraineeList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wfv = wfv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws
   * NullPointerException.
   */
  @NonNull
  public static TraineeListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the next step, so the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.trainee_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id ends the search, and a root that is not a RelativeLayout fails the cast
   * at the end.
   */
  @NonNull
  public static TraineeListSearchBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error path can name it.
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

      id = R.id.rv_trainee_list;
      RecyclerView rvTraineeList = rootView.findViewById(id);
      if (rvTraineeList == null) {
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

      // wfv is the last lookup; if only this id were missing, seven views would be found first and
      // the message would name R.id.wfv.
      id = R.id.wfv;
      WidgetFilterView wfv = rootView.findViewById(id);
      if (wfv == null) {
        break missingId;
      }

      return new TraineeListSearchBinding((RelativeLayout) rootView, edt, el, ivBack, rlSearch,
          rvTraineeList, tvCancel, tvConfirm, wfv);
    }
    // Reached only via break, when one of the eight lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
