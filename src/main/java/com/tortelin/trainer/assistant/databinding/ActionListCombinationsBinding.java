/*
 * Holds typed references to the eight child views of the action_list_combinations layout and to
 * its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order and either returns a binding with every field set or
 * throws, so a returned object never has a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * Instances come only from bind, through the private constructor, so every instance has passed all
 * eight id checks.
 */
public final class ActionListCombinationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText2 edtSearch;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlRecordVoice;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvClassification;

  @NonNull
  public final RecyclerView rvNavigation;

  @NonNull
  public final View vRecording;

  /**
   * Stores the references without checking them; bind is the only caller and does the null checks
   * before calling it.
   */
  private ActionListCombinationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText2 edtSearch, @NonNull EmptyLayout el, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlRecordVoice, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvClassification, @NonNull RecyclerView rvNavigation,
      @NonNull View vRecording) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.el = el;
    this.ivSearch = ivSearch;
    this.rlRecordVoice = rlRecordVoice;
    this.rlSearch = rlSearch;
    this.rvClassification = rvClassification;
    this.rvNavigation = rvNavigation;
    this.vRecording = vRecording;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach getRoot() itself for it to appear.
   */
  @NonNull
  public static ActionListCombinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListCombinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. Attaching separately below means bind always gets the layout's own
    // root and not parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.action_list_combinations, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The checks run in field order, so if
   * edt_search and el are both missing, only edt_search is reported.
   */
  @NonNull
  public static ActionListCombinationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_search;
      ClearEditText2 edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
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

      id = R.id.rv_classification;
      RecyclerView rvClassification = rootView.findViewById(id);
      if (rvClassification == null) {
        break missingId;
      }

      id = R.id.rv_navigation;
      RecyclerView rvNavigation = rootView.findViewById(id);
      if (rvNavigation == null) {
        break missingId;
      }

      id = R.id.v_recording;
      View vRecording = rootView.findViewById(id);
      if (vRecording == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new ActionListCombinationsBinding((RelativeLayout) rootView, edtSearch, el, ivSearch,
          rlRecordVoice, rlSearch, rvClassification, rvNavigation, vRecording);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
