/*
 * Holds typed references to the eight named views of the dialog_list_add layout under a
 * RelativeLayout root: a header RelativeLayout, a RecyclerView, four TextViews and two plain
 * Views. Callers either inflate the layout through an inflate overload or wrap an existing tree
 * with bind. Every path ends in bind, which resolves each ID once and fails fast if any view is
 * absent. The fields are final, so the references stay fixed for the binding's lifetime.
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

public final class DialogListAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Found by the ID v_root, so it is a child reference separate from the rootView returned by
   * getRoot.
   */
  @NonNull
  public final View vRoot;

  private DialogListAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull TextView tvManage, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vRoot) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the dialog's own root for bind to search, and a
    // given parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_list_add, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so only one ID is ever reported. For
    // example, if both rv and tv_title are absent, the message names rv.
    missingId: {
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        id = R.id.rl_top;
        break missingId;
      }
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvFinish = rootView.findViewById(R.id.tv_finish);
      if (tvFinish == null) {
        id = R.id.tv_finish;
        break missingId;
      }
      TextView tvManage = rootView.findViewById(R.id.tv_manage);
      if (tvManage == null) {
        id = R.id.tv_manage;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        id = R.id.v_line;
        break missingId;
      }
      View vRoot = rootView.findViewById(R.id.v_root);
      if (vRoot == null) {
        id = R.id.v_root;
        break missingId;
      }
      // The cast throws ClassCastException if the passed view is not a RelativeLayout, even when
      // all eight children were found.
      return new DialogListAddBinding((RelativeLayout) rootView, rlTop, rv, tvCancel, tvFinish,
          tvManage, tvTitle, vLine, vRoot);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
