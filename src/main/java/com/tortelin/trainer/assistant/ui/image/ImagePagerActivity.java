/*
 * Shows a swipeable full-screen pager of images whose URLs arrive in the launching Intent. The
 * toolbar can offer a delete action, a guideline toggle and a download action. The static
 * getNewInstance variants pack the URL list, a 1-based start index and the flags into the Intent.
 * initData unpacks them, attaches the adapter, sets the counter title and wires the menu and page
 * listener. Deleting removes the URL from the shared urls list and posts DeleteImageEvent, and the
 * adapter then rebuilds every page. setRootView assigns toolbar and mPager, so it has to run
 * before initData and initWidget use them.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ImageDetailPagerBinding;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.SetGuidlineVisibleEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.HackyViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class ImagePagerActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_TRAINEE_NAME = "trainee_name";
    public static final String EXTRA_CAN_DELETE = "canDelete";
    public static final String EXTRA_GUIDELINE = "EXTRA_GUIDELINE";
    public static final String EXTRA_SHOW_DOWNLOAD = "showDownload";
    private ImagePagerAdapter mAdapter;
    /**
     * Start index as read from the Intent, treated as 1-based when the pager is first positioned;
     * onPageSelected later overwrites it with the pager's own position.
     */
    private int pagerPosition;
    /**
     * Shared by the menu handler and the adapter; removing an entry here is what shrinks the pager
     * after a delete.
     */
    private ArrayList<String> urls;
    HackyViewPager mPager;
    CustomToolBar toolbar;
    private boolean canDelete = false;
    private boolean showGuideline = false;
    // 如果查看单张不支持下载的话，可通过传false来隐藏下载按钮
    private boolean showDownload = true;
    private ImageDetailPagerBinding binding;

    /**
     * Opens the pager with the download action shown.
     */
    public static void getNewInstance(Activity activity, ArrayList<String> images, int position, View view) {
        getNewInstance(activity, images, position, view, true);
    }

    public static void getNewInstance(Activity activity, ArrayList<String> images, int position, View view, boolean showDownload) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, images);
        intent.putExtra(EXTRA_SHOW_DOWNLOAD, showDownload);
        // Clamps the index to the list size, so with 4 images and position 9 the stored index is
        // 4, which initData turns into pager item 3, the last image.
        intent.putExtra(EXTRA_IMAGE_INDEX, position > images.size() ? images.size() : position);
        // With a source view the launch goes through BaseActivity's transition helper, which
        // requires the caller to be a BaseActivity; without one a plain startActivity is used.
        if (view != null) {
            ((BaseActivity) activity).showTransitionActivity(activity, ImageSingleActivity.class, intent, view);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Variant for deletable images with an initial guideline state; it always uses the transition
     * launch and leaves EXTRA_SHOW_DOWNLOAD unset, so the download item falls back to visible.
     */
    public static void getNewInstance(Activity activity, ArrayList<String> images, int position, boolean canDelete, boolean showGuideline, View view) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, images);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        intent.putExtra(EXTRA_CAN_DELETE, canDelete);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        intent.putExtra(EXTRA_GUIDELINE, showGuideline);
        ((BaseActivity) activity).showTransitionActivity(activity, ImageSingleActivity.class, intent, view);
    }

    public static void getNewInstance(Activity activity, ArrayList<String> images, int position, boolean canDelete, View view) {
        getNewInstance(activity, images, position, canDelete, false, view);
    }

    /**
     * Accepts a comma-separated URL string, e.g. "a.jpg,b.jpg" becomes two pages, and opens at
     * index 1, the first page.
     */
    public static void getNewInstance(Activity activity, String images, View view) {
        getNewInstance(activity, new ArrayList<>(Arrays.asList(images.split(","))), 1, view, true);
    }

    public static void getNewInstance(Activity activity, String images, View view, boolean showDownload) {
        getNewInstance(activity, new ArrayList<>(Arrays.asList(images.split(","))), 1, view, showDownload);
    }

    /**
     * Comma-separated variant that carries a guideline flag but no delete flag, so the delete item
     * stays hidden.
     */
    public static void getNewInstance(Activity activity, String images, boolean showGuideline, View view) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, new ArrayList<>(Arrays.asList(images.split(","))));
        intent.putExtra(EXTRA_IMAGE_INDEX, 1);
        intent.putExtra(EXTRA_GUIDELINE, showGuideline);
        ((BaseActivity) activity).showTransitionActivity(activity, ImageSingleActivity.class, intent, view);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults when extras are absent: index 0, no delete, download shown, guideline off.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        canDelete = getIntent().getBooleanExtra(EXTRA_CAN_DELETE, false);
        showDownload = getIntent().getBooleanExtra(EXTRA_SHOW_DOWNLOAD, true);
        showGuideline = getIntent().getBooleanExtra(EXTRA_GUIDELINE, false);

        mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // The counter is formatted from the 1-based index and the page count.
        CharSequence text = getString(R.string.viewpager_indicator, pagerPosition, mPager.getAdapter().getCount());
        // A single image gets a fixed title instead of a counter.
        if (urls.size() == 1) {
            toolbar.getToolbar().setTitle("图片详情");
        } else {
            toolbar.getToolbar().setTitle(text.toString());
        }
        toolbar.setMenu(R.menu.delete_guideline_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.delete) {
                    // The event is posted before removal, so it carries the index and URL of the
                    // page being deleted.
                    EventBus.getDefault().post(new DeleteImageEvent(mPager.getCurrentItem(), urls.get(mPager.getCurrentItem())));
                    // Deleting the last remaining image closes the screen rather than leaving an
                    // empty pager.
                    if (urls.size() <= 1) {
                        aty.finish();
                    } else {
                        urls.remove(mPager.getCurrentItem());
                        // Right after removal the current index points at the following image,
                        // e.g. deleting page 2 of 4 titles the screen two of three and shows the
                        // former page 3.
                        CharSequence text = getString(R.string.viewpager_indicator, mPager.getCurrentItem() + 1, urls.size());
                        toolbar.getToolbar().setTitle(text.toString());
                        // Because getItemPosition returns POSITION_NONE, this drops and recreates
                        // every page fragment against the shortened list.
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (item.getItemId() == R.id.body_analysis) {
                    // Item 1 is the guideline entry; its title flips between show and hide, and
                    // the new state is posted on the default EventBus.
                    showGuideline = !showGuideline;
                    if (showGuideline) {
                        toolbar.getToolbar().getMenu().getItem(1).setTitle("隐藏辅助线");
                    } else {
                        toolbar.getToolbar().getMenu().getItem(1).setTitle("显示辅助线");
                    }
                    EventBus.getDefault().post(new SetGuidlineVisibleEvent(showGuideline));
                } else if (item.getItemId() == R.id.download) {
                    // Saves the current image through the same download method, with isVideo false
                    // passed on to the media-store scan.
                    downloadVideo(urls.get(mPager.getCurrentItem()), false);
                }

                // Returning false reports the click as not consumed.
                return false;
            }
        });
        // Menu items are addressed by position: 0 delete, 1 guideline, 2 download. The code relies
        // on the menu resource listing them in that order.
        if (!canDelete) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
        }
        // The guideline item is hidden when the launch flag is false, so the toggle is only
        // reachable on screens opened with guidelines on.
        if (!showGuideline) {
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
        }
        if (!showDownload) {
            toolbar.getToolbar().getMenu().getItem(2).setVisible(false);
        }
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the selected 0-based position to a 1-based counter, e.g. position 0 of
                // 3 shows as one of three.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                toolbar.getToolbar().setTitle(text.toString());
                pagerPosition = position;
            }
        });
        // Converts the 1-based start index to the pager's 0-based item, e.g. 1 opens the first
        // image.
        mPager.setCurrentItem(pagerPosition - 1);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
    }

    /**
     * Downloads url into a fixed local folder under a name derived from the URL, showing a
     * progress dialog until the callback reports an error or finishes.
     */
    public void downloadVideo(String url, boolean isVideo) {
        final String fileName = Utils.getFileNameByUrl(url);
        final String savePath = FileUtils.getSavePath("Tortelin/video") + File.separator + fileName;
        showProgressDialog();
        DownloadManager.getInstance().downloadFile(url, savePath, null, new CallBack() {
            @Override
            public void error(String msg) {
                super.error(msg);
                ImagePagerActivity.this.dialogDismiss();
                // Uses the callback's message when there is one and a fallback network text when
                // it is null.
                ViewInject.toast("下载失败：" + (msg == null ? "网络异常" : msg));
            }

            @Override
            public void finish(String result) {
                super.finish(result);
                // The dialog is dismissed before validation, so it closes whether or not the saved
                // file passes.
                ImagePagerActivity.this.dialogDismiss();
                // 验证文件有效性
                if (!FileUtils.validateDownloadedFile(savePath)) {
                    ViewInject.toast("下载失败：文件保存异常");
                    return;
                }

                // Only a file that passed validation is registered with the media store, and
                // isVideo is forwarded to that step.
                FileUtils.scanFileToMediaStore(aty, savePath, fileName, isVideo);
            }
        });
    }

    /**
     * Builds one ImageDetailFragment per entry of the shared urls list.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A missing URL extra yields an empty pager instead of a null dereference.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = urls.get(position);
            // The guideline state is read when each fragment is created, so pages built after a
            // toggle start in the new state.
            return ImageDetailFragment.newInstance(url, showGuideline);
        }

        @Override
        public int getItemPosition(Object object) {
            // 删除后强制重建页面
            return POSITION_NONE;
        }

    }

    @Override
    public void setRootView() {
        binding = ImageDetailPagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        // initData and initWidget depend on these view fields being set here first.
        mPager = binding.hvPager;
    }

}
