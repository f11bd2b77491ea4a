/*
 * Binds Course rows for a course list in one of two layouts, chosen by the constructor. The
 * default mode shows price text, a swipe-to-delete row for club admins, an online-status label and
 * a tag whose left margin depends on the trial and group-class flags. The training-programme mode
 * only shows the tag and loads the course photo. Both modes then set the trial and group-class
 * icons and register the row click. All rows share openSwipeLayout, so opening one row's swipe
 * menu closes the one opened before.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    /**
     * Swipe layout of the row opened last. It is shared by every bound row and replaced in onOpen,
     * so only one row stays open through that path.
     */
    SwipeLayout openSwipeLayout;
    /**
     * Set only by the second constructor, together with course_item_2. Each branch of convert
     * looks up views of its own layout.
     */
    boolean isFromTrainProgramme = false;

    /**
     * Default mode: uses the course_item layout and leaves isFromTrainProgramme false.
     */
    public CourseListAdapter(List<Course> list) {
        super(R.layout.course_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_tag = helper.getView(R.id.iv_tortelin_no_sync);
        if (!isFromTrainProgramme) {
            // Group classes also show the headcount limit ("最多人数"). A null price, minimum price or
            // limit is printed as "--".
            if (item.getRelationType() == CourseRelationType.GROUP_CLASS.value()) {
                helper.setText(R.id.tv_duration, "标准单价：" + (item.getPrice() == null ? "--" : item.getPrice()) + "      最低单价：" + (item.getMinPrice() == null ? "--" : item.getMinPrice()) + "      最多人数：" + (item.getNumberLimit() == null ? "--" : item.getNumberLimit()) + "人");
            } else {
                helper.setText(R.id.tv_duration, "标准单价：" + (item.getPrice() == null ? "--" : item.getPrice()) + "      最低单价：" + (item.getMinPrice() == null ? "--" : item.getMinPrice()));
            }
            // Delete taps reach the adapter's item-child click listener along with this row's
            // position.
            helper.addOnClickListener(R.id.tv_delete);
            ImageTextView imageTextView = helper.getView(R.id.itv_course);
            imageTextView.setImageWithFrontStr(item.getPhoto(), item.getName(), 3, false);
            SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
            // Only club admins get a working swipe menu; for everyone else swiping is disabled.
            if (UserInfoManager.getInstance().getClub().isAdmin()) {
                // Rows are recycled, so the layout is closed and old listeners are removed before
                // a new one is added. Otherwise a reused row could appear open and pile up
                // listeners from earlier items.
                mSwipeLayout.close();
                mSwipeLayout.removeAllSwipeListener();
                mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        // The callback captures this bind's mSwipeLayout. Closing a different,
                        // earlier-opened layout keeps only one menu open.
                        if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                            openSwipeLayout.close();
                        }
                        openSwipeLayout = mSwipeLayout;
                    }

                    @Override
                    public void onStartClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onClose(SwipeLayout layout) {

                    }

                    @Override
                    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                    }

                    @Override
                    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    }
                });
            } else {
                mSwipeLayout.setEnabled(false);
                mSwipeLayout.setSwipeEnabled(false);
            }
            // The tag shows only when a Sass id is set and this course has no SaaS course id. In
            // every other case it is hidden, so a recycled row does not keep it.
            if (UserInfoManager.getInstance().getSassId() != null) {
                if (item.getSaasCourseId() == null) {
                    iv_tag.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_tag.getLayoutParams();
                    // The margin is 8dp plus 50dp for each of the trial and group-class flags:
                    // both flags give 108dp, one gives 58dp, neither gives 8dp.
                    if (item.isTrial()) {
                        if (item.getRelationType() == CourseRelationType.GROUP_CLASS.value()) {
                            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 108);
                        } else {
                            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 58);
                        }
                    } else {
                        if (item.getRelationType() == CourseRelationType.GROUP_CLASS.value()) {
                            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 58);
                        } else {
                            layoutParams.leftMargin = DensityUtils.dip2px(mContext, 8);
                        }
                    }
                    iv_tag.setLayoutParams(layoutParams);
                } else {
                    iv_tag.setVisibility(View.GONE);
                }
            } else {
                iv_tag.setVisibility(View.GONE);
            }
            // The online-status label shows only when onlineStatus is 1.
            helper.setVisible(R.id.tv_online_status, item.getOnlineStatus() == 1 ? true : false);
        } else {
            // In training-programme mode the status label is always hidden. The tag is first
            // hidden, then shown under the same Sass condition as the default mode, with no margin
            // change.
            helper.setVisible(R.id.tv_online_status, false);
            iv_tag.setVisibility(View.GONE);
            if (UserInfoManager.getInstance().getSassId() != null) {
                if (item.getSaasCourseId() == null) {
                    iv_tag.setVisibility(View.VISIBLE);
                }
            }
            RoundedImageView riv = helper.getView(R.id.riv);
            ImageUtils.loadUrl(item.getPhoto(), riv, R.mipmap.ic_default_photo_4);
        }

        // Both icons are set on every bind in either mode, so a recycled row drops flags left from
        // a previous course.
        if (item.isTrial()) {
            helper.setVisible(R.id.iv_trial, true);
        } else {
            helper.getView(R.id.iv_trial).setVisibility(View.GONE);
        }

        if (item.getRelationType() == CourseRelationType.GROUP_CLASS.value()) {
            helper.setVisible(R.id.iv_one_to_mane, true);
        } else {
            helper.getView(R.id.iv_one_to_mane).setVisibility(View.GONE);
        }

        // Whole-row taps also go through the item-child click listener.
        helper.addOnClickListener(R.id.rl_item);
    }

    /**
     * Training-programme mode with the course_item_2 layout; this is the only constructor that can
     * set the flag true.
     */
    public CourseListAdapter(List<Course> list, boolean isFromTrainProgramme) {
        super(R.layout.course_item_2,list);
        this.isFromTrainProgramme = isFromTrainProgramme;
    }
}
