/*
 * Binds each before/after comparison pair. It loads both photos, shows their creation dates as
 * yyyy-MM-dd, and passes clicks on tv_change and iv_delete to the adapter's child-click listener.
 * Unless the trainee-case-share flag is set, an EditText lets the user edit the pair's detail
 * text, and each edit is written straight back into the bound item, so the data list itself holds
 * the edits. Each EditText keeps its current TextWatcher in its view tag, which lets a recycled
 * row drop the previous item's watcher before a new one is attached.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureStaticEvaluateCompareDiffAdapter extends BaseQuickAdapter<StaticEvaluateDiffItem, BaseViewHolder> {


    /**
     * Fixed at construction. When true, every row is read-only: the detail editor and both date
     * labels are hidden.
     */
    boolean isFromTraineeCaseShare;

    public PostureStaticEvaluateCompareDiffAdapter(List<StaticEvaluateDiffItem> data,boolean isFromTraineeCaseShare) {
        super(R.layout.posture_static_evaluate_compare_create_item,data);
        this.isFromTraineeCaseShare = isFromTraineeCaseShare;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticEvaluateDiffItem item) {
        ImageUtils.loadUrl(item.getBefore().getPhoto(), (ImageView) helper.getView(R.id.iv_before));
        ImageUtils.loadUrl(item.getAfter().getPhoto(), (ImageView) helper.getView(R.id.iv_after));
        helper.addOnClickListener(R.id.tv_change).addOnClickListener(R.id.iv_delete);

        helper.setText(R.id.tv_before_date, DateUtils.timestamp2Str(item.getBefore().getCreateTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_after_date, DateUtils.timestamp2Str(item.getAfter().getCreateTime(), "yyyy-MM-dd"));

        EditText editText = helper.getView(R.id.edt);

        if (isFromTraineeCaseShare) {
            editText.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_before_date, false);
            helper.setVisible(R.id.tv_after_date, false);
        } else {

            // The old watcher must be removed before the setText below. Otherwise setting this
            // item's detail would fire the previous item's watcher and overwrite that other item's
            // detail with this text.
            if (editText.getTag() instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            editText.clearFocus();
            helper.setText(R.id.edt, item.getDetail());

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter hides the soft keyboard and the cursor, but the method returns false,
                    // so the event is not consumed and the EditText still handles the key.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        Utils.hiddenSoftInput(v, mContext);
                        editText.setCursorVisible(false);

                    }
                    return false;
                }
            });

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both branches store the field's current text, so after any edit the item's
                    // detail holds the string shown and is never left null.
                    if (TextUtils.isEmpty(s.toString())) {
                        item.setDetail("");
                    } else {
                        item.setDetail(s.toString());
                    }
                }
            };

            editText.addTextChangedListener(textWatcher);
            // The next bind of this recycled view reads this tag to remove the watcher before it
            // attaches its own.
            editText.setTag(textWatcher);
        }
    }


}
