/*
 * Gives typed access to the views of the trainee_list layout: a RelativeLayout root and eighteen
 * required children, including an EditText, several ImageViews, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds each child by ID within that tree, in declaration order, and either
 * returns a fully populated binding or throws naming the first ID it could not find. There is no
 * partial result, so code holding an instance can use every field without null checks.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.sortlistview.SideBar;
import com.google.android.material.tabs.TabLayout;

public final class TraineeListBinding implements ViewBinding {
    /**
     * This is the view given to bind; getRoot hands it back, typed as RelativeLayout because bind
     * casts it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edt;

    @NonNull
    public final EmptyLayout el;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTortelin;

    @NonNull
    public final ImageView ivCancelSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivShowSearch;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SideBar sb;

    @NonNull
    public final SwipeRefreshLayout srfList;

    @NonNull
    public final SuperTextView stvBirthday;

    @NonNull
    public final TabLayout tl;

    @NonNull
    public final TextView tvDialog;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is reachable only through bind, so its nineteen arguments have all been
     * null-checked; it copies them into final fields and does nothing else.
     */
    private TraineeListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
            @NonNull EmptyLayout el, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
            @NonNull ImageView ivTortelin, @NonNull ImageView ivCancelSearch,
            @NonNull ImageView ivSearch, @NonNull ImageView ivShowSearch,
            @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop,
            @NonNull RecyclerView rvList, @NonNull SideBar sb, @NonNull SwipeRefreshLayout srfList,
            @NonNull SuperTextView stvBirthday, @NonNull TabLayout tl, @NonNull TextView tvDialog,
            @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edt = edt;
        this.el = el;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivTortelin = ivTortelin;
        this.ivCancelSearch = ivCancelSearch;
        this.ivSearch = ivSearch;
        this.ivShowSearch = ivShowSearch;
        this.rlSearch = rlSearch;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.sb = sb;
        this.srfList = srfList;
        this.stvBirthday = stvBirthday;
        this.tl = tl;
        this.tvDialog = tvDialog;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This delegates with a null parent and false, so the view comes back detached and without
     * container layout params.
     */
    @NonNull
    public static TraineeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraineeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is always called with attachToRoot false so that its return value is the layout
        // root, not parent; passing parent still lets the root's layout attributes be turned into
        // params for that container.
        View root = inflater.inflate(R.layout.trainee_list, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This accepts any view whose subtree contains all eighteen IDs, including one inflated
     * elsewhere; nothing here checks which layout it came from.
     */
    @NonNull
    public static TraineeListBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so after a break this variable identifies exactly
        // the view that was missing.
        int id;
        // A break jumps past the return to the throw after this block; the String declared there
        // may reuse the label's name because labels live in a separate namespace.
        missingId: {
            id = R.id.edt;
            // findViewById checks rootView itself and then its descendants, so the first view
            // found with this ID anywhere in the tree is taken.
            EditText edt = rootView.findViewById(id);
            if (edt == null) {
                break missingId;
            }

            id = R.id.el;
            EmptyLayout el = rootView.findViewById(id);
            if (el == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_tortelin;
            ImageView ivTortelin = rootView.findViewById(id);
            if (ivTortelin == null) {
                break missingId;
            }

            id = R.id.iv_cancel_search;
            ImageView ivCancelSearch = rootView.findViewById(id);
            if (ivCancelSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_show_search;
            ImageView ivShowSearch = rootView.findViewById(id);
            if (ivShowSearch == null) {
                break missingId;
            }

            // If the tree lacks both rl_search and tv_title, only rl_search is reported, since
            // lookups stop at the first failure in this order.
            id = R.id.rl_search;
            RelativeLayout rlSearch = rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.sb;
            SideBar sb = rootView.findViewById(id);
            if (sb == null) {
                break missingId;
            }

            id = R.id.srf_list;
            SwipeRefreshLayout srfList = rootView.findViewById(id);
            if (srfList == null) {
                break missingId;
            }

            id = R.id.stv_birthday;
            SuperTextView stvBirthday = rootView.findViewById(id);
            if (stvBirthday == null) {
                break missingId;
            }

            id = R.id.tl;
            TabLayout tl = rootView.findViewById(id);
            if (tl == null) {
                break missingId;
            }

            id = R.id.tv_dialog;
            TextView tvDialog = rootView.findViewById(id);
            if (tvDialog == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = rootView.findViewById(id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all eighteen lookups succeed; the RelativeLayout cast is
            // the last check and throws ClassCastException for any other root type.
            return new TraineeListBinding((RelativeLayout) rootView, edt, el, ivAdd, ivBack,
                    ivTortelin, ivCancelSearch, ivSearch, ivShowSearch, rlSearch, rlTop, rvList, sb,
                    srfList, stvBirthday, tl, tvDialog, tvSkip, tvTitle);
        }
        // For example, when iv_show_search is missing, id still holds R.id.iv_show_search, and
        // getResourceName returns its full package:type/entry name ending in id/iv_show_search.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals the missing view although nothing was dereferenced; callers
        // see one missing ID per call, not a list of all of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
