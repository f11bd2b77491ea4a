/*
 * Binds the questionnaire_type_multi_sort layout: a LinearLayout root with an EditText, a
 * RecyclerView list and a TextView. inflate builds the tree and passes its root to bind, which
 * finds the three children by id in a fixed order. bind returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class QuestionnaireTypeMultiSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv;

  private QuestionnaireTypeMultiSortBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull RecyclerView rvList, @NonNull TextView tv) {
    this.rootView = rootView;
    this.edt = edt;
    this.rvList = rvList;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireTypeMultiSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireTypeMultiSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent only shapes its layout params.
    // Attaching happens below and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaire_type_multi_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireTypeMultiSortBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The order is edt, rv_list, then tv. For example, if rv_list is absent, tv is never looked
      // up and the message names rv_list.
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so a wrong root type
      // fails with ClassCastException.
      return new QuestionnaireTypeMultiSortBinding((LinearLayout) rootView, edt, rvList, tv);
    }
    // Reached only by a break, so id is the id that findViewById just failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
