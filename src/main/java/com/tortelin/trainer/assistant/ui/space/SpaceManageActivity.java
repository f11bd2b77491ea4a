/*
 * Builds the cloud storage usage screen: setRootView inflates the binding, initData works out
 * whether the user gets the team view, and initWidget prepares the views, adapters and click
 * handlers before sending one usage request. On success the parsed CloudSpaceUsageInfo is kept in
 * a field and passed to updateUsageUI. That method fills in the used/total text and progress, the
 * four file-type statistics (shown as both a list and a grid), the top-five member ranking, the
 * recycle bin entry and the expiry warning. The stored info also gives the member-rank screen its
 * total size.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceMemberRankAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceStorageGridAdapter;
import com.tortelin.trainer.assistant.adapter.space.SpaceStorageListAdapter;
import com.tortelin.trainer.assistant.databinding.SpaceManageBinding;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceUsageInfo;
import com.tortelin.trainer.assistant.domain.space.FileTypeStatistics;
import com.tortelin.trainer.assistant.domain.space.MemberStatistics;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SpaceManageActivity extends BaseActivity {

    /**
     * Shared by every method and both callbacks; it stays null until setRootView runs, which is
     * why updateUsageUI checks it.
     */
    SpaceManageBinding binding;
    private boolean isTeam;
    private boolean isAdmin;

    private SpaceStorageListAdapter storageListAdapter;
    private SpaceStorageGridAdapter storageGridAdapter;
    private SpaceMemberRankAdapter memberRankAdapter;

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorBlue27, R.color.colorWhite);

        // A capacity above 1 selects the team layout, so capacity 1 or less always gets the
        // personal layout.
        isTeam = UserInfoManager.getInstance().getCapacity() > 1;

        isAdmin = UserInfoManager.getInstance().getClub().isAdmin();
        // Non-admins are always moved to the personal layout, so isTeam being true implies isAdmin
        // is true as well.
        if (!isAdmin) {
            isTeam = false;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        initViews();
        initLists();
        initActions();

        // The request goes out last because the success callback writes straight into the adapters
        // created by initLists.
        getUsageInfo();
    }

    @Override
    public void setRootView() {
        binding = SpaceManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {
        binding.llWarning.setVisibility(View.GONE);

        // The title checks capacity directly instead of isTeam, so a non-admin with capacity above
        // 1 gets the team title over the personal storage block.
        binding.tvSpaceTitle.setText(UserInfoManager.getInstance().getCapacity() > 1 ? "我的团队空间" : "我的个人空间");

        binding.llStoragePersonal.setVisibility(isTeam ? View.GONE : View.VISIBLE);
        binding.llStorageTeam.setVisibility(isTeam ? View.VISIBLE : View.GONE);

        // This is only the starting state; updateUsageUI hides the section again when the response
        // has no member entries.
        binding.llRankSection.setVisibility(isTeam && isAdmin ? View.VISIBLE : View.GONE);
        // Stays hidden until the response says whether the user administers the space.
        binding.clRecycleBin.setVisibility(View.GONE);
    }

    private void initLists() {
        storageListAdapter = new SpaceStorageListAdapter(new ArrayList<>());
        binding.rvStorageList.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvStorageList.setAdapter(storageListAdapter);

        storageGridAdapter = new SpaceStorageGridAdapter(new ArrayList<>());
        binding.rvStorageGrid.setLayoutManager(new GridLayoutManager(aty, 2));
        // The 10dp gap is converted to pixels once and used for both the horizontal and vertical
        // spacing of the two-column grid.
        int spacePx = DensityUtils.dip2px(aty, 10);
        binding.rvStorageGrid.addItemDecoration(new GridSpaceItemDecoration(spacePx, spacePx));
        binding.rvStorageGrid.setAdapter(storageGridAdapter);

        memberRankAdapter = new SpaceMemberRankAdapter(new ArrayList<>());
        binding.rvMemberRank.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvMemberRank.setAdapter(memberRankAdapter);
    }

    private void initActions() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvUpgrade.setOnClickListener(v -> UIHelper.create().getContactWxDialog(aty));

        binding.clRecycleBin.setOnClickListener(v -> SpaceRecycleBinActivity.getNewInstance(aty));

        binding.tvRankAll.setOnClickListener(v -> {
            // The info is null until the first successful response and stays null after a failure,
            // so taps before then only show a toast.
            if (cloudSpaceUsageInfo == null) {
                ViewInject.toastError("请稍候");
                return;
            }
            // The rank screen receives the space total in bytes, the same value that updateUsageUI
            // passes to setMaxSize.
            SpaceManageMemberRankActivity.getNewInstance(aty, cloudSpaceUsageInfo.getTotal());
        });
    }

    CloudSpaceUsageInfo cloudSpaceUsageInfo;
    
    private void getUsageInfo() {
        TrainerSpaceRequest.getInstance().getUsageInfo(aty, new HttpCallBack() {


            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Skips all view work if the activity is already closing when the response
                // arrives.
                if (isFinishing()) {
                    return;
                }
                cloudSpaceUsageInfo = JsonUtils.object(response, CloudSpaceUsageInfo.class);
                updateUsageUI(cloudSpaceUsageInfo);
                binding.el.dismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (isFinishing()) {
                    return;
                }

                setErrorUI(binding.el, strMsg);
            }
        });
    }

    private void updateUsageUI(CloudSpaceUsageInfo info) {
        if (binding == null) {
            return;
        }

        // A null response becomes an empty object, so each null numeric getter below falls back to
        // 0 and a null admin flag counts as false.
        CloudSpaceUsageInfo usageInfo = info == null ? new CloudSpaceUsageInfo() : info;

        // The flag is a nullable Boolean; null counts as not admin, which keeps the recycle bin
        // hidden.
        boolean isSpaceAdmin = usageInfo.getAdmin() != null && usageInfo.getAdmin();
        binding.clRecycleBin.setVisibility(isSpaceAdmin ? View.VISIBLE : View.GONE);
        if (isSpaceAdmin) {
            SizeFormatUtils.SizeText recycleUsage = SizeFormatUtils.formatSize(usageInfo.getRecycle() == null ? 0 : usageInfo.getRecycle());
            binding.tvRecycleUsage.setText("占用 " + recycleUsage.value + recycleUsage.unit);
        }

        long total = usageInfo.getTotal() == null ? 0 : usageInfo.getTotal();
        long used = usageInfo.getUsed() == null ? 0 : usageInfo.getUsed();

        SizeFormatUtils.SizeText usedText = SizeFormatUtils.formatSize(used);
        String totalGb = formatGbValue(total);
        // If formatSize returns an empty value string, the digit field shows "0" instead of going
        // blank.
        binding.tvSpaceValue.setText(TextUtils.isEmpty(usedText.value) ? "0" : usedText.value);
        binding.tvSpaceUnit.setText(usedText.unit);

        // Example: a total of 10737418240 bytes formats to "10", giving "| 10GB"; the full marker
        // is added only when total is positive, so a total of 0 is never shown as full.
        String remainText = "| " + totalGb + "GB";
        if (total > 0 && used >= total) {
            remainText += " 空间已满";
        }
        binding.tvSpaceRemain.setText(remainText);

        // The progress view gets the raw byte counts, not the rounded display text.
        binding.pvProgress.setValue(used, total);

        // Both adapters get the same normalized list of exactly four entries, so the list and grid
        // always show the same rows.
        List<FileTypeStatistics> statisticsList = normalizeFileTypeStats(usageInfo.getFileTypeStatistics());
        storageListAdapter.setNewData(statisticsList);
        storageGridAdapter.setNewData(statisticsList);

        // Uses the flags from initData, not the admin flag in the response, so personal users
        // never see the ranking.
        if (isTeam && isAdmin) {
            List<MemberStatistics> top5 = buildTopMembers(usageInfo.getMemberStatistics());
            if (top5.isEmpty()) {
                binding.llRankSection.setVisibility(View.GONE);
            } else {
                binding.llRankSection.setVisibility(View.VISIBLE);
                memberRankAdapter.setMaxSize(usageInfo.getTotal());
                memberRankAdapter.setNewData(top5);
            }
        } else {
            binding.llRankSection.setVisibility(View.GONE);
        }

        if (usageInfo.getExpired()) {
            binding.llWarning.setVisibility(View.VISIBLE);

            // Overflow data is cleaned up 60 days after the end date
            String ymd = DateUtils.timestamp2Str(usageInfo.getEffectiveEndTime(), "yyyy-MM-dd");
            String str = DateUtils.addDay(ymd, 60, "yyyy-MM-dd");
            binding.tvWarning.setText("空间已过期，超额数据将于 " + str + "自动清理，请尽快续费");
        } else {
            binding.llWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Converts bytes to binary gigabytes with one decimal and drops a trailing ".0". Example:
     * 1610612736 bytes gives "1.5", and 2147483648 bytes gives "2.0", then "2". Zero or negative
     * input returns "0.0" without the stripping step.
     */
    private String formatGbValue(long byteValue) {
        if (byteValue <= 0) {
            return "0.0";
        }
        double gb = byteValue / 1024.0 / 1024.0 / 1024.0;
        String value = String.format(Locale.getDefault(), "%.1f", gb);
        // The check looks for a dot, so it only strips when the default locale uses "." as the
        // decimal separator.
        if (value.endsWith(".0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    /**
     * Indexes the response by file type, skipping null items and null types; a later duplicate
     * type replaces an earlier one. Types other than 100, 1, 4 and 5 are dropped. The result
     * always has those four entries in that order, with zero-size placeholders filling any gaps.
     */
    private List<FileTypeStatistics> normalizeFileTypeStats(List<FileTypeStatistics> source) {
        Map<Integer, FileTypeStatistics> typeMap = new HashMap<>();
        if (source != null) {
            for (FileTypeStatistics item : source) {
                if (item != null && item.getFileType() != null) {
                    typeMap.put(item.getFileType(), item);
                }
            }
        }

        List<FileTypeStatistics> result = new ArrayList<>();
        result.add(buildFileTypeStat(typeMap.get(100), 100, "媒体"));
        result.add(buildFileTypeStat(typeMap.get(1), 1, "图片"));
        result.add(buildFileTypeStat(typeMap.get(4), 4, "文档资料"));
        result.add(buildFileTypeStat(typeMap.get(5), 5, "压缩包"));
        return result;
    }

    /**
     * A missing entry becomes a new zero-size item whose name and short name are both set to the
     * default. A present entry is changed in place: only an empty name is filled, and its short
     * name is left as received.
     */
    private FileTypeStatistics buildFileTypeStat(FileTypeStatistics source, int fileType, String defaultName) {
        if (source == null) {
            FileTypeStatistics statistics = new FileTypeStatistics();
            statistics.setFileType(fileType);
            statistics.setName(defaultName);
            statistics.setShortName(defaultName);
            statistics.setSize(0L);
            return statistics;
        }

        if (TextUtils.isEmpty(source.getName())) {
            source.setName(defaultName);
        }
        return source;
    }

    /**
     * Sorts a copy so the response list keeps its order. A null member or null size counts as 0
     * bytes. Example: seven members sorted by size return the five largest.
     */
    private List<MemberStatistics> buildTopMembers(List<MemberStatistics> source) {
        List<MemberStatistics> data = new ArrayList<>();
        if (source != null) {
            data.addAll(source);
        }

        if (data.isEmpty()) {
            return data;
        }

        Collections.sort(data, new Comparator<MemberStatistics>() {
            @Override
            public int compare(MemberStatistics o1, MemberStatistics o2) {
                long s1 = o1 == null || o1.getSize() == null ? 0 : o1.getSize();
                long s2 = o2 == null || o2.getSize() == null ? 0 : o2.getSize();
                // The arguments are swapped so the largest size comes first.
                return Long.compare(s2, s1);
            }
        });

        if (data.size() > 5) {
            // The sublist is copied into a new list so the result does not stay tied to the sorted
            // working list.
            return new ArrayList<>(data.subList(0, 5));
        }
        return data;
    }
}
