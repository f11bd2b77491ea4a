/*
 * Binds the report_bottom layout, rooted in a ConstraintLayout, to six child views: a nested
 * ConstraintLayout, two ImageViews, a RoundedImageView from the roundedimageview library and two
 * TextViews. inflate builds the tree and calls bind. bind resolves the children one ID at a time
 * and either constructs the binding or throws, naming the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ReportBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by cl_bottom, separate from the private root even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvLongPress;

  /**
   * Arguments follow the lookup order in bind, and none may be null.
   */
  private ReportBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBottom,
      @NonNull ImageView ivQrCode, @NonNull RoundedImageView rivClub,
      @NonNull TextView tvClubName, @NonNull TextView tvLongPress) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBottom = ivBottom;
    this.ivQrCode = ivQrCode;
    this.rivClub = rivClub;
    this.tvClubName = tvClubName;
    this.tvLongPress = tvLongPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_bottom, parent, false);
    // parent must be non-null when attachToParent is true; it is dereferenced only on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds exactly the ID whose lookup
    // returned null. For example, if only tv_club_name is absent, the four earlier lookups succeed
    // and the message names tv_club_name.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.riv_club;
      RoundedImageView rivClub = rootView.findViewById(id);
      if (rivClub == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_long_press;
      TextView tvLongPress = rootView.findViewById(id);
      if (tvLongPress == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      return new ReportBottomBinding((ConstraintLayout) rootView, clBottom, ivBottom, ivQrCode,
          rivClub, tvClubName, tvLongPress);
    }
    // Converts the integer ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
