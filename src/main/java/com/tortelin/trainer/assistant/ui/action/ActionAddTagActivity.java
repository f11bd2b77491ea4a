/*
 * Lets a trainer create an action tag. The text typed into edt is saved as a LocalTag owned by the
 * current trainer. When the save succeeds, an AddTagEvent is posted on the default EventBus and
 * the screen closes. setRootView binds the views that initWidget later configures.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.ActionAddTagBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.AddTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;

public class ActionAddTagActivity extends BaseActivity {


    private ActionAddTagBinding binding;
    CustomToolBar toolbar;
    EditText edt;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "添加标签";
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.createTag);
        // The create item saves only when the text is non-empty. TextUtils.isEmpty checks length
        // alone, so a string of spaces is accepted. If the DAO's add returns false, no event is
        // posted and the screen stays open.
        toolbar.setMenu(R.menu.create_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.create) {
                    if (TextUtils.isEmpty(edt.getText().toString())) {
                        ViewInject.toastError(getString(R.string.please_input_tag));
                    } else {
                        // The tag is stored with the trainer id from UserInfoManager and with
                        // TagType.ActionTag's value, so it belongs to this trainer and to action
                        // tags.
                        if (AppContext.getLocalTagDao().add(new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), edt.getText().toString(), TagType.ActionTag.value()))) {
                            EventBus.getDefault().post(new AddTagEvent());
                            aty.finish();
                        }
                    }
                }
                return false;
            }
        });
        // Input filters apply in array order, so filter runs first and the length filter then caps
        // the tag at 11 characters.
        edt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        // Assigns toolbar and edt, which initWidget dereferences, so this must run before it.
        binding = ActionAddTagBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        edt = binding.edt;
    }
}
