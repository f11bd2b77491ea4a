/*
 * Gives typed access to the six views with IDs inside the v2_ai_single_timetabling layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods, which end in bind, or call bind on a view tree they already have. bind finds each child
 * once by ID and hands them all to the private constructor, so every public field is non-null and
 * fixed for the life of the object. A missing child stops construction with a NullPointerException
 * naming the first absent ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_ai_single_timetabling} layout
 * file.
 */
public final class V2AiSingleTimetablingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the passed view to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCustomWord;

  @NonNull
  public final TextView tvProgress;

  private V2AiSingleTimetablingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llRefresh, @NonNull RingProgressBar progressBar,
      @NonNull RecyclerView rv, @NonNull TextView tvCustomWord, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llRefresh = llRefresh;
    this.progressBar = progressBar;
    this.rv = rv;
    this.tvCustomWord = tvCustomWord;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static V2AiSingleTimetablingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiSingleTimetablingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching; attachment is done below only when asked, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.v2_ai_single_timetabling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiSingleTimetablingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_custom_word;
      TextView tvCustomWord = rootView.findViewById(id);
      if (tvCustomWord == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new V2AiSingleTimetablingBinding((LinearLayout) rootView, ivDelete, llRefresh,
          progressBar, rv, tvCustomWord, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
