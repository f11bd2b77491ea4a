/*
 * Holds typed handles to the 22 views of the template_edit layout, plus its RelativeLayout root,
 * so screen code can reach the edit fields, the cover controls, the list and the toolbar without
 * its own lookups. The two inflate overloads inflate the layout and pass the root to bind. bind
 * resolves every ID in a fixed order and builds the instance only when all are found. If any
 * lookup returns null, bind stops at once and throws with that ID's resource name, so a partly
 * filled holder never exists. Callers keep the returned instance and read its public final fields;
 * none of them change after construction.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class TemplateEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view handed to bind, cast to RelativeLayout after all 22
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSort;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivCoverAdd;

  @NonNull
  public final ImageView ivCoverPreview;

  @NonNull
  public final LinearLayout llMemberExtra;

  @NonNull
  public final LinearLayout llTemplateDesc;

  @NonNull
  public final RelativeLayout rlCourseType;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final RelativeLayout rlCoverPicker;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlShareType;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvCoverDelete;

  @NonNull
  public final TextView tvCoverState;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvShare;

  private TemplateEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtName, @NonNull EditText edtSort, @NonNull EmptyLayout el,
      @NonNull ImageView ivCoverAdd, @NonNull ImageView ivCoverPreview,
      @NonNull LinearLayout llMemberExtra, @NonNull LinearLayout llTemplateDesc,
      @NonNull RelativeLayout rlCourseType, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlCoverPicker, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlShareType, @NonNull RelativeLayout rlSort,
      @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvCourseType, @NonNull TextView tvCoverDelete,
      @NonNull TextView tvCoverState, @NonNull TextView tvCoverTitle, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.edtSort = edtSort;
    this.el = el;
    this.ivCoverAdd = ivCoverAdd;
    this.ivCoverPreview = ivCoverPreview;
    this.llMemberExtra = llMemberExtra;
    this.llTemplateDesc = llTemplateDesc;
    this.rlCourseType = rlCourseType;
    this.rlCover = rlCover;
    this.rlCoverPicker = rlCoverPicker;
    this.rlName = rlName;
    this.rlShareType = rlShareType;
    this.rlSort = rlSort;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseType = tvCourseType;
    this.tvCoverDelete = tvCoverDelete;
    this.tvCoverState = tvCoverState;
    this.tvCoverTitle = tvCoverTitle;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater always returns the layout's own root
    // rather than the parent, which is the view bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.template_edit, parent, false);
    // With true, parent must be non-null, since addView is called on it; the one-argument overload
    // always passes false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used in the error message when a view is missing.
    int id;
    // Each step stores the ID in id before searching, so any break leaves id naming exactly the
    // view that was missing; the label lets all 22 checks share one throw below.
    missingId: {
      // findViewById searches rootView and its descendants; assigning the result to a typed local
      // throws ClassCastException if a view with this ID has a different class, which is a
      // separate failure from the null check.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_sort;
      EditText edtSort = rootView.findViewById(id);
      if (edtSort == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_cover_add;
      ImageView ivCoverAdd = rootView.findViewById(id);
      if (ivCoverAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover_preview;
      ImageView ivCoverPreview = rootView.findViewById(id);
      if (ivCoverPreview == null) {
        break missingId;
      }

      id = R.id.ll_member_extra;
      LinearLayout llMemberExtra = rootView.findViewById(id);
      if (llMemberExtra == null) {
        break missingId;
      }

      id = R.id.ll_template_desc;
      LinearLayout llTemplateDesc = rootView.findViewById(id);
      if (llTemplateDesc == null) {
        break missingId;
      }

      // The six RelativeLayout lookups from here down to rl_sort are all nested views found by ID;
      // none of them is the root itself.
      id = R.id.rl_course_type;
      RelativeLayout rlCourseType = rootView.findViewById(id);
      if (rlCourseType == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_cover_picker;
      RelativeLayout rlCoverPicker = rootView.findViewById(id);
      if (rlCoverPicker == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_share_type;
      RelativeLayout rlShareType = rootView.findViewById(id);
      if (rlShareType == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(id);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The typed local means a view with this ID must be a CustomToolBar; if it is any other
      // widget, the assignment throws instead of reaching the null check.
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

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_cover_delete;
      TextView tvCoverDelete = rootView.findViewById(id);
      if (tvCoverDelete == null) {
        break missingId;
      }

      id = R.id.tv_cover_state;
      TextView tvCoverState = rootView.findViewById(id);
      if (tvCoverState == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView tvCoverTitle = rootView.findViewById(id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; the argument order must match the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new TemplateEditBinding((RelativeLayout) rootView, edtComment, edtName, edtSort, el,
          ivCoverAdd, ivCoverPreview, llMemberExtra, llTemplateDesc, rlCourseType, rlCover,
          rlCoverPicker, rlName, rlShareType, rlSort, rvList, toolbar, tvConfirm, tvCourseType,
          tvCoverDelete, tvCoverState, tvCoverTitle, tvShare);
    }
    // Lookups stop at the first null, so if both rl_cover and tv_share are absent the message
    // names rl_cover and tv_share is never searched; getResourceName gives the full
    // "package:id/rl_cover" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
