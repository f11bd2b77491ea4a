/*
 * Holds the views of the inflated personal homepage edit screen: a RelativeLayout root with a
 * toolbar, two text inputs, five clickable row containers, their five matching texts and a save
 * text. inflate creates the views and passes the root to bind. bind resolves all fourteen children
 * in a fixed order and builds the holder only when every one is present. Each row container and
 * its text are separate fields, so code that uses the holder must update the text and handle the
 * row itself.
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

public final class PersonalHomepageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtIntro;

  @NonNull
  public final EditText edtWx;

  @NonNull
  public final RelativeLayout rlHonor;

  @NonNull
  public final RelativeLayout rlPhotos;

  @NonNull
  public final RelativeLayout rlSpecialities;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpecialities;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWork;

  private PersonalHomepageEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtIntro, @NonNull EditText edtWx, @NonNull RelativeLayout rlHonor,
      @NonNull RelativeLayout rlPhotos, @NonNull RelativeLayout rlSpecialities,
      @NonNull RelativeLayout rlTag, @NonNull RelativeLayout rlWork,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvHonor, @NonNull TextView tvPhotos,
      @NonNull TextView tvSave, @NonNull TextView tvSpecialities, @NonNull TextView tvTag,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.edtIntro = edtIntro;
    this.edtWx = edtWx;
    this.rlHonor = rlHonor;
    this.rlPhotos = rlPhotos;
    this.rlSpecialities = rlSpecialities;
    this.rlTag = rlTag;
    this.rlWork = rlWork;
    this.toolbar = toolbar;
    this.tvHonor = tvHonor;
    this.tvPhotos = tvPhotos;
    this.tvSave = tvSave;
    this.tvSpecialities = tvSpecialities;
    this.tvTag = tvTag;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomepageEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no layout params until a container adds it. The two-argument
    // overload is the one to use when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater. When attachToParent is true
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.personal_homepage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The two EditText inputs are looked up first. If edt_intro is absent, that is the only id
      // reported, whatever else is missing.
      id = R.id.edt_intro;
      EditText edtIntro = (EditText) rootView.findViewById(id);
      if (edtIntro == null) {
        break missingId;
      }

      id = R.id.edt_wx;
      EditText edtWx = (EditText) rootView.findViewById(id);
      if (edtWx == null) {
        break missingId;
      }

      id = R.id.rl_honor;
      RelativeLayout rlHonor = (RelativeLayout) rootView.findViewById(id);
      if (rlHonor == null) {
        break missingId;
      }

      id = R.id.rl_photos;
      RelativeLayout rlPhotos = (RelativeLayout) rootView.findViewById(id);
      if (rlPhotos == null) {
        break missingId;
      }

      id = R.id.rl_specialities;
      RelativeLayout rlSpecialities = (RelativeLayout) rootView.findViewById(id);
      if (rlSpecialities == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = (RelativeLayout) rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = (RelativeLayout) rootView.findViewById(id);
      if (rlWork == null) {
        break missingId;
      }

      // toolbar sits between the row containers and the texts in the lookup order. A layout
      // missing both rl_work and toolbar reports rl_work.
      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_honor;
      TextView tvHonor = (TextView) rootView.findViewById(id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_photos;
      TextView tvPhotos = (TextView) rootView.findViewById(id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_specialities;
      TextView tvSpecialities = (TextView) rootView.findViewById(id);
      if (tvSpecialities == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = (TextView) rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // All fourteen children have been found by this point. The constructor takes them in the
      // same order as the lookups above, so reordering one list means reordering the other.
      return new PersonalHomepageEditBinding((RelativeLayout) rootView, edtIntro, edtWx, rlHonor,
          rlPhotos, rlSpecialities, rlTag, rlWork, toolbar, tvHonor, tvPhotos, tvSave,
          tvSpecialities, tvTag, tvWork);
    }
    // For example, if tv_save is absent while the first ten children are found, id holds
    // R.id.tv_save and the message ends with "<package>:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
