/*
 * Gives typed access to the personal_homepage_edit_work layout: two EditTexts, three
 * RelativeLayouts, a RecyclerView, a CustomToolBar and three TextViews under a RelativeLayout
 * root. The inflate overloads produce the view tree and hand it to bind. bind resolves the ten
 * children by id in field order and either returns a fully populated instance or throws, naming
 * the first absent id. Nothing in the class changes after construction.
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

public final class PersonalHomepageEditWorkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtJobPosition;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEndDate;

  @NonNull
  public final RelativeLayout rlStartDate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartDate;

  private PersonalHomepageEditWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtCompanyName, @NonNull EditText edtJobPosition,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlEndDate,
      @NonNull RelativeLayout rlStartDate, @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvEndDate, @NonNull TextView tvSave, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.edtCompanyName = edtCompanyName;
    this.edtJobPosition = edtJobPosition;
    this.rlDelete = rlDelete;
    this.rlEndDate = rlEndDate;
    this.rlStartDate = rlStartDate;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvSave = tvSave;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomepageEditWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageEditWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, because inflate with
    // attachToRoot true would return parent, and bind must get the layout root. addView on the
    // next line does the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.personal_homepage_edit_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageEditWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout that has rl_start_date but lacks rl_end_date fails at the fourth
    // lookup. id then holds R.id.rl_end_date, and the lookups after it never run.
    missingId: {
      id = R.id.edt_company_name;
      // findViewById is generic, so assigning its result to EditText casts it. A view of another
      // type under this id throws ClassCastException rather than reaching the break.
      EditText edtCompanyName = rootView.findViewById(id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_job_position;
      EditText edtJobPosition = rootView.findViewById(id);
      if (edtJobPosition == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_end_date;
      RelativeLayout rlEndDate = rootView.findViewById(id);
      if (rlEndDate == null) {
        break missingId;
      }

      id = R.id.rl_start_date;
      RelativeLayout rlStartDate = rootView.findViewById(id);
      if (rlStartDate == null) {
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

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new PersonalHomepageEditWorkBinding((RelativeLayout) rootView, edtCompanyName,
          edtJobPosition, rlDelete, rlEndDate, rlStartDate, rv, toolbar, tvEndDate, tvSave,
          tvStartDate);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the view
    // rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
