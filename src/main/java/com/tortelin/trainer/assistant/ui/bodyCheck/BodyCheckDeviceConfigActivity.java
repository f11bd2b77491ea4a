/*
 * Shows the body-test devices as cards in a two-column grid, marks each card from the club's saved
 * tester config, lets the user toggle cards, and saves the result. initWidget builds the card list
 * and adapter, then requests the config; the response replaces config and syncView copies its
 * flags onto the cards. Taps flip a card's selected flag and recount selectedCount, which blocks a
 * fourth selection. Save copies every card's flag into a request and posts it; on success it
 * broadcasts an UpdateClubFitnessTesterConfigEvent with the same flags and closes the page.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckDeviceConfigAdapter;
import com.tortelin.trainer.assistant.databinding.BodyCheckDeviceConfigBinding;
import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfig;
import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfigRequest;
import com.tortelin.trainer.assistant.events.body.UpdateClubFitnessTesterConfigEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.FitnessTesterConfigRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体测仪器配置页，最多选择 3 个体测仪器。
 */
public class BodyCheckDeviceConfigActivity extends BaseActivity {

    /**
     * Keys that isConfigSelected and applyRequestSelected use to map each card to one config flag.
     */
    private static final String TYPE_INBODY = "inbody";
    private static final String TYPE_YJ = "yj";
    private static final String TYPE_WS = "ws";
    private static final String TYPE_WS2 = "ws2";
    private static final String TYPE_HD = "hd";
    private static final String TYPE_LW = "lw";
    private static final String TYPE_ZK = "zk";

    private BodyCheckDeviceConfigBinding binding;
    private CustomToolBar toolbar;
    private RecyclerView rvContent;
    private View btnSave;
    private BodyCheckDeviceConfigAdapter mAdapter;
    /**
     * The list order is the grid order, so an adapter click position indexes straight into this
     * list.
     */
    private final List<BodyCheckDeviceConfigAdapter.DeviceItem> deviceItems = new ArrayList<>();
    /**
     * Starts as a fresh config so that save works before the load returns; a successful load
     * replaces the whole object.
     */
    private ClubFitnessTesterConfig config = new ClubFitnessTesterConfig();
    /**
     * Recomputed from the cards by refreshCount after every change; only onCardClicked reads it.
     */
    private int selectedCount = 0;

    /**
     * The caller must be a BaseActivity, because it is cast to one before the launch.
     */
    public static void getNewInstance(Activity activity) {
        ((BaseActivity) activity).showActivity(activity, BodyCheckDeviceConfigActivity.class);
    }

    @Override
    public void setRootView() {
        binding = BodyCheckDeviceConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvContent = binding.rvContent;
        btnSave = binding.btnSave;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setWhiteTheme();
        toolbar.getToolbar().setTitle("体测仪选择");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cards must exist before the adapter is built, since the adapter is given this same
        // list and syncView later edits the items in place.
        initDeviceList();
        mAdapter = new BodyCheckDeviceConfigAdapter(deviceItems);
        rvContent.setLayoutManager(new GridLayoutManager(aty, 2));
        // The 13 dp gap is turned into pixels here and split between neighbouring cards by
        // DeviceGridItemDecoration.
        rvContent.addItemDecoration(new DeviceGridItemDecoration(DensityUtils.dip2px(aty, 13.0F)));
        rvContent.setAdapter(mAdapter);
        rvContent.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCardClicked(position);
            }
        });

        btnSave.setOnClickListener(v -> onSaveClicked());

        // Runs last because syncView calls notifyDataSetChanged on mAdapter, which must already be
        // set.
        requestConfig();
    }

    private void initDeviceList() {
        // Clearing first keeps a repeat call from adding the six cards twice.
        deviceItems.clear();
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_INBODY, "InBody 体测", R.mipmap.body_check_inbody));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_YJ, "佑久体测", R.mipmap.body_check_yj));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_WS, "维塑体测", R.mipmap.body_check_ws));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_WS2, "维塑2.0", R.mipmap.body_check_ws));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_HD, "海迪", R.mipmap.body_check_hd));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(TYPE_LW, "力网", R.mipmap.body_check_lw));
    }

    private void requestConfig() {
        FitnessTesterConfigRequest.getInstance().getConfig(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The parsed config replaces the old one outright, so flags missing from the
                // response take the domain class's defaults.
                config = JsonUtils.object(json, ClubFitnessTesterConfig.class);
                syncView();
            }
        });
    }

    private void syncView() {
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            // Every card is reset from the loaded flags, which drops any taps made before the
            // response arrived.
            item.selected = isConfigSelected(item.type);
        }
        refreshCount();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the config flag for the card type; a type that matches no key returns false.
     */
    private boolean isConfigSelected(String type) {
        if (TYPE_INBODY.equals(type)) {
            return config.isInbody();
        }
        if (TYPE_YJ.equals(type)) {
            return config.isYj();
        }
        if (TYPE_WS.equals(type)) {
            return config.isWs();
        }
        if (TYPE_WS2.equals(type)) {
            return config.isWs2();
        }
        if (TYPE_HD.equals(type)) {
            return config.isHd();
        }
        if (TYPE_LW.equals(type)) {
            return config.isLw();
        }
        if (TYPE_ZK.equals(type)) {
            return config.isZk();
        }
        return false;
    }

    /**
     * Selecting is refused once three cards are on: with selectedCount 3, tapping an unselected
     * card only shows the toast, while tapping a selected card always clears it. If the loaded
     * config already has four flags on, the count stays above three and only clearing works until
     * it drops below three.
     */
    private void onCardClicked(int position) {
        BodyCheckDeviceConfigAdapter.DeviceItem item = deviceItems.get(position);
        boolean newVal = !item.selected;
        if (newVal && selectedCount >= 3) {
            ViewInject.toastError("最多选择3个体测仪");
            return;
        }
        item.selected = newVal;
        refreshCount();
        mAdapter.notifyItemChanged(position);
    }

    /**
     * A full recount, not an increment, so it stays correct after syncView rewrites every flag at
     * once.
     */
    private void refreshCount() {
        selectedCount = 0;
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            if (item.selected) {
                selectedCount++;
            }
        }
    }

    private void onSaveClicked() {
        ClubFitnessTesterConfigRequest request = new ClubFitnessTesterConfigRequest();
        // Request fields whose type has no item in deviceItems keep the request's default values,
        // except zk, which keeps the loaded config value.
        request.setZk(config.isZk());
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            applyRequestSelected(request, item);
        }
        // The progress dialog is dismissed in the success callback below.
        showProgressDialog();
        FitnessTesterConfigRequest.getInstance().saveConfig(aty, request, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // If the page is already closing, no dialog is dismissed, no event is posted and
                // finish is not called again.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                // The broadcast config is built from the request that was sent, not parsed from
                // the server reply.
                ClubFitnessTesterConfig updated = new ClubFitnessTesterConfig();
                updated.setInbody(request.isInbody());
                updated.setYj(request.isYj());
                updated.setWs(request.isWs());
                updated.setWs2(request.isWs2());
                updated.setHd(request.isHd());
                updated.setLw(request.isLw());
                updated.setZk(request.isZk());
                EventBus.getDefault().post(new UpdateClubFitnessTesterConfigEvent(updated));
                finish();
            }
        });
    }

    /**
     * Exactly one request setter runs for each card, chosen by its type; an unknown type changes
     * nothing.
     */
    private void applyRequestSelected(ClubFitnessTesterConfigRequest request, BodyCheckDeviceConfigAdapter.DeviceItem item) {
        if (TYPE_INBODY.equals(item.type)) {
            request.setInbody(item.selected);
        } else if (TYPE_YJ.equals(item.type)) {
            request.setYj(item.selected);
        } else if (TYPE_WS.equals(item.type)) {
            request.setWs(item.selected);
        } else if (TYPE_WS2.equals(item.type)) {
            request.setWs2(item.selected);
        } else if (TYPE_HD.equals(item.type)) {
            request.setHd(item.selected);
        } else if (TYPE_LW.equals(item.type)) {
            request.setLw(item.selected);
        } else if (TYPE_ZK.equals(item.type)) {
            request.setZk(item.selected);
        }
    }

    /**
     * Spreads one gap of spacing pixels between the two columns and puts the same gap above every
     * row but the first.
     */
    private static class DeviceGridItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        DeviceGridItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view with no adapter position gets no offsets.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Integer division keeps the column gap exactly spacing: with 13, column 0 gets left 0
            // and right 13 - 13/2 = 7, and column 1 gets left 13/2 = 6 and right 13 - 26/2 = 0, so
            // 7 + 6 = 13.
            int column = position % 2;
            outRect.left = spacing * column / 2;
            outRect.right = spacing - (column + 1) * spacing / 2;
            // Positions 0 and 1 form the first row, so only later rows get the top gap.
            if (position >= 2) {
                outRect.top = spacing;
            }
        }
    }
}
