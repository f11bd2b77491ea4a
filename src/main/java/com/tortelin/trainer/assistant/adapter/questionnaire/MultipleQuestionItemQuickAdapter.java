/*
 * Binds questionnaire questions for answering. Each question's type picks a layout, and answers
 * are written straight into its QuestionAndAnswer: choices go into the answers list and free text
 * goes into content. MULTI_SORT and SINGLE_INPUT rows show their choices in a flexbox RecyclerView
 * with QuestionSortAdapter. The other registered types use a TagFlowLayout with MenuTagAdapter.
 * Every row's EditText saves into content through a TextWatcher kept in the view's tag. That
 * watcher is swapped on each bind so that a recycled view writes only to its current question.
 */
package com.tortelin.trainer.assistant.adapter.questionnaire;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultipleQuestionItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {

    /**
     * SINGLE_INPUT shares the multi-sort layout and both true/false types share the single-input
     * layout. The chosen layouts must hold the ids tv, tf, edt and, for the flexbox types,
     * rv_list, because convert looks them all up.
     */
    public MultipleQuestionItemQuickAdapter(List<MultipleQuestionItem> data) {
        super(data);
        addItemType(QuestionType.SINGLE.getValue(), R.layout.questionnaire_type_single);
        addItemType(QuestionType.SINGLE_INPUT.getValue(), R.layout.questionnaire_type_multi_sort);
        addItemType(QuestionType.MULTI_SORT.getValue(), R.layout.questionnaire_type_multi_sort);
        addItemType(QuestionType.TRUE_FALSE.getValue(), R.layout.questionnaire_type_single_input);
        addItemType(QuestionType.TRUE_FALSE_INPUT.getValue(), R.layout.questionnaire_type_single_input);
    }


    /**
     * Wraps each Question in order. A null input throws on input.size().
     */
    public static List<MultipleQuestionItem> initData(List<Question> input) {
        List<MultipleQuestionItem> data = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {

                data.add(new MultipleQuestionItem(input.get(i)));

        }
        return data;
    }

    /**
     * Opens an input dialog prefilled with the question's current content. Finishing stores the
     * returned text as content and redraws the whole list.
     */
    public void showDialog(MultipleQuestionItem multipleQuestionItem, String title) {
        UIHelper.create().getInputDialog(mContext, null, multipleQuestionItem.getQuestion().getQuestionAndAnswer().getContent(), title, 40, new CallBack() {
            @Override
            public void finish(String title) {
                super.finish(title);
                multipleQuestionItem.getQuestion().getQuestionAndAnswer().setContent(title);
                notifyDataSetChanged();
            }
        });


    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {
        // Numbering is 1-based from the adapter position, so the row at position 0 reads "1.".
        helper.setText(R.id.tv, (helper.getAdapterPosition() + 1) + "." + item.getQuestion().getQuestion());
                TagFlowLayout mFlowLayout = helper.getView(R.id.tf);

        EditText editText = (EditText) helper.getView(R.id.edt);

        // Multi-select with custom tags: taps toggle answers freely, and a choice containing the
        // custom marker adds new choices.
        if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
            QuestionSortAdapter mAdapter = new QuestionSortAdapter(item.getQuestion().getChoices(), item.getQuestion().getQuestionAndAnswer().getAnswers());
            RecyclerView rv = helper.getView(R.id.rv_list);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);

            //主轴排列方式
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            //主轴上从起点对齐
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(flexboxLayoutManager);
            rv.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    editText.requestFocus();

                    // Custom entry: non-empty text already among the choices is rejected.
                    // Otherwise it is inserted just before the last choice and also selected. For
                    // example, [A, B, custom] plus input C becomes [A, B, C, custom] with C added
                    // to the answers.
                    if (item.getQuestion().getChoices().get(position).contains("自定义")) {
                        UIHelper.create().getInputDialog2(mContext, "",  false,new CallBack() {
                            @Override
                            public void finish(String title) {
                                super.finish(title);
                                if (!TextUtils.isEmpty(title)) {
                                    if (item.getQuestion().getChoices().contains(title)) {
                                        ViewInject.toastError("已有该标签");
                                    } else {
                                        item.getQuestion().getChoices().add(item.getQuestion().getChoices().size() - 1, title);
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(title);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    } else {
                        // Toggle: a selected choice is removed from the answers and an unselected
                        // one is added, so several can be selected at once.
                        if(item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(position))){
                            item.getQuestion().getQuestionAndAnswer().getAnswers().remove(item.getQuestion().getChoices().get(position));
                        }else{
                            item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(position));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (helper.getItemViewType() == QuestionType.SINGLE_INPUT.getValue()) {
            QuestionSortAdapter mAdapter = new QuestionSortAdapter(item.getQuestion().getChoices(), item.getQuestion().getQuestionAndAnswer().getAnswers());
            RecyclerView rv = helper.getView(R.id.rv_list);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);

            //主轴排列方式
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            //主轴上从起点对齐
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv.setLayoutManager(flexboxLayoutManager);
            rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    editText.requestFocus();
                    if (position == item.getQuestion().getChoices().size() - 1) {
                     // The dialog starts empty while the last slot still holds the "其他"
                     // placeholder, and starts with its current text once it has been filled.
                     UIHelper.create().getInputDialog2(mContext,item.getQuestion().getChoices().get(position).equals("其他")? "" : item.getQuestion().getChoices().get(position),  false,new CallBack() {
                            @Override
                            public void finish(String title) {
                                super.finish(title);
                                if (!TextUtils.isEmpty(title)) {
                                    // Non-empty text replaces the last choice and becomes the only
                                    // answer.
                                    item.getQuestion().getChoices().set(item.getQuestion().getChoices().size() - 1, title);
                                    item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                                    item.getQuestion().getQuestionAndAnswer().getAnswers().add(title);
                                    mAdapter.updateData(item.getQuestion().getChoices(), item.getQuestion().getQuestionAndAnswer().getAnswers());
                                }
                            }
                        });

                    } else {
                        // Tapping the selected choice removes it, leaving no answer. Tapping
                        // another one clears the answers first, so at most one stays selected.
                        if(item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(position))){
                            item.getQuestion().getQuestionAndAnswer().getAnswers().remove(item.getQuestion().getChoices().get(position));
                        }else{
                            item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                            item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(position));
                        }
                        mAdapter.updateData(item.getQuestion().getChoices(), item.getQuestion().getQuestionAndAnswer().getAnswers());

                    }
                }
            });
        } else {
            // All other registered types, which are SINGLE, TRUE_FALSE and TRUE_FALSE_INPUT, use a
            // tag flow whose style comes from the item type.
            TagAdapter<String> adapter = new MenuTagAdapter(mContext, mFlowLayout, item.getQuestion().getChoices(), item.getItemType());

            mFlowLayout.setAdapter(adapter);
            mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    editText.requestFocus();
                    // Single-answer types clear the answers and rebuild them from the selected
                    // positions. Any other type would append the selected choices to the answers
                    // it already has.
                    if (helper.getItemViewType() == QuestionType.SINGLE.getValue() || helper.getItemViewType() == QuestionType.TRUE_FALSE.getValue() || helper.getItemViewType() == QuestionType.TRUE_FALSE_INPUT.getValue()) {
                        item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                    }
                    for (Integer integer : selectPosSet) {
                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(integer));
                    }

                    // Rebinding the row builds a new tag adapter whose selection is restored from
                    // the answers below.
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
            // Maps stored answers back to tag indexes. For example, choices [Yes, No] with answers
            // [No] give {1}. SINGLE and TRUE_FALSE stop at the first match so at most one tag is
            // preselected. TRUE_FALSE_INPUT is not in that check and can preselect several.
            if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() > 0) {
                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < item.getQuestion().getChoices().size(); i++) {
                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(i))) {
                        set.add(i);
                        if (helper.getItemViewType() == QuestionType.SINGLE.getValue() || helper.getItemViewType() == QuestionType.TRUE_FALSE.getValue()) {
                            break;
                        }
                    }
                }

                adapter.setSelectedList(set);
            }
        }
        // The previous row's watcher must be removed before setText below; otherwise setting this
        // row's content would fire it and overwrite the other question's content.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());

        }
        // The cursor stays hidden until the user touches the field.
        editText.clearFocus();
        editText.setCursorVisible(false);
        helper.setText(R.id.edt, item.getQuestion().getQuestionAndAnswer().getContent());
        // Drops a typed single space or newline by returning an empty string. Returning null keeps
        // the input. Pasted text longer than one character passes even if it contains spaces.
        InputFilter spaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // Caps the field at 150 characters in total.
        InputFilter lengthFilter = new InputFilter.LengthFilter(150);
        editText.setFilters(new InputFilter[]{spaceFilter, lengthFilter});
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the normal touch handling still focus the field and place
                // the cursor.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.setCursorVisible(true);
                }
                return false;
            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // This fires for both the down and up Enter events. It hides the keyboard and
                // cursor, and returning false does not consume the key.
                if (i == KeyEvent.KEYCODE_ENTER) {

                    Utils.hiddenSoftInput(view,mContext);
                    editText.setCursorVisible(false);
                }


                return false;
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field stores an empty string rather than null, so content is always
                // non-null after an edit.
                if (TextUtils.isEmpty(s.toString())) {
                    item.getQuestion().getQuestionAndAnswer().setContent("");
                } else {
                    item.getQuestion().getQuestionAndAnswer().setContent(s.toString());
                }

            }
        };
        editText.addTextChangedListener(watcher);
        // Kept in the tag so that the next bind of this view can detach it.
        editText.setTag(watcher);






    }
}
