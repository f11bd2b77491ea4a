/*
 * Binds the courseplan_trainee_list layout, whose root is a RelativeLayout, to typed fields for
 * its list, refresh container, empty-state view, toolbar, bottom bar and three text views. inflate
 * builds the tree and hands it to bind, and bind can also be applied to a tree inflated elsewhere.
 * bind looks up all eight children by id in a fixed order and either returns a binding holding
 * every one of them or throws naming the first id it could not find. Fields are assigned once in
 * the private constructor and never change.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class CourseplanTraineeListBinding implements ViewBinding {

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Private, so bind is the only caller, and it calls this only after all eight lookups succeed;
   * this keeps every field non-null.
   */
  private CourseplanTraineeListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.el = el;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after getRoot; Java field order does not limit access, and the constructor sets it
   * before getRoot can be called.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static CourseplanTraineeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to build layout
    // parameters from, so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanTraineeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflater returns the layout root and not the parent; a given parent
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.courseplan_trainee_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseplanTraineeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind; for example,
    // with el and ll_bottom found but rv_list absent, id is R.id.rv_list and the later lookups are
    // skipped.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      // The assignment's type drives findViewById's generic return, so a view with id srf_list
      // that is not a SwipeRefreshLayout throws ClassCastException rather than taking the
      // missing-view path.
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new CourseplanTraineeListBinding((RelativeLayout) rootView, el, llBottom, rvList,
          srfList, toolbar, tvCancel, tvConfirm, tvUnbind);
    }
    // getResourceName converts the numeric id to its resource name, so the message reads as a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
