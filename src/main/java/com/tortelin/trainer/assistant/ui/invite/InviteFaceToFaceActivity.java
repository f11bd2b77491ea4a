/*
 * Shows two invite pages side by side in a pager, each an InviteFragment, and lets the user share
 * or save a picture of the page on screen. initWidget builds both fragments, wires the pager and
 * its indicator, attaches the button listeners, then requests the invite QR data. On success the
 * parsed InviteQr is handed to every fragment in inviteFragments. Sharing and saving both capture
 * rlContent of the fragment at the pager's current item, so they rely on inviteFragments holding
 * the same fragment instances the pager is showing.
 */
package com.tortelin.trainer.assistant.ui.invite;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.databinding.InviteFaceToFaceBinding;
import com.tortelin.trainer.assistant.domain.invite.InviteQr;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.InviteRequest;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

//邀请好友 面对面
public class InviteFaceToFaceActivity extends BaseActivity {
    CustomToolBar toolbar;
    ViewPager mViewPager;
    PageIndicatorView pageIndicatorView;
    private InviteFaceToFaceBinding binding;

    /**
     * Starts with two fresh instances, but each slot is overwritten in instantiateItem with the
     * instance the FragmentManager actually attaches, which may be a restored one rather than the
     * one created here.
     */
    List<InviteFragment> inviteFragments = new ArrayList<>();
    InviteQr inviteQr;

    @Override
    public void setRootView() {
        binding = InviteFaceToFaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar = binding.toolbar;
        mViewPager = binding.vp;
        pageIndicatorView = binding.pageIndicatorView;

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("立即邀请");
        pageTitle = toolbar.getToolbar().getTitle().toString();

        inviteFragments.add(InviteFragment.getNewInstance(0));
        inviteFragments.add(InviteFragment.getNewInstance(1));

        // With only two pages, a limit of 2 keeps both pages' views alive, so swiping does not
        // destroy the other page's view and clear its binding.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return inviteFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return inviteFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                InviteFragment fragment = (InviteFragment) super.instantiateItem(container, position);
                // Keeps the list in step with the attached fragment, so setInviteQr and the
                // screenshots reach the page the user sees and not a detached copy.
                inviteFragments.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        // Called after setAdapter, so the pager already has its adapter when the indicator is
        // attached.
        pageIndicatorView.setViewPager(mViewPager);

        initClickListeners();
        // The request starts right after the pager is set up; a fragment whose view does not exist
        // yet when the response arrives returns early in setInviteQr, and nothing in this class
        // hands it the QR again later.
        getData();
    }


    private void initClickListeners() {
        binding.rlShareWechatSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到微信好友
                shareCurrentPage(0);
            }
        });
        binding.rlShareWechatTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享到朋友圈
                shareCurrentPage(1);
            }
        });

        binding.rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                requestStoragePermission();
            }
        });
    }

    /**
     * type is 0 from the first share button and 1 from the second and is passed straight to
     * Utils.wxShare, along with a shot of the current page's rlContent.
     */
    private void shareCurrentPage(int type) {
        Bitmap bitmap = Utils.viewShot(inviteFragments.get(mViewPager.getCurrentItem()).rlContent);
        Utils.wxShare(type, bitmap);
    }

    /**
     * The save button only calls requestStoragePermission; the image is written here, as a shot of
     * the current page saved under one fixed name in the app's save folder, so every save uses the
     * same path, and the path is then passed to PhotoUtils.scanImage.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        String path = FileUtils.getSavePath("Tortelin") + "/邀请.png";
        Bitmap bitmap = Utils.viewShot(inviteFragments.get(mViewPager.getCurrentItem()).rlContent);
        PhotoUtils.savePhotoToSDCard(bitmap, path, "邀请.png");
        PhotoUtils.scanImage(aty, path);
        ViewInject.toast("已保存到本地");
    }


    @Override
    public void initData() {
        super.initData();
    }

    public void getData() {
        InviteRequest.getInstance().getInviteQr(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed; returning here keeps it
                // from touching fragments of a destroyed activity.
                if (isDestroyed())
                    return;
                // One parsed object is shared by both pages, since both show the same invite link.
                inviteQr = JsonUtils.object(t, InviteQr.class);
                for (InviteFragment inviteFragment : inviteFragments)
                    inviteFragment.setInviteQr(inviteQr);
            }
        });
    }

}
