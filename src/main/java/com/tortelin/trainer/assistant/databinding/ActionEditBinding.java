/*
 * Binds the views of the action_edit layout to typed, final fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each of the twenty-three child views by resource id in a fixed order and throws on the first
 * one it cannot find, so a constructed instance never holds a null view. The root it wraps must be
 * a RelativeLayout, because bind casts it.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActionEditBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, which bind reaches only
   * after every lookup returned non-null; that is what the NonNull annotations rely on.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNumPeerGroup;

  @NonNull
  public final RelativeLayout rlPart;

  @NonNull
  public final RelativeLayout rlRestTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlVisible2Team;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchButton sbVisible2Team;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActionDisplay;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvNumPeerGroup;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances come only from bind. Adding a view means adding a field, a parameter
   * here, a lookup in bind and the matching argument at the end of bind, all in the same order.
   */
  private ActionEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtName, @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNumPeerGroup,
      @NonNull RelativeLayout rlPart, @NonNull RelativeLayout rlRestTime,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlVisible2Team,
      @NonNull RelativeLayout rlWeight, @NonNull RecyclerView rvList,
      @NonNull SwitchButton sbVisible2Team, @NonNull TagFlowLayout tfl,
      @NonNull CustomToolBar toolbar, @NonNull TextView tv, @NonNull TextView tvActionDisplay,
      @NonNull TextView tvGroup, @NonNull TextView tvNumPeerGroup, @NonNull TextView tvPart,
      @NonNull TextView tvRestTime, @NonNull TextView tvTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.rlComment = rlComment;
    this.rlGroup = rlGroup;
    this.rlName = rlName;
    this.rlNumPeerGroup = rlNumPeerGroup;
    this.rlPart = rlPart;
    this.rlRestTime = rlRestTime;
    this.rlTime = rlTime;
    this.rlVisible2Team = rlVisible2Team;
    this.rlWeight = rlWeight;
    this.rvList = rvList;
    this.sbVisible2Team = sbVisible2Team;
    this.tfl = tfl;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvActionDisplay = tvActionDisplay;
    this.tvGroup = tvGroup;
    this.tvNumPeerGroup = tvNumPeerGroup;
    this.tvPart = tvPart;
    this.tvRestTime = tvRestTime;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same object bind received, with RelativeLayout as a narrower return type than the
   * View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ActionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than the parent, which bind needs. A non-null parent still supplies the root's
    // layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.action_edit, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that is already inflated. findViewById searches rootView and all its
   * descendants, so each id may sit at any depth but must be present.
   */
  @NonNull
  public static ActionEditBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below and skips the
    // constructor. The label shares its name with the string local declared after the block, which
    // Java allows because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first, edt_comment before edt_name and so on.
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_num_peer_group;
      RelativeLayout rlNumPeerGroup = rootView.findViewById(id);
      if (rlNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.rl_part;
      RelativeLayout rlPart = rootView.findViewById(id);
      if (rlPart == null) {
        break missingId;
      }

      id = R.id.rl_rest_time;
      RelativeLayout rlRestTime = rootView.findViewById(id);
      if (rlRestTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_visible_2_team;
      RelativeLayout rlVisible2Team = rootView.findViewById(id);
      if (rlVisible2Team == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb_visible_2_team;
      SwitchButton sbVisible2Team = rootView.findViewById(id);
      if (sbVisible2Team == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_action_display;
      TextView tvActionDisplay = rootView.findViewById(id);
      if (tvActionDisplay == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_num_peer_group;
      TextView tvNumPeerGroup = rootView.findViewById(id);
      if (tvNumPeerGroup == null) {
        break missingId;
      }

      id = R.id.tv_part;
      TextView tvPart = rootView.findViewById(id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tv_rest_time;
      TextView tvRestTime = rootView.findViewById(id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast still throws
      // ClassCastException if the given root is not a RelativeLayout.
      return new ActionEditBinding((RelativeLayout) rootView, edtComment, edtName, rlComment,
          rlGroup, rlName, rlNumPeerGroup, rlPart, rlRestTime, rlTime, rlVisible2Team, rlWeight,
          rvList, sbVisible2Team, tfl, toolbar, tv, tvActionDisplay, tvGroup, tvNumPeerGroup,
          tvPart, tvRestTime, tvTime, tvWeight);
    }
    // id still holds the lookup that failed, so the message names that resource, e.g.
    // "com.tortelin.trainer.assistant:id/rl_weight".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
