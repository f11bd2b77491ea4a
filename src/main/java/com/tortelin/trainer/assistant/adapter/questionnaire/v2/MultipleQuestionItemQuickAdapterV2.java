/*
 * Builds the editable questionnaire list. initData flattens questions into rows, putting a hint
 * row right after each question that has one, and convert binds each row. A question row gets a
 * number that skips hint rows, and a nested RecyclerView whose adapter comes from the question's
 * choices, blank fillings or child questions; child questions reuse this adapter with editing
 * turned off. When isShowEdit is set, the row also gets a comment box that writes its text
 * straight back into the question's answer object. Choice clicks change the shared choice and
 * answer lists in place, then refresh the nested adapter.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire.v2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Choice;
import com.tortelin.trainer.assistant.domain.questionnaire.HintMark;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionHint;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.events.questionnaire.UpdateRiskResultEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.StartVoiceRecordEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 调查问卷，质询列表（单选，单项填空，排序，是否，是非判断，定填，问答提示）
 */

public class MultipleQuestionItemQuickAdapterV2 extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {



    /**
     * When true, question rows show the comment field and voice button; when false, the edit area
     * is collapsed and the divider hidden. Nested child-question adapters are always built with
     * false.
     */
    boolean isShowEdit = true;

    /**
     * All question types share the question item layout except QUESTION_HINT, which gets the hint
     * layout; the boolean is kept for every later bind.
     */
    public MultipleQuestionItemQuickAdapterV2(List<MultipleQuestionItem> data, boolean isShowEdit) {
        super(data);
        addItemType(QuestionType.SINGLE.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.SINGLE_INPUT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.MULTI_SORT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.TRUE_FALSE.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.FILL_IN_THE_BLANKS.getValue(), R.layout.questionnaire_v2_question_item);
        addItemType(QuestionType.QUESTION_HINT.getValue(), R.layout.questionnaire_v2_hint);
        this.isShowEdit = isShowEdit;
    }


    /**
     * A null list gives an empty result. Example: questions [A with hint, B] become rows [A, hint
     * of A, B]; questionNumber depends on hint rows sitting between questions like this.
     */
    public static List<MultipleQuestionItem> initData(List<Question> questions) {
        if (questions == null) {
            questions = new ArrayList<>();
        }
        List<MultipleQuestionItem> multipleQuestionItems = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            multipleQuestionItems.add(new MultipleQuestionItem(questions.get(i)));
            if (questions.get(i).getQuestionHintV2() != null) {
                multipleQuestionItems.add(new MultipleQuestionItem(questions.get(i).getQuestionHintV2()));
            }
        }
        return multipleQuestionItems;
    }

    /**
     * Inflates a detached hint view (no parent) and returns it; the caller must attach it. Each
     * mark becomes one "head:value" line with newlines only between marks, so three marks give two
     * newlines. Unlike the hint row in convert, the head is not bold and uses an ASCII colon.
     */
    public View addFooterView(QuestionHint questionHintV2) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.questionnaire_v2_hint, null, false);
        TextView tv_hint_title = view.findViewById(R.id.tv_hint_title);
        TextView tv_hint_detail = view.findViewById(R.id.tv_hint_detail);
        tv_hint_title.setText(questionHintV2.getHint());
        tv_hint_detail.setText("");
        for (int i = 0; i < questionHintV2.getMarks().size(); i++) {
            tv_hint_detail.append(new SpanUtils().append(questionHintV2.getMarks().get(i).getHeadMark() + ":").setForegroundColor(mContext.getResources().getColor(R.color.colorFont1)).append(questionHintV2.getMarks().get(i).getMarkVal()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont15)).create());
            if (i + 1 < questionHintV2.getMarks().size()) {
                tv_hint_detail.append("\n");
            }
        }

        return view;
    }


    /**
     * 编辑弹窗
     *
     * @param item    数据
     * @param content 提示
     */
    public void showDialog(MultipleQuestionItem item, String content) {
        // Opens an input dialog prefilled with the current comment, using content as its prompt.
        // On finish the result replaces the answer content and the whole list is rebound so the
        // row's edit field shows it.
        UIHelper.create().getInputDialog(mContext, null, item.getQuestion().getQuestionAndAnswer().getContent(), content, 40, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                item.getQuestion().getQuestionAndAnswer().setContent(result);
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Numbers are 1 plus the non-hint rows before index. Example: rows [Q, hint, Q, Q] with index
     * 3: rows 0 to 2 hold two questions, so the result is 3.
     */
    private int questionNumber(int index) {
        int number = 1;
        for (int i = 0; i < index; i++) {
            if (getData().get(i).getItemType() != QuestionType.QUESTION_HINT.getValue()) {
                number++;
            }
        }
        return number;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {

        // Dispatches on the holder's view type, which the base adapter takes from the item type
        // registered in the constructor.
        if (helper.getItemViewType() == QuestionType.QUESTION_HINT.getValue()) {
            //提示项
            TextView tv_hint_title = helper.getView(R.id.tv_hint_title);
            TextView tv_hint_detail = helper.getView(R.id.tv_hint_detail);
            tv_hint_title.setText(item.getQuestionHint().getHint());
            // Cleared first because holders are recycled and the append calls below would
            // otherwise add to text from an earlier bind.
            tv_hint_detail.setText("");
            for (int i = 0; i < item.getQuestionHint().getMarks().size(); i++) {
                tv_hint_detail.append(new SpanUtils().append(item.getQuestionHint().getMarks().get(i).getHeadMark() + "：").setBold().setForegroundColor(mContext.getResources().getColor(R.color.colorFont1)).append(item.getQuestionHint().getMarks().get(i).getMarkVal()).setForegroundColor(mContext.getResources().getColor(R.color.colorFont15)).create());
                if (i + 1 < item.getQuestionHint().getMarks().size()) {
                    tv_hint_detail.append("\n");
                }
            }


        } else {

            // Adapter positions are 0-based and include header views. Subtracting the header count
            // gives the data index; the number is 1 plus the question rows before it, so hint rows
            // are not counted and the first question shows "1.".
            final int position = questionNumber(helper.getAdapterPosition() - getHeaderLayoutCount());

            helper.setText(R.id.tv, position + "." + item.getQuestion().getQuestion());

            EditText editText = helper.getView(R.id.edt);

            RelativeLayout rl_edit = helper.getView(R.id.rl_edit);

            BaseQuickAdapter baseQuickAdapter = null;
            // Only the first non-empty source is used, in the order choices, blank fillings, child
            // questions. If none applies, no adapter or click listener is set in this bind.
            if (item.getQuestion().getChoicesV2() != null && item.getQuestion().getChoicesV2().size() > 0) {
                baseQuickAdapter = new ChooseAdapter(item.getQuestion().getChoicesV2(), item.getQuestion().getQuestionAndAnswer(), helper.getItemViewType(), item.getQuestion().getQuestionHintV2(), item.getQuestion().getShowOtherChoice());
            } else if (item.getQuestion().getBlankFillings() != null && item.getQuestion().getBlankFillings().size() > 0) {
                baseQuickAdapter = new BlankFillingAdapter(item.getQuestion().getBlankFillings(), item.getQuestion().getQuestionAndAnswer());
            } else if (item.getQuestion().getChildListV2() != null && item.getQuestion().getChildListV2().size() > 0) {
                // Child questions are flattened again and rendered with isShowEdit false. Their
                // numbering starts again at 1 because the nested adapter counts from its own data.
                baseQuickAdapter = new MultipleQuestionItemQuickAdapterV2(initData(item.getQuestion().getChildListV2()), false);
            }

            final BaseQuickAdapter finalBaseQuickAdapter = baseQuickAdapter;
            if (finalBaseQuickAdapter != null) {
                RecyclerView rv_list = helper.getView(R.id.rv_list);

                // Sort-type choices wrap left-aligned in rows, like chips; every other type stacks
                // choices vertically.
                if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
                    manager.setFlexDirection(FlexDirection.ROW);

                    manager.setJustifyContent(JustifyContent.FLEX_START);
                    rv_list.setLayoutManager(manager);

                    rv_list.setAdapter(finalBaseQuickAdapter);
                } else {
                    rv_list.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_list.setAdapter(finalBaseQuickAdapter);
                }

                finalBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        editText.requestFocus();
                        try {
                            // With the other-choice option on, the last nested entry acts as the
                            // manual-input entry. Example: four entries, tap at pos 3, 3 + 1 == 4,
                            // so a dialog opens instead of a selection.
                            if (item.getQuestion().getShowOtherChoice() && pos + 1 == finalBaseQuickAdapter.getData().size()) {
                                //手动输入
                                UIHelper.create().getInputDialog2(mContext, "", false, new CallBack() {
                                    @Override
                                    public void finish(String result) {
                                        super.finish(result);
                                        //追加到列表
                                        if (!TextUtils.isEmpty(result)) {
                                            //判断是否重复
                                            if (item.getQuestion().getChoices().contains(result)) {
                                                // The duplicate check uses the String choice list
                                                // only; a duplicate shows this toast and changes
                                                // nothing.
                                                ViewInject.toastError("已有该选项");
                                            } else {
                                                // Inserting at size - 1 keeps the manual-input entry
                                                // last in both the String list and the Choice list.
                                                // Example: [A, B, Other] becomes [A, B, X, Other].
                                                item.getQuestion().getChoices().add(item.getQuestion().getChoices().size() - 1, result);
                                                item.getQuestion().getChoicesV2().add(item.getQuestion().getChoicesV2().size() - 1, new Choice(result));

                                                //多项排序时追加答案，否则以该项替换答案
                                                if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().add(result);
                                                } else {
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                                                    item.getQuestion().getQuestionAndAnswer().getAnswers().add(result);
                                                }
                                            }
                                            // Runs for duplicates too. Unlike a normal choice tap,
                                            // this path posts no UpdateRiskResultEvent.
                                            finalBaseQuickAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            } else {
                                //多项排序时切换该项的选中状态，否则以该项替换答案
                                if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
                                    // 再次选中同一选项时取消选择
                                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(pos))) {
                                        // Answers keep tap order for sort questions. Example:
                                        // tapping C then A gives [C, A]; tapping C again removes
                                        // its first equal entry and leaves [A].
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().remove(item.getQuestion().getChoices().get(pos));
                                    } else {
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(pos));
                                    }

                                } else {
                                    // Tapping the choice that is already selected changes nothing,
                                    // so a single-answer question can't be deselected, though the
                                    // event below is still posted.
                                    if (!item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(pos))) {
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(pos));
                                    }
                                }

                                // Posted on the default EventBus after every normal choice tap,
                                // whether or not the answers changed.
                                EventBus.getDefault().post(new UpdateRiskResultEvent());
                                finalBaseQuickAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }


            if (isShowEdit) {
                // The watcher from the previous bind is kept in the view's tag. It must be removed
                // before the text is set, or the recycled row's old watcher would write this
                // item's text into the item bound before.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                editText.clearFocus();
                // The cursor stays hidden until the user touches the field (see the touch
                // listener) and is hidden again on Enter.
                editText.setCursorVisible(false);
                helper.setText(R.id.edt, item.getQuestion().getQuestionAndAnswer().getContent());
                InputFilter inputFilter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                               int dend) {
                        // Drops an insertion that is exactly one space or one newline. Longer
                        // input such as pasted "a b" passes whole, because source is the full
                        // inserted text. The length filter caps the text at 150 characters.
                        if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                            return "";
                        }
                        return null;
                    }
                };
                editText.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(150)});
                editText.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            editText.setCursorVisible(true);// 再次点击显示光标

                        }

                        // Returning false lets the EditText handle the touch as usual, so it still
                        // takes focus and opens the keyboard.
                        return false;
                    }
                });

                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // The listener is called for key down and key up alike; returning false
                        // still lets the key reach the field, where the filter drops a lone
                        // newline.
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            Utils.hiddenSoftInput(v, mContext);
                            editText.setCursorVisible(false);
                        }
                        return false;
                    }
                });

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The model updates on every edit, with no separate save step; an empty
                        // field stores "".
                        if (TextUtils.isEmpty(s.toString())) {
                            item.getQuestion().getQuestionAndAnswer().setContent("");
                        } else {
                            item.getQuestion().getQuestionAndAnswer().setContent(s.toString());
                        }

                    }
                };
                // Added only after setText, so filling in the bound content doesn't echo back
                // through the watcher.
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);

                helper.getView(R.id.iv_voice).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit field itself travels in the event, so the subscriber decides
                        // where recorded text goes.
                        EventBus.getDefault().post(new StartVoiceRecordEvent(editText));
                    }
                });

            } else {
                helper.setVisible(R.id.v_line, false);
                // 收起编辑区域
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_edit.getLayoutParams();
                linearParams.height = 0;
                rl_edit.setLayoutParams(linearParams);
            }
        }
    }
}
