/*
 * Binds the action2_add_tag layout, resolving a nested ConstraintLayout, a TextView and a plain
 * View by ID under a ConstraintLayout root. inflate creates the view and may attach it. bind
 * resolves the children and throws on the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Action2AddTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddTag;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View vEmpty;

  private Action2AddTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddTag, @NonNull TextView textView4, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.clAddTag = clAddTag;
    this.textView4 = textView4;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2AddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2AddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.action2_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2AddTagBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return, and id still holds the ID that was not found;
    // for example, if cl_add_tag is present but textView4 is not, textView4 is reported.
    missingId: {
      id = R.id.cl_add_tag;
      ConstraintLayout clAddTag = rootView.findViewById(id);
      if (clAddTag == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new Action2AddTagBinding((ConstraintLayout) rootView, clAddTag, textView4, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
