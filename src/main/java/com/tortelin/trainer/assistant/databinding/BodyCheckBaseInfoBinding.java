/*
 * Binds the body_check_base_info layout, a RelativeLayout-rooted screen with two EditText fields,
 * two RulerView widgets, several LinearLayout rows and text views, and a CustomToolBar. inflate
 * builds the view tree, and bind resolves its thirteen required children by ID, failing on the
 * first absent one. The children go into final fields exposed alongside getRoot. The class only
 * holds references and adds no listeners, so keeping each EditText and its RulerView in step
 * happens outside it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.qindachang.widget.RulerView;

public final class BodyCheckBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * edtHeight and rvHeight are separate views; the binding sets no values on either, so their
   * contents start as the layout defines them.
   */
  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final RulerView rvHeight;

  @NonNull
  public final RulerView rvWeight;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint;

  private BodyCheckBaseInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtHeight,
      @NonNull EditText edtWeight, @NonNull LinearLayout llAge, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llWeight, @NonNull RulerView rvHeight,
      @NonNull RulerView rvWeight, @NonNull CustomToolBar toolbar, @NonNull TextView tvBirthday,
      @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.edtHeight = edtHeight;
    this.edtWeight = edtWeight;
    this.llAge = llAge;
    this.llDate = llDate;
    this.llHeight = llHeight;
    this.llWeight = llWeight;
    this.rvHeight = rvHeight;
    this.rvWeight = rvWeight;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent, so the root's layout_* attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets its type produce the root's layout params while leaving the
    // root unattached. The optional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.body_check_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckBaseInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // For example, if rv_weight is missing, the first seven lookups succeed, id holds
    // R.id.rv_weight, and the lookups from toolbar through tv_hint are skipped.
    missingId: {
      id = R.id.edt_height;
      EditText edtHeight = rootView.findViewById(id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.rv_height;
      RulerView rvHeight = rootView.findViewById(id);
      if (rvHeight == null) {
        break missingId;
      }

      id = R.id.rv_weight;
      RulerView rvWeight = rootView.findViewById(id);
      if (rvWeight == null) {
        break missingId;
      }

      // toolbar sits in the middle of the sequence, so an error naming it means every earlier ID,
      // through rv_weight, was present.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the thirteen children are passed in field order.
      return new BodyCheckBaseInfoBinding((RelativeLayout) rootView, edtHeight, edtWeight, llAge,
          llDate, llHeight, llWeight, rvHeight, rvWeight, toolbar, tvBirthday, tvConfirm, tvDate,
          tvHint);
    }
    // Runs only after a break, never on success; getResourceName resolves the ID against
    // rootView's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
