/*
 * Wraps an inflated custom_evaluate_issue_item layout, whose root is a ScrollView, and holds typed
 * references to seventeen of its child views so callers use fields instead of repeated
 * findViewById calls. Both inflate overloads build the view tree and hand the new root to bind,
 * which also serves a tree inflated elsewhere. bind looks up each id in a fixed order and either
 * returns a fully filled instance or throws at the first id it cannot find. Every field is final
 * and set once in the private constructor, so an instance never holds a null view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CustomEvaluateIssueItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ScrollView, so that view must be the
   * layout's top element.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edtTrainerComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llInput2;

  @NonNull
  public final LinearLayout llIssue;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vInputLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private CustomEvaluateIssueItemBinding(@NonNull ScrollView rootView, @NonNull EditText edt1,
      @NonNull EditText edt2, @NonNull EditText edtTrainerComment, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llInput, @NonNull LinearLayout llInput2,
      @NonNull LinearLayout llIssue, @NonNull LinearLayout llStandard,
      @NonNull LinearLayout llVideo, @NonNull RecyclerView rvList, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvTime, @NonNull View vInputLine, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View view) {
    this.rootView = rootView;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edtTrainerComment = edtTrainerComment;
    this.llComment = llComment;
    this.llDesc = llDesc;
    this.llInput = llInput;
    this.llInput2 = llInput2;
    this.llIssue = llIssue;
    this.llStandard = llStandard;
    this.llVideo = llVideo;
    this.rvList = rvList;
    this.rvVideo = rvVideo;
    this.tvTime = tvTime;
    this.vInputLine = vInputLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEvaluateIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for it. Attach stays false
    // because LayoutInflater would otherwise return the parent instead of the new root, and bind
    // needs the new root.
    View root = inflater.inflate(R.layout.custom_evaluate_issue_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEvaluateIssueItemBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block at once, so later ids are not searched; reaching the
    // return means all seventeen views were found.
    missingId: {
      id = R.id.edt_1;
      // findViewById checks rootView itself and then its descendants, so a match may be at any
      // depth of the tree.
      EditText edt1 = rootView.findViewById(id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt_2;
      EditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt_trainer_comment;
      EditText edtTrainerComment = rootView.findViewById(id);
      if (edtTrainerComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_input_2;
      LinearLayout llInput2 = rootView.findViewById(id);
      if (llInput2 == null) {
        break missingId;
      }

      id = R.id.ll_issue;
      LinearLayout llIssue = rootView.findViewById(id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_input_line;
      View vInputLine = rootView.findViewById(id);
      if (vInputLine == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, so bind must receive
      // the layout's root and not its parent or a child.
      return new CustomEvaluateIssueItemBinding((ScrollView) rootView, edt1, edt2, edtTrainerComment,
          llComment, llDesc, llInput, llInput2, llIssue, llStandard, llVideo, rvList, rvVideo,
          tvTime, vInputLine, vLine1, vLine2, view);
    }
    // id still holds the first id that was not found. For example, if edt_1 and edt_2 exist but
    // edt_trainer_comment does not, the message names edt_trainer_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
