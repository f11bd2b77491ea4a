/*
 * Provides typed references into the v2_template_list_dialog layout, whose RelativeLayout root
 * contains an EmptyLayout, an ImageView, a RecyclerView, a SegmentTabLayout and a TextView. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and call bind. bind
 * fetches each child by ID in a fixed order and constructs the binding only when none is null; the
 * first missing ID is named in a NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.flyco.tablayout.SegmentTabLayout;

public final class V2TemplateListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rv;

  /**
   * Declared with the SegmentTabLayout type from the flyco tablayout library, so the tl_type view
   * in the layout must be that class for the implicit cast in bind to succeed.
   */
  @NonNull
  public final SegmentTabLayout tlType;

  @NonNull
  public final TextView tvTitle;

  private V2TemplateListDialogBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rv, @NonNull SegmentTabLayout tlType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.el = el;
    this.ivDelete = ivDelete;
    this.rv = rv;
    this.tlType = tlType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TemplateListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TemplateListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below is the only attachment step, and
    // it keeps root as the dialog's own root view.
    View root = inflater.inflate(R.layout.v2_template_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TemplateListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Example: with el, iv_delete and rv present but tl_type absent, id holds R.id.tl_type at
      // the break and the error names tl_type; tv_title is never looked up.
      id = R.id.tl_type;
      SegmentTabLayout tlType = rootView.findViewById(id);
      if (tlType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new V2TemplateListDialogBinding((RelativeLayout) rootView, el, ivDelete, rv, tlType,
          tvTitle);
    }
    // Resolving the name needs the view's Resources, so the message shows the resource name rather
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
