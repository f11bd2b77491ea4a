/*
 * Binds the questionnaire_type_single layout: a LinearLayout root with an EditText, a
 * TagFlowLayout and a TextView. inflate creates the tree and hands its root to bind. bind resolves
 * the three children by id in a fixed order and either returns the complete binding or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class QuestionnaireTypeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final TagFlowLayout tf;

  @NonNull
  public final TextView tv;

  private QuestionnaireTypeSingleBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull TagFlowLayout tf, @NonNull TextView tv) {
    this.rootView = rootView;
    this.edt = edt;
    this.tf = tf;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireTypeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireTypeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using the parent only for layout params. It is added to the
    // parent afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_type_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireTypeSingleBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The order is edt, tf, then tv. For example, a layout missing tf and tv reports only tf,
      // because the search stops at the first null.
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.tf;
      TagFlowLayout tf = rootView.findViewById(id);
      if (tf == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs last, so a wrong root type surfaces as
      // ClassCastException after all three lookups succeed.
      return new QuestionnaireTypeSingleBinding((LinearLayout) rootView, edt, tf, tv);
    }
    // id keeps the id whose lookup returned null, and getResourceName turns it into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
