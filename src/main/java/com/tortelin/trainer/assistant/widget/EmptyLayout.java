package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ViewErrorLayoutBinding;

/**
 * The placeholder a screen lays over (or puts in place of) its content while there is nothing to
 * show: loading, a network error, or no data, each with an image, a message and an optional
 * detail line (layout view_error_layout). dismiss() hides it so the content shows.
 * <p>
 * A click listener is only called outside the loading state, so a tap on an error or empty
 * placeholder can retry or explain, but a tap while loading does nothing.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private ViewErrorLayoutBinding binding;
    private int errorState = NETWORK_LOADING;
    private OnClickListener listener;
    /**
     * Set by setErrorImag; until then each state shows its own default image.
     */
    private int errorImageRes = 0;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        binding = ViewErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorState != NETWORK_LOADING && listener != null) {
                    listener.onClick(v);
                }
            }
        });
        binding.tvErrorDetail2.setVisibility(GONE);
        binding.tvHelpLink.setVisibility(GONE);
        setErrorType(NETWORK_LOADING);
    }

    /**
     * Shows the placeholder in the given state: NETWORK_ERROR (1), NETWORK_LOADING (2), NODATA (3);
     * HIDE_LAYOUT (4) hides it like dismiss(). Other values are ignored.
     */
    public void setErrorType(int type) {
        switch (type) {
            case NETWORK_ERROR:
                errorState = NETWORK_ERROR;
                setVisibility(VISIBLE);
                binding.animProgress.setVisibility(GONE);
                binding.imgErrorLayout.setVisibility(VISIBLE);
                binding.imgErrorLayout.setImageResource(errorImageRes != 0 ? errorImageRes : R.mipmap.page_error);
                binding.tvErrorLayout.setText("网络异常，点击重试");
                binding.tvErrorLayout.setVisibility(VISIBLE);
                binding.tvErrorDetail.setVisibility(GONE);
                setClickable(true);
                break;
            case NETWORK_LOADING:
                errorState = NETWORK_LOADING;
                setVisibility(VISIBLE);
                binding.animProgress.setVisibility(VISIBLE);
                binding.imgErrorLayout.setVisibility(GONE);
                binding.tvErrorLayout.setText("加载中…");
                binding.tvErrorLayout.setVisibility(VISIBLE);
                binding.tvErrorDetail.setVisibility(GONE);
                setClickable(true);
                break;
            case NODATA:
                errorState = NODATA;
                setVisibility(VISIBLE);
                binding.animProgress.setVisibility(GONE);
                binding.imgErrorLayout.setVisibility(VISIBLE);
                binding.imgErrorLayout.setImageResource(errorImageRes != 0 ? errorImageRes : R.mipmap.ic_empty_classification);
                binding.tvErrorLayout.setText("暂无数据");
                binding.tvErrorLayout.setVisibility(VISIBLE);
                binding.tvErrorDetail.setVisibility(GONE);
                setClickable(true);
                break;
            case HIDE_LAYOUT:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the placeholder so the content under it shows.
     */
    public void dismiss() {
        errorState = HIDE_LAYOUT;
        setVisibility(GONE);
    }

    public void setErrorImag(int imgResource) {
        errorImageRes = imgResource;
        binding.imgErrorLayout.setImageResource(imgResource);
    }

    /**
     * The main line. Empty text keeps the state's default message.
     */
    public void setErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            binding.tvErrorLayout.setText(msg);
        }
    }

    /**
     * The smaller line under the message; empty text hides it.
     */
    public void setErrorDetailMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            binding.tvErrorDetail.setVisibility(GONE);
        } else {
            binding.tvErrorDetail.setText(msg);
            binding.tvErrorDetail.setVisibility(VISIBLE);
        }
    }

    /**
     * A second detail line, and the help link that tells the user the placeholder can be tapped
     * for an explanation. Empty text shows the link alone.
     */
    public void setError2(String msg) {
        if (TextUtils.isEmpty(msg)) {
            binding.tvErrorDetail2.setVisibility(GONE);
        } else {
            binding.tvErrorDetail2.setText(msg);
            binding.tvErrorDetail2.setVisibility(VISIBLE);
        }
        binding.tvHelpLink.setText("使用说明");
        binding.tvHelpLink.setVisibility(VISIBLE);
    }

    /**
     * colorRes is a colour resource id.
     */
    public void setBgColor(int colorRes) {
        setBackgroundColor(getResources().getColor(colorRes));
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
    }
}
