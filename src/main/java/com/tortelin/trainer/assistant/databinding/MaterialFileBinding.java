/*
 * Binds the material_file layout: finds its seven views once and keeps them in final fields beside
 * the root. Both inflate overloads build the tree from that layout and pass its root to bind, and
 * bind may also be given a tree inflated elsewhere. Views are searched in a fixed order, and the
 * first absent one ends the search with an exception naming it, so no instance is built with a
 * missing view.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class MaterialFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  private MaterialFileBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvClubName, @NonNull TextView tvDelete, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.el = el;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvClubName = tvClubName;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs; attaching, if asked, is done afterwards.
    View root = inflater.inflate(R.layout.material_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialFileBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the view that failed.
    int id;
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

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast then throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new MaterialFileBinding((RelativeLayout) rootView, el, llBottom, rvList, toolbar,
          tvClubName, tvDelete, tvMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without tv_move passes the six earlier checks and fails here with the
    // resource name of R.id.tv_move in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
