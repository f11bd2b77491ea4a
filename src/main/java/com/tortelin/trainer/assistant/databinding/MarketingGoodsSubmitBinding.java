/*
 * Finds the fifteen views of the marketing_goods_submit layout once and keeps them in final fields
 * next to the root, so callers reach each view without searching again. Both inflate overloads
 * build the view tree from that layout and hand its root to bind, which can also be called
 * directly on a tree inflated elsewhere. bind searches for the views in a fixed order and throws
 * on the first one that is absent, so an instance exists only when every view was found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MarketingGoodsSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAddressDetail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvScore;

  /**
   * Looked up by the ID tv_score_2; each field name is its ID written in camel case.
   */
  @NonNull
  public final TextView tvScore2;

  /**
   * Private, so every instance comes from bind, which calls this only after all fifteen lookups
   * returned non-null views; the constructor itself checks nothing.
   */
  private MarketingGoodsSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAddressDetail, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull RoundedImageView riv, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlPhone, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvGoodsName, @NonNull TextView tvScore, @NonNull TextView tvScore2) {
    this.rootView = rootView;
    this.edtAddressDetail = edtAddressDetail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.riv = riv;
    this.rlAddress = rlAddress;
    this.rlBottom = rlBottom;
    this.rlName = rlName;
    this.rlPhone = rlPhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvGoodsName = tvGoodsName;
    this.tvScore = tvScore;
    this.tvScore2 = tvScore2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingGoodsSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the layout parameters
    // written on its root element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingGoodsSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only lets LayoutInflater build layout
    // parameters that fit it, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.marketing_goods_submit, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingGoodsSubmitBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Every null check breaks out of this labeled block to the error path below; when all lookups
    // succeed the method returns from inside the block and that path is never reached.
    missingId: {
      id = R.id.edt_address_detail;
      EditText edtAddressDetail = rootView.findViewById(id);
      if (edtAddressDetail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if tv_address is absent, the nine checks above pass, id stays R.id.tv_address at
      // the break, and tv_confirm through tv_score_2 are never searched.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_2;
      TextView tvScore2 = rootView.findViewById(id);
      if (tvScore2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; it runs only after
      // every lookup has succeeded.
      return new MarketingGoodsSubmitBinding((RelativeLayout) rootView, edtAddressDetail, edtName,
          edtPhone, riv, rlAddress, rlBottom, rlName, rlPhone, toolbar, tvAddress, tvConfirm,
          tvContent, tvGoodsName, tvScore, tvScore2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
