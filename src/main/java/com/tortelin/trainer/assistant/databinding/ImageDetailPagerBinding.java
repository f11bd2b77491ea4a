/*
 * Binds the image_detail_pager layout, exposing its pager and toolbar as typed fields beside the
 * RelativeLayout root. inflate builds the tree and defers to bind, which resolves hv_pager and
 * then toolbar, and throws naming the first id that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.HackyViewPager;

public final class ImageDetailPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HackyViewPager hvPager;

  @NonNull
  public final CustomToolBar toolbar;

  private ImageDetailPagerBinding(@NonNull RelativeLayout rootView, @NonNull HackyViewPager hvPager,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.hvPager = hvPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root with no parent, so its layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hv_pager;
      // findViewById infers the target type from the variable, so a view found under this id but
      // of another class throws ClassCastException rather than reaching the null check.
      HackyViewPager hvPager = rootView.findViewById(id);
      if (hvPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ImageDetailPagerBinding((RelativeLayout) rootView, hvPager, toolbar);
    }
    // getResourceName returns the full package:type/entry form of the id, and that form is what
    // appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
