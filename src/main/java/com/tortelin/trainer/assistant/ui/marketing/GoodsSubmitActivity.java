/*
 * Collects delivery details for one goods item and sends the redemption request. The goods arrives
 * as a Parcelable extra, and initUI shows its price and hides the address fields unless the goods
 * type is physical. Tapping the area row loads a province, city and area tree from the bundled
 * province.json on a worker thread, then a Handler returns to the main thread to open a
 * three-level picker whose choice is written into the address text. On confirm, physical goods
 * must have name, phone, area and street filled before submit posts the request. On success, the
 * detail and submit screens close and the success screen opens.
 */
package com.tortelin.trainer.assistant.ui.marketing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.MarketingGoodsSubmitBinding;
import com.tortelin.trainer.assistant.domain.marketing.TConsigneeInfo;
import com.tortelin.trainer.assistant.domain.marketing.TGoods;
import com.tortelin.trainer.assistant.domain.province.JsonBean;
import com.tortelin.trainer.assistant.enums.GoodsType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class GoodsSubmitActivity extends BaseActivity {
   /**
    * Passes the whole goods object as the extra "goods", which initData reads back; mContext must
    * be a BaseActivity.
    */
   public static void getNewInstance(Activity mContext, TGoods goods) {
	  Bundle bundle = new Bundle();
	  bundle.putParcelable("goods", goods);
	  ((BaseActivity) mContext).showActivity(mContext, GoodsSubmitActivity.class, bundle);
   }

   private MarketingGoodsSubmitBinding binding;
   TGoods goods;

   /**
    * Three parallel lists for the picker: options2Items.get(p) holds the city names of province p,
    * and options3Items.get(p).get(c) holds the areas of city c in that province, so their indexes
    * must stay aligned.
    */
   private ArrayList<JsonBean> options1Items = new ArrayList<>();
   private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
   private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
   OptionsPickerView pvOptions;
   /**
    * Stays empty for non-physical goods, since only the physical branch of the confirm handler
    * fills it before submit.
    */
   TConsigneeInfo tConsigneeInfo = new TConsigneeInfo();

   private void initUI() {
	  if (goods == null || binding.toolbar == null) {
		 return;
	  }
	  ImageUtils.loadUrl(goods.getIcon(), binding.riv);
	  binding.tvGoodsName.setText(goods.getGoodsName());
	  binding.tvScore.setText(new SpanUtils().append("合计　").setFontSize(14, true)
			  .setForegroundColor(getResources().getColor(R.color.colorFont1))
			  .append("" + goods.getPoints()).setFontSize(20, true)
			  .setForegroundColor(getResources().getColor(R.color.colorRed7))
			  .setBold()
			  .append(" 积分").setFontSize(14, true)
			  .setForegroundColor(getResources().getColor(R.color.colorRed7)).create());
	  binding.tvScore2.setText("" + goods.getPoints());
	  binding.tvContent.setText(goods.getRemark());

	  //是否为实物
	  if (goods.getType() != GoodsType.Physical.value()) {
		 //选择收货地址隐藏
		 binding.rlAddress.setVisibility(View.GONE);
		 binding.rlName.setVisibility(View.GONE);
		 binding.rlPhone.setVisibility(View.GONE);
		 binding.edtAddressDetail.setVisibility(View.GONE);
	  }

   }

   private void onViewClicked(View view) {
	  int id = view.getId();
	  if (id == R.id.rl_address) {
		 //查看是否二次加载
		 if (options1Items.size() == 0) {
			showProgressDialog();
			ThreadPoolUtils.getNewInstance().submit(new Runnable() {
			   @Override
			   public void run() {
				  initProvinceData();
			   }
			});
		 } else {
			showPickerView();
		 }
	  } else if (id == R.id.tv_confirm) {
		 //实物必填信息
		 if (goods.getType() == GoodsType.Physical.value()) {
			if (TextUtils.isEmpty(binding.edtName.getText().toString())) {
			   ViewInject.toastError("请输入收货人姓名");
			   return;
			}
			if (TextUtils.isEmpty(binding.edtPhone.getText().toString())) {
			   ViewInject.toastError("请输入收货人手机号");
			   return;
			}
			if (TextUtils.isEmpty(binding.tvAddress.getText().toString())) {
			   ViewInject.toastError("请选择地区");
			   return;
			}
			if (TextUtils.isEmpty(binding.edtAddressDetail.getText().toString())) {
			   ViewInject.toastError("请输入详细收货地址");
			   return;
			}
			tConsigneeInfo.setConsignee(binding.edtName.getText().toString());
			tConsigneeInfo.setConsigneePhone(binding.edtPhone.getText().toString());
			// The stored address joins the picked area text and the typed street with no
			// separator.
			tConsigneeInfo.setConsigneeAddress(binding.tvAddress.getText().toString() + binding.edtAddressDetail.getText().toString());
		 }
		 submit();
	  }
   }

   private void showPickerView() {// 弹出选择器

	  // Closes the progress dialog shown while the area data was loading.
	  dialogDismiss();

	  // The picker is built once and reused, so the lists given to setPicker are the ones loaded
	  // on first use.
	  if (pvOptions == null) {
		 pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
			   //返回的分别是三个级别的选中位置
			   String tx = options1Items.get(options1).getPickerViewText()
					   + options2Items.get(options1).get(option2)
					   + options3Items.get(options1).get(option2).get(options3);
			   // The shown address is the province, city and area text joined without spaces, each
			   // looked up by the three selected positions.
			   binding.tvAddress.setText(tx);
			}
		 }).setTitleText("城市选择").setDividerColor(getResources().getColor(R.color.colorLine2)).setTextColorCenter(0xFF000000)
				 .setTitleBgColor(0xffffffff).setContentTextSize(20)
				 .build();
		 pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
	  }
	  pvOptions.show();
   }


   @Override
   public void initData() {
	  super.initData();
	  Bundle bundle = getIntent().getExtras();
	  if (bundle != null) {
		 goods = bundle.getParcelable("goods");
	  }
	  initUI();
   }

   public void initProvinceData() {
	  // Runs on a pool thread, so it only fills the lists and leaves the views to the Handler.
	  String JsonData = JsonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

	  ArrayList<JsonBean> jsonBean = parseData(JsonData);//转成实体

	  /**
	   * 添加省份数据
	   * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
	   * PickerView会通过getPickerViewText方法获取字符串显示出来。
	   */
	  options1Items = jsonBean;

	  for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
		 ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
		 ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

		 for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
			String CityName = jsonBean.get(i).getCityList().get(c).getName();
			CityList.add(CityName);//添加城市

			// A missing or empty area list becomes a single empty string, so the third level has
			// one entry for every city and a city with no areas shows one blank choice.
			ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

			//如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
			if (jsonBean.get(i).getCityList().get(c).getArea() == null
					|| jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
			   City_AreaList.add("");
			} else {
			   City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
			}
			Province_AreaList.add(City_AreaList);//添加该省所有地区数据（第三极）
		 }

		 /**
		  * 添加城市数据
		  */
		 options2Items.add(CityList);

		 /**
		  * 添加地区数据
		  */
		 options3Items.add(Province_AreaList);

	  }


	  // Hands control back to the main thread; the message carries nothing and only triggers
	  // showPickerView.
	  mHandler.sendEmptyMessage(0);

   }


   /**
    * Created while the activity is constructed on the main thread, so handleMessage runs there and
    * may touch the picker and views.
    */
   private Handler mHandler = new Handler() {
	  @Override
	  public void handleMessage(Message msg) {
		 showPickerView();
	  }
   };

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
	  toolBar.getToolbar().setTitle("提交订单");
	  pageTitle = toolBar.getToolbar().getTitle().toString();
   }

   @Override
   protected void onStart() {
	  super.onStart();
	  binding.rlAddress.setOnClickListener(v -> {
		 onViewClicked(v);
	  });
	  binding.tvConfirm.setOnClickListener(v -> {
		 onViewClicked(v);
	  });
   }

   /**
	* 解析数据
	*
	* @param result json数据
	* @return 实体
	*/
   public ArrayList<JsonBean> parseData(String result) {
	  // Each array element is turned into a JsonBean through its JSON string; if the text is not
	  // valid JSON or an element fails, the error is printed and the elements parsed so far are
	  // returned, which may be an empty list.
	  ArrayList<JsonBean> detail = new ArrayList<>();
	  try {
		 JSONArray data = new JSONArray(result);
		 for (int i = 0; i < data.length(); i++) {
			detail.add(JsonUtils.object(data.optJSONObject(i).toString(), JsonBean.class));
		 }
	  } catch (Exception e) {
		 e.printStackTrace();
	  }
	  return detail;
   }


   @Override
   public void setRootView() {
	  //layout视图绑定
	  binding = MarketingGoodsSubmitBinding.inflate(getLayoutInflater());
	  setContentView(binding.getRoot());
   }


   public void submit() {
	  // The progress dialog opened here is closed in the callback's onFinish.
	  showProgressDialog();
	  MarketingRequest.getInstance().pointsRedeem(aty, tConsigneeInfo, goods.getId(), new HttpCallBack() {
		 @Override
		 public void onFailure(int errorNo, String strMsg) {
			super.onFailure(errorNo, strMsg);

		 }

		 @Override
		 public void onFinish() {
			super.onFinish();
			dialogDismiss();
		 }

		 @Override
		 public void onSuccess(String t) {
			super.onSuccess(t);
			// Opens the success screen, then removes the detail screen from the activity stack and
			// finishes this one, so going back skips both.
			showActivity(aty, GoodsExchangeSuccessActivity.class);
			KJActivityStack.create().finishActivity(GoodsDetailActivity.class);
			finish();
		 }
	  });
   }
}
