/*
 * Gives typed access to twelve views of the train_course_detail_edit layout: an EditText, a
 * ClearEditText2, two nested RelativeLayouts, a RecyclerView, a toolbar, two TextViews and four
 * plain Views under a RelativeLayout root. Both inflate paths end in bind, which resolves every
 * field before the private constructor runs, so a returned binding has each one set; otherwise it
 * throws with the first missing ID. The references are final and never re-read from the tree.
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
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainCourseDetailEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edtComment is a plain EditText while edtName is a ClearEditText2; bind checks each against its
   * declared class at assignment, so a swapped layout fails with ClassCastException.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ClearEditText2 edtName;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three vMask fields and vTop are typed only as View, so any view class under these IDs
   * passes bind.
   */
  @NonNull
  public final View vMaskBottom;

  @NonNull
  public final View vMaskConfirm;

  @NonNull
  public final View vMaskName;

  @NonNull
  public final View vTop;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private TrainCourseDetailEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtComment, @NonNull ClearEditText2 edtName,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlTheme, @NonNull RecyclerView rv,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCommentNum, @NonNull TextView tvConfirm,
      @NonNull View vMaskBottom, @NonNull View vMaskConfirm, @NonNull View vMaskName,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.rlComment = rlComment;
    this.rlTheme = rlTheme;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvCommentNum = tvCommentNum;
    this.tvConfirm = tvConfirm;
    this.vMaskBottom = vMaskBottom;
    this.vMaskConfirm = vMaskConfirm;
    this.vMaskName = vMaskName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCourseDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCourseDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters only; adding is the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.train_course_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseDetailEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so with both rv and tvConfirm missing, rv is the ID reported.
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

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = rootView.findViewById(id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The toolbar ID is shared with other bindings, so passing an ancestor of several such trees
      // would bind whichever toolbar findViewById meets first.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      View vMaskBottom = rootView.findViewById(id);
      if (vMaskBottom == null) {
        break missingId;
      }

      id = R.id.v_mask_confirm;
      View vMaskConfirm = rootView.findViewById(id);
      if (vMaskConfirm == null) {
        break missingId;
      }

      id = R.id.v_mask_name;
      View vMaskName = rootView.findViewById(id);
      if (vMaskName == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // lookups pass.
      return new TrainCourseDetailEditBinding((RelativeLayout) rootView, edtComment, edtName,
          rlComment, rlTheme, rv, toolbar, tvCommentNum, tvConfirm, vMaskBottom, vMaskConfirm,
          vMaskName, vTop);
    }
    // Builds the message from the resource name of the failed ID; an unresolvable ID throws
    // Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
