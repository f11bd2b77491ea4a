/*
 * Holds typed references to the four required views of the programme_detail layout: a
 * ProgrammeDetailElementView, a RecyclerView, a CustomToolBar and a TextView, under a
 * RelativeLayout root. Inflating creates the root and hands it to bind. bind looks each view up by
 * id in a fixed order and either builds the holder or throws naming the first id it could not
 * find. The fields never change after construction.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgrammeDetailElementView;

public final class ProgrammeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgrammeDetailElementView pdev;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; instances exist only once bind has found all four views.
   */
  private ProgrammeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgrammeDetailElementView pdev, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.pdev = pdev;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which fails with a NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.programme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if pdev and rv_list are found but toolbar is not, id holds R.id.toolbar when
    // the block is left, and tv_confirm is never looked up.
    missingId: {
      id = R.id.pdev;
      ProgrammeDetailElementView pdev = rootView.findViewById(id);
      if (pdev == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findViewById result is cast to CustomToolBar on assignment, so a view with
      // this id but of another class throws a ClassCastException instead of being treated as
      // missing.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Assumes the layout's top element is a RelativeLayout.
      return new ProgrammeDetailBinding((RelativeLayout) rootView, pdev, rvList, toolbar,
          tvConfirm);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
