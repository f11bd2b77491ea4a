/*
 * Shows the trainer's profile header from the user info manager above a three-tab pager of
 * HomePageFragment pages, then requests the home-page data from the server. When the request
 * succeeds, it fills in the introduction and posts SetHomePageDataEvent, which each tab fragment
 * subscribes to so it can redraw with the loaded data. It also subscribes to
 * UpdateHomePageDataEvent from the edit screen, keeps the new data and rebroadcasts it to the
 * tabs. The EventBus registration made in initData is removed in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PersonalHomepageBinding;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.homepage.SetHomePageDataEvent;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的主页-详情
public class HomePageActivity extends BaseActivity {

    private PersonalHomepageBinding binding;
    public ImageTextView itvHead;
    public TextView tvName, tvIntroduce;
    public ImageView ivGender;
    public RelativeLayout rlEdit, rlJump;
    public TabLayout tl;
    public CustomViewPager mViewPager;
    CustomToolBar toolbar;
    /**
     * The array length sets both the pager's page count and its offscreen limit, and each index
     * becomes the position a fragment uses to pick its layout (0 main, 1 photos, 2 honors).
     */
    private String[] mTabTitles = {
            "主页",
            "风采",
            "荣誉"
    };
    /**
     * Stays null until the request succeeds or an update event arrives. The edit button passes it
     * on even while it is null, but the share button ignores clicks until it is set.
     */
    HomePageData homePageData;

    @Override
    public void setRootView() {
        binding = PersonalHomepageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itvHead = binding.itvHead;
        tvName = binding.tvName;
        ivGender = binding.ivGender;
        tvIntroduce = binding.tvIntroduce;
        rlEdit = binding.rlEdit;
        rlJump = binding.rlJump;
        tl = binding.tl;
        mViewPager = binding.vp;
        toolbar = binding.toolbar;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //状态栏、标题栏设置
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        binding.rlEdit.setOnClickListener(this::onBindClick);
        binding.rlJump.setOnClickListener(this::onBindClick);


        toolbar.getToolbar().setTitle("我的主页");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());

        itvHead.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(), UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        itvHead.setBorder(6, R.color.white);
        ivGender.setImageResource(UserInfoManager.getInstance().getUserInfo().getTrainer().getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);

        //根据tab数量配置是否启动预加载
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The request in getData is asynchronous, so this may still be null when a page is
                // created. The fragment then falls back to an empty object and waits for
                // SetHomePageDataEvent.
                return HomePageFragment.newInstance(homePageData, position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // With a limit equal to the tab count (3), every page is created and kept alive, so all
        // three fragments are registered on EventBus when the data event is posted.
        mViewPager.setOffscreenPageLimit(mTabTitles.length);
        tl.setupWithViewPager(mViewPager);

        getData();
    }

    private void getData() {
        HomePageRequest.getInstance().getHomePageDataInfo(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left. Skipping it keeps the closing
                // screen's views from being updated.
                if (isFinishing()) return;
                homePageData = JsonUtils.object(t, HomePageData.class);

                // TextUtils.isEmpty treats both null and "" as empty, so a missing introduction
                // shows "--".
                if (TextUtils.isEmpty(homePageData.getIntroduce()))
                    tvIntroduce.setText("--");
                else tvIntroduce.setText(homePageData.getIntroduce());

                // The fragments only get the loaded data through this event, because they were
                // created with the null value.
                EventBus.getDefault().post(new SetHomePageDataEvent(homePageData));

            }
        });
    }

    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit:
                HomePageEditActivity.getNewInstance(aty, homePageData);
                break;
            case R.id.rl_jump:
                // The share link needs the edit-card token from the loaded data, so the click does
                // nothing before the data arrives.
                if (homePageData == null) break;
                // The trainer id and club id fill the two %d slots and the token fills %s. For
                // example, ids 12 and 7 with token "abc" give
                // "pages/sharePage/sharePage?trainerId=12&clubId=7&token=abc".
                UIHelper.create().goToMiniProgram(aty, String.format("pages/sharePage/sharePage?trainerId=%d&clubId=%d&token=%s",
                        UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        UserInfoManager.getInstance().getClubId(), homePageData.getEditTrainerCardToken()),
                        "MINI_PROGRAM_ORIGINAL_ID");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateHomePageDataEvent eventData) {
        // Replaces the local copy, so later edit and share clicks use the edited data.
        homePageData = eventData.getHomePageData();
        // Rebroadcasts the data so every tab fragment rebuilds its list from the edited values.
        EventBus.getDefault().post(new SetHomePageDataEvent(homePageData));

        if (TextUtils.isEmpty(homePageData.getIntroduce()))
            tvIntroduce.setText("--");
        else tvIntroduce.setText(homePageData.getIntroduce());
    }
}
