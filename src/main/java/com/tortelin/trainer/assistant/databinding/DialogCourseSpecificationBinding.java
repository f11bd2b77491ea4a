/*
 * Binds the dialog_course_specification layout to typed fields: one Button, four EditTexts, six
 * TextViews and a plain View under a LinearLayout root. The inflate methods build the view tree
 * from the layout and pass its root to bind. Callers that already hold a tree inflated from this
 * layout can call bind directly. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, so every field of a returned instance is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogCourseSpecificationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtBuyTimesLimit;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtExpiryDays;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpiryDays;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  /**
   * Private, so instances come only from bind, after all twelve child lookups have succeeded.
   */
  private DialogCourseSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText edtBuyTimesLimit, @NonNull EditText edtCount,
      @NonNull EditText edtExpiryDays, @NonNull EditText edtPrice, @NonNull TextView tvCount,
      @NonNull TextView tvDelete, @NonNull TextView tvDiscount, @NonNull TextView tvExpiryDays,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtBuyTimesLimit = edtBuyTimesLimit;
    this.edtCount = edtCount;
    this.edtExpiryDays = edtExpiryDays;
    this.edtPrice = edtPrice;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvDiscount = tvDiscount;
    this.tvExpiryDays = tvExpiryDays;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is attached
    // to nothing. The caller has to place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. The inflater uses it only to build the
    // root's LayoutParams from the layout's own size attributes, and attaching is left to the
    // addView call below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_course_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was just attached, because it searches only
    // within root.
    return bind(root);
  }

  @NonNull
  public static DialogCourseSpecificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, from btn_confirm to v_empty. Only the first missing id reaches
    // the error, and ids after it are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_buy_times_limit;
      EditText edtBuyTimesLimit = (EditText) rootView.findViewById(id);
      if (edtBuyTimesLimit == null) {
        break missingId;
      }

      id = R.id.edt_count;
      EditText edtCount = (EditText) rootView.findViewById(id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edt_expiry_days;
      EditText edtExpiryDays = (EditText) rootView.findViewById(id);
      if (edtExpiryDays == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = (EditText) rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expiry_days;
      TextView tvExpiryDays = (TextView) rootView.findViewById(id);
      if (tvExpiryDays == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // vEmpty is kept as a plain View with no cast, so a view of any type with this id passes.
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. If the layout's root is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      return new DialogCourseSpecificationBinding((LinearLayout) rootView, btnConfirm,
          edtBuyTimesLimit, edtCount, edtExpiryDays, edtPrice, tvCount, tvDelete, tvDiscount,
          tvExpiryDays, tvPrice, tvTitle, vEmpty);
    }
    // Example: if tv_discount is absent, the lookups from btn_confirm to tv_delete succeed and id
    // still holds R.id.tv_discount at the break. getResourceName then turns it into a name of the
    // form package:id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
