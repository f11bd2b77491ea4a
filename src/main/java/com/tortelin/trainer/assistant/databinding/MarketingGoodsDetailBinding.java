/*
 * Binds the marketing_goods_detail layout. It gathers the toolbar, an EmptyLayout, an image and
 * six text views under a RelativeLayout root. inflate creates the tree from the layout and hands
 * it to bind. bind fills every field or throws for the first id it cannot resolve, so callers can
 * use any field without a null check.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class MarketingGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvScore;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private MarketingGoodsDetailBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvIntroduce, @NonNull TextView tvName,
      @NonNull TextView tvProductName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvProductName = tvProductName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's RelativeLayout. When
    // attachToParent is true, the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.marketing_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Nine lookups, each of which can end the block early. Because id is overwritten before every
    // lookup, its value at the break always belongs to the view that was not found, for instance
    // tv_confirm when the first three views exist and it does not.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The root must be a RelativeLayout, or the cast
      // throws.
      return new MarketingGoodsDetailBinding((RelativeLayout) rootView, el, iv, toolbar, tvConfirm,
          tvContent, tvIntroduce, tvName, tvProductName, tvScore);
    }
    // Runs only after a break. It resolves the last id tried into its resource name and wraps it
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
