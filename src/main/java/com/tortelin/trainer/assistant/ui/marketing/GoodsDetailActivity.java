/*
 * Shows one redeemable goods item fetched by id and decides whether the user may go on to the
 * order screen. initData reads the id from the launch extras. getData then loads the goods while
 * getPoint loads the user's current point balance, and both results land in the fields goods and
 * points that the confirm button compares. getData calls getPoint again once the goods arrive, so
 * the balance is requested twice each time the screen opens. initUI fills the views only after
 * goods is set, and it greys out the button when the stock is used up.
 */
package com.tortelin.trainer.assistant.ui.marketing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.MarketingGoodsDetailBinding;
import com.tortelin.trainer.assistant.domain.marketing.MinePoints;
import com.tortelin.trainer.assistant.domain.marketing.TGoods;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.zzhoujay.richtext.RichText;

public class GoodsDetailActivity extends BaseActivity {

	/**
	 * Starts this screen with the goods id under the extras key "goodsId", which initData reads
	 * back; mContext must be a BaseActivity or the cast fails.
	 */
	public static void getNewInstance(Activity mContext, Long goodsId) {
		Bundle bundle = new Bundle();
		bundle.putLong("goodsId", goodsId);
		((BaseActivity) mContext).showActivity(mContext, GoodsDetailActivity.class, bundle);
	}

	private MarketingGoodsDetailBinding binding;
	TGoods goods;
	Long goodsId;
	/**
	 * Point balance, which stays 0 until the points request succeeds, so until then any goods
	 * priced above 0 is rejected as too expensive.
	 */
	int points = 0;

	private void initUI() {
		if (goods == null || binding.toolbar == null) {
			return;
		}
		ImageUtils.loadUrl(goods.getImage(), binding.iv);
		binding.tvName.setText(goods.getGoodsName());
		binding.tvScore.setText(new SpanUtils()
				.append("" + goods.getPoints())
				.setFontSize(21, true)
				.setForegroundColor(getResources().getColor(R.color.colorRed7))
				.setBold()
				.append(" 积分").setFontSize(14, true)
				.setForegroundColor(getResources().getColor(R.color.colorFont46))
				.create());
		binding.tvProductName.setText(goods.getCompanyName());

		//描述的内容
		RichText.from(goods.getRemark()).into(binding.tvContent);
		RichText.from(goods.getDescription()).into(binding.tvIntroduce);

		// Remaining stock is total minus used; for example quantity 10 with 10 used gives 0, so
		// the button reads as sold out and is disabled.
		if (goods.getQuantity() - goods.getUseQuantity() <= 0) {
			binding.tvConfirm.setText("已兑换完");
			binding.tvConfirm.setEnabled(false);
			binding.tvConfirm.setAlpha(0.6f);
		}

	}

	private void onViewClicked() {
		if (goods == null) {
			ViewInject.toastError("数据错误");
			return;
		}
		// An equal balance is enough, so 500 points buys a 500-point item.
		if (points >= goods.getPoints()) {
			GoodsSubmitActivity.getNewInstance(aty, goods);
		} else {
			ViewInject.toastError("积分不足");
		}

	}

	public void getData() {
		MarketingRequest.getInstance().getGoodDetail(aty, goodsId, new HttpCallBack() {
			@Override
			public void onFinish() {
				super.onFinish();
				emptyLayoutDismiss(binding.el);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				goods = JsonUtils.object(t, TGoods.class);
				// Refreshes the balance once the goods are known, before the views are filled.
				getPoint();
				initUI();
			}

		});
	}

	public void getPoint() {
		MarketingRequest.getInstance().getMinePoints(aty, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// Leaves points unchanged when the binding has no score view.
				if (binding.tvScore == null) {
					return;
				}
				MinePoints minePoints = JsonUtils.object(t, MinePoints.class);
				points = minePoints.getCurrentPoints();
			}
		});
	}

	@Override
	public void initData() {
		super.initData();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			goodsId = bundle.getLong("goodsId");
		}
		getData();
		getPoint();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		CustomToolBar toolBar = binding.toolbar;
		toolBar.setBlackTheme();
		toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aty.finish();
			}
		});
		toolBar.getToolbar().setTitle("商品详情");
		pageTitle = toolBar.getToolbar().getTitle().toString();
	}

	@Override
	protected void onStart() {
		super.onStart();
		binding.tvConfirm.setOnClickListener(v -> GoodsDetailActivity.this.onViewClicked());
	}

	@Override
	public void setRootView() {
		//layout视图绑定
		binding = MarketingGoodsDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

}
