/*
 * Binds the issue fragment layout: a LinearLayout root holding a PosturePhotoView and a
 * RecyclerView list. inflate creates the tree, and bind resolves ppv and then rv_list, throwing
 * with the name of the first missing ID. Both fields are final and non-null once the holder
 * exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PosturePhotoView;

public final class PostureStaticEvaluateIssueFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PosturePhotoView ppv;

  @NonNull
  public final RecyclerView rvList;

  private PostureStaticEvaluateIssueFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PosturePhotoView ppv, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ppv = ppv;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateIssueFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateIssueFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // attachToParent is honoured by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.posture_static_evaluate_issue_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateIssueFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ppv is checked before rv_list, so if both are absent the error names ppv.
    missingId: {
      id = R.id.ppv;
      PosturePhotoView ppv = rootView.findViewById(id);
      if (ppv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new PostureStaticEvaluateIssueFragmentBinding((LinearLayout) rootView, ppv, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
