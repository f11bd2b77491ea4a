/*
 * Gives typed access to the views of the personal_homepage_edit_honor layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind looks up seven child views by id and throws before construction if any is
 * absent, so every instance has all fields set. The fields are final and are assigned once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PersonalHomepageEditHonorBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText tvWx;

  private PersonalHomepageEditHonorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlDelete,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar, @NonNull TextView tvDate,
      @NonNull TextView tvSave, @NonNull EditText tvWx) {
    this.rootView = rootView;
    this.rlDate = rlDate;
    this.rlDelete = rlDelete;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomepageEditHonorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageEditHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root instead
    // of parent, which is what bind needs; parent is still passed so its layout params are
    // applied. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.personal_homepage_edit_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageEditHonorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. If
    // rl_date and tv_wx are both missing, only rl_date is reported.
    missingId: {
      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      EditText tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      return new PersonalHomepageEditHonorBinding((RelativeLayout) rootView, rlDate, rlDelete, rv,
          toolbar, tvDate, tvSave, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
