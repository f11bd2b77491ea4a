/*
 * Binds the twenty-seven required views of the action_list_child layout to typed final fields. It
 * also supplies the inflate entry points that create the layout and pass its root to bind. bind
 * resolves each view by id in a fixed order under the given root and builds the binding only when
 * all are present. The first missing id is turned into a readable name and thrown as a
 * NullPointerException, and no partially filled binding is ever returned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ActionListChildBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout, so a different root class fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText2 edtSearch;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivCourseStepArrow;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final LinearLayout llSource;

  /**
   * The three RelativeLayout fields here are separate from the RelativeLayout root and are found
   * by their own ids inside it.
   */
  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlRecordVoice;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The binding sets no adapter or layout manager on any of the five RecyclerView fields, so the
   * caller must configure each one before it can display items.
   */
  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final RecyclerView rvActionSort;

  @NonNull
  public final RecyclerView rvActionSourceTag;

  @NonNull
  public final RecyclerView rvActionTag;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final TextView tvCourseStep;

  @NonNull
  public final TextView tvEditActionMode;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final View vActionSourceTagLine;

  /**
   * This field comes from the id v_action_source_tag_line_2. It is separate from
   * vActionSourceTagLine, and both must exist in the layout.
   */
  @NonNull
  public final View vActionSourceTagLine2;

  @NonNull
  public final View vCourseStepLine;

  @NonNull
  public final View vMaskSort;

  @NonNull
  public final View vRecording;

  /**
   * The constructor is private and only stores its arguments, so every non-null guarantee comes
   * from the checks in bind.
   */
  private ActionListChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText2 edtSearch, @NonNull EmptyLayout el,
      @NonNull ImageView ivCourseStepArrow, @NonNull ImageView ivManage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSort,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llSortType,
      @NonNull LinearLayout llSource, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlRecordVoice, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvActionList, @NonNull RecyclerView rvActionSort,
      @NonNull RecyclerView rvActionSourceTag, @NonNull RecyclerView rvActionTag,
      @NonNull RecyclerView rvSortList, @NonNull SwipeRefreshLayout srfList,
      @NonNull TextView tvCourseStep, @NonNull TextView tvEditActionMode,
      @NonNull TextView tvSort, @NonNull TextView tvSource,
      @NonNull View vActionSourceTagLine, @NonNull View vActionSourceTagLine2,
      @NonNull View vCourseStepLine, @NonNull View vMaskSort, @NonNull View vRecording) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivCourseStepArrow = ivCourseStepArrow;
    this.ivManage = ivManage;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.llContainer = llContainer;
    this.llSortType = llSortType;
    this.llSource = llSource;
    this.rlEdit = rlEdit;
    this.rlRecordVoice = rlRecordVoice;
    this.rlSearch = rlSearch;
    this.rvActionList = rvActionList;
    this.rvActionSort = rvActionSort;
    this.rvActionSourceTag = rvActionSourceTag;
    this.rvActionTag = rvActionTag;
    this.rvSortList = rvSortList;
    this.srfList = srfList;
    this.tvCourseStep = tvCourseStep;
    this.tvEditActionMode = tvEditActionMode;
    this.tvSort = tvSort;
    this.tvSource = tvSource;
    this.vActionSourceTagLine = vActionSourceTagLine;
    this.vActionSourceTagLine2 = vActionSourceTagLine2;
    this.vCourseStepLine = vCourseStepLine;
    this.vMaskSort = vMaskSort;
    this.vRecording = vRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the layout's own root rather than the
    // parent. Attaching is done below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.action_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id left at the failing resource. Control
    // then skips the constructor and goes to the exception code.
    missingId: {
      id = R.id.edt_search;
      // The generic findViewById result is cast to the declared type, here ClearEditText2. A view
      // with this id but another class throws ClassCastException instead of being reported as
      // missing.
      ClearEditText2 edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // Ids such as el, iv_manage, ll_container, rv_action_list and srf_list are also bound by
      // other layouts. Each lookup is confined to this rootView's subtree, so only views in this
      // tree can match.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_course_step_arrow;
      ImageView ivCourseStepArrow = rootView.findViewById(id);
      if (ivCourseStepArrow == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = rootView.findViewById(id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = rootView.findViewById(id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_record_voice;
      RelativeLayout rlRecordVoice = rootView.findViewById(id);
      if (rlRecordVoice == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      // Each of the five RecyclerView ids must be present on its own. Finding one does not satisfy
      // another, even though they share a type.
      id = R.id.rv_action_sort;
      RecyclerView rvActionSort = rootView.findViewById(id);
      if (rvActionSort == null) {
        break missingId;
      }

      id = R.id.rv_action_source_tag;
      RecyclerView rvActionSourceTag = rootView.findViewById(id);
      if (rvActionSourceTag == null) {
        break missingId;
      }

      id = R.id.rv_action_tag;
      RecyclerView rvActionTag = rootView.findViewById(id);
      if (rvActionTag == null) {
        break missingId;
      }

      id = R.id.rv_sort_list;
      RecyclerView rvSortList = rootView.findViewById(id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.tv_course_step;
      TextView tvCourseStep = rootView.findViewById(id);
      if (tvCourseStep == null) {
        break missingId;
      }

      id = R.id.tv_edit_action_mode;
      TextView tvEditActionMode = rootView.findViewById(id);
      if (tvEditActionMode == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.v_action_source_tag_line;
      View vActionSourceTagLine = rootView.findViewById(id);
      if (vActionSourceTagLine == null) {
        break missingId;
      }

      id = R.id.v_action_source_tag_line_2;
      View vActionSourceTagLine2 = rootView.findViewById(id);
      if (vActionSourceTagLine2 == null) {
        break missingId;
      }

      id = R.id.v_course_step_line;
      View vCourseStepLine = rootView.findViewById(id);
      if (vCourseStepLine == null) {
        break missingId;
      }

      id = R.id.v_mask_sort;
      View vMaskSort = rootView.findViewById(id);
      if (vMaskSort == null) {
        break missingId;
      }

      // This is the last of the twenty-seven checks, so passing it means every field argument
      // below is non-null.
      id = R.id.v_recording;
      View vRecording = rootView.findViewById(id);
      if (vRecording == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameter order. Several share a type,
      // for example the five RecyclerViews, so a swap would still compile but bind the wrong view.
      return new ActionListChildBinding((RelativeLayout) rootView, edtSearch, el, ivCourseStepArrow,
          ivManage, ivSearch, ivSort, llContainer, llSortType, llSource, rlEdit, rlRecordVoice,
          rlSearch, rvActionList, rvActionSort, rvActionSourceTag, rvActionTag, rvSortList, srfList,
          tvCourseStep, tvEditActionMode, tvSort, tvSource, vActionSourceTagLine,
          vActionSourceTagLine2, vCourseStepLine, vMaskSort, vRecording);
    }
    // Lookups run in the order written. If both iv_sort and tv_source are absent, the message
    // names iv_sort, and tv_source is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
