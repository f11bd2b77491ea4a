/*
 * Holds seven child views of a layout rooted in a RelativeLayout: an EditText, two nested
 * RelativeLayouts, a RecyclerView, a CustomToolBar and two TextViews. The inflate overloads build
 * the view tree from the layout resource and pass its root to bind. bind finds each child by id
 * and either returns a complete binding or throws naming the first absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PostureFmsSelectTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  private PostureFmsSelectTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMask,
      @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.rlBg = rlBg;
    this.rlMask = rlMask;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureFmsSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's own layout_ attributes get no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so parent lends layout parameters only. Attachment happens
    // separately through addView, and that requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.posture_fms_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is edt_comment, rl_bg, rl_mask, rv_list, toolbar, tv_confirm, tv_edit.
   * Because findViewById returns the declared type, a view holding one of these ids but of a
   * different class throws ClassCastException at that assignment rather than breaking out.
   */
  @NonNull
  public static PostureFmsSelectTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // All seven children exist at this point. The RelativeLayout cast of the root throws
      // ClassCastException if the root is another kind of view.
      return new PostureFmsSelectTypeBinding((RelativeLayout) rootView, edtComment, rlBg, rlMask,
          rvList, toolbar, tvConfirm, tvEdit);
    }
    // For example, with rl_bg present but rl_mask absent, id is R.id.rl_mask at the break. The
    // message then ends with the package:id/rl_mask resource name, and rv_list onward is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
