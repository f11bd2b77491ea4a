/*
 * Builds the cloud-space screen from a two-page ViewPager, a bottom bar with two tabs, and an add
 * button that either starts a system file picker or posts a CreateFolderEvent. Picks started from
 * the add sheet and picks started from a PickFileEvent both use request code 1, so both end in
 * onActivityResult. That method turns the returned URIs into local paths and hands them to
 * ChooseDirectoryActivity, along with the folder open on page 1. Page 1 is looked up as a
 * SpaceFileFragment so that back presses and the target folder id can be delegated to it. The
 * activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceIndexFragmentAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SpaceContainerBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.events.space.CreateFolderEvent;
import com.tortelin.trainer.assistant.events.space.PickFileEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.BottomSheetDialogHelper;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpaceIndexActivity extends BaseActivity {

    SpaceContainerBinding binding;

    long traineeId;


    SpaceIndexFragmentAdapter mPageAdapter;

    CloudSpaceFile spaceFile = new CloudSpaceFile();
    /**
     * Cap on the files taken from one multi-select pick; any extra items are dropped after a
     * toast.
     */
    private static final int MAX_SELECTED_FILE_COUNT = 9;

    /**
     * Passes traineeId as an extra under the same key initData reads back. The activity argument
     * must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, SpaceIndexActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = SpaceContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        // Registration lets onEvent receive PickFileEvent posts on the main thread. It must stay
        // paired with the unregister in onDestroy, or the bus keeps a reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);


        Bundle args = getIntent().getExtras();
        // Without extras, traineeId keeps its default of 0, and that value is still passed to the
        // page adapter and to later uploads.
        if (args != null) {
            traineeId = args.getLong("traineeId");
        }

        StatusBarUtil.setColorNoTranslucent(aty, this.getResources().getColor(R.color.colorBlue27));


        mPageAdapter = new SpaceIndexFragmentAdapter(aty, getSupportFragmentManager(), traineeId);

        binding.vp.setAdapter(mPageAdapter);
        //viewpager添加缓存页面数量，以提高体验
        binding.vp.setOffscreenPageLimit(2);
        binding.vp.setCanScroll(true);
        binding.vp.setScrollable(true);
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes as well as with tab taps.
                updateBottomTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.llBottomHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vp.setCurrentItem(0, true);
            }
        });

        binding.llBottomFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.vp.setCurrentItem(1, true);
            }
        });

        // onPageSelected does not fire for the page shown at start, so the first highlight is set
        // by hand.
        updateBottomTab(0);

        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet reports 0 for picking files and 1 for a new folder; any other value
                // does nothing.
                BottomSheetDialogHelper.getAddFileDialog(aty, new CallBack(){
                    @Override
                    public void finish(int value) {
                        super.finish(value);
                        if (value == 0) {
                            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
                            intent1.setType("*/*");
                            intent1.addCategory(Intent.CATEGORY_OPENABLE);
                            intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                            // Uses the same request code as the PickFileEvent handler, so both
                            // routes share onActivityResult.
                            startActivityForResult(intent1, 1);
                        } else if (value == 1) {
                            // No folder is created here; the event goes to whichever subscriber
                            // handles CreateFolderEvent.
                            EventBus.getDefault().post(new CreateFolderEvent());
                        }
                    }
                });

            }
        });


    }

    /**
     * Two-state highlight: position 0 lights the home tab, and any other position lights the file
     * tab. Each tab always gets the opposite icon and color of the other.
     */
    private void updateBottomTab(int pos) {
        boolean home = pos == 0;

        binding.ivBottomHome.setImageResource(home ? R.mipmap.ic_space_bottom_index_pressed : R.mipmap.ic_space_bottom_index);
        binding.tvBottomHome.setTextColor(getResources().getColor(home ? R.color.colorBlue23 : R.color.colorFont28));

        binding.ivBottomFile.setImageResource(home ? R.mipmap.ic_space_bottom_file : R.mipmap.ic_space_bottom_file_pressed);
        binding.tvBottomFile.setTextColor(getResources().getColor(home ? R.color.colorFont28 : R.color.colorBlue23));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the file pickers are handled, and a cancelled or empty result ends
        // here without a toast.
        if (requestCode != 1) return;
        if (resultCode != Activity.RESULT_OK || data == null) return;

        ArrayList<String> filePaths = new ArrayList<>();

        ClipData clipData = data.getClipData();
        // Multi-select results arrive in ClipData. A single pick may set only getData, which the
        // else branch handles.
        if (clipData != null && clipData.getItemCount() > 0) {
            int count = clipData.getItemCount();
            // Example: picking 12 files gives a limit of 9, shows the toast, and converts only
            // items 0 to 8.
            int limit = Math.min(count, MAX_SELECTED_FILE_COUNT);
            if (count > MAX_SELECTED_FILE_COUNT) {
                ViewInject.toastError("超过最大上传数量，选取前面" + MAX_SELECTED_FILE_COUNT + "个文件上传");
            }
            for (int i = 0; i < limit; i++) {
                ClipData.Item item = clipData.getItemAt(i);
                if (item != null) {
                    addUriPath(filePaths, item.getUri());
                }
            }
        } else {
            addUriPath(filePaths, data.getData());
        }

        // Called even when every URI failed to resolve; addData then shows the not-found toast and
        // stops.
        addData(filePaths);
    }


    /**
     * Lets the file page consume back first (its handleBackPressed returns true when it did)
     * before the activity closes.
     */
    @Override
    public void onBackPressedSupport() {
        if (handleFileFragmentBack()) return;
        finish();
    }

    private boolean handleFileFragmentBack() {
        if (binding == null || binding.vp == null) return false;
        SpaceFileFragment frag = findFileFragment();
        if (frag == null) return false;
        return frag.handleBackPressed();
    }

    /**
     * Returns the file page only while page 1 is current, so back handling and the target folder
     * fall back to their defaults on page 0.
     */
    private SpaceFileFragment findFileFragment() {
        if (binding == null || binding.vp == null) return null;
        int index = binding.vp.getCurrentItem();
        if (index != 1) return null;
        // Builds the tag that FragmentPagerAdapter-style adapters give their pages. If that lookup
        // misses, the first SpaceFileFragment among all attached fragments is used instead.
        String tag = "android:switcher:" + binding.vp.getId() + ":" + index;
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        if (f instanceof SpaceFileFragment) {
            return (SpaceFileFragment) f;
        }
        List<Fragment> frags = getSupportFragmentManager().getFragments();
        if (frags != null && !frags.isEmpty()) {
            for (Fragment it : frags) {
                if (it instanceof SpaceFileFragment) {
                    return (SpaceFileFragment) it;
                }
            }
        }
        return null;
    }

    private void addUriPath(List<String> filePaths, Uri uri) {
        if (uri == null) return;
        String path;
        // A file: URI already carries a filesystem path, while other schemes such as content: go
        // through FileUtils.getPath. A null or empty result is skipped, so one unresolvable item
        // does not drop the rest.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = FileUtils.getPath(aty, uri);
        }
        if (!TextUtils.isEmpty(path)) {
            filePaths.add(path);
        }
    }

    private void addData(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            ViewInject.toastError("找不到文件");
            return;
        }
        ArrayList<String> filePaths = new ArrayList<>(paths);
        // The destination chooser receives the folder id from getCurrentDirectoryId, which is -1
        // when no file page is current.
        ChooseDirectoryActivity.startActivity(aty, traineeId, filePaths, getCurrentDirectoryId());
    }

    private long getCurrentDirectoryId() {
        SpaceFileFragment frag = findFileFragment();
        // -1 marks that there is no current folder, for example while page 0 is showing.
        if (frag == null) return -1;
        return frag.getCurrentDirectoryId();
    }

    public void setAddButtonVisible(boolean visible) {
        if (binding == null) return;
        // GONE rather than INVISIBLE, so the hidden button also stops taking layout space.
        binding.ivAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PickFileEvent event) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        if (event.getType() == -1) {
            i.setType("*/*");
        } else {
            if (event.getType() == 0) {
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"video/*", "audio/*"});
            } else if (event.getType() == 1) {
                i.setType("image/*");
            } else if (event.getType() == 2) {
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf", "application/msword", "application/vnd.ms-powerpoint", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain"});
            } else if (event.getType() == 3) {
                i.setType("*/*");
                i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/zip", "application/x-zip-compressed", "application/x-compressed", "multipart/x-zip"});
            } else {
                i.setType("*/*");
            }
        }

        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(i, 1);
    }
}
