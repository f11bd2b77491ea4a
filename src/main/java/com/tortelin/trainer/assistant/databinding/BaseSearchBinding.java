/*
 * Binds the base_search layout, whose root is a LinearLayout, to six typed children: a
 * ClearEditText2, an ImageView, a nested LinearLayout and RelativeLayout, a TextView and a plain
 * View. inflate creates the tree and hands it to bind. bind looks each child up by ID and
 * constructs the binding only when every one exists. A missing ID raises an exception that names
 * it, so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;

/**
 * 公共搜索头部
 */
public final class BaseSearchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot returns the concrete root class rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText2 edtSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final RelativeLayout rlRecordVoice;

  @NonNull
  public final TextView tvSource;

  /**
   * Declared as a plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View vRecording;

  private BaseSearchBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText2 edtSearch,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llSource,
      @NonNull RelativeLayout rlRecordVoice, @NonNull TextView tvSource, @NonNull View vRecording) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
    this.llSource = llSource;
    this.rlRecordVoice = rlRecordVoice;
    this.tvSource = tvSource;
    this.vRecording = vRecording;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; the attachToParent flag is honoured by addView below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so on a break it holds the first missing ID; a layout
    // lacking v_recording passes the five earlier lookups and then reports v_recording.
    missingId: {
      id = R.id.edt_search;
      ClearEditText2 edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.rl_record_voice;
      RelativeLayout rlRecordVoice = rootView.findViewById(id);
      if (rlRecordVoice == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.v_recording;
      View vRecording = rootView.findViewById(id);
      if (vRecording == null) {
        break missingId;
      }

      // The cast to LinearLayout follows all lookups, so a root of another type throws
      // ClassCastException here.
      return new BaseSearchBinding((LinearLayout) rootView, edtSearch, ivSearch, llSource,
          rlRecordVoice, tvSource, vRecording);
    }
    // The message carries the resource name of the missing view, not its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
