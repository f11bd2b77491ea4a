/*
 * Binds the seven required children of the upgrade_dialog_2 layout to final fields, from a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child by id and throws NullPointerException naming the first one missing.
 * Otherwise it returns the holder. The start and close fields are typed TextView here, while
 * UpgradeDialogBinding types its own start as Button; each binding searches only its own root, so
 * the shared id name does not mix the two.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class UpgradeDialog2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  private UpgradeDialog2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull TextView start, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull View vBg, @NonNull View vBottom) {
    this.rootView = rootView;
    this.close = close;
    this.start = start;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root is returned detached and without container layout params.
   */
  @NonNull
  public static UpgradeDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; attaching is done with addView so bind
   * receives the root, not the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static UpgradeDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run close, start, tvContent, tvTitle, tvVersion, vBg, vBottom; e.g. if tv_title is
   * absent, the first three succeed and the message names tv_title.
   */
  @NonNull
  public static UpgradeDialog2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children are found.
      return new UpgradeDialog2Binding((ConstraintLayout) rootView, close, start, tvContent,
          tvTitle, tvVersion, vBg, vBottom);
    }
    // Resolves the failed id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
