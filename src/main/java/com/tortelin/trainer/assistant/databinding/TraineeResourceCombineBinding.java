/*
 * Binds the trainee_resource_combine layout, whose root is a RelativeLayout, to ten final view
 * fields: an EditText, an EmptyLayout, two RecyclerViews, two containers and four TextViews.
 * inflate builds the tree from the layout resource and passes it to bind; bind can also be called
 * on a tree that is already inflated. bind looks up the children in a fixed order, builds the
 * binding only when all ten are present, and otherwise throws NullPointerException naming the
 * first missing ID. The fields are final, so a binding stays tied to one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TraineeResourceCombineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llSelectTrainee;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSelectTrainee;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSelectTrainee;

  @NonNull
  public final TextView tvSelectTraineeHint;

  private TraineeResourceCombineBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull EmptyLayout el, @NonNull LinearLayout llSelectTrainee,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvSelectTrainee, @NonNull TextView tvCancel, @NonNull TextView tvNext,
      @NonNull TextView tvSelectTrainee, @NonNull TextView tvSelectTraineeHint) {
    this.rootView = rootView;
    this.edt = edt;
    this.el = el;
    this.llSelectTrainee = llSelectTrainee;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.rvSelectTrainee = rvSelectTrainee;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSelectTrainee = tvSelectTrainee;
    this.tvSelectTraineeHint = tvSelectTraineeHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is this layout's root; the parent only shapes its
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.trainee_resource_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceCombineBinding bind(@NonNull View rootView) {
    int id;
    // id outlives the block so the error path can report which lookup broke out.
    missingId: {
      // Lookup order decides which ID is reported when several are missing; edt is checked first,
      // so its absence hides any others.
      id = R.id.edt;
      EditText edt = (EditText) rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_select_trainee;
      LinearLayout llSelectTrainee = (LinearLayout) rootView.findViewById(id);
      if (llSelectTrainee == null) {
        break missingId;
      }

      // rl_search and el also appear in trainee_list_v3; findViewById searches only within
      // rootView and its descendants, so each ID resolves to this layout's own view.
      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_select_trainee;
      RecyclerView rvSelectTrainee = (RecyclerView) rootView.findViewById(id);
      if (rvSelectTrainee == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_select_trainee;
      TextView tvSelectTrainee = (TextView) rootView.findViewById(id);
      if (tvSelectTrainee == null) {
        break missingId;
      }

      id = R.id.tv_select_trainee_hint;
      TextView tvSelectTraineeHint = (TextView) rootView.findViewById(id);
      if (tvSelectTraineeHint == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last; a root of another class throws
      // ClassCastException only once all children were found.
      return new TraineeResourceCombineBinding((RelativeLayout) rootView, edt, el, llSelectTrainee,
          rlSearch, rv, rvSelectTrainee, tvCancel, tvNext, tvSelectTrainee, tvSelectTraineeHint);
    }
    // Example: if only tv_select_trainee_hint is absent, the nine earlier lookups succeed, id ends
    // as R.id.tv_select_trainee_hint, and the message names id/tv_select_trainee_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
