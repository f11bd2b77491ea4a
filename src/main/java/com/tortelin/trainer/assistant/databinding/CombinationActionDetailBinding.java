/*
 * Binds a RelativeLayout layout holding an ImageView, a RecyclerView and a plain View, each looked
 * up by id and kept as a public final field. Callers get an instance from inflate, which inflates
 * the layout and optionally attaches it, or from bind on an existing view; both end in the private
 * constructor, and getRoot returns the RelativeLayout root.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CombinationActionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View vRoot;

  private CombinationActionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rv, @NonNull View vRoot) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params on the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combination_action_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationActionDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order is iv_delete, rv, v_root; the first null breaks out with id still set, so only that
    // one is named.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // vRoot comes from a lookup by id, unlike getRoot, which returns the view passed to bind.
      id = R.id.v_root;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      return new CombinationActionDetailBinding((RelativeLayout) rootView, ivDelete, rv, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
