/*
 * Binds questionnaire_base, a RelativeLayout holding a CustomToolBar, a
 * ScrollableNestedScrollView, a RecyclerView list, a SignatureView, a confirm TextView, an
 * EmptyLayout, and two included sub-layouts for a "no" and a "yes" risk result. bind resolves the
 * plain views directly. It wraps the root of each included sub-layout in that sub-layout's own
 * binding class, so these nested fields expose the sub-layout's views rather than a bare View.
 * inflate builds the tree and delegates to bind, and any missing ID ends in a NullPointerException
 * that names it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;

public final class QuestionnaireBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ScrollableNestedScrollView nsv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SignatureView sv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Binding built by passing the view with ID v_result_no to
   * QuestionnaireV2RiskResultNoBinding.bind; vResultYes is built the same way from v_result_yes.
   */
  @NonNull
  public final QuestionnaireV2RiskResultNoBinding vResultNo;

  @NonNull
  public final QuestionnaireV2RiskResultYesBinding vResultYes;

  private QuestionnaireBaseBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ScrollableNestedScrollView nsv, @NonNull RecyclerView rvList,
      @NonNull SignatureView sv, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull QuestionnaireV2RiskResultNoBinding vResultNo,
      @NonNull QuestionnaireV2RiskResultYesBinding vResultYes) {
    this.rootView = rootView;
    this.el = el;
    this.nsv = nsv;
    this.rvList = rvList;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.vResultNo = vResultNo;
    this.vResultYes = vResultYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only so it gets that container's layout parameters; it
    // is attached by addView, and only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.questionnaire_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireBaseBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID of the view that was not found.
    int id;
    // Each step sets id before its lookup, so a break reports the view that failed. The order runs
    // from el to v_result_yes, and when several views are missing only the first one in that order
    // is named.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.nsv;
      ScrollableNestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv;
      SignatureView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_result_no;
      // Looked up as a plain View because this step only checks that the include's root exists;
      // that root's own children are looked up by the nested bind on the next steps.
      View vResultNo = rootView.findViewById(id);
      if (vResultNo == null) {
        break missingId;
      }
      QuestionnaireV2RiskResultNoBinding binding_vResultNo = QuestionnaireV2RiskResultNoBinding.bind(vResultNo);

      id = R.id.v_result_yes;
      View vResultYes = rootView.findViewById(id);
      if (vResultYes == null) {
        break missingId;
      }
      QuestionnaireV2RiskResultYesBinding binding_vResultYes = QuestionnaireV2RiskResultYesBinding.bind(vResultYes);

      return new QuestionnaireBaseBinding((RelativeLayout) rootView, el, nsv, rvList, sv, toolbar,
          tvConfirm, binding_vResultNo, binding_vResultYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
