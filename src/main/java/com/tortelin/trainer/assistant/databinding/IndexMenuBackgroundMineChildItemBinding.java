/*
 * Wraps one inflated index_menu_background_mine_child_item layout and holds direct references to
 * its six child views, so callers do not repeat ID lookups. Both inflate overloads end in bind,
 * which searches the IDs in a fixed order and either builds the instance or throws on the first ID
 * it cannot find. The root must be a RelativeLayout because bind casts it. The fields are final,
 * so an instance stays tied to the one view tree it was bound from.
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
import com.tortelin.trainer.assistant.widget.ProgressView;

public final class IndexMenuBackgroundMineChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressView pvProgress;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCertified;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private IndexMenuBackgroundMineChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull ProgressView pvProgress, @NonNull TextView tv,
      @NonNull TextView tvCertified, @NonNull TextView tvNewVersion, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.iv = iv;
    this.pvProgress = pvProgress;
    this.tv = tv;
    this.tvCertified = tvCertified;
    this.tvNewVersion = tvNewVersion;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuBackgroundMineChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuBackgroundMineChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachToRoot stays
    // false so the inflater returns the layout root rather than the parent, which is what bind
    // needs. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.index_menu_background_mine_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuBackgroundMineChildItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id naming the first
    // absent view; with both tv and tv_value absent, the message names tv and the later lookups
    // never run.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pv_progress;
      ProgressView pvProgress = rootView.findViewById(id);
      if (pvProgress == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_certified;
      TextView tvCertified = rootView.findViewById(id);
      if (tvCertified == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new IndexMenuBackgroundMineChildItemBinding((RelativeLayout) rootView, iv,
          pvProgress, tv, tvCertified, tvNewVersion, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
