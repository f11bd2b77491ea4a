/*
 * Binds three sections of a list screen, each a RecyclerView (rvWarmUp, rvFormal, rvRelax) with a
 * matching TextView (tvEmptyWarmUp, tvEmptyFormal, tvEmptyRelax). inflate adds the layout's
 * content straight into a caller's container and binds that container, so the container becomes
 * the root rather than a new view. bind checks all six children before the private constructor
 * runs, so no field is ever null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainActionListBlack2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvFormal;

  @NonNull
  public final RecyclerView rvRelax;

  @NonNull
  public final RecyclerView rvWarmUp;

  @NonNull
  public final TextView tvEmptyFormal;

  @NonNull
  public final TextView tvEmptyRelax;

  @NonNull
  public final TextView tvEmptyWarmUp;

  private TrainActionListBlack2Binding(@NonNull View rootView, @NonNull RecyclerView rvFormal,
      @NonNull RecyclerView rvRelax, @NonNull RecyclerView rvWarmUp,
      @NonNull TextView tvEmptyFormal, @NonNull TextView tvEmptyRelax,
      @NonNull TextView tvEmptyWarmUp) {
    this.rootView = rootView;
    this.rvFormal = rvFormal;
    this.rvRelax = rvRelax;
    this.rvWarmUp = rvWarmUp;
    this.tvEmptyFormal = tvEmptyFormal;
    this.tvEmptyRelax = tvEmptyRelax;
    this.tvEmptyWarmUp = tvEmptyWarmUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches to parent. bind(parent) then searches the
   * whole parent, which getRoot later returns. The explicit check makes a null parent fail with
   * the NPE message "parent" before any inflation.
   */
  @NonNull
  public static TrainActionListBlack2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.train_action_list_black_2, parent);
    return bind(parent);
  }

  /**
   * No cast is made, so rootView may be any View containing the six ids.
   */
  @NonNull
  public static TrainActionListBlack2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // If rv_formal and rv_relax are found but rv_warm_up is not, id still equals R.id.rv_warm_up
    // at the break, and that is the name reported below.
    missingId: {
      id = R.id.rv_formal;
      RecyclerView rvFormal = rootView.findViewById(id);
      if (rvFormal == null) {
        break missingId;
      }

      id = R.id.rv_relax;
      RecyclerView rvRelax = rootView.findViewById(id);
      if (rvRelax == null) {
        break missingId;
      }

      id = R.id.rv_warm_up;
      RecyclerView rvWarmUp = rootView.findViewById(id);
      if (rvWarmUp == null) {
        break missingId;
      }

      id = R.id.tv_empty_formal;
      TextView tvEmptyFormal = rootView.findViewById(id);
      if (tvEmptyFormal == null) {
        break missingId;
      }

      id = R.id.tv_empty_relax;
      TextView tvEmptyRelax = rootView.findViewById(id);
      if (tvEmptyRelax == null) {
        break missingId;
      }

      id = R.id.tv_empty_warm_up;
      TextView tvEmptyWarmUp = rootView.findViewById(id);
      if (tvEmptyWarmUp == null) {
        break missingId;
      }

      return new TrainActionListBlack2Binding(rootView, rvFormal, rvRelax, rvWarmUp, tvEmptyFormal,
          tvEmptyRelax, tvEmptyWarmUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
