/*
 * Holds nineteen child views of a layout rooted in a ScrollView, among them a CustomToolBar, a
 * TakePhotoView, a SwitchButton, an EditText, a RecyclerView and several LinearLayout and TextView
 * views. Both inflate overloads build the tree from the layout resource and pass its root to bind.
 * bind resolves every child by id in a fixed order and builds the binding only when all nineteen
 * are present. After construction the fields never change and point at the same views the tree
 * holds, so updating them changes the displayed layout directly.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TakePhotoView;
import com.kyleduo.switchbutton.SwitchButton;

public final class PostureFmsItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TakePhotoView tpv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeftHint;

  @NonNull
  public final TextView tvLeftVal;

  @NonNull
  public final TextView tvPositiveHint;

  @NonNull
  public final TextView tvRightVal;

  /**
   * Typed as plain View, so the v_right_2 lookup accepts a view of any class and only its presence
   * is checked.
   */
  @NonNull
  public final View vRight2;

  /**
   * Takes the views in the same order bind finds them and stores each unchanged. Nothing is
   * checked here, so every non-null guarantee rests on bind, the only caller.
   */
  private PostureFmsItemBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText edtComment, @NonNull ImageView iv, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHint, @NonNull LinearLayout llItem, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull RecyclerView rvList, @NonNull SwitchButton sb,
      @NonNull Space space, @NonNull CustomToolBar toolbar, @NonNull TakePhotoView tpv,
      @NonNull TextView tvConfirm, @NonNull TextView tvLeftHint, @NonNull TextView tvLeftVal,
      @NonNull TextView tvPositiveHint, @NonNull TextView tvRightVal, @NonNull View vRight2) {
    this.rootView = rootView;
    this.cl = cl;
    this.edtComment = edtComment;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivHint = ivHint;
    this.llItem = llItem;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvList = rvList;
    this.sb = sb;
    this.space = space;
    this.toolbar = toolbar;
    this.tpv = tpv;
    this.tvConfirm = tvConfirm;
    this.tvLeftHint = tvLeftHint;
    this.tvLeftVal = tvLeftVal;
    this.tvPositiveHint = tvPositiveHint;
    this.tvRightVal = tvRightVal;
    this.vRight2 = vRight2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout's root gets no layout parameters from a parent and is not
   * attached to anything.
   */
  @NonNull
  public static PostureFmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so parent only shapes the root's
    // layout parameters. Adding is left to the addView call below, which needs parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.posture_fms_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before calling findViewById, so whichever check breaks out leaves id
   * naming exactly the absent view. findViewById returns the declared field type, so a view that
   * carries one of these ids but has a different class throws ClassCastException at that
   * assignment instead of breaking out.
   */
  @NonNull
  public static PostureFmsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb;
      SwitchButton sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tpv;
      TakePhotoView tpv = rootView.findViewById(id);
      if (tpv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_left_hint;
      TextView tvLeftHint = rootView.findViewById(id);
      if (tvLeftHint == null) {
        break missingId;
      }

      id = R.id.tv_left_val;
      TextView tvLeftVal = rootView.findViewById(id);
      if (tvLeftVal == null) {
        break missingId;
      }

      id = R.id.tv_positive_hint;
      TextView tvPositiveHint = rootView.findViewById(id);
      if (tvPositiveHint == null) {
        break missingId;
      }

      id = R.id.tv_right_val;
      TextView tvRightVal = rootView.findViewById(id);
      if (tvRightVal == null) {
        break missingId;
      }

      // v_right_2 is the last of the nineteen lookups, so passing this check means every id
      // resolved.
      id = R.id.v_right_2;
      View vRight2 = rootView.findViewById(id);
      if (vRight2 == null) {
        break missingId;
      }

      // The ScrollView cast is the final check. A root of another type throws ClassCastException
      // even though all children were found.
      return new PostureFmsItemBinding((ScrollView) rootView, cl, edtComment, iv, ivDelete, ivHint,
          llItem, llLeft, llRight, rvList, sb, space, toolbar, tpv, tvConfirm, tvLeftHint,
          tvLeftVal, tvPositiveHint, tvRightVal, vRight2);
    }
    // If iv_hint and tv_confirm are both absent, the break at iv_hint comes first. The message
    // then names only iv_hint in package:id/iv_hint form, and tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
