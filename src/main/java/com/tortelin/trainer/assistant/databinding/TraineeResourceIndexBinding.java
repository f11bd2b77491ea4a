/*
 * Connects the trainee_resource_index layout to typed fields. Either inflate builds the view tree
 * and passes it to bind, or a caller hands bind a tree it already has. bind finds eight child
 * views by ID and gives them, with the root cast to RelativeLayout, to the private constructor.
 * The first ID that is not found aborts construction with a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class TraineeResourceIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TabLayout tlTraineeType;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCombine;

  @NonNull
  public final TextView tvSortTrainer;

  @NonNull
  public final CustomViewPager vp;

  private TraineeResourceIndexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSort,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tl, @NonNull TabLayout tlTraineeType,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCombine, @NonNull TextView tvSortTrainer,
      @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.rlTop = rlTop;
    this.tl = tl;
    this.tlTraineeType = tlTraineeType;
    this.toolbar = toolbar;
    this.tvCombine = tvCombine;
    this.tvSortTrainer = tvSortTrainer;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params have nothing to be resolved against, so they
    // are not applied until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params, and the view
    // is added by hand below. Passing attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.trainee_resource_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so on an early exit it still holds the ID that failed. The
    // searches run in a fixed order: if iv_sort and vp are both absent, only iv_sort is reported.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tl_trainee_type;
      TabLayout tlTraineeType = rootView.findViewById(id);
      if (tlTraineeType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_combine;
      TextView tvCombine = rootView.findViewById(id);
      if (tvCombine == null) {
        break missingId;
      }

      id = R.id.tv_sort_trainer;
      TextView tvSortTrainer = rootView.findViewById(id);
      if (tvSortTrainer == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new TraineeResourceIndexBinding((RelativeLayout) rootView, ivSort, rlTop, tl,
          tlTraineeType, toolbar, tvCombine, tvSortTrainer, vp);
    }
    // getResourceName turns the stored ID into its full resource name, so a missing tv_combine
    // gives a message ending in :id/tv_combine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
