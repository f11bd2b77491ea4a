/*
 * Gives typed access to the v2_select_course layout, a LinearLayout root with an EditText, an
 * ImageView and a RecyclerView. Both inflate overloads end in bind, which looks the three views up
 * in the order edt, iv_delete, rv and passes them to the private constructor. The object is built
 * only when all three are found; otherwise the first missing ID is reported in a
 * NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_select_course} layout
 * file.
 */
public final class V2SelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  private V2SelectCourseBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivDelete = ivDelete;
    this.rv = rv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed narrower than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2SelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2SelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2SelectCourseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        // Leaves the labeled block with id still equal to R.id.edt, so the code after the block
        // reports that name; the later lookups are skipped.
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

      return new V2SelectCourseBinding((LinearLayout) rootView, edt, ivDelete, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
