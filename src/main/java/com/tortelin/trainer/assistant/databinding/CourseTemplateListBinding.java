/*
 * Wraps the views of the course_template_list layout so callers reach them through typed final
 * fields instead of repeated lookups. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called on a root inflated elsewhere. bind finds
 * the empty-state layout, list, swipe-refresh container, toolbar and confirm text, and builds the
 * binding only when all five exist. If any is missing it throws, so a built binding never holds a
 * null field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class CourseTemplateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CourseTemplateListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.el = el;
    this.rv = rv;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; callers who need
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while still
    // returning the layout's own root. Attaching inside inflate would return parent instead, which
    // bind could not use.
    View root = inflater.inflate(R.layout.course_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast means bind also requires the given view to be a RelativeLayout; any other root
      // fails here with ClassCastException.
      return new CourseTemplateListBinding((RelativeLayout) rootView, el, rv, srfList, toolbar,
          tvConfirm);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; for example
    // R.id.srf_list when el and rv were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
