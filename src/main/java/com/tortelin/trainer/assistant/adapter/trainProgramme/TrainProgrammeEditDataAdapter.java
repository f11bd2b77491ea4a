/*
 * Binds a questionnaire-style list for editing a training programme, choosing a layout for each
 * item type and filling it in convert. Single-choice and multi-sort rows read and write the answer
 * list held inside each item's question. Body-data rows read from the TrainProgrammeAdd passed in
 * at construction, and slider rows both read from it and write to it, so the caller sees the
 * changes in that same object. A tag selection calls notifyItemChanged, so the row is bound again
 * and its selection is redrawn from the stored answers. Slider rows pick their health-wheel field
 * by adapter position, so the data list must keep those rows at positions 8 to 12.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.MenuTagAdapter;
import com.tortelin.trainer.assistant.adapter.questionnaire.QuestionSortAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.InputView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrainProgrammeEditDataAdapter extends BaseMultiItemQuickAdapter<MultipleQuestionItem, BaseViewHolder> {

    /**
     * The programme being edited. Body-data rows show its body check, and slider rows read and
     * update its health wheel in place.
     */
    TrainProgrammeAdd trainProgrammeAdd;

    /**
     * Each item's type value picks one of these layouts. EMPTY_WHITE rows get a layout but have no
     * branch in convert, so they stay as inflated.
     */
    public TrainProgrammeEditDataAdapter(List<MultipleQuestionItem> data, TrainProgrammeAdd trainProgrammeAdd) {
        super(data);
        addItemType(QuestionType.SINGLE.getValue(), R.layout.questionnaire_type_single);
        addItemType(QuestionType.MULTI_SORT.getValue(), R.layout.questionnaire_type_multi_sort);
        addItemType(QuestionType.BodyData.getValue(), R.layout.programme_edit_body_data);
        addItemType(QuestionType.SECTION.getValue(), R.layout.section_tv);
        addItemType(QuestionType.SLIDER_BAR.getValue(), R.layout.programme_edit_slider_bar);
        addItemType(QuestionType.EMPTY_WHITE.getValue(), R.layout.empty_white_item);
        this.trainProgrammeAdd = trainProgrammeAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleQuestionItem item) {
        // Both lookups run for every view type, and a layout without the id gives null, so
        // editText is null-checked before each use.
        TagFlowLayout tfl = helper.getView(R.id.tf);
        EditText editText = helper.getView(R.id.edt);

        if (helper.getItemViewType() == QuestionType.SINGLE.getValue()) {
            helper.setText(R.id.tv, item.getQuestion().getQuestion());

            // The tag adapter gets the item's own choice list, so the selected positions are
            // indexes into that same list.
            TagAdapter tagAdapter = new MenuTagAdapter(mContext, tfl, item.getQuestion().getChoices(), item.getItemType());
            tfl.setAdapter(tagAdapter);

            // The listener rebuilds the answers from the selected positions. For single-style
            // types it first clears the old answers, so picking index 2 after index 0 leaves only
            // choice 2 stored. For other types the selections are appended.
            tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                    if (helper.getItemViewType() == QuestionType.SINGLE.getValue()
                            || helper.getItemViewType() == QuestionType.TRUE_FALSE.getValue()
                            || helper.getItemViewType() == QuestionType.TRUE_FALSE_INPUT.getValue()) {
                        item.getQuestion().getQuestionAndAnswer().getAnswers().clear();
                    }

                    for (Integer integer : selectPosSet) {
                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(integer));
                    }

                    // Binding the row again re-runs convert, which creates a new tag adapter and
                    // restores the selection from the answers just written.
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });

            // Restores the selection by matching each choice's text against the answers: with
            // choices [A, B, C] and answers [B] the set is {1}. For single types the loop stops at
            // the first match, so at most one tag is marked.
            if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() > 0) {
                Set<Integer> selectSet = new HashSet<>();
                for (int i = 0; i < item.getQuestion().getChoices().size(); i++) {
                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(i))) {
                        selectSet.add(i);
                        if (helper.getItemViewType() == QuestionType.SINGLE.getValue()
                                || helper.getItemViewType() == QuestionType.TRUE_FALSE.getValue()) {
                            //单选 判断 只 选择一个
                            break;
                        }
                    }

                }
                tagAdapter.setSelectedList(selectSet);
            }
            // The free-text field is hidden for this type.
            if (editText != null) {
                editText.setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == QuestionType.MULTI_SORT.getValue()) {
            helper.setText(R.id.tv, item.getQuestion().getQuestion());
            // The sort adapter gets the live choice and answer lists, so changes made in the click
            // handler appear after notifyDataSetChanged without building a new adapter.
            QuestionSortAdapter mAdapter = new QuestionSortAdapter(item.getQuestion().getChoices(), item.getQuestion().getQuestionAndAnswer().getAnswers());
            RecyclerView rv_list = helper.getView(R.id.rv_list);
            // A row-direction flexbox lays out the choice chips left to right, starting at the
            // left edge.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            rv_list.setLayoutManager(manager);
            rv_list.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A choice whose text contains the marker string opens an input dialog instead
                    // of being toggled.
                    if (item.getQuestion().getChoices().get(position).contains("自定义")) {
                        //弹出自定义标签
                        UIHelper.create().getInputDialog2(mContext, "", false, new CallBack() {
                            @Override
                            public void finish(String param) {
                                super.finish(param);
                                // Empty input is ignored. A name that is already a choice shows an
                                // error toast. A new name is inserted just before the last choice
                                // and also marked as answered, so choices [A, B, M] with input X
                                // become [A, B, X, M], and M stays at the end.
                                if (!TextUtils.isEmpty(param)) {
                                    if (item.getQuestion().getChoices().contains(param)) {
                                        ViewInject.toastError("已有该标签");
                                    } else {
                                        item.getQuestion().getChoices().add(item.getQuestion().getChoices().size() - 1, param);
                                        item.getQuestion().getQuestionAndAnswer().getAnswers().add(param);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    } else {
                        // Any other choice is toggled: a chosen value is removed from the answers,
                        // and an unchosen one is added.
                        if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains(item.getQuestion().getChoices().get(position))) {
                            item.getQuestion().getQuestionAndAnswer().getAnswers().remove(item.getQuestion().getChoices().get(position));
                        } else {
                            item.getQuestion().getQuestionAndAnswer().getAnswers().add(item.getQuestion().getChoices().get(position));
                        }

                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            if (editText != null) {
                editText.setVisibility(View.GONE);
            }

        } else if (helper.getItemViewType() == QuestionType.BodyData.getValue()) {
            InputView iv_height = helper.getView(R.id.iv_height);
            InputView iv_weight = helper.getView(R.id.iv_weight);
            InputView iv_fat_volume = helper.getView(R.id.iv_fat_volume);
            InputView iv_muscle_mass = helper.getView(R.id.iv_muscle_mass);

            // Each field shows an empty string when its value is null, otherwise the number's
            // string form; for example, a weight of 70.5 shows "70.5".
            iv_height.setText(trainProgrammeAdd.getBodyCheck().getHeight() == null ? "" : "" + trainProgrammeAdd.getBodyCheck().getHeight());
            iv_weight.setText(trainProgrammeAdd.getBodyCheck().getWeight() == null ? "" : "" + trainProgrammeAdd.getBodyCheck().getWeight());
            iv_fat_volume.setText(trainProgrammeAdd.getBodyCheck().getBodyFat() == null ? "" : "" + trainProgrammeAdd.getBodyCheck().getBodyFat());
            iv_muscle_mass.setText(trainProgrammeAdd.getBodyCheck().getMuscle() == null ? "" : "" + trainProgrammeAdd.getBodyCheck().getMuscle());

        } else if (helper.getItemViewType() == QuestionType.SECTION.getValue()) {
            // Section rows only show their title text.
            helper.setText(R.id.tv, item.getSection());
        } else if (helper.getItemViewType() == QuestionType.SLIDER_BAR.getValue()) {
            helper.setText(R.id.tv, item.getSection());

            IndicatorSeekBar iv_bar = helper.getView(R.id.isb);
            // The adapter position picks which health-wheel score this bar shows. The stored score
            // is multiplied by 10, so 6.5 shows as progress 65 and null shows 0. Rows at other
            // positions keep whatever progress the bar already had.
            if (helper.getAdapterPosition() == 8) {
                iv_bar.setProgress(trainProgrammeAdd.getHealthWheel().getOverall() == null ? 0 : trainProgrammeAdd.getHealthWheel().getOverall().floatValue() * 10);
            } else if (helper.getAdapterPosition() == 9) {
                iv_bar.setProgress(trainProgrammeAdd.getHealthWheel().getFlexibility() == null ? 0 : trainProgrammeAdd.getHealthWheel().getFlexibility().floatValue() * 10);
            } else if (helper.getAdapterPosition() == 10) {
                iv_bar.setProgress(trainProgrammeAdd.getHealthWheel().getMuscleStrength() == null ? 0 : trainProgrammeAdd.getHealthWheel().getMuscleStrength().floatValue() * 10);
            } else if (helper.getAdapterPosition() == 11) {
                iv_bar.setProgress(trainProgrammeAdd.getHealthWheel().getMuscularEndurance() == null ? 0 : trainProgrammeAdd.getHealthWheel().getMuscularEndurance().floatValue() * 10);
            } else if (helper.getAdapterPosition() == 12) {
                iv_bar.setProgress(trainProgrammeAdd.getHealthWheel().getCardiovascularEnduranceBpm() == null ? 0 : trainProgrammeAdd.getHealthWheel().getCardiovascularEnduranceBpm().floatValue() * 10);
            }
            // Dragging writes the progress divided by 10 back to the field chosen by position, so
            // progress 65 stores 6.5. Positions outside 8 to 12 write nothing. The position is
            // read again at each event, not fixed at bind time.
            iv_bar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    if (helper.getAdapterPosition() == 8) {
                        trainProgrammeAdd.getHealthWheel().setOverall(seekParams.progressFloat / 10.0);
                    } else if (helper.getAdapterPosition() == 9) {
                        trainProgrammeAdd.getHealthWheel().setFlexibility(seekParams.progressFloat / 10.0);
                    } else if (helper.getAdapterPosition() == 10) {
                        trainProgrammeAdd.getHealthWheel().setMuscleStrength(seekParams.progressFloat / 10.0);
                    } else if (helper.getAdapterPosition() == 11) {
                        trainProgrammeAdd.getHealthWheel().setMuscularEndurance(seekParams.progressFloat / 10.0);
                    } else if (helper.getAdapterPosition() == 12) {
                        trainProgrammeAdd.getHealthWheel().setCardiovascularEnduranceBpm(seekParams.progressFloat / 10.0);
                    }
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });

        }

    }
}
