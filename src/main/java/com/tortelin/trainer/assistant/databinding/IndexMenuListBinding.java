/*
 * Wraps the index_menu_list layout, whose root view is itself a RecyclerView. Inflating always
 * goes through bind, which checks that the root is not null and exposes it both as the root and as
 * rv.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class IndexMenuListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private IndexMenuListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only one bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rv is the root itself, so rv and getRoot() return the same RecyclerView. Any other root type
    // throws ClassCastException here.
    RecyclerView rv = (RecyclerView) rootView;

    return new IndexMenuListBinding((RecyclerView) rootView, rv);
  }
}
