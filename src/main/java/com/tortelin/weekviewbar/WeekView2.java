/*
 * Shows one week as seven tappable day columns beginning at a given start date, and keeps one of
 * those days selected. The constructor chain reads colour attributes and the start date, picks the
 * first selection (today if it falls inside the week, otherwise the start day), inflates the
 * column layout and paints the dates. A tap on a column turns its offset into a date, notifies the
 * OnWeekClickListener, stores the new selection and repaints every column. Selection and today are
 * held as year, zero-based month and day of month, as Calendar numbers them, while dates are
 * computed with Joda-Time DateTime.
 */
package com.tortelin.weekviewbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 一周的日期视图
 */
public class WeekView2 extends FrameLayout {
    // 一周的列数
    private static final int NUM_COLUMNS = 7;
    /**
     * First day shown; column i shows this date plus i days, and every date in the view is derived
     * from it.
     */
    private DateTime mStartDate;
    // 选中的时间
    private int mSelYear, mSelMonth, mSelDay;
    // 记录 today
    private int mCurrYear, mCurrMonth, mCurrDay;
    private GestureDetector mGestureDetector;
    private String[] week = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    private OnWeekClickListener mOnWeekClickListener;
    private DisplayMetrics mDisplayMetrics;
    private Paint mPaint;
    /**
    * 以下是自定义属性
    */
    private int mSelectDayColor;
    private int mSelectBGColor;
    private int mNormalDayColor;
    private int mCurrentDayColor;
    private int mWeekTextColor;
    private int mSelectBGTodayColor;
    private int mDaySize;
    
    public WeekView2(Context context, DateTime startDate) {
        this(context, null, startDate);
    }

    /**
     * A null typedArray makes initAttrs fall back to its built-in colours and size.
     */
    public WeekView2(Context context, TypedArray typedArray, DateTime startDate) {
        this(context, typedArray, null, startDate);
    }

    public WeekView2(Context context, TypedArray typedArray, AttributeSet attrs, DateTime startDate) {
        this(context, typedArray, attrs, 0, startDate);
    }

    /**
     * The init order matters: initAttrs must run first because initPaint reads mDaySize and
     * initWeek reads mStartDate, and initView must run after initWeek because drawThisWeek
     * compares each column against mSelDay.
     */
    public WeekView2(Context context, TypedArray typedArray, AttributeSet attrs, int defStyleAttr,
                     DateTime startDate) {
        super(context, attrs, defStyleAttr);
        initAttrs(typedArray, startDate);
        initPaint();
        initWeek();
        initGestureDetector();
        initView();
    }

    /**
     * Date labels of the columns, filled by initView and looked up by index through getTvDate.
     */
    TextView tvWeek1;
    TextView tvWeek2;
    TextView tvWeek3;
    TextView tvWeek4;
    TextView tvWeek5;
    TextView tvWeek6;
    TextView tvWeek7;
    TextView tvDate1;
    TextView tvDate2;
    TextView tvDate3;
    TextView tvDate4;
    TextView tvDate5;
    TextView tvDate6;
    TextView tvDate7;

    /**
     * Clickable containers of the columns; ll1 to ll7 report offsets 0 to 6 to doClickAction.
     */
    LinearLayout ll1,ll2,ll3,ll4,ll5,ll6,ll7;


    private void initView() {
        // The context must be an Activity, or this cast throws ClassCastException; the layout is
        // inflated without attaching so it can be wired up before addView.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.week_view, this,false);
        tvWeek1 = view.findViewById(R.id.tv_week_1);
        tvDate1 = view.findViewById(R.id.tv_date_1);
        tvWeek2 = view.findViewById(R.id.tv_week_2);
        tvDate2 = view.findViewById(R.id.tv_date_2);
        tvWeek3 = view.findViewById(R.id.tv_week_3);
        tvDate3 = view.findViewById(R.id.tv_date_3);
        tvWeek4 = view.findViewById(R.id.tv_week_4);
        tvDate4 = view.findViewById(R.id.tv_date_4);
        tvWeek5 = view.findViewById(R.id.tv_week_5);
        tvDate5 = view.findViewById(R.id.tv_date_5);
        tvWeek6 = view.findViewById(R.id.tv_week_6);
        tvDate6 = view.findViewById(R.id.tv_date_6);
        tvWeek7 = view.findViewById(R.id.tv_week_7);
        tvDate7 = view.findViewById(R.id.tv_date_7);

        ll1=view.findViewById(R.id.ll_1);
        ll2=view.findViewById(R.id.ll_2);
        ll3=view.findViewById(R.id.ll_3);
        ll4=view.findViewById(R.id.ll_4);
        ll5=view.findViewById(R.id.ll_5);
        ll6=view.findViewById(R.id.ll_6);
        ll7=view.findViewById(R.id.ll_7);
        // ll_n must be the container of tv_date_n, since the tap offset here and the text painted
        // by drawThisWeek both use index n minus one.
        ll1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(0);
            }
        });
        ll2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(1);
            }
        });
        ll3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(2);
            }
        });
        ll4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(3);
            }
        });

        ll5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(4);
            }
        });

        ll6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(5);
            }
        });
        ll7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doClickAction(6);
            }
        });
        // Paints the dates before the tree is attached, using the selection chosen by initWeek.
        drawThisWeek();
        addView(view);
    }

    private void doClickAction(int i) {
        // plusDays rolls across month and year ends, so offset 3 from the 30th of a 31-day month
        // gives the 2nd of the next month; Joda months run 1 to 12, so one is subtracted to pass
        // the zero-based month that setSelectYearMonth and the listener expect.
        DateTime date = mStartDate.plusDays(i);
        clickThisWeek(date.getYear(),date.getMonthOfYear()-1,date.getDayOfMonth());

    }

    private void initAttrs(TypedArray typedArray, DateTime startDate) {
        // Both branches use the same defaults; mDaySize is an integer in sp, scaled to pixels in
        // initPaint.
        if (typedArray != null){
            mSelectDayColor = typedArray.getColor(R.styleable.WeekCalendarView_week_selected_text_color, Color.parseColor("#FFFFFF"));
            mSelectBGColor = typedArray.getColor(R.styleable.WeekCalendarView_week_selected_circle_color, Color.parseColor("#E8E8E8"));
            mSelectBGTodayColor = typedArray.getColor(R.styleable.WeekCalendarView_week_selected_circle_today_color, Color.parseColor("#FF8594"));
            mNormalDayColor = typedArray.getColor(R.styleable.WeekCalendarView_week_normal_text_color, Color.parseColor("#575471"));
            mCurrentDayColor = typedArray.getColor(R.styleable.WeekCalendarView_week_today_text_color, Color.parseColor("#FF8594"));
            mWeekTextColor = typedArray.getColor(R.styleable.WeekCalendarView_week_text_color, Color.parseColor("#FE8595"));
            mDaySize = typedArray.getInteger(R.styleable.WeekCalendarView_week_day_text_size,12);

        }else {
            mSelectDayColor = Color.parseColor("#FFFFFF");
            mSelectBGColor = Color.parseColor("#E8E8E8");
            mSelectBGTodayColor = Color.parseColor("#FF8594");
            mNormalDayColor = Color.parseColor("#575471");
            mCurrentDayColor = Color.parseColor("#FF8594");
            mWeekTextColor = Color.parseColor("#FE8595");
            mDaySize = 12;
        }
        this.mStartDate = startDate;
    }

    private void initGestureDetector() {
        // onDown must return true or the detector ignores the rest of the gesture; its result is
        // returned from onTouchEvent, so this view consumes touches that reach it, while taps on
        // the columns are handled by their own click listeners.
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {return true;}
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    private void initPaint() {
        mDisplayMetrics = getResources().getDisplayMetrics();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Size in sp is multiplied by scaledDensity, so 12 at a scaledDensity of 2 gives 24
        // pixels.
        mPaint.setTextSize(mDaySize * mDisplayMetrics.scaledDensity);
    }

    private void initWeek() {
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, matching mSelMonth.
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DAY_OF_MONTH);
        
        // endDate is the day after the last column and is exclusive, so the check below holds when
        // now lies from the start up to, but not including, seven days later.
        DateTime endDate = mStartDate.plusDays(7);
        // 判断今天是否在星期的范围内，在则选中今天，否则选中开始
        if(mStartDate.getMillis() <= System.currentTimeMillis() && endDate.getMillis() > System.currentTimeMillis()){
            // 这个星期跨月时，按今天所在的月份选中今天
            if(mStartDate.getMonthOfYear() != endDate.getMonthOfYear()){
                // A day of month smaller than the start's day can only lie past the month
                // boundary: with a start on the 29th and today the 2nd, 2 is less than 29, so the
                // 2nd is selected in endDate's month.
                if(mCurrDay < mStartDate.getDayOfMonth()){
                    setSelectYearMonth(endDate.getYear(),endDate.getMonthOfYear()-1, mCurrDay);
                }else {
                    setSelectYearMonth(mStartDate.getYear(), mStartDate.getMonthOfYear()-1, mCurrDay);
                }
            }else {
                setSelectYearMonth(mStartDate.getYear(),mStartDate.getMonthOfYear()-1, mCurrDay);
            }
        }else {
            // When today is outside the week, the start date itself is selected.
            setSelectYearMonth(mStartDate.getYear(),mStartDate.getMonthOfYear()-1, mStartDate.getDayOfMonth());
        }
    }

    
    // 点击一个星期的那一天
    public void clickThisWeek(int year, int month, int day)
    {
        // The listener runs before the selection is stored, so getSelectDay called from inside it
        // still returns the previous day.
        if (mOnWeekClickListener != null)
            mOnWeekClickListener.onClickDate(year, month, day);
        setSelectYearMonth(year, month, day);
        drawThisWeek();// 重绘背景
    }

    /**
     * 画出对应的 week
     * @return 返回选中那一天在本周中的位置
     */
    private int drawThisWeek(){
    	// Stays 0 when no column matches mSelDay.
    	int position_x = 0;
    	for(int i = 0; i<NUM_COLUMNS; i++){
    		// draw date
    		DateTime dateTime = mStartDate.plusDays(i);
    		int day = dateTime.getDayOfMonth();
    		String date = String.valueOf(day);
    		TextView textView = getTvDate(i);

    		// draw bg circle
			if (day == mSelDay){
				textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_50));
			}

    		
    		// Only the day of month is compared, not year or month; seven consecutive days never
    		// repeat a day-of-month number, so at most one column matches.
    		if(day == mSelDay){
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue_50));
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                position_x = i;

            }else if(dateTime.getYear() == mCurrYear
            		&& dateTime.getMonthOfYear()-1 == mCurrMonth 
            		&& day == mCurrDay
    				&& day != mSelDay
    				&& mCurrYear == mSelYear){
                // Today gets the grey circle only when it is not the selected day and the selected
                // year equals the current year.
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_grey_50));
                textView.setTextColor(getResources().getColor(R.color.colorFont1));
            }else {
                // Every other day gets a transparent background with white text.
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_transparent));
                textView.setTextColor(getResources().getColor(R.color.colorWhite));

            }

    		textView.setText(date);
    	}
    	return position_x;
    }

    // 多行文字居中绘制，未被调用
    private void textCenter(String[] strArr, Paint paint, Canvas canvas, float x, float y, Paint.Align align) {
        paint.setTextAlign(align);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;// 为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;// 为基线到字体下边框的距离
        int length = strArr.length;
        float lineHeight = bottom - top;
        float offsetY = -fontMetrics.ascent + fontMetrics.descent;
        // Baselines are stacked upward from the last line: the last line's baseline is
        // firstLinePosition and line i sits lineHeight times (length minus i minus 1) higher, so
        // with two lines the first baseline is one lineHeight above the second.
        float firstLinePosition = (offsetY + lineHeight * (length - 1)) / 2 - bottom;
        for (int i = 0; i < length; i++) {
            float positionY = firstLinePosition - lineHeight * (length - i - 1);
            // Text is recoloured only when the paint is neither white nor the today colour: the
            // first line takes mWeekTextColor and later lines mNormalDayColor.
            if (paint.getColor() != Color.WHITE && paint.getColor() != mCurrentDayColor) {
                if (i == 0){
                    paint.setColor(mWeekTextColor);
                }else {
                    paint.setColor(mNormalDayColor);
                }
            }
            // Each baseline is shifted down by y and then drawn 10 pixels higher.
            canvas.drawText(strArr[i] + "", x, positionY + y -10, paint);
        }
    }
    
    
    public int getSelectYear() {return mSelYear;}
    public int getSelectMonth() {return mSelMonth;}
    public int getSelectDay() {return mSelDay;}
    public DateTime getStartDate() {return mStartDate;}
    /**
     * Inclusive last day shown, one day before the exclusive endDate used in initWeek.
     */
    public DateTime getEndDate() {return mStartDate.plusDays(6);}
    public void setOnWeekClickListener(OnWeekClickListener l) {mOnWeekClickListener = l;}
    /**
     * Stores the selection, month zero-based, without repainting; clickThisWeek redraws after
     * calling it.
     */
    public void setSelectYearMonth(int year, int month, int day)
    {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    /**
     * Indexes 0 to 5 map to tvDate1 to tvDate6; every other index, negative or 6 and above,
     * returns tvDate7.
     */
    public TextView getTvDate(int index){

        if (index == 0){
            return tvDate1;
        }if (index == 1){
            return tvDate2;
        }

        if (index == 2){
            return tvDate3;
        }

        if (index == 3){
            return tvDate4;
        }

        if (index == 4){
            return tvDate5;
        }
        if (index == 5){
            return tvDate6;
        }
        return tvDate7;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Delegates to the detector built in initGestureDetector, which returns true from onDown
        // and onSingleTapUp.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Only forwards to FrameLayout.
        return super.performClick();
    }
}
