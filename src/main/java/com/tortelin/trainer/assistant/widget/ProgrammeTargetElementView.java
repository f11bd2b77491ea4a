/*
 * Edits one training programme element: frequency, cycle and course-count inputs, key-point and
 * training-project tag chips, a list of changes, a remark text box, photos and common-phrase
 * chips. setTrainProgrammeElement binds a TrainProgrammeElement, copies its fields into the
 * widgets and makes that object the shared state that every listener writes edits back into. Tag
 * and change picking goes through TrainProgrammeSportsActivity, which reports results through a
 * static callBack field that is assigned just before each launch. The photo, drawing and voice
 * buttons post EventBus events that carry this view's image adapter or comment field. Most value
 * listeners do nothing until an element is bound.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter3;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeChangeAdapter;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeCommentAdapter;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeKeyPointAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementChange;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.trainProgramme.SelectPhotoEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.StartVoiceRecordEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeCommentActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeSportsActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.draw.DrawActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.drawable.DrawableCreator;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Needs an Activity context, because init casts getContext() to Activity to get its layout
 * inflater.
 */
public class ProgrammeTargetElementView extends FrameLayout {

    View rootView;
    InputView2 ivRate;
    InputView2 ivTotalCourseCount;
    InputView2 ivTotalCycle;
    RecyclerView rvKeyPoint;
    ImageView ivEditKeyPoint;
    RelativeLayout rlKeyPoint;
    RelativeLayout rlAddKeyPoint;
    RecyclerView rvTrainProject;
    ImageView ivEditTrainProject;
    RelativeLayout rlTrainProject;
    RelativeLayout rlAddTrainProject;
    RecyclerView rvChangeType;
    ImageView ivVoice;
    TextView tvCommentNum;
    RecyclerView rvComment;
    ImageView ivSettingComment;
    RecyclerView rvPhoto;
    RelativeLayout rlCommonComment;
    LinearLayout llCommonComment;
    LinearLayout llDraw;
    LinearLayout llPhoto;
    ImageView ivCommonComment;
    TextView tvCommonComment;
    RelativeLayout rlAddTrainingChange;
    ImageView ivEditTrainingChange;
    EditText edtComment;
    /**
     * Key-point tags chosen in the picker; they are joined with ";" into the element's target
     * field and split back out of it in setTrainProgrammeElement.
     */
    private List<String> selectTargetTags = new ArrayList<>();
    /**
     * Training-project tags; they are joined with ";" into the element's sports field and split
     * back out of it on bind.
     */
    private List<String> selectTrainProjectTags = new ArrayList<>();

    TrainProgrammeChangeAdapter mChangeAdapter;
    TrainProgrammeKeyPointAdapter mKeyPointAdapter;
    TrainProgrammeKeyPointAdapter mTrainProjectAdapter;
    TrainProgrammeCommentAdapter mCommentAdapter;
    ImageAdapter3 mImageAdapter;
    /**
     * mCommentAdapter is built on this list, and setCommentData clears and refills it in place
     * rather than replacing it.
     */
    List<Recording> comments = new ArrayList<>();
    TextView tvAddTrainProject;

    public ProgrammeTargetElementView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Delegates to the three-argument constructor, so init runs once per instance on this path.
     */
    public ProgrammeTargetElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgrammeTargetElementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot false and only added through addView at the end of init,
        // after every listener and adapter is in place.
        this.rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_programme_element_2, this, false);
        ivRate = rootView.findViewById(R.id.iv_rate_input);
        ivTotalCycle = rootView.findViewById(R.id.iv_total_cycle);
        ivTotalCourseCount = rootView.findViewById(R.id.iv_total_course_count);
        rvKeyPoint = rootView.findViewById(R.id.rv_key_point);
        ivEditKeyPoint = rootView.findViewById(R.id.iv_edit_key_point);
        rlKeyPoint = rootView.findViewById(R.id.rl_key_point);
        rlAddKeyPoint = rootView.findViewById(R.id.rl_add_key_point);
        rvTrainProject = rootView.findViewById(R.id.rv_train_project);
        ivEditTrainProject = rootView.findViewById(R.id.iv_edit_train_project);
        rlTrainProject = rootView.findViewById(R.id.rl_train_project);
        rlAddTrainProject = rootView.findViewById(R.id.rl_add_train_project);
        rvChangeType = rootView.findViewById(R.id.rv_change_type);
        ivVoice = rootView.findViewById(R.id.iv_voice);
        tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
        rvComment = rootView.findViewById(R.id.rv_comment);
        ivSettingComment = rootView.findViewById(R.id.iv_common_comment_setting);
        rvPhoto = rootView.findViewById(R.id.rv_photo);
        rlCommonComment = rootView.findViewById(R.id.rl_common_comment);
        llCommonComment = rootView.findViewById(R.id.ll_common_comment);
        llDraw = rootView.findViewById(R.id.ll_draw);
        llPhoto = rootView.findViewById(R.id.ll_photo);
        ivCommonComment = rootView.findViewById(R.id.iv_common_comment);
        tvCommonComment = rootView.findViewById(R.id.tv_common_comment);
        ivEditTrainingChange = rootView.findViewById(R.id.iv_edit_training_change);
        rlAddTrainingChange = rootView.findViewById(R.id.rl_add_training_change);

        // Toggles the common-phrase panel, and the button style follows its visibility: an
        // outlined stroke background when the panel is hidden, a solid blue fill with a white icon
        // and white text when it is shown.
        llCommonComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlCommonComment.getVisibility() == View.VISIBLE) {
                    rlCommonComment.setVisibility(GONE);
                    Drawable drawable5 = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(getContext(), 18))
                            .setStrokeWidth(DensityUtils.dip2px(getContext(), 1))
                            .setStrokeColor(getContext().getResources().getColor(R.color.colorFont57))
                            .build();
                    llCommonComment.setBackground(drawable5);
                    ivCommonComment.setImageResource(R.mipmap.ic_comment_words);
                    tvCommonComment.setTextColor(getContext().getResources().getColor(R.color.colorFont2));
                } else {
                    rlCommonComment.setVisibility(VISIBLE);
                    Drawable drawable5 = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(getContext(), 18))
                            .setSolidColor(getContext().getResources().getColor(R.color.colorBlue))
                            .build();
                    llCommonComment.setBackground(drawable5);
                    ivCommonComment.setImageResource(R.mipmap.ic_comment_words_white);
                    tvCommonComment.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                }
            }
        });
        llDraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries this instance's mImageAdapter and is posted before
                // DrawActivity is launched on the top activity of KJActivityStack.
                EventBus.getDefault().post(new SelectPhotoEvent(mImageAdapter));
                DrawActivity.getNewInstance(KJActivityStack.create().topActivity(), true);
            }
        });
        llPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Caps photos at five: once five items are present the toast is shown and no
                // picker opens.
                if (mImageAdapter.getData().size() >= 5) {
                    ViewInject.toastError("最多5张图片");
                    return;
                }
                // Position 0 opens the Matisse gallery for a single image with request code 100,
                // and any other position launches VideoAndPhotoActivity. In both cases
                // SelectPhotoEvent is posted afterwards, so this view never receives the picked
                // result directly.
                UIHelper.create().getItemDialog(new String[]{"相册", "拍照"}, "", getContext(), new CallBack() {
                    @Override
                    public void finish(int postion) {
                        super.finish(postion);
                        if (postion == 0) {
                            Matisse.from(KJActivityStack.create().topActivity())
                                    .choose(MimeType.ofImage())
                                    .theme(R.style.Matisse_Dracula)
                                    .countable(false)
                                    .maxSelectable(1)
                                    .thumbnailScale(0.5f)
                                    .showSingleMediaType(true)
                                    .imageEngine(new GlideEngine())
                                    .forResult(100);
                        } else {
                            VideoAndPhotoActivity.getNewInstance(KJActivityStack.create().topActivity(), 257, 0, 90, false, false, null);
                        }
                        EventBus.getDefault().post(new SelectPhotoEvent(mImageAdapter));
                    }
                });
            }
        });

        // Starts with null data; the bound element's photo list arrives through setNewData in
        // setTrainProgrammeElement.
        mImageAdapter = new ImageAdapter3(null);
        rvPhoto.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvPhoto.setAdapter(mImageAdapter);
        rvPhoto.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 5)));
        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        // Passes position + 1, so tapping the first thumbnail (position 0) passes
                        // 1.
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList) mImageAdapter.getData(), position + 1, view);
                        break;
                    case R.id.iv_delete:
                        // Removes the item from the adapter's own list, and notifyDataSetChanged
                        // then fires the observer below, which writes that list back to the
                        // element.
                        mImageAdapter.getData().remove(position);
                        mImageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Keeps the element's photos in step whenever the adapter reports a full data change, for
        // example after setNewData or the delete above.
        mImageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                trainProgrammeElement.setPhotos(mImageAdapter.getData());
            }
        });

        // The empty-state row and the edit icon both open the same picker, so adding and editing
        // key points share one path.
        rlAddKeyPoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addKeyPoint();
            }
        });
        ivEditKeyPoint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addKeyPoint();
            }
        });

        // Same pattern for training-project tags: the add row and the edit icon both call
        // addTrainProject.
        rlAddTrainProject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrainProject();
            }
        });
        ivEditTrainProject.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrainProject();
            }
        });

        // Same pattern for training changes: the add row and the edit icon both call
        // addTrainingChange.
        rlAddTrainingChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrainingChange();
            }
        });
        ivEditTrainingChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrainingChange();
            }
        });

        edtComment = rootView.findViewById(R.id.edt_comment);
        // Rejects any insertion that is exactly one space by returning an empty replacement.
        // Longer pasted text that contains spaces still passes.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                if (source.toString().contentEquals(" ")) return ""; // 不接受输入
                return null; // null 表示接受输入
            }
        };
        // The 1000-character cap matches the "/1000" counter built in onTextChanged.
        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(1000)});
        // An empty frequency clears the element's value. Otherwise the value is stored, and once
        // cycle is also set the course count is recomputed and shown in its input.
        ivRate.setValueChangeListener(new InputView2.onValueChangeListener() {
            @Override
            public void valueChange(String value, String unit) {
                if (trainProgrammeElement == null) return;
                if (TextUtils.isEmpty(value)) {
                    trainProgrammeElement.setFrequency(null);
                } else {
                    trainProgrammeElement.setFrequency(Integer.parseInt(value));
                    if (trainProgrammeElement.getCycle() == null) return;
                    setCourseCount();
                }
            }
        });
        // Cycle also stores the unit reported by InputView2, which setCourseCount reads to choose
        // its multiplier.
        ivTotalCycle.setValueChangeListener(new InputView2.onValueChangeListener() {
            @Override
            public void valueChange(String value, String unit) {
                if (trainProgrammeElement == null) return;
                if (TextUtils.isEmpty(value)) {
                    trainProgrammeElement.setCycle(null);
                } else {
                    trainProgrammeElement.setCycle(Integer.parseInt(value));
                    trainProgrammeElement.setCycleUnit(unit);
                    if (trainProgrammeElement.getFrequency() == null) return;
                    setCourseCount();
                }
            }
        });
        // A course count typed by hand is stored as is, and it stays until a frequency or cycle
        // change recomputes it.
        ivTotalCourseCount.setValueChangeListener(new InputView2.onValueChangeListener() {
            @Override
            public void valueChange(String value, String unit) {
                if (trainProgrammeElement == null) return;
                if (TextUtils.isEmpty(value)) {
                    trainProgrammeElement.setCourseCount(null);
                } else {
                    trainProgrammeElement.setCourseCount(Integer.parseInt(value));
                }
            }
        });
        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change goes straight into the element's remarks and refreshes the counter;
                // for example, 12 characters shows "12/1000". With no element bound, neither the
                // remarks nor the counter is updated.
                if (trainProgrammeElement != null) {
                    trainProgrammeElement.setRemarks(s.toString());
                    tvCommentNum.setText(s.toString().length() + "/1000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        edtComment.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.edt_comment) {
                    // Only when the text can scroll vertically does the EditText claim the gesture
                    // from its parents, so a short comment leaves parent interception as it is.
                    // Returning false keeps the EditText's own touch handling.
                    if (canVerticalScroll(edtComment)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);//当触摸edittext这个view时 告诉父控件及父控件的父控件 不要拦击触摸事件
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);//当手指抬起时，还原
                        }
                    }
                }
                return false;
            }
        });

        // Creates both tag adapters before any element is bound; later calls only push fresh data
        // into them.
        initRecyclerView();

        // The change list starts empty and is filled by setTrainProgrammeElement or by the picker
        // callback.
        mChangeAdapter = new TrainProgrammeChangeAdapter(null);
        rvChangeType.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChangeType.setAdapter(mChangeAdapter);

        ivVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event carries edtComment, the comment field that belongs to this view.
                EventBus.getDefault().post(new StartVoiceRecordEvent(edtComment));

            }
        });

        // No element is bound yet at this point, so setCommentData leaves comments empty and the
        // comment adapter starts with no items.
        setCommentData();

        mCommentAdapter = new TrainProgrammeCommentAdapter(comments);
        FlexboxLayoutManager manager3 = new FlexboxLayoutManager(getContext());
        manager3.setFlexDirection(FlexDirection.ROW);
        manager3.setJustifyContent(JustifyContent.FLEX_START);
        rvComment.setLayoutManager(manager3);
        rvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder from setCommentData is built without an id, so tapping it opens
                // phrase management. A real phrase is appended to the remark text, and the text
                // watcher then copies it into remarks.
                if (mCommentAdapter.getItem(position).getId() == null) {
                    TrainProgrammeCommentActivity.getNewInstance();
                } else {
                    edtComment.append(mCommentAdapter.getItem(position).getContent());
                }
            }
        });

        ivSettingComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainProgrammeCommentActivity.getNewInstance();
            }
        });

        addView(rootView);
    }

    /**
     * Rebuilds comments in place from the bound element. An empty comment list yields one
     * placeholder item whose content is the add prompt; otherwise all of the element's comments
     * are copied. With no element bound, the list stays empty.
     */
    private void setCommentData() {
        comments.clear();
        if (trainProgrammeElement != null) {

            if (trainProgrammeElement.getComments().size() == 0) {
                Recording recording = new Recording();
                recording.setContent("+ 添加常用语");
                comments.add(recording);
            } else {
                comments.addAll(trainProgrammeElement.getComments());
            }
        }
    }

    /**
     * With unit "周" the course count is frequency × cycle; for example, 3 and 4 give 12. Any other
     * unit multiplies by 4.3 and the int cast truncates: 3 and 2 give 25.8, which becomes 25. Both
     * callers check that frequency and cycle are non-null before calling.
     */
    private void setCourseCount() {
        if (trainProgrammeElement.getCycleUnit().equals("周")) {
            trainProgrammeElement.setCourseCount(trainProgrammeElement.getFrequency() * trainProgrammeElement.getCycle());
        } else {
            trainProgrammeElement.setCourseCount((int) (trainProgrammeElement.getFrequency() * trainProgrammeElement.getCycle() * 4.3));
        }
        // Writes the computed count back into its input so the display matches the element.
        ivTotalCourseCount.setText(trainProgrammeElement.getCourseCount() + "");
    }

    /**
     * The picker reports back through the static TrainProgrammeSportsActivity.callBack, so it must
     * be assigned before the launch, and the last assignment wins. The returned tags replace the
     * list, are joined into target, switch the row visibility and refresh the chips.
     */
    private void addKeyPoint() {
        TrainProgrammeSportsActivity.callBack = new CallBack() {
            @Override
            public void onTagValue(List<String> tags) {
                super.onTagValue(tags);
                selectTargetTags = tags;
                setSelectTargetTags();
                mKeyPointAdapter.setNewData(selectTargetTags);
            }
        };
        TrainProgrammeSportsActivity.getNewInstance(KJActivityStack.create().topActivity(), selectTargetTags, TagType.TrainProgrammeKeyPoint.value());
    }

    /**
     * Same flow as addKeyPoint for training-project tags, which are joined into the element's
     * sports field.
     */
    private void addTrainProject() {
        TrainProgrammeSportsActivity.callBack = new CallBack() {
            @Override
            public void onTagValue(List<String> tags) {
                super.onTagValue(tags);
                selectTrainProjectTags = tags;
                setSelectTrainProjectTags();
                mTrainProjectAdapter.setNewData(selectTrainProjectTags);
            }
        };
        TrainProgrammeSportsActivity.getNewInstance(KJActivityStack.create().topActivity(), selectTrainProjectTags, TagType.TrainProgrammeTag.value());
    }

    /**
     * Passes the current change list to the picker. The callback handles two kinds of result:
     * change results update the change list and the element, and tag results go to the
     * training-project list as in addTrainProject.
     */
    private void addTrainingChange() {
        TrainProgrammeSportsActivity.callBack = new CallBack() {
            @Override
            public void onChangeValue(List<TrainProgrammeElementChange> changes) {
                super.onChangeValue(changes);
                mChangeAdapter.setNewData(changes);
                // Must run after setNewData, because it reads the adapter's data both to pick
                // visibility and to write targetChanges.
                setSelectTrainingChange();
            }

            @Override
            public void onTagValue(List<String> tags) {
                super.onTagValue(tags);
                selectTrainProjectTags = tags;
                setSelectTrainProjectTags();
                mTrainProjectAdapter.setNewData(selectTrainProjectTags);
            }
        };
        TrainProgrammeSportsActivity.getNewInstance(KJActivityStack.create().topActivity(), TagType.TrainingChange.value(), mChangeAdapter.getData());
    }

    /**
     * These getters read the current input text as ints through InputView2, not the values on the
     * bound element.
     */
    public int getFrequency() {
        return ivRate.getIntVal();
    }

    public int getCycle() {
        return ivTotalCycle.getIntVal();
    }

    public int getCourseCount() {
        return ivTotalCourseCount.getIntVal();
    }

    /**
     * Joins tags with ";" and no trailing separator: [a, b, c] gives "a;b;c", and an empty list
     * gives "". setTrainProgrammeElement splits on the same separator.
     */
    public String getSelectTargetTags() {

        if (selectTargetTags.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String s : selectTargetTags) {
            builder.append(s);
            i++;
            if (i < selectTargetTags.size()) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Same joining as getSelectTargetTags, applied to the training-project tags.
     */
    public String getSelectTrainProjectTags() {

        if (selectTrainProjectTags.size() <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String s : selectTrainProjectTags) {
            builder.append(s);
            i++;
            if (i < selectTrainProjectTags.size()) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * The element being edited. Listeners call its setters directly, so the caller's own object
     * holds every edit without a separate save step.
     */
    private TrainProgrammeElement trainProgrammeElement;

    /**
     * Rebinds the view. Photos go to the image adapter first, then the tag lists are cleared and
     * rebuilt so that tags from an earlier element do not linger. After that the inputs, changes,
     * remarks, row visibility and comments are refreshed.
     */
    public void setTrainProgrammeElement(TrainProgrammeElement trainProgrammeElement) {
        this.trainProgrammeElement = trainProgrammeElement;
        // setNewData fires the photo observer, which writes the same list back to this element.
        mImageAdapter.setNewData(trainProgrammeElement.getPhotos());
        selectTargetTags.clear();
        selectTrainProjectTags.clear();
        // String.split drops trailing empty strings, so "a;b;" yields two tags, while "a;;b" keeps
        // an empty middle tag.
        if (!TextUtils.isEmpty(trainProgrammeElement.getTarget())) {
            String[] tags = trainProgrammeElement.getTarget().split(";");
            for (String tag : tags) {
                selectTargetTags.add(tag);
            }
        }
        if (!TextUtils.isEmpty(trainProgrammeElement.getSports())) {
            String[] tags = trainProgrammeElement.getSports().split(";");
            for (String tag : tags) {
                selectTrainProjectTags.add(tag);
            }
        }
        // Pushes the lists rebuilt above into the tag adapters, which init has already created.
        initRecyclerView();
        // A null field shows an empty input rather than the text "null".
        if (trainProgrammeElement.getFrequency() == null) {
            ivRate.setText("");
        } else {
            ivRate.setText(trainProgrammeElement.getFrequency() + "");
        }
        if (trainProgrammeElement.getCourseCount() == null) {
            ivTotalCourseCount.setText("");

        } else {
            ivTotalCourseCount.setText(trainProgrammeElement.getCourseCount() + "");
        }
        if (trainProgrammeElement.getCycle() == null) {
            ivTotalCycle.setText("");
        } else {
            ivTotalCycle.setText(trainProgrammeElement.getCycle() + "");
        }
        mChangeAdapter.setNewData(trainProgrammeElement.getTargetChanges());
        setSelectTrainingChange();
        // setText fires the text watcher, so the remarks are written back and the counter is
        // refreshed from the new text.
        if (trainProgrammeElement.getRemarks() == null) {
            edtComment.setText("");
        } else {
            edtComment.setText(trainProgrammeElement.getRemarks() + "");
        }

        // Visibility here is decided from the raw strings, whereas setSelectTargetTags and
        // setSelectTrainProjectTags decide it from the tag lists.
        if (TextUtils.isEmpty(trainProgrammeElement.getTarget())) {
            rlKeyPoint.setVisibility(GONE);
            rlAddKeyPoint.setVisibility(VISIBLE);
        } else {
            rlKeyPoint.setVisibility(VISIBLE);
            rlAddKeyPoint.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(trainProgrammeElement.getSports())) {
            rlTrainProject.setVisibility(GONE);
            rlAddTrainProject.setVisibility(VISIBLE);
        } else {
            rlTrainProject.setVisibility(VISIBLE);
            rlAddTrainProject.setVisibility(GONE);
        }

        // Refills comments in place, then passes the same list to setNewData.
        setCommentData();
        mCommentAdapter.setNewData(comments);
    }


    /**
     * Called from init and from setTrainProgrammeElement. The first call creates each adapter with
     * a row-direction, start-aligned flexbox manager; later calls only push the current tag lists
     * in.
     */
    public void initRecyclerView() {
        if (mKeyPointAdapter != null) {
            mKeyPointAdapter.setNewData(selectTargetTags);
        } else {
            mKeyPointAdapter = new TrainProgrammeKeyPointAdapter(null);
            FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            rvKeyPoint.setLayoutManager(manager);
            rvKeyPoint.setAdapter(mKeyPointAdapter);
        }
        if (mTrainProjectAdapter != null) {
            mTrainProjectAdapter.setNewData(selectTrainProjectTags);
        } else {
            mTrainProjectAdapter = new TrainProgrammeKeyPointAdapter(null);
            FlexboxLayoutManager manager2 = new FlexboxLayoutManager(getContext());
            manager2.setFlexDirection(FlexDirection.ROW);
            manager2.setJustifyContent(JustifyContent.FLEX_START);
            rvTrainProject.setLayoutManager(manager2);
            rvTrainProject.setAdapter(mTrainProjectAdapter);
        }
    }

    /**
     * Shows the add row when there are no changes and the edit icon otherwise, then copies the
     * adapter's list into the element's targetChanges. With no element bound, nothing changes.
     */
    private void setSelectTrainingChange() {
        if (trainProgrammeElement != null) {
            if (mChangeAdapter.getData().size() > 0) {
                rlAddTrainingChange.setVisibility(GONE);
                ivEditTrainingChange.setVisibility(VISIBLE);
            } else {
                rlAddTrainingChange.setVisibility(VISIBLE);
                ivEditTrainingChange.setVisibility(GONE);
            }
            trainProgrammeElement.setTargetChanges(mChangeAdapter.getData());
        }
    }

    /**
     * Writes the joined tags into target and shows either the chip row or the add row, depending
     * on whether any tag is selected. With no element bound, nothing changes.
     */
    private void setSelectTargetTags() {
        if (trainProgrammeElement != null) {
            trainProgrammeElement.setTarget(getSelectTargetTags());
            if (selectTargetTags.size() > 0) {
                rlKeyPoint.setVisibility(VISIBLE);
                rlAddKeyPoint.setVisibility(GONE);
            } else {
                rlKeyPoint.setVisibility(GONE);
                rlAddKeyPoint.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * Writes the joined tags into sports and shows either the training-project chips or the add
     * row.
     */
    private void setSelectTrainProjectTags() {
        if (trainProgrammeElement != null) {
            trainProgrammeElement.setSports(getSelectTrainProjectTags());
            if (selectTrainProjectTags.size() > 0) {
                rlTrainProject.setVisibility(VISIBLE);
                rlAddTrainProject.setVisibility(GONE);
            } else {
                rlTrainProject.setVisibility(GONE);
                rlAddTrainProject.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Reports empty only when none of the three inputs passes isValid(false) and target has no
     * text. Sports, photos, changes and remarks are not checked.
     */
    public boolean isEmpty() {
        if (ivRate.isValid(false)) {
            return false;
        } else if (ivTotalCourseCount.isValid(false)) {
            return false;
        } else if (ivTotalCycle.isValid(false)) {
            return false;
        } else if (!TextUtils.isEmpty(trainProgrammeElement.getTarget())) {
            return false;
        }

        return true;
    }

    /**
     * Valid only when all three inputs pass isValid(false); tags, photos and remarks play no part.
     */
    public boolean isValid() {
        if (!ivRate.isValid(false)) {
            return false;
        } else if (!ivTotalCourseCount.isValid(false)) {
            return false;
        } else if (!ivTotalCycle.isValid(false)) {
            return false;
        }
        return true;
    }

    /**
     * Compares the text layout height with the visible height minus compound padding. Example: 600
     * px of content in a 400 px area gives a difference of 200, and at scrollY 0 the check 0 < 199
     * holds, so it returns true. Content shorter than the area gives a negative difference and
     * returns false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
