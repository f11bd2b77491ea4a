/*
 * Gives typed access to the views of the body_check_x_one_pro layout: an ImageView, a
 * CustomToolBar and two TextViews under a LinearLayout root. inflate creates the tree from the
 * layout resource and hands it to bind, and bind can also be called alone on a view that already
 * holds this layout. Construction goes only through bind, which rejects the tree with a
 * NullPointerException naming the first id it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_x_one_pro} layout
 * file.
 */
public final class BodyCheckXOneProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvGetData;

  @NonNull
  public final TextView tvScan;

  private BodyCheckXOneProBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIntro,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvGetData, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.ivIntro = ivIntro;
    this.toolbar = toolbar;
    this.tvGetData = tvGetData;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckXOneProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckXOneProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params of the
    // parent's kind for root; attaching is then done by hand below, so attachToParent alone
    // decides it.
    View root = inflater.inflate(R.layout.body_check_x_one_pro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent; the short
      // inflate overload always passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckXOneProBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_intro;
      ImageView ivIntro = rootView.findViewById(id);
      if (ivIntro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_get_data;
      TextView tvGetData = rootView.findViewById(id);
      if (tvGetData == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      return new BodyCheckXOneProBinding((LinearLayout) rootView, ivIntro, toolbar, tvGetData,
          tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
