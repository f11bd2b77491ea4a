/*
 * Binds the marketing_goods_exchange_success layout, whose root is a LinearLayout holding a
 * toolbar and two text views. inflate builds the tree and passes it to bind, which either returns
 * a binding with all three views or throws, naming the first one it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class MarketingGoodsExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRecord;

  private MarketingGoodsExchangeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvContinue, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvContinue = tvContinue;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingGoodsExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingGoodsExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own LinearLayout, which bind casts. The root is added to
    // parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.marketing_goods_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingGoodsExchangeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Three lookups in a fixed order: toolbar, tv_continue, tv_record. A null result jumps to the
    // throw with id set to the view just tried, so when toolbar is absent, neither text view is
    // searched for.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // Casts to LinearLayout, unlike the RelativeLayout roots of the other login and goods
      // bindings. A root of another type throws ClassCastException.
      return new MarketingGoodsExchangeSuccessBinding((LinearLayout) rootView, toolbar, tvContinue,
          tvRecord);
    }
    // The id saved before the failed lookup becomes a full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
