/*
 * Binds alarm-threshold rows. Each UnusualSettingChildItem is shown as a checkbox and hint text,
 * plus a number field when isShowEdit is true, and the field's text is parsed back into the item's
 * val. Two mask views are visible while the item is unchecked. setCheckUI is the one place that
 * maps the check flag to those masks and to the checkbox image, and each of the three click
 * handlers calls it after changing the flag.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingChildItem;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnusualSettingChildAdapter extends BaseQuickAdapter<UnusualSettingChildItem, BaseViewHolder> {


    public UnusualSettingChildAdapter(List<UnusualSettingChildItem> data) {
        super(R.layout.unusual_data_setting_child_item, data);
    }

    /**
     * Unchecked means both masks are visible and the empty checkbox image is shown; checked hides
     * both masks. The method reads only its arguments, so callers must pass the item's flag after
     * changing it.
     */
    private void setCheckUI(boolean isCheck, View v_mask, View v_mask2, BaseViewHolder helper) {
        if (isCheck) {
            v_mask.setVisibility(View.GONE);
            v_mask2.setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true_3);
        } else {
            v_mask.setVisibility(View.VISIBLE);
            v_mask2.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false_3);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, UnusualSettingChildItem item) {
        View v_mask = helper.getView(R.id.v_mask);
        View v_mask2 = helper.getView(R.id.v_mask_2);
        EditText edt = helper.getView(R.id.edt);

        setCheckUI(item.isCheck(), v_mask, v_mask2, helper);
        // Tapping the second mask can only turn the item on, never off. When the row has no edit
        // field, val is then set to 1, since isCheck is always true at that point. When the field
        // is shown, val is left to the text watcher.
        v_mask2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(true);
                setCheckUI(item.isCheck(), v_mask, v_mask2, helper);
                if (edt.getVisibility() == View.GONE) {
                    item.setVal(item.isCheck() ? 1 : 0);
                }
            }
        });

        // The checkbox image and the hint text both toggle the flag in either direction, and
        // unlike the mask click they leave val unchanged.
        helper.getView(R.id.iv_check_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                setCheckUI(item.isCheck(), v_mask, v_mask2, helper);
            }
        });
        helper.getView(R.id.tv_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheck(!item.isCheck());
                setCheckUI(item.isCheck(), v_mask, v_mask2, helper);
            }
        });

        helper.setText(R.id.tv_hint, item.getHint1() + (TextUtils.isEmpty(item.getHint2()) ? "" : " " + item.getHint2()));

        // Recycled views keep the previous item's watcher in the tag; drop it before setText below
        // and before binding a new one
        if (edt.getTag() instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) edt.getTag());
        }
        if (item.isShowEdit()) {
            edt.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.v_line, true);
            // A null val shows an empty field; any other value is shown as its decimal text, so 15
            // appears as "15".
            if (item.getVal() == null) {
                edt.setText("");
            } else {
                edt.setText(item.getVal() + "");
            }
        } else {
            edt.setVisibility(View.GONE);
            helper.setVisible(R.id.v_line, false);
        }
        // This replaces the plain hint text set above with a styled span of hint1 and hint2. The
        // second hint line combines hint3 and hint4 with bold and colorFont2 styling.
        helper.setText(R.id.tv_hint, new SpanUtils()
                .append(item.getHint1()).append(item.getHint2()).setBold()
                .create());
        helper.setText(R.id.tv_hint_2, new SpanUtils()
                .append(item.getHint3()).setBold().append(item.getHint4())
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                .create());

        // Empty text stores null, which means unset. Any other text is parsed as a decimal int;
        // text that is not one (e.g. "10.5") or that is out of int range leaves val as it was.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.setVal(null);
                } else {
                    try {
                        item.setVal(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }
        };

        // The watcher is added after setText, so loading the stored value into the field does not
        // run afterTextChanged and rewrite val.
        edt.addTextChangedListener(textWatcher);
        edt.setTag(textWatcher);
    }
}
