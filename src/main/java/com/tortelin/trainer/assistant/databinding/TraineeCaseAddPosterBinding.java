/*
 * Gives typed, non-null access to the views of the trainee_case_add_poster layout, whose root is a
 * LinearLayout. Both inflate overloads build the root and pass it to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind looks up all sixteen views by id in a fixed
 * order and calls the private constructor only after every lookup has succeeded. A binding object
 * therefore never holds a null view, and getRoot returns the same root that bind searched.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#trainee_case_add_poster} layout
 * file.
 */
public final class TraineeCaseAddPosterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtMainTitle;

  @NonNull
  public final EditText edtSubHead;

  @NonNull
  public final ImageView ivAddData;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final LinearLayout llDateAfter;

  @NonNull
  public final LinearLayout llDateBefore;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Declared as the app's CustomToolBar, so the view under R.id.toolbar must be that class or a
   * subclass. Otherwise the assignment from findViewById in bind throws ClassCastException instead
   * of the missing-view message.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvComparePhotoNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateAfter;

  @NonNull
  public final TextView tvDateBefore;

  @NonNull
  public final TextView tvImportBodyReport;

  /**
   * Private, so bind is the only way to create an instance. The constructor stores views that bind
   * has already checked for null, which keeps every public field non-null for as long as the
   * binding lives.
   */
  private TraineeCaseAddPosterBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtMainTitle, @NonNull EditText edtSubHead, @NonNull ImageView ivAddData,
      @NonNull ImageView ivAddPhoto, @NonNull LinearLayout llDateAfter,
      @NonNull LinearLayout llDateBefore, @NonNull RecyclerView rvData,
      @NonNull RecyclerView rvPhoto, @NonNull CustomToolBar toolbar, @NonNull TextView tvCommentNum,
      @NonNull TextView tvComparePhotoNum, @NonNull TextView tvConfirm,
      @NonNull TextView tvDateAfter, @NonNull TextView tvDateBefore,
      @NonNull TextView tvImportBodyReport) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtMainTitle = edtMainTitle;
    this.edtSubHead = edtSubHead;
    this.ivAddData = ivAddData;
    this.ivAddPhoto = ivAddPhoto;
    this.llDateAfter = llDateAfter;
    this.llDateBefore = llDateBefore;
    this.rvData = rvData;
    this.rvPhoto = rvPhoto;
    this.toolbar = toolbar;
    this.tvCommentNum = tvCommentNum;
    this.tvComparePhotoNum = tvComparePhotoNum;
    this.tvConfirm = tvConfirm;
    this.tvDateAfter = tvDateAfter;
    this.tvDateBefore = tvDateBefore;
    this.tvImportBodyReport = tvImportBodyReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseAddPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container, and
    // the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseAddPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes. Attaching is always deferred here (false) and done by addView below, so bind
    // runs the same way whether or not the root ends up inside parent.
    View root = inflater.inflate(R.layout.trainee_case_add_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseAddPosterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, so
    // returning from inside the block is the only way to succeed. Lookups run in this order, so
    // when several views are missing only the first one is reported. For example, if both
    // tv_confirm and tv_date_after are absent, bind stops at tv_confirm and names only that id.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_main_title;
      EditText edtMainTitle = rootView.findViewById(id);
      if (edtMainTitle == null) {
        break missingId;
      }

      id = R.id.edt_sub_head;
      EditText edtSubHead = rootView.findViewById(id);
      if (edtSubHead == null) {
        break missingId;
      }

      id = R.id.iv_add_data;
      ImageView ivAddData = rootView.findViewById(id);
      if (ivAddData == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = rootView.findViewById(id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ll_date_after;
      LinearLayout llDateAfter = rootView.findViewById(id);
      if (llDateAfter == null) {
        break missingId;
      }

      id = R.id.ll_date_before;
      LinearLayout llDateBefore = rootView.findViewById(id);
      if (llDateBefore == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = rootView.findViewById(id);
      if (rvPhoto == null) {
        break missingId;
      }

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

      id = R.id.tv_compare_photo_num;
      TextView tvComparePhotoNum = rootView.findViewById(id);
      if (tvComparePhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_after;
      TextView tvDateAfter = rootView.findViewById(id);
      if (tvDateAfter == null) {
        break missingId;
      }

      id = R.id.tv_date_before;
      TextView tvDateBefore = rootView.findViewById(id);
      if (tvDateBefore == null) {
        break missingId;
      }

      id = R.id.tv_import_body_report;
      TextView tvImportBodyReport = rootView.findViewById(id);
      if (tvImportBodyReport == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new TraineeCaseAddPosterBinding((LinearLayout) rootView, edtComment, edtMainTitle,
          edtSubHead, ivAddData, ivAddPhoto, llDateAfter, llDateBefore, rvData, rvPhoto, toolbar,
          tvCommentNum, tvComparePhotoNum, tvConfirm, tvDateAfter, tvDateBefore,
          tvImportBodyReport);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tv_confirm shows up as a name ending in id/tv_confirm rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
