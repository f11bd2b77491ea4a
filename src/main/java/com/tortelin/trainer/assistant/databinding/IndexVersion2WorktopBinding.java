/*
 * Wraps the views of the index_version_2_worktop layout in one object, so callers reach each child
 * through a typed final field instead of looking ids up themselves. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated root to bind. Both
 * paths end in bind, which finds every child by id and only then calls the private constructor. A
 * binding therefore exists only when all listed children were found, and each field keeps the same
 * view for the binding's lifetime. The root must be a ScrollView, since bind casts it to one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Holds references only: it sets no listeners, adapters or text, so all behaviour of these views
 * comes from whoever uses the fields.
 */
public final class IndexVersion2WorktopBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the ScrollView it was cast to; getRoot hands back this exact
   * instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView ivAddTrainee;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  /**
   * Only the RecyclerView instance is stored; the binding gives it no adapter or layout manager,
   * so it shows nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final RecyclerView rvTraineeList;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvAssociateTrainee;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvEmptyRecentTrainee;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoToTraineeList;

  @NonNull
  public final TextView tvLessCourseNum;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgHint;

  @NonNull
  public final TextView tvPrivateCourseTrainee;

  @NonNull
  public final TextView tvRecentBodyCheckNum;

  @NonNull
  public final TextView tvRecentNoClassNum;

  @NonNull
  public final TextView tvRecentRecordNum;

  @NonNull
  public final TextView tvTraineeBirthdayNum;

  @NonNull
  public final TextView tvTraineeLit;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View vEditMenu;

  @NonNull
  public final View vLessCourseNum;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vMember;

  @NonNull
  public final View vMsg;

  @NonNull
  public final View vMsgRed;

  @NonNull
  public final View vPossibleMember;

  @NonNull
  public final View vRecentBodyCheckNum;

  @NonNull
  public final View vRecentNoClassNum;

  @NonNull
  public final View vRecentRecordNum;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null, which is what makes the NonNull annotations on all fields hold.
   */
  private IndexVersion2WorktopBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView16,
      @NonNull ImageView ivAddTrainee, @NonNull ImageView ivArrow, @NonNull ImageView ivBirthday,
      @NonNull ImageView ivMore, @NonNull RelativeLayout rlExpiryDate,
      @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvTop, @NonNull RecyclerView rvTraineeList,
      @NonNull TextView textView45, @NonNull TextView tvAssociateTrainee,
      @NonNull TextView tvClubName, @NonNull TextView tvEmptyRecentTrainee,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvGoToTraineeList,
      @NonNull TextView tvLessCourseNum, @NonNull TextView tvMsg, @NonNull TextView tvMsgHint,
      @NonNull TextView tvPrivateCourseTrainee, @NonNull TextView tvRecentBodyCheckNum,
      @NonNull TextView tvRecentNoClassNum, @NonNull TextView tvRecentRecordNum,
      @NonNull TextView tvTraineeBirthdayNum, @NonNull TextView tvTraineeLit, @NonNull View vEditMenu,
      @NonNull View vLessCourseNum, @NonNull View vLine, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vMember, @NonNull View vMsg, @NonNull View vMsgRed,
      @NonNull View vPossibleMember, @NonNull View vRecentBodyCheckNum,
      @NonNull View vRecentNoClassNum, @NonNull View vRecentRecordNum, @NonNull View vTop) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.ivAddTrainee = ivAddTrainee;
    this.ivArrow = ivArrow;
    this.ivBirthday = ivBirthday;
    this.ivMore = ivMore;
    this.rlExpiryDate = rlExpiryDate;
    this.rvMenu = rvMenu;
    this.rvTop = rvTop;
    this.rvTraineeList = rvTraineeList;
    this.textView45 = textView45;
    this.tvAssociateTrainee = tvAssociateTrainee;
    this.tvClubName = tvClubName;
    this.tvEmptyRecentTrainee = tvEmptyRecentTrainee;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoToTraineeList = tvGoToTraineeList;
    this.tvLessCourseNum = tvLessCourseNum;
    this.tvMsg = tvMsg;
    this.tvMsgHint = tvMsgHint;
    this.tvPrivateCourseTrainee = tvPrivateCourseTrainee;
    this.tvRecentBodyCheckNum = tvRecentBodyCheckNum;
    this.tvRecentNoClassNum = tvRecentNoClassNum;
    this.tvRecentRecordNum = tvRecentRecordNum;
    this.tvTraineeBirthdayNum = tvTraineeBirthdayNum;
    this.tvTraineeLit = tvTraineeLit;
    this.vEditMenu = vEditMenu;
    this.vLessCourseNum = vLessCourseNum;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vMember = vMember;
    this.vMsg = vMsg;
    this.vMsgRed = vMsgRed;
    this.vPossibleMember = vPossibleMember;
    this.vRecentBodyCheckNum = vRecentBodyCheckNum;
    this.vRecentNoClassNum = vRecentNoClassNum;
    this.vRecentRecordNum = vRecentRecordNum;
    this.vTop = vTop;
  }

  /**
   * Returns the same root on every call, the one bind received, so adding it to a parent or
   * reading it twice refers to one view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no parent to build layout params from, so the layout attributes set on the root are not
   * applied until the root is added somewhere.
   */
  @NonNull
  public static IndexVersion2WorktopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexVersion2WorktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, which bind needs; the parent still lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.index_version_2_worktop, parent, false);
    // Attaching happens here by hand, so parent must be non-null whenever attachToParent is true,
    // or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as it is a ScrollView holding all
   * 38 ids below; the checks run in the listed order and stop at the first miss.
   */
  @NonNull
  public static IndexVersion2WorktopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup, so when a lookup returns null the break leaves id holding
    // exactly that view's id; for example if iv_arrow is absent, imageView16 and ivAddTrainee
    // succeed, the third check breaks with id equal to R.id.iv_arrow, and later ids are never
    // looked up.
    missingId: {
      id = R.id.imageView16;
      // findViewById checks the root itself and then its descendants and returns the first match,
      // so a duplicated id binds whichever copy the search reaches first; the generic result is
      // cast on assignment, so a view of the wrong type throws ClassCastException.
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.iv_add_trainee;
      ImageView ivAddTrainee = rootView.findViewById(id);
      if (ivAddTrainee == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      ImageView ivBirthday = rootView.findViewById(id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.rv_trainee_list;
      RecyclerView rvTraineeList = rootView.findViewById(id);
      if (rvTraineeList == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.tv_associate_trainee;
      TextView tvAssociateTrainee = rootView.findViewById(id);
      if (tvAssociateTrainee == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_empty_recent_trainee;
      TextView tvEmptyRecentTrainee = rootView.findViewById(id);
      if (tvEmptyRecentTrainee == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_go_to_trainee_list;
      TextView tvGoToTraineeList = rootView.findViewById(id);
      if (tvGoToTraineeList == null) {
        break missingId;
      }

      id = R.id.tv_less_course_num;
      TextView tvLessCourseNum = rootView.findViewById(id);
      if (tvLessCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_hint;
      TextView tvMsgHint = rootView.findViewById(id);
      if (tvMsgHint == null) {
        break missingId;
      }

      id = R.id.tv_private_course_trainee;
      TextView tvPrivateCourseTrainee = rootView.findViewById(id);
      if (tvPrivateCourseTrainee == null) {
        break missingId;
      }

      id = R.id.tv_recent_body_check_num;
      TextView tvRecentBodyCheckNum = rootView.findViewById(id);
      if (tvRecentBodyCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_recent_no_class_num;
      TextView tvRecentNoClassNum = rootView.findViewById(id);
      if (tvRecentNoClassNum == null) {
        break missingId;
      }

      id = R.id.tv_recent_record_num;
      TextView tvRecentRecordNum = rootView.findViewById(id);
      if (tvRecentRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_trainee_birthday_num;
      TextView tvTraineeBirthdayNum = rootView.findViewById(id);
      if (tvTraineeBirthdayNum == null) {
        break missingId;
      }

      id = R.id.tv_trainee_lit;
      TextView tvTraineeLit = rootView.findViewById(id);
      if (tvTraineeLit == null) {
        break missingId;
      }

      id = R.id.v_edit_menu;
      View vEditMenu = rootView.findViewById(id);
      if (vEditMenu == null) {
        break missingId;
      }

      id = R.id.v_less_course_num;
      View vLessCourseNum = rootView.findViewById(id);
      if (vLessCourseNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_member;
      View vMember = rootView.findViewById(id);
      if (vMember == null) {
        break missingId;
      }

      id = R.id.v_msg;
      View vMsg = rootView.findViewById(id);
      if (vMsg == null) {
        break missingId;
      }

      id = R.id.v_msg_red;
      View vMsgRed = rootView.findViewById(id);
      if (vMsgRed == null) {
        break missingId;
      }

      id = R.id.v_possible_member;
      View vPossibleMember = rootView.findViewById(id);
      if (vPossibleMember == null) {
        break missingId;
      }

      id = R.id.v_recent_body_check_num;
      View vRecentBodyCheckNum = rootView.findViewById(id);
      if (vRecentBodyCheckNum == null) {
        break missingId;
      }

      id = R.id.v_recent_no_class_num;
      View vRecentNoClassNum = rootView.findViewById(id);
      if (vRecentNoClassNum == null) {
        break missingId;
      }

      id = R.id.v_recent_record_num;
      View vRecentRecordNum = rootView.findViewById(id);
      if (vRecentRecordNum == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The ScrollView cast is the final check and comes only after every id was found, so a root
      // of another type fails here with a ClassCastException rather than the missing-view error.
      return new IndexVersion2WorktopBinding((ScrollView) rootView, imageView16, ivAddTrainee,
          ivArrow, ivBirthday, ivMore, rlExpiryDate, rvMenu, rvTop, rvTraineeList, textView45,
          tvAssociateTrainee, tvClubName, tvEmptyRecentTrainee, tvExpiryDate, tvGoToTraineeList,
          tvLessCourseNum, tvMsg, tvMsgHint, tvPrivateCourseTrainee, tvRecentBodyCheckNum,
          tvRecentNoClassNum, tvRecentRecordNum, tvTraineeBirthdayNum, tvTraineeLit, vEditMenu,
          vLessCourseNum, vLine, vLine2, vLine3, vLine4, vMember, vMsg, vMsgRed, vPossibleMember,
          vRecentBodyCheckNum, vRecentNoClassNum, vRecentRecordNum, vTop);
    }
    // Reached only through a break; the id is turned into its full resource name in the form
    // package:id/entry, so the message reads like "Missing required view with ID:
    // <package>:id/iv_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, and only the first missing id is reported
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
