/*
 * Binds three pairs of views for the warm-up, formal and relax parts of a list, each pair a
 * CreateLooperView and a RecyclerView. inflate puts train_action_list_white into the caller's
 * container and binds that container as the root. bind finds all three CreateLooperViews first,
 * then the three RecyclerViews. It builds the object only when none of them is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CreateLooperView;

public final class TrainActionListWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CreateLooperView clvFormal;

  @NonNull
  public final CreateLooperView clvRelax;

  @NonNull
  public final CreateLooperView clvWarmUp;

  @NonNull
  public final RecyclerView rvFormal;

  @NonNull
  public final RecyclerView rvRelax;

  @NonNull
  public final RecyclerView rvWarmUp;

  private TrainActionListWhiteBinding(@NonNull View rootView, @NonNull CreateLooperView clvFormal,
      @NonNull CreateLooperView clvRelax, @NonNull CreateLooperView clvWarmUp,
      @NonNull RecyclerView rvFormal, @NonNull RecyclerView rvRelax, @NonNull RecyclerView rvWarmUp) {
    this.rootView = rootView;
    this.clvFormal = clvFormal;
    this.clvRelax = clvRelax;
    this.clvWarmUp = clvWarmUp;
    this.rvFormal = rvFormal;
    this.rvRelax = rvRelax;
    this.rvWarmUp = rvWarmUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the explicit check throws an NPE with the message "parent". After
   * inflation, parent is the View that bind searches and that getRoot returns.
   */
  @NonNull
  public static TrainActionListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.train_action_list_white, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View, so no type check is made on the container itself.
   */
  @NonNull
  public static TrainActionListWhiteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The CreateLooperViews are looked up before the lists, and the break at the first null stops
    // further lookups. So a layout missing both clv_relax and rv_formal reports clv_relax.
    missingId: {
      id = R.id.clv_formal;
      CreateLooperView clvFormal = rootView.findViewById(id);
      if (clvFormal == null) {
        break missingId;
      }

      id = R.id.clv_relax;
      CreateLooperView clvRelax = rootView.findViewById(id);
      if (clvRelax == null) {
        break missingId;
      }

      id = R.id.clv_warm_up;
      CreateLooperView clvWarmUp = rootView.findViewById(id);
      if (clvWarmUp == null) {
        break missingId;
      }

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

      return new TrainActionListWhiteBinding(rootView, clvFormal, clvRelax, clvWarmUp, rvFormal,
          rvRelax, rvWarmUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
