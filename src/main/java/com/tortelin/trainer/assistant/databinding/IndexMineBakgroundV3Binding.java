/*
 * Gives typed, direct access to the views of the index_mine_bakground_v3 layout, so callers do not
 * have to look views up one by one. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called on a root that is already inflated. bind finds each view by ID
 * under that root and hands every reference to the private constructor, which stores them in final
 * fields. An instance holds nothing but these references into one inflated tree. Every view except
 * vLine must be present, or bind throws NullPointerException naming the first missing ID. vLine is
 * looked up without that check and may be null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end in
 * a call to bind.
 */
public final class IndexMineBakgroundV3Binding implements ViewBinding {
    /**
     * Root of the inflated tree, kept as the ScrollView that bind casts the passed root to;
     * getRoot returns it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field from here on is set once in the constructor, so reading one is a plain
     * field load and not a new search of the tree.
     */
    @NonNull
    public final ConstraintLayout clAdmissionClub;

    @NonNull
    public final ConstraintLayout clSettleInTraining;

    @NonNull
    public final ConstraintLayout clTrainingGuide;

    @NonNull
    public final ConstraintLayout clWallet;

    /**
     * Typed as the app's own ImageTextView, so bind throws ClassCastException if the view found
     * under itv_head is of another class.
     */
    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final ImageView ivAdmission;

    @NonNull
    public final ImageView ivAuthentication;

    @NonNull
    public final ImageView ivCloseTrainingGuide;

    @NonNull
    public final ImageView ivInvite;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivWallet;

    @NonNull
    public final LinearLayout llChangeService;

    @NonNull
    public final LinearLayout llTrainingHint;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final TextView tvAdmissionHint;

    @NonNull
    public final TextView tvAdmissionNum;

    @NonNull
    public final TextView tvAuthentication;

    @NonNull
    public final TextView tvFine;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvServiceMode;

    @NonNull
    public final TextView tvTrainerName;

    @NonNull
    public final TextView tvTrainingGuide;

    @NonNull
    public final TextView tvWalletAmount;

    @NonNull
    public final TextView tvWalletHint;

    /**
     * The only nullable reference. bind fetches it without the missing-view check, so it is null
     * whenever the layout has no v_line, and callers must test it before use.
     */
    @Nullable
    public final View vLine;

    @NonNull
    public final View vTop;

    @NonNull
    public final View vTraineeDetail;

    @NonNull
    public final View vUnread;

    /**
     * Stores the references as given and checks nothing. bind is the only place that enforces that
     * the required views exist, and its argument order must match this parameter list exactly.
     */
    private IndexMineBakgroundV3Binding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clAdmissionClub,
            @NonNull ConstraintLayout clSettleInTraining,
            @NonNull ConstraintLayout clTrainingGuide,
            @NonNull ConstraintLayout clWallet,
            @NonNull ImageTextView itvHead,
            @NonNull ImageView ivAdmission,
            @NonNull ImageView ivAuthentication,
            @NonNull ImageView ivCloseTrainingGuide,
            @NonNull ImageView ivInvite,
            @NonNull ImageView ivNotification,
            @NonNull ImageView ivWallet,
            @NonNull LinearLayout llChangeService,
            @NonNull LinearLayout llTrainingHint,
            @NonNull RecyclerView rvMenu,
            @NonNull TextView tvAdmissionHint,
            @NonNull TextView tvAdmissionNum,
            @NonNull TextView tvAuthentication,
            @NonNull TextView tvFine,
            @NonNull TextView tvPhone,
            @NonNull TextView tvServiceMode,
            @NonNull TextView tvTrainerName,
            @NonNull TextView tvTrainingGuide,
            @NonNull TextView tvWalletAmount,
            @NonNull TextView tvWalletHint,
            @Nullable View vLine, @NonNull View vTop,
            @NonNull View vTraineeDetail, @NonNull View vUnread) {
        this.rootView = rootView;
        this.clAdmissionClub = clAdmissionClub;
        this.clSettleInTraining = clSettleInTraining;
        this.clTrainingGuide = clTrainingGuide;
        this.clWallet = clWallet;
        this.itvHead = itvHead;
        this.ivAdmission = ivAdmission;
        this.ivAuthentication = ivAuthentication;
        this.ivCloseTrainingGuide = ivCloseTrainingGuide;
        this.ivInvite = ivInvite;
        this.ivNotification = ivNotification;
        this.ivWallet = ivWallet;
        this.llChangeService = llChangeService;
        this.llTrainingHint = llTrainingHint;
        this.rvMenu = rvMenu;
        this.tvAdmissionHint = tvAdmissionHint;
        this.tvAdmissionNum = tvAdmissionNum;
        this.tvAuthentication = tvAuthentication;
        this.tvFine = tvFine;
        this.tvPhone = tvPhone;
        this.tvServiceMode = tvServiceMode;
        this.tvTrainerName = tvTrainerName;
        this.tvTrainingGuide = tvTrainingGuide;
        this.tvWalletAmount = tvWalletAmount;
        this.tvWalletHint = tvWalletHint;
        this.vLine = vLine;
        this.vTop = vTop;
        this.vTraineeDetail = vTraineeDetail;
        this.vUnread = vUnread;
    }

    /**
     * Narrows ViewBinding.getRoot to ScrollView; this root is the view to add to a hierarchy,
     * since the other fields are its descendants.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add getRoot() itself.
     */
    @NonNull
    public static IndexMineBakgroundV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so that the root's layout params are generated from
     * it. Attaching is done separately with addView when attachToParent is true, and then bind
     * resolves the child views.
     */
    @NonNull
    public static IndexMineBakgroundV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the inflater returns the layout root itself rather
        // than the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.index_mine_bakground_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups search downward from the root, so attaching to parent beforehand does not
        // change which views bind finds.
        return bind(root);
    }

    /**
     * Expects rootView to be the ScrollView root of this layout; the cast in the constructor call
     * throws ClassCastException for any other root type.
     */
    @NonNull
    public static IndexMineBakgroundV3Binding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each failed null test breaks out of this labeled block, skipping the constructor call
        // while id still holds the ID that just failed. The block ends in a return, so control
        // reaches the code after it only through a break.
        missingId: {
            id = R.id.cl_admission_club;
            ConstraintLayout clAdmissionClub = rootView.findViewById(id);
            if (clAdmissionClub == null) {
                break missingId;
            }

            id = R.id.cl_settle_in_training;
            ConstraintLayout clSettleInTraining = rootView.findViewById(id);
            if (clSettleInTraining == null) {
                break missingId;
            }

            id = R.id.cl_training_guide;
            ConstraintLayout clTrainingGuide = rootView.findViewById(id);
            if (clTrainingGuide == null) {
                break missingId;
            }

            id = R.id.cl_wallet;
            ConstraintLayout clWallet = rootView.findViewById(id);
            if (clWallet == null) {
                break missingId;
            }

            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.iv_admission;
            ImageView ivAdmission = rootView.findViewById(id);
            if (ivAdmission == null) {
                break missingId;
            }

            id = R.id.iv_authentication;
            ImageView ivAuthentication = rootView.findViewById(id);
            if (ivAuthentication == null) {
                break missingId;
            }

            id = R.id.iv_close_training_guide;
            ImageView ivCloseTrainingGuide = rootView.findViewById(id);
            if (ivCloseTrainingGuide == null) {
                break missingId;
            }

            id = R.id.iv_invite;
            ImageView ivInvite = rootView.findViewById(id);
            if (ivInvite == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            ImageView ivNotification = rootView.findViewById(id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_wallet;
            ImageView ivWallet = rootView.findViewById(id);
            if (ivWallet == null) {
                break missingId;
            }

            id = R.id.ll_change_service;
            LinearLayout llChangeService = rootView.findViewById(id);
            if (llChangeService == null) {
                break missingId;
            }

            id = R.id.ll_training_hint;
            LinearLayout llTrainingHint = rootView.findViewById(id);
            if (llTrainingHint == null) {
                break missingId;
            }

            id = R.id.rv_menu;
            RecyclerView rvMenu = rootView.findViewById(id);
            if (rvMenu == null) {
                break missingId;
            }

            id = R.id.tv_admission_hint;
            TextView tvAdmissionHint = rootView.findViewById(id);
            if (tvAdmissionHint == null) {
                break missingId;
            }

            id = R.id.tv_admission_num;
            TextView tvAdmissionNum = rootView.findViewById(id);
            if (tvAdmissionNum == null) {
                break missingId;
            }

            id = R.id.tv_authentication;
            TextView tvAuthentication = rootView.findViewById(id);
            if (tvAuthentication == null) {
                break missingId;
            }

            // Example: if the tree has no tv_fine, every check above this one passes, id becomes
            // R.id.tv_fine, the null test breaks out, and the message names tv_fine.
            id = R.id.tv_fine;
            TextView tvFine = rootView.findViewById(id);
            if (tvFine == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_service_mode;
            TextView tvServiceMode = rootView.findViewById(id);
            if (tvServiceMode == null) {
                break missingId;
            }

            id = R.id.tv_trainer_name;
            TextView tvTrainerName = rootView.findViewById(id);
            if (tvTrainerName == null) {
                break missingId;
            }

            id = R.id.tv_training_guide;
            TextView tvTrainingGuide = rootView.findViewById(id);
            if (tvTrainingGuide == null) {
                break missingId;
            }

            id = R.id.tv_wallet_amount;
            TextView tvWalletAmount = rootView.findViewById(id);
            if (tvWalletAmount == null) {
                break missingId;
            }

            id = R.id.tv_wallet_hint;
            TextView tvWalletHint = rootView.findViewById(id);
            if (tvWalletHint == null) {
                break missingId;
            }

            // id is not updated and no null test follows, so a missing v_line never triggers the
            // error path. If a later lookup fails, id is reassigned before the break anyway.
            View vLine = rootView.findViewById(R.id.v_line);

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.v_trainee_detail;
            View vTraineeDetail = rootView.findViewById(id);
            if (vTraineeDetail == null) {
                break missingId;
            }

            id = R.id.v_unread;
            View vUnread = rootView.findViewById(id);
            if (vUnread == null) {
                break missingId;
            }

            // Every required reference is non-null here; the root is the only argument that is
            // cast rather than looked up.
            return new IndexMineBakgroundV3Binding((ScrollView) rootView, clAdmissionClub,
                    clSettleInTraining, clTrainingGuide, clWallet, itvHead, ivAdmission,
                    ivAuthentication, ivCloseTrainingGuide, ivInvite, ivNotification, ivWallet,
                    llChangeService, llTrainingHint, rvMenu, tvAdmissionHint, tvAdmissionNum,
                    tvAuthentication, tvFine, tvPhone, tvServiceMode, tvTrainerName, tvTrainingGuide,
                    tvWalletAmount, tvWalletHint, vLine, vTop, vTraineeDetail, vUnread);
        }
        // getResourceName turns the integer ID into its full resource name in package:type/entry
        // form, ending for example in id/tv_fine. That is what makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning, means no instance ever exists with a required field
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
