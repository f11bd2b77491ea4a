/*
 * Holds typed handles to the seven views of a list screen, including a RecyclerView inside a
 * SwipeRefreshLayout, a TabLayout, a custom toolbar and two text views, under a RelativeLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind searches the
 * root for each ID in a fixed order and returns a filled holder only when every view is found. The
 * first ID that is missing ends the search and is named in a NullPointerException, so callers
 * never receive an instance with null fields.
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
import com.google.android.material.tabs.TabLayout;

public final class TemplateListBinding implements ViewBinding {
  /**
   * The view bind received, exposed through getRoot; the cast to RelativeLayout happens only after
   * all seven lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvMemberHint;

  private TemplateListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList, @NonNull TabLayout tl,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCreate, @NonNull TextView tvMemberHint) {
    this.rootView = rootView;
    this.el = el;
    this.rvList = rvList;
    this.srfList = srfList;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvCreate = tvCreate;
    this.tvMemberHint = tvMemberHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout parameters
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed at false so the inflater returns the layout's own root, which
    // bind then casts; attaching is handled separately by the check below.
    View root = inflater.inflate(R.layout.template_list, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used in the error message when a view is missing.
    int id;
    // Seven lookups share this labeled block; each one sets id first, so any break leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.el;
      // findViewById searches rootView and its descendants; if a view with this ID is not an
      // EmptyLayout, the typed assignment throws ClassCastException rather than reaching the null
      // check.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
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

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_member_hint;
      TextView tvMemberHint = rootView.findViewById(id);
      if (tvMemberHint == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null; the constructor's parameter order
      // follows the same sequence as the lookups above.
      return new TemplateListBinding((RelativeLayout) rootView, el, rvList, srfList, tl, toolbar,
          tvCreate, tvMemberHint);
    }
    // With srf_list missing, el and rv_list have already passed and the message names srf_list, in
    // the form "package:id/srf_list"; tl and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
