/*
 * Binds each ActionPoint to a row with its title and an EditText. Edits are written back into the
 * point's val, so the list itself holds what the user typed.
 */
package com.tortelin.trainer.assistant.adapter.action2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ActionPointInputAdapter extends BaseQuickAdapter<ActionPoint, BaseViewHolder> {

    public ActionPointInputAdapter(List<ActionPoint> data) {
        super(R.layout.action_point_input_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionPoint item) {
        helper.setText(R.id.tv_title, item.getTitle());
        EditText boundEdt = helper.getView(R.id.edt);
        // The watcher from this view's previous bind must be removed before setText. Otherwise
        // writing the new item's value fires it and overwrites the old item's val: a row recycled
        // from point A to point B would copy B's text into A.
        Object oldWatcher = boundEdt.getTag(R.id.edt);
        if (oldWatcher instanceof TextWatcher) {
            boundEdt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        helper.setText(R.id.edt, item.getVal());
        // The first row has no delete icon, so only later points can be removed through the child
        // click on iv_delete.
        helper.setVisible(R.id.iv_delete, helper.getAdapterPosition() != 0);
        helper.addOnClickListener(R.id.iv_delete);

        EditText edt = helper.getView(R.id.edt);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setVal(edt.getText().toString());
            }
        };
        edt.addTextChangedListener(watcher);
        // The watcher is kept on the view so the next bind can remove it.
        edt.setTag(R.id.edt, watcher);
    }
}
