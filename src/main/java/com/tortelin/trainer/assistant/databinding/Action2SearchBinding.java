/*
 * Binds the action2_search layout, a RelativeLayout root whose required children are a Button, an
 * EditText, an ImageView and a RelativeLayout with ids btn, edt_search, iv_search and rl_search.
 * inflate creates the tree and hands it to bind, which looks each id up in that order and throws
 * NullPointerException naming the first one that is absent; otherwise it builds the binding with
 * all four set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Instances are immutable, since every view field is final and set only by the private
 * constructor.
 */
public final class Action2SearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  private Action2SearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull EditText edtSearch, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.btn = btn;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action2_search, parent, false);
    // attachToParent set to true requires a non-null parent; the inflate call above never
    // attaches, so the root is added once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2SearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view: if
    // edt_search and rl_search were both absent, the message names edt_search.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new Action2SearchBinding((RelativeLayout) rootView, btn, edtSearch, ivSearch,
          rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
