/*
 * Binds the physical_item_type layout, exposing a LinearLayout, a RoundedImageView and two
 * TextViews as typed public fields. inflate inflates the layout unattached, adds it to the parent
 * when asked, and calls bind. bind looks up ll_finish, riv, tv_1 and tv_2 in that order. At the
 * first one that is absent, it throws an exception naming that id. Every field is final, so each
 * one refers to the same view for the life of the object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PhysicalItemTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private PhysicalItemTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFinish, @NonNull RoundedImageView riv, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.llFinish = llFinish;
    this.riv = riv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied as LayoutParams until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the layout root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.physical_item_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalItemTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps past the return to the throw, with id holding the id that failed.
    // For example, if riv and ll_finish exist but tv_1 does not, id equals R.id.tv_1 and the
    // message names tv_1.
    missingId: {
      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      // The ids tv_1 and tv_2 are exposed as the fields tv1 and tv2.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast then requires the root to be a
      // RelativeLayout.
      return new PhysicalItemTypeBinding((RelativeLayout) rootView, llFinish, riv, tv1, tv2);
    }
    // getResourceName turns the failing id into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
