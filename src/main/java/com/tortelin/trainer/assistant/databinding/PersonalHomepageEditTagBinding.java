/*
 * Gives typed access to the personal_homepage_edit_tag layout: a ClearEditText, two RecyclerViews,
 * a CustomToolBar and four TextViews under a RelativeLayout root. Instances come only from bind,
 * reached either directly or through the inflate overloads. bind constructs one only after all
 * eight lookups return a view.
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
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PersonalHomepageEditTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText edtTag;

  @NonNull
  public final RecyclerView rvDefault;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDefaultHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectHint;

  /**
   * Private, so the non-null guarantee of every field rests on the checks in bind.
   */
  private PersonalHomepageEditTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText edtTag, @NonNull RecyclerView rvDefault,
      @NonNull RecyclerView rvSelect, @NonNull CustomToolBar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvDefaultHint, @NonNull TextView tvSave, @NonNull TextView tvSelectHint) {
    this.rootView = rootView;
    this.edtTag = edtTag;
    this.rvDefault = rvDefault;
    this.rvSelect = rvSelect;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvDefaultHint = tvDefaultHint;
    this.tvSave = tvSave;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomepageEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root rather than parent, so
    // bind searches the right tree. The manual addView then does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.personal_homepage_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageEditTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block turns each failed lookup into a jump to the throw below, with id left at
    // the failing view's id. The block is left only by the return or by such a break.
    missingId: {
      id = R.id.edt_tag;
      // findViewById searches rootView and all its descendants; if an id were used twice, the
      // first match in the tree is bound.
      ClearEditText edtTag = rootView.findViewById(id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.rv_default;
      RecyclerView rvDefault = rootView.findViewById(id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = rootView.findViewById(id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_default_hint;
      TextView tvDefaultHint = rootView.findViewById(id);
      if (tvDefaultHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = rootView.findViewById(id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even though all
      // eight children were found.
      return new PersonalHomepageEditTagBinding((RelativeLayout) rootView, edtTag, rvDefault,
          rvSelect, toolbar, tvAdd, tvDefaultHint, tvSave, tvSelectHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
