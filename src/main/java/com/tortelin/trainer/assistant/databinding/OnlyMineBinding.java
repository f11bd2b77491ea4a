/*
 * Binds the only_mine layout, a RelativeLayout root, to four view fields. Three fields are
 * children found by id in bind. The fourth is the root itself. inflate builds the tree and then
 * delegates to bind, which throws naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class OnlyMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlOnlyMine;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final SwitchButton sbOnlyMine;

  @NonNull
  public final View vOnlyMineLine;

  private OnlyMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlOnlyMine,
      @NonNull RecyclerView rvSort, @NonNull SwitchButton sbOnlyMine, @NonNull View vOnlyMineLine) {
    this.rootView = rootView;
    this.rlOnlyMine = rlOnlyMine;
    this.rvSort = rvSort;
    this.sbOnlyMine = sbOnlyMine;
    this.vOnlyMineLine = vOnlyMineLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; the attach is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.only_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlyMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root itself fills rlOnlyMine, so no lookup or id assignment happens here; every break
      // below comes after id has been set.
      RelativeLayout rlOnlyMine = (RelativeLayout) rootView;

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.sb_only_mine;
      SwitchButton sbOnlyMine = rootView.findViewById(id);
      if (sbOnlyMine == null) {
        break missingId;
      }

      id = R.id.v_only_mine_line;
      View vOnlyMineLine = rootView.findViewById(id);
      if (vOnlyMineLine == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rlOnlyMine, so both refer
      // to one view.
      return new OnlyMineBinding((RelativeLayout) rootView, rlOnlyMine, rvSort, sbOnlyMine,
          vOnlyMineLine);
    }
    // If rv_sort and sb_only_mine are both absent, only the first checked, rv_sort, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
