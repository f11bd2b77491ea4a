/*
 * Edits the photo collection on the home page data, shown in a three-column grid that can hold at
 * most 12 photos. While there are fewer than 12 photos, one empty string sits at the end of the
 * list as a placeholder. Tapping an item's iv view calls choosePhoto, and setImage later receives
 * the chosen path. setImage and the delete handler both add and drop that placeholder so the label
 * and the grid stay in step. Saving strips the placeholder, writes the list back into the
 * HomePageData, sends it to the server, and posts an UpdateHomePageDataEvent on success.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.homepage.HomePageIndexImageAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageUploadPhotoActivity extends BasePermissionActivity {
    private BaseRefreshRecyclerview2Binding binding;
    /**
     * RecycleView
     */
    public RecyclerView rvList;
    /**
     * 刷新
     */
    public SwipeRefreshLayout srfList;
    /**
     * 底部确认
     */
    public TextView tvConfirm;
    /**
     * 空页面提示
     */
    public EmptyLayout el;

    CustomToolBar toolbar;
    HomePageData homePageData;

    HomePageIndexImageAdapter mAdapter;

    public static void getNewInstance(Activity aty, HomePageData homePageData) {
        Bundle bundle = new Bundle();
        if (homePageData != null){
            bundle.putParcelable("homePageData", homePageData);
        }
        ((BaseActivity)aty).showActivity(aty, HomePageUploadPhotoActivity.class, bundle);
    }

    private void save() {

        // Works on a copy, so the placeholder is removed without changing the adapter's list.
        // remove("") drops only the first empty string, and the rest of the code never keeps more
        // than one.
        List<String> photos = new ArrayList<>(mAdapter.getData());
        photos.remove("");
        // The cleaned list is written into homePageData before the request is sent. The request
        // then reads it back from there.
        homePageData.setPhotoCollections(photos);

        showProgressDialog();
        HomePageRequest.getInstance().setPhotoCollections(aty, homePageData.getPhotoCollections(), new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String jsonBody) {
                // On success the progress dialog is closed, the updated data is posted to
                // listeners, and the screen finishes.
                uploadDialogDismiss();
                EventBus.getDefault().post(new UpdateHomePageDataEvent(homePageData));
                aty.finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        el.dismiss();
        srfList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // There is nothing to reload here. Pulling to refresh only stops the spinner.
                srfList.setRefreshing(false);
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homePageData = bundle.getParcelable("homePageData");
        }

        // The count is taken before the placeholder is added, so it shows real photos only. For
        // example, 5 photos gives "保存(5/12)".
        tvConfirm.setText("保存(" + homePageData.getPhotoCollections().size() + "/12)");
        if (homePageData.getPhotoCollections().size() < 12){
            // The placeholder goes into homePageData's own photo list before that list is given to
            // the adapter. A full list of 12 gets no placeholder.
            homePageData.getPhotoCollections().add("");
        }

        mAdapter = new HomePageIndexImageAdapter(homePageData.getPhotoCollections(), true);
        rvList.setLayoutManager(new GridLayoutManager(aty, 3));
        rvList.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(AppContext.mCtx, 10), DensityUtils.dip2px(AppContext.mCtx, 10)));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()== R.id.iv_delete){
                    mAdapter.remove(position);

                    // If the grid was full at 12 photos with no placeholder, deleting one leaves
                    // 11 items whose last one is a photo, so a placeholder is added back. If it
                    // held 11 photos plus the placeholder, the last item is empty and nothing is
                    // added.
                    if (mAdapter.getItemCount() == 11 && !TextUtils.isEmpty(mAdapter.getItem(10))){
                        mAdapter.addData("");
                    }
                    // Subtracts one for the placeholder. For example, with 12 photos and a
                    // deletion, 11 photos plus the placeholder gives 12 items, and the label reads
                    // 11/12.
                    tvConfirm.setText("保存(" + (mAdapter.getItemCount() - 1) + "/12)");
                }else if (view.getId() == R.id.iv){
                    choosePhoto();
                }
            }
        });

        RelativeLayout.LayoutParams srfLayoutParams = (RelativeLayout.LayoutParams) srfList.getLayoutParams();
        srfLayoutParams.topMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfLayoutParams.leftMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfLayoutParams.rightMargin = DensityUtils.dip2px(AppContext.mCtx, 15);
        srfList.setLayoutParams(srfLayoutParams);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("个人风采");

        binding.tvConfirm.setOnClickListener(this::onBindClick);
    }

    public void onBindClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            save();
        }
    }

    @Override
    public void setImage(String path) {
        super.setImage(path);

        // Drops the last item, which is the placeholder whenever fewer than 12 photos are shown,
        // before adding the new path at the end.
        mAdapter.remove(mAdapter.getItemCount() - 1);

        mAdapter.addData(path);

        // This runs before any new placeholder is added, so the count is photos only. For example,
        // 4 photos plus the placeholder, then one pick, gives 5/12.
        tvConfirm.setText("保存(" + mAdapter.getItemCount() + "/12)");

        // A new placeholder is added only while there is room. The twelfth photo leaves the grid
        // with no empty slot.
        if (mAdapter.getItemCount() < 12){
            mAdapter.addData("");
        }
    }

    @Override
    public void setRootView() {
        // Binds the shared refresh-list layout and copies its views into the fields that initData
        // and initWidget use.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        toolbar = binding.toolbar;
    }
}
