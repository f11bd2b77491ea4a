/*
 * Binds questionnaire_history_list, a RelativeLayout with a CustomToolBar, a SwipeRefreshLayout, a
 * RecyclerView list, an EmptyLayout, a RelativeLayout, a LinearLayout, an ImageView, three
 * TextViews, a plain View and an included sub-layout with ID only_mine. inflate creates the tree
 * and calls bind. bind finds the twelve children by ID and wraps only_mine in OnlyMineBinding. It
 * then returns a binding with every field non-null, or throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class QuestionnaireHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Nested binding for the include with ID only_mine, so callers reach that sub-layout's views
   * through OnlyMineBinding rather than through a bare View.
   */
  @NonNull
  public final OnlyMineBinding onlyMine;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupCourseHint;

  /**
   * Typed only as View, so it exposes only the base View methods; bind requires only that a view
   * with ID view exists.
   */
  @NonNull
  public final View view;

  private QuestionnaireHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull LinearLayout llAdd, @NonNull OnlyMineBinding onlyMine,
      @NonNull RelativeLayout rlAdd, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfList, @NonNull CustomToolBar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupCourseHint, @NonNull View view) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.llAdd = llAdd;
    this.onlyMine = onlyMine;
    this.rlAdd = rlAdd;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvDesc = tvDesc;
    this.tvGroupCourseHint = tvGroupCourseHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that container's layout parameters while returning
    // the layout root itself; addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireHistoryListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    // Views are checked in the fixed order below, from el to view, and id is set before each
    // lookup; if several are missing, the exception names only the first one in this order.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.only_mine;
      // Found as a plain View and then handed to OnlyMineBinding.bind, which turns it into the
      // nested binding stored in onlyMine.
      View onlyMine = rootView.findViewById(id);
      if (onlyMine == null) {
        break missingId;
      }
      OnlyMineBinding binding_onlyMine = OnlyMineBinding.bind(onlyMine);

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_course_hint;
      TextView tvGroupCourseHint = rootView.findViewById(id);
      if (tvGroupCourseHint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException after all
      // twelve lookups have succeeded.
      return new QuestionnaireHistoryListBinding((RelativeLayout) rootView, el, iv, llAdd,
          binding_onlyMine, rlAdd, rvList, srfList, toolbar, tvAdd, tvDesc, tvGroupCourseHint,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
