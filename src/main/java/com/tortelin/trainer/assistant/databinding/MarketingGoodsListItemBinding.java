/*
 * Binds marketing_goods_list_item, one row with a rounded image and four text views under a
 * RelativeLayout. inflate builds the row from the layout, optionally adds it to a parent, and
 * calls bind. bind looks up the five views and stores them in final fields, or throws if any is
 * missing. A holder can keep the returned binding and set the fields for each row.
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

public final class MarketingGoodsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  private MarketingGoodsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView riv, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.riv = riv;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingGoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row take its layout params from the parent without
    // being attached by the inflater, which leaves a caller free to attach it later. addView below
    // runs only for a true attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.marketing_goods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingGoodsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here, and the id left in id names the missing view. With riv
    // present but tv_date absent, for example, the exception reports tv_date, and tv_name and
    // tv_score are not looked up.
    missingId: {
      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // All five views were found. The root must still be a RelativeLayout for this cast to
      // succeed.
      return new MarketingGoodsListItemBinding((RelativeLayout) rootView, riv, tvContent, tvDate,
          tvName, tvScore);
    }
    // Converts the id of the failed lookup to its resource name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
