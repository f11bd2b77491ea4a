/*
 * Gives typed access to the action2_tag_manage screen: two RecyclerViews, a CustomToolBar and a
 * save TextView under a RelativeLayout root. inflate creates the tree and delegates to bind, which
 * searches ids in the fixed order rv_hidden, rv_show, toolbar, tv_save. The first id that is
 * absent stops the search and is named in the thrown NullPointerException, so ids after it are
 * never looked up.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class Action2TagManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHidden;

  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvSave;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every view argument is non-null.
   */
  private Action2TagManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHidden, @NonNull RecyclerView rvShow,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvHidden = rvHidden;
    this.rvShow = rvShow;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2TagManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2TagManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action2_tag_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2TagManageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path with
    // id still set. For example, if rv_show is absent, id equals R.id.rv_show when the block is
    // left, and the message names that id.
    missingId: {
      id = R.id.rv_hidden;
      RecyclerView rvHidden = (RecyclerView) rootView.findViewById(id);
      if (rvHidden == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = (RecyclerView) rootView.findViewById(id);
      if (rvShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast expects the view with this id to be a CustomToolBar. A view of another type
      // throws ClassCastException instead of the missing-id exception.
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new Action2TagManageBinding((RelativeLayout) rootView, rvHidden, rvShow, toolbar,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
