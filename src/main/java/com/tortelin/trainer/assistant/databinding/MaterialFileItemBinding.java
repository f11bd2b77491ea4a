/*
 * Binds the material_file_item layout, keeping its RelativeLayout root and the two views with IDs
 * riv and tv_name. inflate builds the tree and passes it to bind, which looks the two views up in
 * that order and throws, naming the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MaterialFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final TextView tvName;

  private MaterialFileItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView riv,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.riv = riv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is handed the layout's own root, since inflate was called with attachToRoot false even
    // when a parent is given.
    return bind(root);
  }

  @NonNull
  public static MaterialFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to RelativeLayout is done only after both lookups succeed, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new MaterialFileItemBinding((RelativeLayout) rootView, riv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
