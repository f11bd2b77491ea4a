/*
 * Holds typed references to the views of the train_action_history layout: three RecyclerViews, an
 * EmptyLayout, two ConstraintLayout panels, several TextViews and a plain View named v_root, all
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind
 * resolves sixteen ids one after another and passes them to the private constructor in the same
 * order as the fields. No adapters, listeners or text are set here, so every list and label is
 * left as the layout defines it until the caller fills it. If an id is missing, bind throws a
 * NullPointerException naming it, and no binding is created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#train_action_history} layout
 * file.
 */
public final class TrainActionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCapacity;

  @NonNull
  public final ConstraintLayout clWeight;

  /**
   * Custom EmptyLayout found under the el id; the binding only stores it, and any showing or
   * hiding is left to the caller.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvChart;

  /**
   * Third of the three RecyclerViews; like rv and rvChart, it has no adapter or layout manager set
   * by this class.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvChart;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMaxCapacity;

  @NonNull
  public final TextView tvMaxCapacityDate;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMaxWeightDate;

  /**
   * Child found by the v_root id, separate from rootView: it is whatever View carries that id, and
   * it is not cast to any narrower type.
   */
  @NonNull
  public final View vRoot;

  /**
   * Private and reached only from bind; the parameter order matches the field order, so a new view
   * needs a new field, parameter, assignment and lookup together.
   */
  private TrainActionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCapacity, @NonNull ConstraintLayout clWeight,
      @NonNull EmptyLayout el, @NonNull RecyclerView rv, @NonNull RecyclerView rvChart,
      @NonNull RecyclerView rvComment, @NonNull TextView tvActionName, @NonNull TextView tvChart,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvList,
      @NonNull TextView tvMaxCapacity, @NonNull TextView tvMaxCapacityDate,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvMaxWeightDate, @NonNull View vRoot) {
    this.rootView = rootView;
    this.clCapacity = clCapacity;
    this.clWeight = clWeight;
    this.el = el;
    this.rv = rv;
    this.rvChart = rvChart;
    this.rvComment = rvComment;
    this.tvActionName = tvActionName;
    this.tvChart = tvChart;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvList = tvList;
    this.tvMaxCapacity = tvMaxCapacity;
    this.tvMaxCapacityDate = tvMaxCapacityDate;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMaxWeightDate = tvMaxWeightDate;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainActionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainActionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment follows when requested, and
    // it throws if the parent is null.
    View root = inflater.inflate(R.layout.train_action_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup, so the first absent view decides the message; with both
    // tv_chart and tv_date missing, tv_chart is reported because it is checked first.
    missingId: {
      id = R.id.cl_capacity;
      ConstraintLayout clCapacity = rootView.findViewById(id);
      if (clCapacity == null) {
        break missingId;
      }

      id = R.id.cl_weight;
      ConstraintLayout clWeight = rootView.findViewById(id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.id.el;
      // The generic findViewById casts to EmptyLayout, so a view with this id but another class
      // throws ClassCastException here instead of returning null.
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_chart;
      RecyclerView rvChart = rootView.findViewById(id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_chart;
      TextView tvChart = rootView.findViewById(id);
      if (tvChart == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_max_capacity;
      TextView tvMaxCapacity = rootView.findViewById(id);
      if (tvMaxCapacity == null) {
        break missingId;
      }

      id = R.id.tv_max_capacity_date;
      TextView tvMaxCapacityDate = rootView.findViewById(id);
      if (tvMaxCapacityDate == null) {
        break missingId;
      }

      id = R.id.tv_max_weight;
      TextView tvMaxWeight = rootView.findViewById(id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tv_max_weight_date;
      TextView tvMaxWeightDate = rootView.findViewById(id);
      if (tvMaxWeightDate == null) {
        break missingId;
      }

      id = R.id.v_root;
      // Looked up as a plain View, so any view type with this id is accepted; only absence can
      // fail this step.
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // All sixteen lookups have passed at this point; the root cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new TrainActionHistoryBinding((LinearLayout) rootView, clCapacity, clWeight, el, rv,
          rvChart, rvComment, tvActionName, tvChart, tvComment, tvDate, tvList, tvMaxCapacity,
          tvMaxCapacityDate, tvMaxWeight, tvMaxWeightDate, vRoot);
    }
    // Only a break reaches this line, and getResourceName turns the stored id into the resource
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
