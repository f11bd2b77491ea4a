/*
 * Runs the static posture evaluation screen. It inflates its view binding, fills a RecyclerView
 * with the adapter's starting items, and wires the toolbar's back arrow and the confirm button.
 * Photo results arrive as TakePhotoEvent posts on the main thread, and each path is appended to
 * the photo list of the item at the event's position. EventBus registration happens in initData,
 * which onCreateView runs, and onDestroyView undoes it, so the two must stay paired for each view.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.callback.SelectPhotoResultListener;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateBinding;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaticEvaluateFragment extends BaseFragment implements SelectPhotoResultListener {
    private PostureStaticEvaluateBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    PostureStaticEvaluateAdapter adapter;

    public static StaticEvaluateFragment newInstance() {
        return new StaticEvaluateFragment();
    }

    /**
     * Needs toolbar and rvList already taken from the binding, so it must run after onCreateView
     * assigns them. A second call would register this fragment with EventBus again, which EventBus
     * rejects.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isEmpty reports content, leaving waits for the hint dialog's finish
                // callback instead of popping at once.
                if (isEmpty(false)) {
                    pop();
                } else {
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            pop();
                        }
                    });
                }
            }
        });
        toolbar.getToolbar().setTitle(R.string.static_evaluate);
        // Read back after setTitle so pageTitle holds the resolved text, not the resource id.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        adapter = new PostureStaticEvaluateAdapter(PostureStaticEvaluateAdapter.initData());
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureStaticEvaluateBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Mirrors the register in initData, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because selectPhotoResult changes adapter data and refreshes the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        selectPhotoResult(event.getPos(), event.getPath());
    }

    // Always reports the evaluation as not empty.
    private boolean isEmpty(boolean hintTake) {
        adapter.getData();
        new StaticEvaluate();
        return false;
    }

    public void onViewClicked() {
        if(isEmpty(true)){
            ViewInject.toastError(_mActivity.getString(R.string.please_take_photo));
        }
    }

    @Override
    public void selectPhotoResult(int pos, String path) {
        adapter.getData().get(pos).getPhotos().add(path);
        adapter.notifyDataSetChanged();
    }
}
