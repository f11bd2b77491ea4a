/*
 * Shows a two-column grid of ActionDetail suggestions in a PopupWindow that sits under an anchor
 * view and matches its width. It moves above the anchor, or is clamped and shortened, when the
 * space left above the keyboard is too small. Use it in this order: construct it, register a
 * listener, then call showSuggestions. adjustSuggestionPosition stores the keyboard height and
 * shows the same data again at the new place. Tapping an item passes that item to the listener and
 * closes the popup. After release the instance must not be shown again, because the popup and
 * adapter fields are then null.
 */
package com.tortelin.trainer.assistant.manager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.SearchActionAdapter;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SuggestionManager {
    SearchActionAdapter mSearchAdapter;
    private Context context;
    private PopupWindow popupWindow;
    private RecyclerView rvSearch;
    private OnSuggestionClickListener listener;
    /**
     * Stays 0 until adjustSuggestionPosition is called, so until then the whole screen height
     * counts as free space.
     */
    private int keyboardHeight = 0;
    ImageView ivAdd;
    TextView tvAdd;
    private View anchorView; // 记录锚点View
    
    public interface OnSuggestionClickListener {
        void onSuggestionClick(ActionDetail suggestion);
    }
    
    public SuggestionManager(Context context) {
        this.context = context;
        initPopupWindow();
    }
    
    private void initPopupWindow() {
        View view = View.inflate(context, R.layout.v2_search_action_pop, null);
        // This starting size only matters before the first show, because showSuggestions sets the
        // width and height each time.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvSearch = view.findViewById(R.id.rv);
        ivAdd = view.findViewById(R.id.iv_add);
        tvAdd = view.findViewById(R.id.tv_add);
        
        // 设置PopupWindow不拦截焦点和触摸事件，但允许EditText输入
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(null);
        
        // The adapter starts with no data; showSuggestions fills it through setNewData on every
        // call.
        mSearchAdapter = new SearchActionAdapter(null);
        rvSearch.setLayoutManager(new GridLayoutManager(context,2));
        rvSearch.setAdapter(mSearchAdapter);
        
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener registered a tap does nothing, and the popup stays open.
                if (mSearchAdapter != null && listener != null) {
                    final ActionDetail actionDetail = mSearchAdapter.getItem(position);
                    listener.onSuggestionClick(actionDetail);
                    hideSuggestions();
                }
            }
        });
        
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    

    
    public void setOnSuggestionClickListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }
    
    public void showSuggestions(List<ActionDetail> suggestions, View anchorView) {
        // 记录锚点View，用于键盘高度变化时重新定位
        this.anchorView = anchorView;
        // The list is kept so that adjustSuggestionPosition can read it back through getData and
        // lay out the same items again.
        mSearchAdapter.setNewData(suggestions);
        
        // 获取锚点View的位置信息
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();




        // The height is capped at five rows of 48dp even when more items are loaded, and the grid
        // scrolls for the rest. Items fill two columns per row. For example, at density 2, three
        // items give 2 × 96 = 192px and twelve items give 5 × 96 = 480px.
        int suggestionCount = Math.min((suggestions.size() + 1) / 2, 5);
        int suggestionHeight = DensityUtils.dip2px(context, 48); // 每个建议项的高度
        int totalHeight = suggestionCount * suggestionHeight;




        // 设置PopupWindow的尺寸，与锚点View宽度一致
        popupWindow.setHeight(totalHeight);
        // The width equals the anchor width and xOffset equals anchorX, so the popup lines up
        // exactly under or over the anchor.
        popupWindow.setWidth(anchorWidth);

        // 计算最佳显示位置 考虑键盘高度
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        
       
        // 默认显示在底部
        int xOffset = anchorX;
        int yOffset = anchorY + anchorHeight;
        
        // 检查是否有足够的空间放置
        int availableHeight = screenHeight - keyboardHeight;
        // Example with screen 2000px, keyboard 800px, so availableHeight is 1200: an anchor at y
        // 900 that is 100px tall gives yOffset 1000, and with 480px of rows 1480 exceeds 1200. The
        // popup then moves to 900 - 480 = 420.
        if (yOffset + totalHeight > availableHeight) {
            // 底部空间不足，尝试显示在顶部
            yOffset = anchorY - totalHeight;
            // Example at density 2, so the margin is 40px, with availableHeight 400 and
            // totalHeight 480: yOffset is max(0, 400 - 480 - 40) = 0. The height then shrinks to
            // 400 - 0 - 40 = 360.
            if (yOffset < 0) {
                // 顶部空间也不足，调整位置确保在可见区域内
                yOffset = Math.max(0, availableHeight - totalHeight - DensityUtils.dip2px(context, 20));
                
                // 调整高度，使其不超出可见区域
                int adjustedHeight = availableHeight - yOffset - DensityUtils.dip2px(context, 20);
                popupWindow.setHeight(Math.min(totalHeight, adjustedHeight));
            }
        }
        
        // The first call positions the popup with showAtLocation. Later calls move the open window
        // with update and keep the height chosen above. Any exception is only printed, and the
        // popup keeps its previous state.
        try {
            if (!popupWindow.isShowing()) {
                // 首次显示
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset);
            } else {
                // 更新位置，使用当前高度
                popupWindow.update(xOffset, yOffset, anchorWidth, popupWindow.getHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    
    public void hideSuggestions() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
    
    /**
     * After this, isShowing returns false and adjustSuggestionPosition does nothing. A later
     * showSuggestions call would fail on the null adapter.
     */
    public void release() {
        hideSuggestions();
        if (popupWindow != null) {
            popupWindow = null;
        }

        mSearchAdapter = null;
        listener = null;
        anchorView = null; // 清除锚点View引用
    }

    /**
     * 根据键盘高度调整建议框位置
     */
    public void adjustSuggestionPosition(int keyboardHeight) {
        // The height is stored even while the popup is hidden, so the next showSuggestions call
        // already leaves room for the keyboard.
        this.keyboardHeight = keyboardHeight;
        
        // 只有在建议框显示时才进行位置调整
        if (popupWindow != null && popupWindow.isShowing() && anchorView != null) {
            List<ActionDetail> currentSuggestions = null;
            if (mSearchAdapter != null) {
                currentSuggestions = mSearchAdapter.getData();
            }
            // With no data there is nothing to reposition, so an empty popup is left where it is.
            if (currentSuggestions != null && !currentSuggestions.isEmpty()) {
                showSuggestions(currentSuggestions, anchorView);
            }
        }
    }
}
