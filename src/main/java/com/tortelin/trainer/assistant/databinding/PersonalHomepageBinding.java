/*
 * Holds the views of the inflated personal homepage screen: a ConstraintLayout root with a header,
 * gender icon, edit and jump containers, tab layout, toolbar, introduction and name texts, and a
 * view pager. inflate creates the views and passes the root to bind. bind resolves all nine
 * children in a fixed order and builds the holder only when every one is present. A single absent
 * child stops the lookup and throws with that child's resource name. Because each field is final
 * and set once, the same view objects stay bound for the life of the holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.google.android.material.tabs.TabLayout;

public final class PersonalHomepageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlJump;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CustomViewPager vp;

  private PersonalHomepageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivGender, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlJump, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvIntroduce, @NonNull TextView tvName, @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivGender = ivGender;
    this.rlEdit = rlEdit;
    this.rlJump = rlJump;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent, without attaching, gives the root layout params that suit that
    // parent. addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.personal_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The nine lookups run in the order of the constructor arguments. The first absent id, not
      // all of them, ends up in the exception.
      id = R.id.itv_head;
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = (ImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_jump;
      RelativeLayout rlJump = (RelativeLayout) rootView.findViewById(id);
      if (rlJump == null) {
        break missingId;
      }

      id = R.id.tl;
      // tl and vp are separate lookups, and nothing in this class links the tab layout to the
      // pager. Any pairing of the two happens in the code that uses the holder.
      TabLayout tl = (TabLayout) rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = (CustomViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed, so a partly filled holder never
      // leaves bind.
      return new PersonalHomepageBinding((ConstraintLayout) rootView, itvHead, ivGender, rlEdit,
          rlJump, tl, toolbar, tvIntroduce, tvName, vp);
    }
    // For example, if rl_jump is absent while the first three children are found, id holds
    // R.id.rl_jump and the message ends with "<package>:id/rl_jump".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
