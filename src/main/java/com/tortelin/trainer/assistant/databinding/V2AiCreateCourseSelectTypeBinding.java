/*
 * Holds direct references to the required child views of an inflated
 * v2_ai_create_course_select_type tree: an EditText, a RecyclerView, a CustomToolBar and four
 * TextView fields. inflate creates the tree and passes its root to bind. bind looks up all seven
 * ids under it and builds the binding only when each one is present; otherwise it throws, naming
 * the first absent id. getRoot returns the root, which must be a LinearLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_ai_create_course_select_type} layout
 * file.
 */
public final class V2AiCreateCourseSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStep;

  /**
   * Private, so only bind creates bindings. The four TextView parameters could be swapped without
   * a compile error, so their order must match bind's call.
   */
  private V2AiCreateCourseSelectTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvNext, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.edt = edt;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_ai_create_course_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseSelectTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The first lookup is edt, so a tree lacking both edt and rv reports edt. A view that is
    // present but of another class than declared throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-LinearLayout root surfaces as
      // ClassCastException here only when every id was found.
      return new V2AiCreateCourseSelectTypeBinding((LinearLayout) rootView, edt, rv, toolbar,
          tvCancel, tvHint, tvNext, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
