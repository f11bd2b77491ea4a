/*
 * Static helpers used across the app: number and clock formatting, body-composition math, list and
 * string conversion, bitmap capture and stacking, WeChat sharing, window and status-bar styling,
 * soft-keyboard control, and session handling. Most methods stand alone, but the session methods
 * share state through AppContext (mCtx, sassTrainerPhone, sassCenterId, isLogout),
 * UserInfoManager, PreferUtils and KJActivityStack. checkAccount compares an externally supplied
 * phone and club id with the logged-in user and can lead to logout, which sets AppContext.isLogout
 * before wiping stored data so that later checkAccount calls skip the mismatch dialogs. getDecimal
 * feeds getBodyFatRate and getOrmWeight, getStr pads every clock string, and the share methods tag
 * requests with buildTransaction and encode thumbnails through bmpToByteArray.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.tortelin.trainer.assistant.widget.floatLib.permission.FloatPermissionManager;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds only static members; the one piece of mutable state is the cached TextSize.
 */
public class Utils {

    /**
     * Cached result of getTextSize; 0 means not yet computed, and any non-zero value is returned
     * from then on without recalculating.
     */
    public static int TextSize;

    /**
     * 生成订单号
     *
     * @param pre
     * @return
     */
    private static String buildTransaction(final String pre) {
        // The transaction id is the prefix followed by the current epoch milliseconds, so two
        // calls in the same millisecond with the same prefix yield the same id; a null prefix
        // gives the bare millisecond count.
        return (pre == null) ? String.valueOf(System.currentTimeMillis()) : pre + System.currentTimeMillis();
    }

    /**
     * 校验外部传入的账号与门店，返回1表示已拦截处理
     *
     * @return
     */
    public static int checkAccount() {
        // Returns 0 when no external trainer phone was supplied, so callers proceed normally;
        // every branch below that shows UI or navigates returns 1 to tell the caller the flow was
        // taken over.
        if (TextUtils.isEmpty(AppContext.sassTrainerPhone)) return 0;
        //未登录，跳转登录页
        if (TextUtils.isEmpty(PreferUtils.getToken(AppContext.mCtx))) {
            // With no stored token, all open activities are closed and the login page is started;
            // FLAG_ACTIVITY_NEW_TASK is required because the start uses the application context
            // instead of an activity.
            KJActivityStack.create().finishAllActivity();
            Intent intent = new Intent(AppContext.mCtx, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AppContext.mCtx.startActivity(intent);
            return 1;
        }
        //账号不一致
        if (!AppContext.sassTrainerPhone.equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone())
                && !AppContext.isLogout) {
            // The phone differs from the logged-in trainer and no logout is in progress; the
            // finish(String) callback logs out so the user can sign in with the requested account,
            // while finish(int) closes the top activity.
            UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "提示",
                    "检测到您登录的账号不一致，请登录账号：" + AppContext.sassTrainerPhone, "切换账号", "返回",
                    new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            Utils.logout();
                        }

                        @Override
                        public void finish(int i) {
                            super.finish(i);
                            KJActivityStack.create().topActivity().finish();
                        }
                    });
            // Returned right after showing the dialog; the user's choice is handled later in the
            // callbacks, not here.
            return 1;
        }
        //门店不一致
        if (UserInfoManager.getInstance().getSassId() != null
                && AppContext.sassCenterId != UserInfoManager.getInstance().getSassId().longValue()
                && !AppContext.isLogout) {
            // The requested club id has no name among the user's clubs, so it cannot be switched
            // to; both callbacks just close the top activity.
            if (TextUtils.isEmpty(UserInfoManager.getInstance().getClubName(Long.valueOf(AppContext.sassCenterId)))) {
                UIHelper.create().getHintDialog(KJActivityStack.create().topActivity(), "提示",
                        "未检测到与您对应的门店", "确定", "取消", new CallBack() {
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                KJActivityStack.create().topActivity().finish();
                            }

                            @Override
                            public void finish(int i) {
                                super.finish(i);
                                KJActivityStack.create().topActivity().finish();
                            }
                        });
                return 1;
            }
            // The club is known, so it is switched silently and ChangeClubEvent is posted so
            // subscribers can reload; this path falls through to return 0 because no user
            // interaction was needed.
            UserInfoManager.getInstance()
                    .switchClub(UserInfoManager.getInstance().getClubId(Long.valueOf(AppContext.sassCenterId)));
            EventBus.getDefault().post(new ChangeClubEvent());
        }
        return 0;
    }

    /**
     * 去掉多余的0和小数点
     *
     * @param hip
     * @return
     */
    public static String doubleSubZeroAndDot(Double hip) {
        // The "#" pattern drops trailing zeros and the decimal point, keeping up to 11 fraction
        // digits: 12.50 gives "12.5", 3.0 gives "3". DecimalFormat rounds HALF_EVEN and uses the
        // default locale's symbols. Null shows as "--".
        if (hip == null) return "--";
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(hip);
    }

    /***
     * 去掉多余的0和小数点，为空默认0
     *
     * @param hip
     * @return
     */
    public static String doubleSubZeroAndDot2(Double hip) {
        // Same formatting as doubleSubZeroAndDot, except that null is shown as "0".
        if (hip == null) return "0";
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(hip);
    }

    /**
     * 保留指定位数小数，四舍五入
     *
     * @param total
     * @return
     */
    public static BigDecimal getDecimal(int num, BigDecimal total) {
        if (total == null) return null;
        // Rounds half up to num decimal places, so 2.345 with num 2 gives 2.35; null input returns
        // null instead of throwing.
        return total.setScale(num, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 保留指定位数小数，四舍五入
     *
     * @param total
     * @return
     */
    public static double getDecimal(int num, double total) {
        // new BigDecimal(double) keeps the exact binary value of the double, so an input such as
        // 2.675, stored as 2.67499..., rounds to 2.67 at scale 2, not 2.68.
        BigDecimal bigDecimal = new BigDecimal(total);
        return bigDecimal.setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 取整
     *
     * @param total
     * @return
     */
    public static double formatDouble(double total) {
        BigDecimal f1 = new BigDecimal(total);
        // RoundingMode.UP rounds away from zero: 2.1 gives 3.0, -2.1 gives -3.0, and 4.0 stays
        // 4.0.
        return f1.setScale(0, RoundingMode.UP).doubleValue();
    }

    /**
     * 体成分分析体脂率
     *
     * @param weight
     */
    public static double getBodyFatRate(Double bodyFat, Double weight) {
        // Fat mass as a percentage of body weight, rounded to one decimal: 15 kg of fat at 60 kg
        // gives 25.0. Either value null returns 0. A weight of 0 gives an infinite ratio, which
        // the BigDecimal constructor in getDecimal rejects with NumberFormatException.
        double bodyFatRate = 0;
        if (bodyFat != null && weight != null) {
            double mFatRate = (bodyFat * 100 / weight);
            return getDecimal(1, mFatRate);
        }
        return bodyFatRate;
    }

    public static int getBodyFatRes(String level) {
        // Picks an icon by the first digit 1–9 found in the order tested, using contains rather
        // than equality: "level10" matches "1" first and gets icon 1. With no digit 1–9 in the
        // string, the icon for 1 is returned.
        int vectorDrawable = R.mipmap.ic_body_fat_rate_1;
        if (level.contains("1")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_1;
        } else if (level.contains("2")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_2;
        } else if (level.contains("3")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_3;
        } else if (level.contains("4")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_4;
        } else if (level.contains("5")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_5;
        } else if (level.contains("6")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_6;
        } else if (level.contains("7")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_7;
        } else if (level.contains("8")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_8;
        } else if (level.contains("9")) {
            vectorDrawable = R.mipmap.ic_body_fat_rate_9;
        }
        return vectorDrawable;
    }

    /**
     * 计算orm最大重量
     */
    public static double getOrmWeight(double weight, int reps) {
        // Estimates a one-rep maximum as weight × (1 + reps / 30), rounded to a whole number: 100
        // kg for 10 reps gives 133.33, returned as 133.0. The 30.0 literal keeps the division in
        // floating point.
        return getDecimal(0, weight * (1 + reps / 30.0));
    }

    /**
     * 名称超过17位时截断
     *
     * @param name
     * @return
     */
    public static String getName(String name) {
        // Null becomes the literal text "null". Names longer than 17 characters keep their first
        // 17 characters plus "...", so the result is at most 20 characters.
        if (name == null) return "null";
        if (name.length() > 17) return name.substring(0, 17) + "...";
        else return name;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Always rescales to a 120×120 PNG, whatever the input size. needRecycle recycles that
        // scaled copy, not the bitmap passed in.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 120, 120, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // ByteArrayOutputStream holds no system resource; the close is wrapped only because it
            // declares IOException.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /***
     * 复制
     *
     * @return
     */
    public static boolean copy(String text) {
        // Puts the text on the system clipboard under the label "Label"; any exception, such as a
        // missing service, returns false instead of propagating.
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) AppContext.mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取剪切板中的文本
     *
     * @return
     */
    public static String getClipData() {
        // Returns the text of the first clipboard item, or null whenever there is no clip, no
        // item, or no text, because each of those throws inside the try and the catch discards it.
        String orderNo = null;
        try {
            //得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) AppContext.mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = cmb.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            orderNo = item.getText().toString();
        } catch (Exception e) {

        }

        return orderNo;
    }

    /**
     * 获取用户百度脸部的token
     *
     * @return
     */
    public static String getBaiduFaceToken() {
        // Builds a per-club key by appending the current club id to a fixed prefix, so each club
        // gets its own value.
        return "baiduFaceToken" + UserInfoManager.getInstance().getClubId();
    }

    /**
     * 获取用户百度体成分的token
     *
     * @return
     */
    public static String getBaiduBodyAnalysisToken() {
        // Same per-club key scheme as getBaiduFaceToken with a different prefix.
        return "baiduAnalysisToken" + UserInfoManager.getInstance().getClubId();
    }

    /**
     * 获取已选标签在全部标签中的位置
     */
    public static Set<Integer> getSelectedTag(List<String> allTags, List<String> selectedTags) {
        // Maps each selected tag to its index in allTags. A tag missing from allTags adds -1, and
        // duplicate selections collapse to one index because the result is a set.
        Set<Integer> positions = new HashSet<>();
        if (selectedTags.size() > 0) {
            for (int i = 0; i < selectedTags.size(); i++) {
                positions.add(allTags.indexOf(selectedTags.get(i)));
            }
        }
        return positions;
    }

    public static String list2Str(List<String> strings) {
        // Joins with the enumeration comma "、": ["a","b"] gives "a、b".
        return list2strV2(strings, "、");
    }

    public static String list2strV2(List<String> strings, String str) {
        // Null or empty lists give "" instead of throwing.
        if (strings == null || strings.size() <= 0) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            //最后一个后面不拼接
            builder.append(strings.get(i));
            // The separator goes only between items: ["a","b","c"] with "," gives "a,b,c", with
            // nothing after the last item.
            if (i + 1 < strings.size())
                builder.append(str);
        }
        return builder.toString();
    }

    public static List<String> strToArrayList(String string, String str) {
        List<String> strings = new ArrayList<>();
        // Null or empty input returns an empty list, not a list holding one empty string.
        if (TextUtils.isEmpty(string)) return strings;
        // String.split takes a regular expression, so separators such as "." or "|" must be
        // escaped by callers. Trailing empty pieces are dropped: "a,b,," with "," gives [a, b].
        String[] split = string.split(str);
        for (String s : split) {
            strings.add(s);
        }
        return strings;
    }


    /**
     * 根据url获取文件名称
     *
     * @param url
     * @return
     */
    public static String getFileNameByUrl(String url) {
        // When the URL contains both "(" and ")", the result runs from the last "(" to the end:
        // "x/a(1).pdf" gives "(1).pdf". Otherwise it returns the text after the last "/":
        // "x/y/file.pdf" gives "file.pdf".
        if (url.contains("(") && url.contains(")"))
            return url.substring(url.lastIndexOf("("));
        else
            return url.split("/")[url.split("/").length - 1];
    }


    public static void initStatusBar(Activity activity, int colorId, int colorNativeId) {
        // Each API band sets the status-bar color with automatic dark-mode icons.
        // fitsSystemWindows alternates between bands, and only API 26+ also colors the navigation
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ImmersionBar.with(activity).statusBarColor(colorId).fitsSystemWindows(true)
                    .autoDarkModeEnable(true).navigationBarColor(colorNativeId).init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ImmersionBar.with(activity).statusBarColor(colorId).fitsSystemWindows(false)
                    .autoDarkModeEnable(true).init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(activity).statusBarColor(colorId).fitsSystemWindows(true)
                    .autoDarkModeEnable(true).init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.with(activity).statusBarColor(colorId).fitsSystemWindows(false)
                    .autoDarkModeEnable(true).init();
        } else {
            ImmersionBar.with(activity).statusBarColor(colorId).autoDarkModeEnable(true).init();
        }
    }

    public static void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {
        // The first child of a TabLayout is the strip holding the tab views; if it is not a
        // ViewGroup, nothing changes.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < ((ViewGroup) tabStrip).getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                }
            }
            // Margins are changed in place on the existing layout params, so a layout request is
            // needed for them to take effect.
            tabLayout.requestLayout();
        }
    }

    /**
     * tab宽度与文字宽度一致，并设置左右间距
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        // Posted so that it runs after the tabs have been laid out and their text views have real
        // widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        //通过反射拿到tab的文字控件
                        Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                        textViewField.setAccessible(true);
                        TextView textView = (TextView) textViewField.get(tabView);
                        // The tab's own padding is cleared so that its width equals the text width
                        // and spacing comes only from the margins set below.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = textView.getWidth();
                        if (width == 0) {
                            // A text view that has not been laid out reports width 0; measuring
                            // with 0 specs (UNSPECIFIED) gives its natural width instead.
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }

                        // The cast assumes the tab strip is a LinearLayout, which matches the cast
                        // on the strip above.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showSoftInput(EditText editText, Context ctx) {
        // Focus is requested first because the input method shows the keyboard only for a focused
        // view; flag 0 means no forced show.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public static Bitmap add2Bitmap(Bitmap bmp1, Bitmap bmp2) {
        // The output is as wide as bmp1 and as tall as both images stacked. A wider bmp2 is
        // clipped at the right, and RGB_565 drops any transparency.
        Bitmap bmp = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight() + bmp2.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        //首先画上第一张图片
        canvas.drawBitmap(bmp1, 0, 0, null);
        //在下方画上第二张图片
        canvas.drawBitmap(bmp2, 0, bmp1.getHeight(), null);

        return bmp;
    }

    public static Bitmap add3Bitmap(Bitmap bmp1, Bitmap bmp2, Bitmap bmp3) {
        // Three images stacked vertically with the same rules as add2Bitmap: bmp1 sets the width,
        // and each image starts where the one above it ends.
        Bitmap bmp = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight() + bmp2.getHeight() + bmp3.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        //首先画上第一张图片
        canvas.drawBitmap(bmp1, 0, 0, null);
        //在下方画上第二张图片
        canvas.drawBitmap(bmp2, 0, bmp1.getHeight(), null);
        //在下方画上第三张图片
        canvas.drawBitmap(bmp3, 0, bmp1.getHeight() + bmp2.getHeight(), null);

        return bmp;
    }


    /**
     * view保存为位图
     */
    public static Bitmap viewShot(View view) {
        // The view must already be laid out; a width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        // Detaching the bitmap from the canvas leaves the returned bitmap as the only user of its
        // pixels.
        c.setBitmap(null);

        return bmp;
    }

    /**
     * 获取scrollView 的bitmap
     *
     * @param scrollView
     * @return
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Sums all children's heights to capture the full scrolled content rather than only the
        // visible part; only child 0 is drawn, as a NestedScrollView hosts a single direct child.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.getChildAt(0).draw(canvas);

        return bitmap;
    }

    public static String getTime() {
        int currentMinute = Integer.parseInt(DateUtils.timestamp2Str(System.currentTimeMillis(), "mm"));

        // Moves to the next 5-minute mark, even when the current minute is already a multiple of
        // 5: 10:35 gives 10:40 and 10:57 gives 11:00.
        int realMinute = currentMinute - currentMinute % 5 + 5;
        int currentHour = Integer.parseInt(DateUtils.timestamp2Str(System.currentTimeMillis(), "HH"));

        // Minute 60 rolls into the next hour, and hour 23 wraps to 0, so 23:58 gives "00:00" with
        // no date change.
        if (realMinute == 60) {
            realMinute = 0;
            currentHour = (currentHour + 1) % 24;
        }
        return getStr(currentHour) + ":" + getStr(realMinute);
    }

    public static String getStr(int position) {
        // Zero-pads to two digits: 7 gives "07", 12 gives "12".
        if (position < 10) {
            return "0" + position;
        }
        return position + "";
    }

    public static void wxShare(int scene, String text, String descriptionStr) {
        try {
            Activity activity = KJActivityStack.create().topActivity();
            // The same app id is passed both to create the API and to register it with WeChat
            // before sending. Any exception in this block is shown as an error toast instead of
            // propagating.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;
            WXMediaMessage msg = new WXMediaMessage();
            // The text object carries the shared text, while description is a separate caption
            // field on the message.
            msg.mediaObject = textObj;

            msg.description = descriptionStr;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("imgshareappdata");
            req.message = msg;
            // The scene is passed through unchanged from the caller and selects the WeChat
            // destination of the share.
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }

    public static void wxShare(int scene, final Bitmap bmp) {
        try {
            Activity activity = KJActivityStack.create().topActivity();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail is first scaled to 150×150, then bmpToByteArray rescales it to 120×120
            // PNG and recycles its own scaled copy.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("imgshareappdata");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * 展示浮窗
     */
    public static boolean showFloat(Activity activity) {
        // The float window starts only when the overlay permission check passes. isNeedRun is set
        // before the service starts; without permission nothing changes and false is returned.
        if (FloatPermissionManager.getInstance().applyFloatWindow(activity)) {
            AppContext.isNeedRun = true;
            FloatActionController.getInstance().startMonkServer(activity);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 设置view 的menu底部menu不显示
     *
     * @param view
     */
    public static void hideBottomUIMenu(final View view) {
        // Applies only to device models whose name contains "FZ8017"; every other device is left
        // untouched.
        if (Build.MODEL.contains("FZ8017")) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                // Sticky immersive mode can still show the bars temporarily; when visibility flags
                // return to 0 (bars shown), the listener hides the navigation again.
                view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (visibility == 0)
                            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                });
            }
        }
    }

    public static void hideBottomUIMenu(Window window) {
        // Defaults to the non-single path, which hides the navigation through the window's decor
        // view.
        hideBottomUIMenu(window, false);
    }

    public static void hideBottomUIMenu(Window window, boolean single) {
        if (Build.MODEL.contains("FZ8017")) {
            // The single variant is used only above API 21. It switches to the full-screen layout
            // and clears the status-bar color; otherwise the decor-view path is used.
            if (single && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                hideBottomUIMenuFullScreen(window);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                hideBottomUIMenu(window.getDecorView());
            }
        }
    }

    /**
     * 全面屏展示内容
     *
     * @param window
     */
    public static void hideBottomUIMenuFullScreen(Window window) {
        if (Build.MODEL.contains("FZ8017")) {
            // API 12–18 only hide the navigation; API 21+ use the layout flags below. API 19 and
            // 20 match neither branch and are left unchanged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isFullScreen()) {
                    // Translucent flags must be cleared so that the window draws its own
                    // system-bar backgrounds and the transparent status-bar color set below takes
                    // effect.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                    // 状态栏颜色
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);

                    // The status bar is hidden with FLAG_FULLSCREEN unless a
                    // TrainPlanCourseDetailActivity is anywhere on the activity stack.
                    if (KJActivityStack.create().findActivity(TrainPlanCourseDetailActivity.class) == null)
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        }
    }

    /**
     * 是不是全面屏型号的设备
     *
     * @return
     */
    public static boolean isFullScreen() {
        // An unknown model counts as full screen; otherwise any model whose name contains either
        // listed string counts as not full screen.
        if (Build.MODEL == null) {
            return true;
        }
        return !Build.MODEL.contains("FZ8017") && !Build.MODEL.contains("Techno");
    }

    /**
     * 设置字体为DIN Condensed粗体
     *
     * @param context
     */
    public static void setDinCondensedBoldTypeface(Context context, TextView textView) {
        // Loads the typeface from assets on every call without caching;
        // getDinCondensedBoldTypeface does the same and returns it instead.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "DIN_Condensed_Bold.ttf"));
    }

    public static Typeface getDinCondensedBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "DIN_Condensed_Bold.ttf");
    }

    public static int getTextSize() {
        // Computed once and cached in TextSize, so later screen changes are not picked up.
        if (TextSize != 0) return TextSize;
        DisplayMetrics dm = new DisplayMetrics();
        if (KJActivityStack.create().topActivity() != null) {
            KJActivityStack.create().topActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Scales 14 by the smaller of the width ratio to 720 and the height ratio to 1080: a
            // 1080×1920 screen gives min(1.5, 1.78) × 14 = 21.
            TextSize = Math.round(Math.min(dm.widthPixels / 720f, dm.heightPixels / 1080f) * 14);
        } else {
            // With no activity available the size falls back to 30, and because that value is
            // non-zero it stays cached.
            TextSize = 30;
        }
        return TextSize;
    }

    public static void hiddenSoftInput(View view, Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // Hiding uses the view's window token; flag 0 hides the keyboard however it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    /**
     * 打开app
     *
     * @param ctx
     * @param packageName
     */
    public static void openApp(Context ctx, String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package that is missing or has no
            // launcher activity; startActivity then throws, and the catch shows an error toast.
            ctx.startActivity(ctx.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            ViewInject.toastError("无法打开微信");
        }
    }

    public static void openGps(Activity ctx) {
        Intent intent = new Intent();
        // NEW_TASK is set so the same intent can be reused for the fallback below.
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // 找不到定位设置页时打开系统设置
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                // If the general settings screen also cannot be opened, the failure is silently
                // ignored.
                ctx.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    public static void restart() {
        // Restarts the whole process through ProcessPhoenix, which relaunches the app's default
        // activity.
        ProcessPhoenix.triggerRebirth(AppContext.mCtx);
    }

    public static String secsToMin(Long startTime, int duration) {
        // Total shown time is the stored duration plus the seconds elapsed since startTime, then
        // formatted as mm:ss.
        int sec = duration + DateUtils.getDurationSec(startTime, System.currentTimeMillis());
        return secsToMin2(sec);
    }

    public static String secsToMin2(int sec) {
        int min = sec / 60;
        // Below one minute the seconds are padded after "00:": 45 gives "00:45". Otherwise 125
        // gives "02:05", and minutes are not capped at 59: 3725 gives "62:05".
        if (min <= 0) {
            return "00:" + getStr(sec);
        }
        sec = sec % 60;
        return getStr(min) + ":" + getStr(sec);
    }

    public static String secsToMin3(int sec) {
        // Splits into hours, minutes and seconds: 3725 gives "01:02:05". Hours of 100 or more
        // print with three digits.
        int hour = sec / 60 / 60;
        int min = (sec % (60 * 60)) / 60;
        sec = sec % 60;
        return getStr(hour) + ":" + getStr(min) + ":" + getStr(sec);
    }

    /**
     * 设置图标颜色
     *
     * @param context
     * @param rbVector
     * @param resId
     * @param colorId
     */
    public static void setVectorColor(Context context, ImageView rbVector, int resId, int colorId) {
        // Inflates the vector fresh from resources each call.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), resId, null);

        //着色前先清除原有的着色
        vectorDrawable.clearColorFilter();

        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource; SRC_IN paints the color only where the icon has pixels.
        vectorDrawable.mutate().setColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.SRC_IN);

        rbVector.setImageDrawable(vectorDrawable);
    }

    /**
     * 重启应用
     */
    public static void restartApp(final Activity activity) {
        ViewInject.toastError("即将重启app");
        // The restart is delayed one second so the toast can be seen before the activities close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, StartActivity.class);
                // 123456 is the request code for the PendingIntent; FLAG_CANCEL_CURRENT replaces
                // any earlier one with the same code, so repeated calls do not reuse a stale
                // intent.
                PendingIntent restartIntent = PendingIntent.getActivity(activity
                        , 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);

//        再次开启页面代码
                AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                // The alarm fires right away (RTC with the current time) and launches
                // StartActivity through the system after the app has exited.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);
                KJActivityStack.create().AppExit(activity);
            }
        }, 1000);

    }

    public static void setRelativeSizeStr(TextView textview, String text, String text2) {
        if (textview == null) {
            return;
        }
        // Text shows at normal size and text2 right after it at 70%: "12" + "kg" draws "kg"
        // smaller.
        SpannableString spannableString = new SpannableString(text + text2);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0f);
        RelativeSizeSpan sizeSpan2 = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(sizeSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan2, text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textview.setText(spannableString);
    }

    /**
     * 保存到最近学员
     */
    public static void updateLocalInfo(ClubTraineeInfo clubTraineeInfo) {
        // Null is ignored; otherwise the trainee is stored through RecentTraineeDao as a
        // RecentTrainee entry.
        if (clubTraineeInfo != null) {
            new RecentTraineeDao().add(new RecentTrainee(clubTraineeInfo));
        }
    }

    /**
     * 退出登录：清除本地数据与悬浮窗，并跳转登录页
     */
    public static void logout() {
        //快速点击不触发
        if (NoDoubleClickUtils.isDoubleLogout()) return;
        //标记为退出登录
        AppContext.isLogout = true;
        //清除ble
        BleManager.getInstance().setEmptyData();
        //清除悬浮框
        try {
            // Overlay shutdown needs an activity; any failure here, including having no top
            // activity, is ignored so logout can continue.
            FloatActionController.getInstance().stopMonkServer(KJActivityStack.create().topActivity());
        } catch (Exception e) {
            //关闭悬浮窗失败时忽略
        }

        // In-memory user data is cleared before the stored token, user info, club, trainee and
        // plan course, so nothing reads a half-cleared session.
        UserInfoManager.getInstance().setUserInfo(null);
        PreferUtils.setToken(AppContext.mCtx, "");
        PreferUtils.setUserInfo(AppContext.mCtx, "");
        PreferUtils.setClubId(AppContext.mCtx, 0);
        PreferUtils.setTraineeInfo("");
        PreferUtils.setPlanCourseId(0);
        TrainingCourseManager.getInstance().setTrainingCourses(null);
        ACache.get(AppContext.mCtx).clear();  //清除缓存
        // All activities are closed before login starts; NEW_TASK and CLEAR_TOP let the
        // application context start it as the only screen.
        KJActivityStack.create().finishAllActivity();
        Intent intent = new Intent(AppContext.mCtx, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppContext.mCtx.startActivity(intent);
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the FLAG_DEBUGGABLE bit of the installed app; any exception is treated as not
            // debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setRadioColor(Context context, AppCompatRadioButton radioButton) {
        // Tint lists for radio buttons apply only on API 21+; on older versions the button keeps
        // its default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // State lists are matched in order, so the unchecked entry (the negated state_checked)
            // comes first, then checked; colorFont7 is used when unchecked and colorBlue when
            // checked.
            ColorStateList csl = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_checked},
                            new int[]{android.R.attr.state_checked}
                    },
                    new int[]{
                            context.getResources().getColor(R.color.colorFont7),
                            context.getResources().getColor(R.color.colorBlue),
                    }
            );
            radioButton.setButtonTintList(csl);//设置按钮选中与未选中的颜色
            radioButton.invalidate();//重绘
        }
    }

    /**
     * 打开浏览器
     *
     * @param context
     * @param url
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        // resolveActivity returns null when no app can handle the URL, in which case a toast asks
        // the user to install a browser instead of starting the intent.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            //有可用的应用
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // A chooser is shown so the user picks which browser opens the URL.
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        } else {
            ViewInject.toastError("请下载浏览器");
        }
    }

    /**
     * 百分比转换为表格比例
     *
     * @param ratio
     * @return
     */
    public static double getRatioStatusPercent(double ratio) {
        // Input is clamped to 0–100, then mapped piecewise-linearly so that 0, 59, 74, 84, 88, 95
        // and 100 land on 20, 50, 60, 70, 80, 90 and 100. For example, 80 gives 60 + 10 × 6/10 =
        // 66.
        double tempRatio = ratio;
        if (ratio < 0) tempRatio = 0;
        if (ratio > 100) tempRatio = 100;

        double v = 0;
        if (tempRatio < 59) v = 20 + 30 * (tempRatio / 59);
        else if (tempRatio < 74) v = 50 + 10 * ((tempRatio - 59) / 15);
        else if (tempRatio < 84) v = 60 + 10 * ((tempRatio - 74) / 10);
        else if (tempRatio < 88) v = 70 + 10 * ((tempRatio - 84) / 4);
        else if (tempRatio < 95) v = 80 + 10 * ((tempRatio - 88) / 7);
        else v = 90 + 10 * ((tempRatio - 95) / 5);
        return v;
    }

    /**
     * 百分比转换为表格比例
     *
     * @param ratio
     * @return
     */
    public static double getRatioStatusPercent2(double ratio) {
        // Clamped to 0–100. Values below 50 are stretched from 0–50 onto 20–50 (25 gives 35); 50
        // and above pass through unchanged, so the curve is continuous at 50.
        double tempRatio = ratio;
        if (ratio < 0) tempRatio = 0;
        if (ratio > 100) tempRatio = 100;

        double v = 0;
        if (tempRatio < 50) v = 20 + 30 * (tempRatio / 50);
        else v = tempRatio;

        return v;
    }
}
