/*
 * Keeps a single overlay window, built by startMonkServer and removed by stopMonkServer; a
 * non-null binding marks the window as shown. The course list, current course id and heart-rate
 * values live in the instance independently of the window, so values set before the window exists
 * are applied when it is built. Setters may run on any thread: they store the value, then route
 * the UI update through runOnMain. Dragging the badge moves the window by updating its layout
 * parameters, and tapping a list item updates the highlight and forwards the course to the
 * callback.
 */
package com.tortelin.trainer.assistant.widget.floatLib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortelin.trainer.assistant.adapter.FloatTraineeAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.FloatLittlemonkLayoutBinding;
import com.tortelin.trainer.assistant.domain.train.TrainingCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating window shown over other screens while courses are being trained: the live heart
 * rate of the current trainee, and (opened with the arrow) the list of running courses, where a
 * tap switches back to that course through the TrainingCourseCallBack. The window can be dragged
 * by its heart-rate badge. Only one window exists; startMonkServer shows it and stopMonkServer
 * removes it.
 */
public class FloatActionController {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TrainingCourse> trainingCourses = new ArrayList<>();
    /**
     * -1 means no course is current. It is compared by value against each course's id.
     */
    private Long currentCourseId = -1L;
    private TrainingCourseCallBack trainingCourseCallBack;
    /**
     * A negative heart rate or percent means no reading, and placeholders are shown instead.
     */
    private int heartRate = -1;
    private double heartRatePercent = -1.0;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private FloatLittlemonkLayoutBinding binding;
    private FloatTraineeAdapter adapter;

    private FloatActionController() {
    }

    private static class Holder {
        /**
         * Created on the first getInstance call through class initialisation, which the JVM
         * performs only once.
         */
        private static final FloatActionController INSTANCE = new FloatActionController();
    }

    public static FloatActionController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Shows the window (once); the permission to draw over other apps must already be granted.
     */
    public void startMonkServer(Activity activity) {
        // A window that is already shown is kept, so a second call does nothing.
        if (binding != null || activity == null) {
            return;
        }
        // The application context keeps the window from holding on to the activity.
        Context context = activity.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        binding = FloatLittlemonkLayoutBinding.inflate(LayoutInflater.from(context));

        layoutParams = new WindowManager.LayoutParams();
        // Overlays use TYPE_APPLICATION_OVERLAY from Android 8.0 on; earlier versions use
        // TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the screen underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        // Starts at the left edge a third of the way down, for example y 640 on a display 1920
        // pixels high.
        layoutParams.y = context.getResources().getDisplayMetrics().heightPixels / 3;

        adapter = new FloatTraineeAdapter(trainingCourses);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                TrainingCourse course = adapter.getItem(position);
                if (course == null) {
                    return;
                }
                // Marks the tapped course as current, collapses the list and resets the arrow
                // before handing the course to the callback.
                setCurrentCourse(course.getTrainPlanCourseId());
                binding.rlCourse.setVisibility(View.GONE);
                binding.ivArrow.setRotation(0);
                if (trainingCourseCallBack != null) {
                    trainingCourseCallBack.selectTrainingCourse(course);
                }
            }
        });
        binding.rlCourse.setVisibility(View.GONE);
        binding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the list; the arrow is turned 180 degrees while the list is open.
                boolean open = binding.rlCourse.getVisibility() != View.VISIBLE;
                binding.rlCourse.setVisibility(open ? View.VISIBLE : View.GONE);
                binding.ivArrow.setRotation(open ? 180 : 0);
            }
        });
        binding.floatId.setOnTouchListener(new DragListener());
        // Applies values that were stored before the window existed.
        showHeartRate();
        highlightCurrentCourse();
        try {
            windowManager.addView(binding.getRoot(), layoutParams);
        } catch (Exception e) {
            // No permission to draw over other apps after all.
            binding = null;
            // Clearing both lets a later call try again and makes updates skip the window that was
            // never added.
            adapter = null;
        }
    }

    /**
     * Removes the window, if shown.
     */
    public void stopMonkServer(Activity activity) {
        // Set to false even when no window is shown.
        AppContext.isNeedRun = false;
        if (binding == null) {
            return;
        }
        try {
            windowManager.removeView(binding.getRoot());
        } catch (Exception ignored) {
            // Already gone with its window.
        }
        // Cleared so that startMonkServer can build a new window.
        binding = null;
        adapter = null;
    }

    /**
     * The running courses listed in the window; the list is copied.
     */
    public void setTrainingCourse(List<TrainingCourse> courses) {
        // Copied on the caller's thread at call time, so later changes to the caller's list do not
        // reach the window.
        final List<TrainingCourse> copy = new ArrayList<>();
        if (courses != null) {
            copy.addAll(courses);
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                trainingCourses.clear();
                trainingCourses.addAll(copy);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Runs after the list changes, because the current course's position may have
                    // moved.
                    highlightCurrentCourse();
                }
            }
        });
    }

    /**
     * The course (train plan course id) shown as current; -1 or null for none.
     */
    public void setCurrentCourse(Long courseId) {
        // Stored immediately; only the highlight is deferred to the main thread.
        currentCourseId = courseId == null ? -1L : courseId;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                highlightCurrentCourse();
            }
        });
    }

    public void setTrainingCourseCallBack(TrainingCourseCallBack callBack) {
        this.trainingCourseCallBack = callBack;
    }

    /**
     * The current trainee's heart rate (bpm) and its share of the maximum (%); -1 when no device
     * is connected.
     */
    public void setHeartRate(int heartRate, double percent) {
        // Kept even when there is no window, so the next startMonkServer shows it.
        this.heartRate = heartRate;
        this.heartRatePercent = percent;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                showHeartRate();
            }
        });
    }

    private void showHeartRate() {
        if (binding == null) {
            return;
        }
        binding.tvHeartRate.setText(heartRate < 0 ? "--" : String.valueOf(heartRate));
        // The percent is rounded, so 72.6 shows as 73%.
        binding.tvDesc.setText(heartRatePercent < 0 ? "未连接" : Math.round(heartRatePercent) + "%");
    }

    private void highlightCurrentCourse() {
        if (adapter == null) {
            return;
        }
        int pos = -1;
        for (int i = 0; i < trainingCourses.size(); i++) {
            Long id = trainingCourses.get(i).getTrainPlanCourseId();
            // equals compares the Long values rather than the references; courses with a null id
            // never match.
            if (id != null && id.equals(currentCourseId)) {
                pos = i;
                break;
            }
        }
        // -1 is passed when the current course is not in the list.
        adapter.setPos(pos);
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the update runs at once; from any other thread it is posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Moves the window with the finger; a touch that does not move is a click.
     */
    private class DragListener implements View.OnTouchListener {
        private float downX, downY;
        private int startX, startY;
        private boolean moved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (layoutParams == null || binding == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Uses raw screen coordinates because the badge moves with the window, so its
                    // own coordinates would shift under the finger.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = layoutParams.x;
                    startY = layoutParams.y;
                    moved = false;
                    // The down event must be consumed to receive the move and up events that
                    // follow.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    // A move beyond 5 pixels on either axis counts as a drag. A 3-pixel wobble
                    // still ends as a click, though the window follows it.
                    if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                        moved = true;
                    }
                    // Offsets are measured from the position at touch-down, not from the last
                    // move, so the int casts do not build up error.
                    layoutParams.x = startX + dx;
                    layoutParams.y = startY + dy;
                    try {
                        windowManager.updateViewLayout(binding.getRoot(), layoutParams);
                    } catch (Exception ignored) {
                        // The window was removed meanwhile.
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        // A touch that stayed within the threshold is passed on as a click.
                        v.performClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
