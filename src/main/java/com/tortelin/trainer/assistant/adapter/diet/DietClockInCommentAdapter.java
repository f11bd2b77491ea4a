/*
 * Formats one comment as the commenter's name in dark grey, then an optional mood icon, then the
 * comment text. The name and icon are built as HTML and turned into spans, with the ImageGetter
 * resolving each icon from its resource id. The comment is then appended as plain text.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.DietComentLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 饮食打卡里评论的模板类
 */
public class DietClockInCommentAdapter extends BaseQuickAdapter<DietComentLight, BaseViewHolder> {

    public DietClockInCommentAdapter(@Nullable List<DietComentLight> data) {
        super(R.layout.diet_clock_in_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietComentLight item) {
        helper.setText(R.id.tv_comment, item.getComent());
        StringBuilder sb = new StringBuilder();
        // The name is HTML-encoded so characters such as < in it show as text. A null name passes
        // through String.valueOf and shows as "null".
        sb.append("<font color=\"#333333\">" + TextUtils.htmlEncode(String.valueOf(item.getName())) + "：</font>");
        if (item.getEmoji() != null) {
            // A null emoji adds no icon; 0 adds the general icon, 1 the smile icon, and any other
            // value the bad icon. The img source is the resource id as a decimal string, which the
            // ImageGetter parses back.
            if (item.getEmoji() == 0) {
                sb.append("<img src='" + R.mipmap.icon_general + "'>");
            } else if (item.getEmoji() == 1) {
                sb.append("<img src='" + R.mipmap.icon_smile + "'>");
            } else {
                sb.append("<img src='" + R.mipmap.icon_bad + "'>");
            }
            sb.append(" ");
        }
        //获取即将传递给Html.fromhtml的文本 - html
        String html = sb.toString();
        //创建imageGetter
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                //获取传递进来的drawable资源的id
                int drawableId = Integer.parseInt(source);
                //从源中找到对应的drawable
                Drawable drawable = mContext.getResources().getDrawable(drawableId);
                //设置drawable大小
                int width = drawable.getIntrinsicWidth() / 6;
                // Icons are drawn at one sixth of their own size, so a 120px icon shows at 20px.
                int height = drawable.getIntrinsicHeight() / 6;
                drawable.setBounds(0, 0, width, height);
                //返回drawable
                return drawable;
            }
        };

        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html, imageGetter, null));
        // The comment is appended after the HTML is parsed, so markup in it is shown as text and
        // not interpreted.
        builder.append(String.valueOf(item.getComent()));
        TextView tv = helper.getView(R.id.tv_comment);
        tv.setText(builder);
    }
}
