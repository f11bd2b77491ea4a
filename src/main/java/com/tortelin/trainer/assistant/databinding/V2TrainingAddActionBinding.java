/*
 * Provides the views of the v2_training_add_action layout as typed final fields: a
 * ConstraintLayout, an EditText, an ImageView, a RecyclerView and two TextViews under a
 * LinearLayout root. inflate produces the tree and delegates to bind, and bind can also wrap a
 * tree inflated elsewhere. bind checks the six IDs in declaration order and builds the binding
 * only when every one resolves; the first absent ID ends the search with a NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_add_action} layout
 * file.
 */
public final class V2TrainingAddActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout container held by reference; bind's lookups search the whole tree below
   * rootView, nested containers included.
   */
  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActionList;

  @NonNull
  public final TextView tvHint;

  private V2TrainingAddActionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull EditText edt, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rv, @NonNull TextView tvActionList, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.edt = edt;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.tvActionList = tvActionList;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
   * container.
   */
  @NonNull
  public static V2TrainingAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_training_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingAddActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = rootView.findViewById(id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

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

      id = R.id.tv_action_list;
      TextView tvActionList = rootView.findViewById(id);
      if (tvActionList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new V2TrainingAddActionBinding((LinearLayout) rootView, clAdd, edt, ivDelete, rv,
          tvActionList, tvHint);
    }
    // Converts the numeric id of the first missing view to its resource name, for instance one
    // ending in id/tv_action_list when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
