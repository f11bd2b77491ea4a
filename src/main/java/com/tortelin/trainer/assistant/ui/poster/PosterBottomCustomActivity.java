/*
 * Manages the custom bottom images of the body-check poster. It loads the materials of type
 * BodyCheckSampleBottom and shows them in a single-column list. The user can mark one as default,
 * delete one, or add one through the inherited pick, crop and upload flow with its 16:3 ratio.
 * setRootView assigns el and srfList from the binding, so the base initWidget skips its own
 * lookups. Loaded or changed data comes back through the overridden setList and removeMaterial,
 * which rebind the adapter and the empty state.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.material.PosterBottomBgAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PosterBottomCustomActivity extends BaseChoosePhotoActivity implements SwipeRefreshLayout.OnRefreshListener{
    private BaseRefreshRecyclerview5Binding binding;
    PosterBottomBgAdapter mPosterBottomBgAdapter;
    private CustomToolBar toolbar;
    private RecyclerView rvList;
    private TextView tvConfirm;
    private TextView tvHint;


    @Override
    public void initData() {
        super.initData();
        tvConfirm.setText("添加模板图片");
        if (!QMUIDeviceHelper.isTablet(aty)) {
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // Only the 查看示例 part is coloured blue, but tapping anywhere on tvHint opens the example
        // screen.
        tvHint.setText(new SpanUtils().append("建议宽高比 16:3（")
                .append("查看示例").setForegroundColor(getResources().getColor(R.color.colorBlue))
                .append("）").create());
        // Pull-to-refresh and the first load both request the same poster type.
        srfList.setOnRefreshListener(this);
        getData(ClubMaterialPosterType.BodyCheckSampleBottom.value());

    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        tvHint = binding.tvHint;
        srfList = binding.srfList;
        el = binding.el;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("自定义底部");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();


        // Created without data; setList supplies the list once getData succeeds.
        mPosterBottomBgAdapter = new PosterBottomBgAdapter(null);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 20)));
        rvList.setAdapter(mPosterBottomBgAdapter);
        // The cast requires srfList to sit in a RelativeLayout; it then gets 20dp margins on the
        // left and right.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) srfList.getLayoutParams();
        lp.leftMargin = DensityUtils.dip2px(aty, 20);
        lp.rightMargin = DensityUtils.dip2px(aty, 20);
        srfList.setLayoutParams(lp);

        mPosterBottomBgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_bg:
                    case R.id.iv_check:
                        // Tapping the image or the check mark requests the opposite of the item's
                        // current default flag.
                        setDefaultPoster(!mPosterBottomBgAdapter.getItem(position).getDefaultPoster(), position);
                        break;
                    case R.id.iv_delete:
                        // Deletion starts only when the dialog's confirm callback fires, using the
                        // id and position of the tapped item.
                        UIHelper.create().getNoTitleHintDialog(aty, "确认删除该自定义海报？", "确定", "取消", new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                delete(mPosterBottomBgAdapter.getItem(position).getId(), position);
                            }
                        });
                        break;
                }
            }
        });
        binding.tvHint.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);

    }


    /**
     * check is the new flag for the item at pos; the item id is read from the adapter when the
     * request is sent.
     */
    private void setDefaultPoster(final boolean check, final int pos) {
        showProgressDialog();
        MaterialRequest.getInstance().setDefaultPoster(aty, mPosterBottomBgAdapter.getItem(pos).getId(), check, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // On success every flag is cleared before the chosen item takes check, so at most
                // one item is default afterwards. For example, with A as default, tapping B sends
                // true and leaves only B set; tapping B again sends false and leaves none set.
                for (ClubMaterial clubMaterial : mPosterBottomBgAdapter.getData()) {
                    clubMaterial.setDefaultPoster(false);
                }
                mPosterBottomBgAdapter.getItem(pos).setDefaultPoster(check);
                mPosterBottomBgAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onRefresh() {
        getData(ClubMaterialPosterType.BodyCheckSampleBottom.value());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Adding needs the loaded posterMaterial, since the upload step reads its parent
                // material for the directory id.
                if (posterMaterial == null) {
                    ViewInject.toastError("请稍候");
                    return;
                }
                pickFromGallery();
                break;
            case R.id.tv_hint:
                // Opens the example for the same poster type this screen edits.
                PosterExampleActivity.getNewInstance(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value());
                break;
        }
    }

    @Override
    public void setList() {
        super.setList();
        // posterMaterial is non-null here, because the base class calls setList only after a
        // parsed load or after adding to its list.
        mPosterBottomBgAdapter.setNewData(posterMaterial.getMaterials());
        setNoDataUI(el, mPosterBottomBgAdapter.getData());
    }

    @Override
    public void removeMaterial(int pos) {
        super.removeMaterial(pos);
        // The model list is changed first and then handed to the adapter again, so the adapter and
        // posterMaterial keep the same contents.
        posterMaterial.getMaterials().remove(pos);
        mPosterBottomBgAdapter.setNewData(posterMaterial.getMaterials());
        setNoDataUI(el, mPosterBottomBgAdapter.getData());
    }

}
