/*
 * Gives direct access to a warm-up, a formal and a relax RecyclerView, plus one TextView per
 * section. All six are found inside the caller's container after train_action_list_black is
 * inflated into it. The container passed to inflate is both where the content goes and the root of
 * the binding. Construction happens only in bind, after every one of the six lookups has returned
 * a view.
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

public final class TrainActionListBlackBinding implements ViewBinding {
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

  private TrainActionListBlackBinding(@NonNull View rootView, @NonNull RecyclerView rvFormal,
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
   * Given a root and no attach flag, LayoutInflater.inflate attaches the content to parent, so the
   * views are looked up in parent itself. A null parent is rejected first with an NPE whose
   * message is "parent".
   */
  @NonNull
  public static TrainActionListBlackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.train_action_list_black, parent);
    return bind(parent);
  }

  /**
   * Accepts any View without casting; it succeeds when all six ids exist somewhere in rootView's
   * subtree.
   */
  @NonNull
  public static TrainActionListBlackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order rv_formal, rv_relax, rv_warm_up, then the three texts. Example:
    // with only tv_empty_relax absent, the first four succeed and id holds R.id.tv_empty_relax
    // when the block is left.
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

      return new TrainActionListBlackBinding(rootView, rvFormal, rvRelax, rvWarmUp, tvEmptyFormal,
          tvEmptyRelax, tvEmptyWarmUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
