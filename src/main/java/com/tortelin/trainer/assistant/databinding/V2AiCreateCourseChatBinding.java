/*
 * Binds the v2_ai_create_course_chat screen: a toolbar, a RecyclerView, an edit field, an image
 * and two text views on a ConstraintLayout root. inflate builds the tree and calls bind, which
 * resolves six IDs in alphabetical order. Only after every lookup succeeds does bind cast the root
 * and construct the binding. A missing ID ends with a NullPointerException carrying its resource
 * name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class V2AiCreateCourseChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvConfirm;

  private V2AiCreateCourseChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv, @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar,
      @NonNull TextView tv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.v2_ai_create_course_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so if more than one view in the tree
      // carries this ID, whichever the search reaches first is the one bound.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; tv and tvConfirm share a
      // type, so swapping them would still compile but bind the wrong views.
      return new V2AiCreateCourseChatBinding((ConstraintLayout) rootView, edt, iv, rv, toolbar, tv,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
