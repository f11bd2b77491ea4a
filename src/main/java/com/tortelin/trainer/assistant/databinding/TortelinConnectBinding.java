/*
 * Wraps an inflated tortelin_connect view tree. inflate builds the tree from the layout resource
 * and, if asked, adds it to a parent. It then hands the tree to bind, which resolves the toolbar
 * and the text view by id and stores them in final fields. bind can also be called on its own for
 * a tree inflated elsewhere. It either returns a complete binding or throws before any instance
 * exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * Holds the views of R.layout.tortelin_connect. Every field is looked up once in bind, so none of
 * them is ever null after construction.
 */
public final class TortelinConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConnect;

  private TortelinConnectBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TortelinConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TortelinConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.tortelin_connect, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TortelinConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      return new TortelinConnectBinding((LinearLayout) rootView, toolbar, tvConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
