/*
 * Wraps the inflated v2_train_course_edit_top layout and exposes ten of its child views as final
 * fields, so callers do not repeat lookups. Both inflate overloads turn the layout into a view
 * tree and pass it to bind. bind resolves each id in a fixed order and builds the instance through
 * the private constructor. If the layout lacks any of these ids, or its root is not a
 * LinearLayout, bind throws rather than returning a partial binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;

public final class V2TrainCourseEditTopBinding implements ViewBinding {
  /**
   * Top of the inflated tree. getRoot returns this view, which callers add to a screen or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ClearEditText2 edtName;

  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llAiChange;

  @NonNull
  public final LinearLayout llAiLoading;

  @NonNull
  public final LinearLayout llAiOperate;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvExitAi;

  @NonNull
  public final TextView tvReplace;

  /**
   * Private, so bind is the only way to get an instance and every field has already passed its
   * null check.
   */
  private V2TrainCourseEditTopBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull ClearEditText2 edtName, @NonNull LinearLayout llAi, @NonNull LinearLayout llAiChange,
      @NonNull LinearLayout llAiLoading, @NonNull LinearLayout llAiOperate,
      @NonNull LinearLayout llTheme, @NonNull RelativeLayout rlContent, @NonNull TextView tvExitAi,
      @NonNull TextView tvReplace) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.llAi = llAi;
    this.llAiChange = llAiChange;
    this.llAiLoading = llAiLoading;
    this.llAiOperate = llAiOperate;
    this.llTheme = llTheme;
    this.rlContent = rlContent;
    this.tvExitAi = tvExitAi;
    this.tvReplace = tvReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainCourseEditTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the result stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCourseEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of the parent,
    // and bind needs that root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.v2_train_course_edit_top, parent, false);
    // Attaching is done by hand. A true flag with a null parent throws a NullPointerException at
    // addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCourseEditTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing resource, so
    // control reaches the constructor only when all ten views were found.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditText2 edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      LinearLayout llAi = rootView.findViewById(id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.llAiChange;
      LinearLayout llAiChange = rootView.findViewById(id);
      if (llAiChange == null) {
        break missingId;
      }

      id = R.id.llAiLoading;
      LinearLayout llAiLoading = rootView.findViewById(id);
      if (llAiLoading == null) {
        break missingId;
      }

      id = R.id.llAiOperate;
      LinearLayout llAiOperate = rootView.findViewById(id);
      if (llAiOperate == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = rootView.findViewById(id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvExitAi;
      TextView tvExitAi = rootView.findViewById(id);
      if (tvExitAi == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new V2TrainCourseEditTopBinding((LinearLayout) rootView, edtComment, edtName, llAi,
          llAiChange, llAiLoading, llAiOperate, llTheme, rlContent, tvExitAi, tvReplace);
    }
    // Reached only after a break. The numeric id from the failed lookup is turned into its
    // resource name, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
