/*
 * Lets the user pick one picture for a poster from a four-column grid of URLs passed in the
 * bundle, with an extra first cell that opens the local album. A grid pick posts
 * SelectPhotoForPosterEvent with that URL, and a file returned through webViewChooseFile posts
 * SelectLocalPhotoForPosterEvent with its path. Either way the screen then closes, leaving the
 * event's receiver to use the choice.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.ImageAdapter2;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.ImageListBinding;
import com.tortelin.trainer.assistant.events.train.SelectLocalPhotoForPosterEvent;
import com.tortelin.trainer.assistant.events.train.SelectPhotoForPosterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageListActivity2 extends BasePermissionActivity {

    private ImageListBinding binding;

    ImageAdapter2 mImageListAdapter;

    List<String> datas;

    CustomToolBar toolbar;
    RecyclerView rvList;

    TextView tvHint;

    /**
     * Stores the URL list under the key initData reads; the caller must be a BaseActivity for the
     * cast to succeed.
     */
    public static void getNewInstance(Activity activity, ArrayList<String> datas) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("datas", datas);
        ((BaseActivity) activity).showActivity(activity, ImageListActivity2.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            datas = bundle.getStringArrayList("datas");
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // An empty string is inserted at index 0 as the album cell, so every real URL sits one
        // position later; the click handler relies on position 0 being this cell.
        datas.add(0, "");
        mImageListAdapter = new ImageAdapter2(datas);
        rvList.setLayoutManager(new GridLayoutManager(aty, 4));
        rvList.addItemDecoration(new DividerGridItemDecoration(aty));
        rvList.setAdapter(mImageListAdapter);

        mImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position == 0) {
                    chooseAlbumPhoto();
                } else {
                    // getItem reads the same list that holds the inserted cell, so the position
                    // maps straight to the tapped URL.
                    EventBus.getDefault().post(new SelectPhotoForPosterEvent(mImageListAdapter.getItem(position)));
                    finish();
                }
            }
        });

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


        toolbar.getToolbar().setTitle("选择图片");
    }

    @Override
    public void setRootView() {
        // Caches the bound views that initData and initWidget use, so it must run before them.
        binding = ImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvHint = binding.tvHint;
    }

    @Override
    public void webViewChooseFile(String file) {
        super.webViewChooseFile(file);
        EventBus.getDefault().post(new SelectLocalPhotoForPosterEvent(file));
        finish();
    }
}
