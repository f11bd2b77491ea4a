/*
 * Renders body keypoints from a BodyPartsBean over the view as circles, limb segments, full-width
 * or full-height guide lines and boxed angle labels, choosing a layout from an orientation string.
 * setBodyPartsBean stores the bean and orientation together and invalidates; onDraw then runs a
 * line routine followed by a point routine, so circles land on top of line ends. Every element is
 * drawn only when each point it uses scores above minScore. Touch moves hit-test the points in a
 * fixed order, may clear a center point on the shared bean, and request a redraw. Point
 * coordinates from the bean are used directly as view pixels with no scaling.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.domain.posture.bodyAnalysis.BodyAnalysisPoint;
import com.tortelin.trainer.assistant.domain.posture.bodyAnalysis.BodyPartsBean;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;

/**
 * Holds one bean and orientation at a time; every draw routine reads the points live from the
 * bean, so the next redraw shows the bean's current state.
 */
public class BodyAnalysisView extends View {
    /**
     * Draws keypoint circles and limb segments with a 2dp stroke.
     */
    private Paint mPaint;
    /**
     * Draws the full-length guide lines and the angle text inside the label boxes.
     */
    private Paint mLinePaint;
    /**
     * Fills the rounded label boxes that sit behind the angle text.
     */
    private Paint mRectPaint;
    /**
     * Selects the layout in onDraw; only the four literal values compared there draw anything, and
     * null or empty draws nothing.
     */
    String orientation;
    /**
     * Starting value only; init replaces it with 10dp converted to pixels before any draw.
     */
    int radius = 20;
    /**
     * Passed to updateRectVal of each point that is drawn, right after its circle.
     */
    int rectWidth = 50;
    /**
     * Confidence threshold compared with strict greater-than, so a point scoring exactly 0.35 is
     * neither drawn nor used for lines or angles.
     */
    double minScore = 0.35;
    /**
     * Shared with callers through getBodyPartsBean; onTouchEvent may set its center points to
     * null.
     */
    BodyPartsBean bodyPartsBean;


    public BodyAnalysisView(Context context) {
        super(context);
        init(context);
    }

    public BodyAnalysisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Paints and the dp-based radius are set up here, called from every constructor.
        mPaint = new Paint();
        mPaint.setColor(0xff0e8be5);
        mPaint.setAlpha(255);
        mPaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        mPaint.setTextSize(DensityUtils.sp2px(context, 16));
        mPaint.setAntiAlias(true);
        radius = DensityUtils.dip2px(context, 10);

        mLinePaint = new Paint();
        mLinePaint.setColor(0xff19a78f);
        mLinePaint.setAlpha(255);
        mLinePaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        mLinePaint.setTextSize(DensityUtils.sp2px(context, 22));
        mLinePaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setColor(0x32000000);
        mRectPaint.setAntiAlias(true);

    }

    /**
     * Third standard View constructor used for styled inflation; like the other two it finishes by
     * calling init.
     */
    public BodyAnalysisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Returns the stored instance itself, so callers see any center points cleared by touch
     * handling.
     */
    public BodyPartsBean getBodyPartsBean() {
        return bodyPartsBean;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setBodyPartsBean supplies a non-null bean and a non-empty
        // orientation; an orientation matching none of the four literals also draws nothing.
        if (bodyPartsBean != null && !TextUtils.isEmpty(orientation)) {
            // "正面" and "背面" share the same layout with all of its points; each side value draws
            // only its own side's chain and points.
            if (orientation.equals("正面")) {
                drawFront(canvas);
                drawAllPoint(canvas);
            } else if (orientation.equals("背面")) {
                drawFront(canvas);
                drawAllPoint(canvas);
            } else if (orientation.equals("左侧面")) {
                drawLeftSide(canvas);
                drawLeftSidePoint(canvas);
            } else if (orientation.equals("右侧面")) {
                drawRightSide(canvas);
                drawRightPoint(canvas);
            }
        }


    }

    /**
     * Only ACTION_MOVE does work; returning true for every action, including ACTION_DOWN, keeps
     * the view receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                // The else-if chain stops at the first point whose isTouchInside accepts the
                // position, so where points overlap the earlier getter in this order wins. Each
                // getter must return a non-null point here.
                if (bodyPartsBean != null) {
                    if (bodyPartsBean.getLeft_ankle().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getLeft_ear().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getLeft_elbow().isTouchInside(x, y)) {
                        // Touching either elbow clears the shared center elbow before the redraw;
                        // the shoulder and hip branches do the same for their center points.
                        bodyPartsBean.setCenter_elbow(null);
                        invalidate();
                    } else if (bodyPartsBean.getLeft_eye().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getLeft_hip().isTouchInside(x, y)) {
                        bodyPartsBean.setCenter_hip(null);
                        invalidate();
                    } else if (bodyPartsBean.getLeft_knee().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getLeft_shoulder().isTouchInside(x, y)) {
                        bodyPartsBean.setCenter_shoulder(null);
                        invalidate();
                    } else if (bodyPartsBean.getLeft_wrist().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getNeck().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getNose().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getRight_ankle().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getRight_ear().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getRight_elbow().isTouchInside(x, y)) {
                        bodyPartsBean.setCenter_elbow(null);
                        invalidate();
                    } else if (bodyPartsBean.getRight_eye().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getRight_hip().isTouchInside(x, y)) {
                        bodyPartsBean.setCenter_hip(null);
                        invalidate();
                    } else if (bodyPartsBean.getRight_knee().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getRight_shoulder().isTouchInside(x, y)) {
                        bodyPartsBean.setCenter_shoulder(null);
                        invalidate();
                    } else if (bodyPartsBean.getRight_wrist().isTouchInside(x, y)) {
                        invalidate();
                    } else if (bodyPartsBean.getTop_head().isTouchInside(x, y)) {
                        invalidate();
                    }
                }
            }
            break;
            default:
                break;
        }

        return true;
    }


    /**
     * Replaces the bean and orientation as a pair, then invalidates so onDraw runs with both.
     * Passing null for either leaves the next frame empty.
     */
    public void setBodyPartsBean(BodyPartsBean bodyPartsBean, String orientation) {
        this.bodyPartsBean = bodyPartsBean;
        this.orientation = orientation;
        invalidate();
    }


    /**
     * Draws upper and lower limb segments on both sides, then full-width lines through the
     * shoulder, hip, knee and ear pairs, and full-height lines through the top of the head and
     * both shoulders. Neck, nose and eyes are not used in this layout.
     */
    private void drawFront(Canvas canvas) {
        //左侧线条
        drawLine(canvas, bodyPartsBean.getLeft_shoulder(), bodyPartsBean.getLeft_elbow());
        drawLine(canvas, bodyPartsBean.getLeft_elbow(), bodyPartsBean.getLeft_wrist());
        drawLine(canvas, bodyPartsBean.getLeft_hip(), bodyPartsBean.getLeft_knee());
        drawLine(canvas, bodyPartsBean.getLeft_knee(), bodyPartsBean.getLeft_ankle());
        //右侧线条
        drawLine(canvas, bodyPartsBean.getRight_shoulder(), bodyPartsBean.getRight_elbow());
        drawLine(canvas, bodyPartsBean.getRight_elbow(), bodyPartsBean.getRight_wrist());
        drawLine(canvas, bodyPartsBean.getRight_hip(), bodyPartsBean.getRight_knee());
        drawLine(canvas, bodyPartsBean.getRight_knee(), bodyPartsBean.getRight_ankle());
        // Each pair's line is extended to both view edges and gets a box at the right edge showing
        // its angle from horizontal.
        drawHorizontalLine(canvas, bodyPartsBean.getLeft_shoulder(), bodyPartsBean.getRight_shoulder());
        drawHorizontalLine(canvas, bodyPartsBean.getLeft_hip(), bodyPartsBean.getRight_hip());
        drawHorizontalLine(canvas, bodyPartsBean.getLeft_knee(), bodyPartsBean.getRight_knee());
        drawHorizontalLine(canvas, bodyPartsBean.getLeft_ear(), bodyPartsBean.getRight_ear());
        drawVerticalLine(canvas, bodyPartsBean.getTop_head());
        drawVerticalLine(canvas, bodyPartsBean.getLeft_shoulder());
        drawVerticalLine(canvas, bodyPartsBean.getRight_shoulder());

    }

    /**
     * Draws a circle for each of 18 points: seven per side, the top of the head and three center
     * points. Eyes, nose and neck are not drawn here. Each getter must return a non-null point.
     */
    private void drawAllPoint(Canvas canvas) {
        if (bodyPartsBean.getLeft_ankle().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_ankle().getX(), (float) bodyPartsBean.getLeft_ankle().getY(), radius, mPaint);
            // updateRectVal is called only for points that pass the score check and are drawn.
            bodyPartsBean.getLeft_ankle().updateRectVal(rectWidth);

        }
        if (bodyPartsBean.getLeft_ear().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_ear().getX(), (float) bodyPartsBean.getLeft_ear().getY(), radius, mPaint);
            bodyPartsBean.getLeft_ear().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_elbow().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_elbow().getX(), (float) bodyPartsBean.getLeft_elbow().getY(), radius, mPaint);
            bodyPartsBean.getLeft_elbow().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_hip().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_hip().getX(), (float) bodyPartsBean.getLeft_hip().getY(), radius, mPaint);
            bodyPartsBean.getLeft_hip().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_knee().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_knee().getX(), (float) bodyPartsBean.getLeft_knee().getY(), radius, mPaint);
            bodyPartsBean.getLeft_knee().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_shoulder().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_shoulder().getX(), (float) bodyPartsBean.getLeft_shoulder().getY(), radius, mPaint);
            bodyPartsBean.getLeft_shoulder().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_wrist().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_wrist().getX(), (float) bodyPartsBean.getLeft_wrist().getY(), radius, mPaint);
            bodyPartsBean.getLeft_wrist().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_ankle().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_ankle().getX(), (float) bodyPartsBean.getRight_ankle().getY(), radius, mPaint);
            bodyPartsBean.getRight_ankle().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_ear().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_ear().getX(), (float) bodyPartsBean.getRight_ear().getY(), radius, mPaint);
            bodyPartsBean.getRight_ear().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_elbow().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_elbow().getX(), (float) bodyPartsBean.getRight_elbow().getY(), radius, mPaint);
            bodyPartsBean.getRight_elbow().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_hip().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_hip().getX(), (float) bodyPartsBean.getRight_hip().getY(), radius, mPaint);
            bodyPartsBean.getRight_hip().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_knee().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_knee().getX(), (float) bodyPartsBean.getRight_knee().getY(), radius, mPaint);
            bodyPartsBean.getRight_knee().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_shoulder().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_shoulder().getX(), (float) bodyPartsBean.getRight_shoulder().getY(), radius, mPaint);
            bodyPartsBean.getRight_shoulder().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_wrist().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_wrist().getX(), (float) bodyPartsBean.getRight_wrist().getY(), radius, mPaint);
            bodyPartsBean.getRight_wrist().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getTop_head().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getTop_head().getX(), (float) bodyPartsBean.getTop_head().getY(), radius, mPaint);
            bodyPartsBean.getTop_head().updateRectVal(rectWidth);
        }
        // Center points are drawn in this layout only; the side routines never read them.
        if (bodyPartsBean.getCenter_shoulder().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getCenter_shoulder().getX(), (float) bodyPartsBean.getCenter_shoulder().getY(), radius, mPaint);
            bodyPartsBean.getCenter_shoulder().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getCenter_elbow().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getCenter_elbow().getX(), (float) bodyPartsBean.getCenter_elbow().getY(), radius, mPaint);
            bodyPartsBean.getCenter_elbow().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getCenter_hip().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getCenter_hip().getX(), (float) bodyPartsBean.getCenter_hip().getY(), radius, mPaint);
            bodyPartsBean.getCenter_hip().updateRectVal(rectWidth);
        }

    }

    /**
     * Draws the left ear-shoulder-hip-knee-ankle chain, a full-height line through the neck, and
     * one box per segment at its midpoint giving that segment's tilt from vertical.
     */
    private void drawLeftSide(Canvas canvas) {
        //左侧线条
        drawLine(canvas, bodyPartsBean.getLeft_ear(), bodyPartsBean.getLeft_shoulder());
        drawLine(canvas, bodyPartsBean.getLeft_shoulder(), bodyPartsBean.getLeft_hip());
        drawLine(canvas, bodyPartsBean.getLeft_hip(), bodyPartsBean.getLeft_knee());
        drawLine(canvas, bodyPartsBean.getLeft_knee(), bodyPartsBean.getLeft_ankle());
        //中间
        drawVerticalLine(canvas, bodyPartsBean.getNeck());

        // These calls use the BodyAnalysisPoint overload, which skips null points; drawLine above
        // has no null check, so the points must be non-null anyway.
        drawAngle(canvas, bodyPartsBean.getLeft_ear(), bodyPartsBean.getLeft_shoulder());
        drawAngle(canvas, bodyPartsBean.getLeft_shoulder(), bodyPartsBean.getLeft_hip());
        drawAngle(canvas, bodyPartsBean.getLeft_hip(), bodyPartsBean.getLeft_knee());
        drawAngle(canvas, bodyPartsBean.getLeft_knee(), bodyPartsBean.getLeft_ankle());

    }

    /**
     * Draws five left-side points; the neck gets a line in drawLeftSide but no circle.
     */
    private void drawLeftSidePoint(Canvas canvas) {
        if (bodyPartsBean.getLeft_ankle().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_ankle().getX(), (float) bodyPartsBean.getLeft_ankle().getY(), radius, mPaint);
            bodyPartsBean.getLeft_ankle().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_ear().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_ear().getX(), (float) bodyPartsBean.getLeft_ear().getY(), radius, mPaint);
            bodyPartsBean.getLeft_ear().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_hip().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_hip().getX(), (float) bodyPartsBean.getLeft_hip().getY(), radius, mPaint);
            bodyPartsBean.getLeft_hip().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_knee().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_knee().getX(), (float) bodyPartsBean.getLeft_knee().getY(), radius, mPaint);
            bodyPartsBean.getLeft_knee().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getLeft_shoulder().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getLeft_shoulder().getX(), (float) bodyPartsBean.getLeft_shoulder().getY(), radius, mPaint);
            bodyPartsBean.getLeft_shoulder().updateRectVal(rectWidth);
        }
    }

    /**
     * Mirror of drawLeftSide using right-side points; the neck line is the same in both.
     */
    private void drawRightSide(Canvas canvas) {
        //右侧线条
        drawLine(canvas, bodyPartsBean.getRight_ear(), bodyPartsBean.getRight_shoulder());
        drawLine(canvas, bodyPartsBean.getRight_shoulder(), bodyPartsBean.getRight_hip());
        drawLine(canvas, bodyPartsBean.getRight_hip(), bodyPartsBean.getRight_knee());
        drawLine(canvas, bodyPartsBean.getRight_knee(), bodyPartsBean.getRight_ankle());
        //中间
        drawVerticalLine(canvas, bodyPartsBean.getNeck());

        drawAngle(canvas, bodyPartsBean.getRight_ear(), bodyPartsBean.getRight_shoulder());
        drawAngle(canvas, bodyPartsBean.getRight_shoulder(), bodyPartsBean.getRight_hip());
        drawAngle(canvas, bodyPartsBean.getRight_hip(), bodyPartsBean.getRight_knee());
        drawAngle(canvas, bodyPartsBean.getRight_knee(), bodyPartsBean.getRight_ankle());
    }

    /**
     * Mirror of drawLeftSidePoint for the five right-side points.
     */
    private void drawRightPoint(Canvas canvas) {
        if (bodyPartsBean.getRight_ankle().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_ankle().getX(), (float) bodyPartsBean.getRight_ankle().getY(), radius, mPaint);
            bodyPartsBean.getRight_ankle().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_ear().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_ear().getX(), (float) bodyPartsBean.getRight_ear().getY(), radius, mPaint);
            bodyPartsBean.getRight_ear().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_hip().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_hip().getX(), (float) bodyPartsBean.getRight_hip().getY(), radius, mPaint);
            bodyPartsBean.getRight_hip().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_knee().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_knee().getX(), (float) bodyPartsBean.getRight_knee().getY(), radius, mPaint);
            bodyPartsBean.getRight_knee().updateRectVal(rectWidth);
        }
        if (bodyPartsBean.getRight_shoulder().getScore() > minScore) {
            canvas.drawCircle((float) bodyPartsBean.getRight_shoulder().getX(), (float) bodyPartsBean.getRight_shoulder().getY(), radius, mPaint);
            bodyPartsBean.getRight_shoulder().updateRectVal(rectWidth);
        }
    }

    /**
     * Places an 80dp by 45dp box whose left edge is at the midpoint x of the two points and whose
     * top is 20dp above the midpoint y, then writes the tilt from vertical inside. Example: points
     * (100,200) and (140,400) give midpoint (120,300), so the box spans x 120 to 120 plus 80dp.
     */
    private void drawAngle(Canvas canvas, BodyAnalysisPoint point1, BodyAnalysisPoint point2) {

        if (point1 != null && point2 != null) {
            if (point1.getScore() > minScore && point2.getScore() > minScore) {
                double minPointX;
                double maxPointX;
                double minPointY;
                double maxpointY;

                // Sorting each axis first makes the midpoint the same whichever point is passed
                // first.
                if (point2.getX() > point1.getX()) {
                    minPointX = point1.getX();
                    maxPointX = point2.getX();
                } else {
                    minPointX = point2.getX();
                    maxPointX = point1.getX();
                }

                if (point2.getY() > point1.getY()) {
                    minPointY = point1.getY();
                    maxpointY = point2.getY();
                } else {
                    minPointY = point2.getY();
                    maxpointY = point1.getY();
                }
                float left = (float) (minPointX + (maxPointX - minPointX) / 2);
                float top = (float) (minPointY + (maxpointY - minPointY) / 2) - DensityUtils.dip2px(getContext(), 20);
                float right = left + DensityUtils.dip2px(getContext(), 80);
                float bottom = top + DensityUtils.dip2px(getContext(), 45);
                RectF rect = new RectF(left, top, right, bottom);
                // The box is drawn before the text, so the label sits on its translucent fill.
                drawRoundRect(canvas, rect);
                drawVerticalAngle(canvas, point1.getX(), point1.getY(), point2.getX(), point2.getY(), rect);

            }
        }

    }

    /**
     * Finds the segment's angle from horizontal with atan2 on absolute differences and shows 90
     * minus it, the tilt from vertical. Example: (100,200) to (140,400) gives atan2(200,40), about
     * 78.69 degrees, and 90 - 78.69 = 11.31 before Utils.getDecimal is applied.
     */
    private void drawVerticalAngle(Canvas canvas, double x1, double y1, double x2, double y2, RectF rectF) {
        int dir = 1;
        if (y2 >= y1) {
            dir = 1;
        } else {
            dir = -1;
        }
        // Absolute differences keep the angle within 0 to 90 whatever the point order; identical
        // points give atan2(0,0) = 0.
        double angle = Math.atan2(Math.abs(y2 - y1), Math.abs(x2 - x1)) * 180 / Math.PI;
        double angle1 = Utils.getDecimal(1, 90 - Math.abs(Utils.getDecimal(1, angle) * dir));
        String content = angle1 + "°";

        // Labels longer than three characters start 15dp into the box, shorter ones 20dp; the text
        // baseline is 30dp below the box top.
        canvas.drawText(content, rectF.left + DensityUtils.dip2px(getContext(), content.length() > 3 ? 15 : 20), rectF.top + DensityUtils.dip2px(getContext(), 30), mLinePaint);
    }


    /**
     * Writes the angle from horizontal, made negative when y2 is smaller than y1. Example: (0,100)
     * and (100,0) give dir -1 and atan2(100,100) = 45, so the value is Utils.getDecimal(1, 45)
     * times -1 followed by the degree sign.
     */
    private void drawAngle(Canvas canvas, double x1, double y1, double x2, double y2, RectF rectF) {
        int dir = 1;
        if (y2 >= y1) {
            dir = 1;
        } else {
            dir = -1;
        }
        double angle = Math.atan2(Math.abs(y2 - y1), Math.abs(x2 - x1)) * 180 / Math.PI;
        double angle1 = Utils.getDecimal(1, angle) * dir;
        String content = angle1 + "°";
        canvas.drawText(content, rectF.left + DensityUtils.dip2px(getContext(), content.length() > 3 ? 15 : 20), rectF.top + DensityUtils.dip2px(getContext(), 30), mLinePaint);

    }


    /**
     * Coordinates are truncated to whole pixels before drawing; both points must be non-null.
     */
    private void drawLine(Canvas canvas, BodyAnalysisPoint point1, BodyAnalysisPoint point2) {
        if (point1.getScore() > minScore && point2.getScore() > minScore) {
            canvas.drawLine((int) point1.getX(), (int) point1.getY(), (int) point2.getX(), (int) point2.getY(), mPaint);
        }
    }


    /**
     * Spans the full view height at the point's x, independent of any other point.
     */
    private void drawVerticalLine(Canvas canvas, BodyAnalysisPoint point) {
        if (point.getScore() > minScore) {
            canvas.drawLine((float) point.getX(), 0, (float) point.getX(), getHeight(), mLinePaint);
        }
    }

    /**
     * Extends the line through both points across the full width using slope k and intercept b,
     * then puts a label box at the right edge just below where the line exits. Example: (100,200)
     * and (300,220) give k = 0.1 and b = 190; with a width of 1080 the line ends at y = 298 and
     * the box top is 298 plus 5dp.
     */
    private void drawHorizontalLine(Canvas canvas, BodyAnalysisPoint point1, BodyAnalysisPoint point2) {
        if (point1.getScore() > minScore && point2.getScore() > minScore) {
            double k = getK(point1.getX(), point1.getY(), point2.getX(), point2.getY());
            double b = getB(point1.getX(), point1.getY(), k);
            // At x = 0 the line's y is b, and at x = getWidth() it is getWidth() * k + b.
            canvas.drawLine(0, (float) b, getWidth(), (float) (getWidth() * k + b), mLinePaint);
            // The box is 80dp wide, ending 20dp from the right edge, and 45dp tall, measured from
            // the line's right-edge y.
            RectF rect = new RectF(getWidth() - DensityUtils.dip2px(getContext(), 100), (float) (getWidth() * k + b + DensityUtils.dip2px(getContext(), 5)),
                    getWidth() - DensityUtils.dip2px(getContext(), 20), (float) (getWidth() * k + b + DensityUtils.dip2px(getContext(), 50)));
            drawRoundRect(canvas, rect);
            drawAngle(canvas, point1.getX(), point1.getY(), point2.getX(), point2.getY(), rect);
        }
    }

    /**
     * Shared by both label kinds: 5dp corner radii filled with mRectPaint.
     */
    private void drawRoundRect(Canvas canvas, RectF rect) {
        canvas.drawRoundRect(rect, DensityUtils.dip2px(getContext(), 5), DensityUtils.dip2px(getContext(), 5), mRectPaint);
    }


    //获取斜率
    private double getK(double x1, double y1, double x2, double y2) {
        // This is double division, so equal x values give an infinite slope, or NaN when the y
        // values also match, instead of throwing.
        return (y1 - y2) / (x1 - x2);
    }


    //获取截距
    private double getB(double x1, double y1, double k) {
        // Solves y = kx + b for b at the first point, which is the line's y at x = 0.
        return y1 - x1 * k;
    }

}
