/*
 * Gives typed access to the root LinearLayout of the
 * questionnaire_v2_select_with_recyclerview_item layout and three of its descendants: an
 * ImageView, a RecyclerView and a TextView. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up each child by ID and either returns a filled binding or throws, naming
 * the first ID it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class QuestionnaireV2SelectWithRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final RecyclerView rvChildQuestion;

  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the fields are final and never reassigned afterwards.
   */
  private QuestionnaireV2SelectWithRecyclerviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull RecyclerView rvChildQuestion,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rvChildQuestion = rvChildQuestion;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout parameters, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.questionnaire_v2_select_with_recyclerview_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so passing null with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireV2SelectWithRecyclerviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view. Lookups run in field order: if both rv_child_question and tv are
    // absent, only rv_child_question is reported.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv_child_question;
      RecyclerView rvChildQuestion = rootView.findViewById(id);
      if (rvChildQuestion == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new QuestionnaireV2SelectWithRecyclerviewItemBinding((LinearLayout) rootView,
          ivCheckStatus, rvChildQuestion, tv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
