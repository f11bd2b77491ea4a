/*
 * Gives typed, direct access to the views of the index_mine layout. The inflate overloads inflate
 * it and pass the root to bind, which finds each of eleven required views by ID and hands them to
 * the private constructor. Unlike the v3 background binding, every view here, including vLine, is
 * required. Any missing view makes bind throw NullPointerException naming its ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class IndexMineBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final RecyclerView rvMineMenu;

    @NonNull
    public final RecyclerView rvOtherMenu;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTrainerName;

    @NonNull
    public final View vInvite;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vShop;

    @NonNull
    public final View vTop;

    /**
     * Stores the references unchecked; their presence is guaranteed by bind alone.
     */
    private IndexMineBinding(@NonNull ScrollView rootView, @NonNull ImageTextView itvHead,
            @NonNull RecyclerView rvMineMenu, @NonNull RecyclerView rvOtherMenu,
            @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvPhone,
            @NonNull TextView tvTrainerName, @NonNull View vInvite, @NonNull View vLine,
            @NonNull View vShop, @NonNull View vTop) {
        this.rootView = rootView;
        this.itvHead = itvHead;
        this.rvMineMenu = rvMineMenu;
        this.rvOtherMenu = rvOtherMenu;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tvPhone = tvPhone;
        this.tvTrainerName = tvTrainerName;
        this.vInvite = vInvite;
        this.vLine = vLine;
        this.vShop = vShop;
        this.vTop = vTop;
    }

    /**
     * Returns the ScrollView root, which is the view a caller adds to a hierarchy.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToRoot false the inflater returns the
        // layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.index_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a ScrollView, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static IndexMineBinding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks to the code after this block with id still set to the failing ID;
        // success returns from inside the block.
        missingId: {
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.rv_mine_menu;
            RecyclerView rvMineMenu = rootView.findViewById(id);
            if (rvMineMenu == null) {
                break missingId;
            }

            id = R.id.rv_other_menu;
            RecyclerView rvOtherMenu = rootView.findViewById(id);
            if (rvOtherMenu == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = rootView.findViewById(id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_trainer_name;
            TextView tvTrainerName = rootView.findViewById(id);
            if (tvTrainerName == null) {
                break missingId;
            }

            id = R.id.v_invite;
            View vInvite = rootView.findViewById(id);
            if (vInvite == null) {
                break missingId;
            }

            // Unlike the v3 background layout, v_line is required here, so its absence is reported
            // like any other missing view.
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_shop;
            View vShop = rootView.findViewById(id);
            if (vShop == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            // All eleven references are non-null at this point.
            return new IndexMineBinding((ScrollView) rootView, itvHead, rvMineMenu, rvOtherMenu,
                    tv1, tv3, tvPhone, tvTrainerName, vInvite, vLine, vShop, vTop);
        }
        // getResourceName gives a package:type/entry name such as one ending in id/v_shop, rather
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
