/*
 * Renders a test's scoring standard as two SmartTable grids, one for male scores and one for
 * female scores. The data comes from a ClubTestProjectStandard passed as a JSON string in the
 * launching bundle. initData parses the JSON, sets up the toolbar and calls setTable once for each
 * sex. setTable turns each String[][] into StandardInfo rows with a title row in front, sets
 * colours and grid lines, chooses the column count from the width of the first data row, and
 * merges the title across the value columns. Column titles and sequences are hidden, so only the
 * rows built here are visible.
 */
package com.tortelin.trainer.assistant.ui.test;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.CellRange;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.CustomTestStandardBinding;
import com.tortelin.trainer.assistant.domain.test.ClubTestProjectStandard;
import com.tortelin.trainer.assistant.domain.test.StandardInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class CustomTestStandardActivity extends BaseActivity {
    private CustomTestStandardBinding binding;


    /**
     * The bundle must carry the standard as JSON under the key clubTestProjectStandard, which
     * initData reads.
     */
    public static void getNewInstance(Activity aty, Bundle b) {
        ((BaseActivity) aty).showActivity(aty, CustomTestStandardActivity.class, b);
    }

    /**
     * Score tables stored row by row: column 0 of each row is the label and columns 1 to 7 are the
     * values.
     */
    String[][] male, female;
    ClubTestProjectStandard clubTestProjectStandard;

    TableData<StandardInfo> maleTableData = null;
    /**
     * Merge ranges handed to the table data; setTable appends the title merge to this list.
     */
    private List<CellRange> maleCellRanges = new ArrayList<>();
    List<StandardInfo> maleList = new ArrayList<>();

    TableData<StandardInfo> femaleTableData = null;
    private List<CellRange> femaleCellRanges = new ArrayList<>();
    List<StandardInfo> femaleList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            String gsonString = b.getString("clubTestProjectStandard");

            // Both score arrays come from this parsed object, so the JSON must describe male and
            // female scores.
            clubTestProjectStandard = JsonUtils.object(gsonString, ClubTestProjectStandard.class);
            male = clubTestProjectStandard.getMaleScores();
            female = clubTestProjectStandard.getFemaleScores();
        }
        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolBar.getToolbar().setTitle("标准");

        // Each call fills its own row list and range list, so the two tables share no row state.
        setTable("男" ,binding.table,maleTableData,male,maleList,maleCellRanges);
        setTable("女" ,binding.table2,femaleTableData,female,femaleList,femaleCellRanges);


    }

    /**
     * Returns early and hides the table when data has no rows, so data[0] is read only when at
     * least one row exists.
     */
    private void setTable(String tableTitle, SmartTable<StandardInfo> table, TableData<StandardInfo> tableData
            , String[][] data, List<StandardInfo> list, List<CellRange> cellRanges) {
        if (data.length == 0) {
            table.setVisibility(View.GONE);
            return;
        }
        // Starting at -1 adds a title row first, with an empty name and the sex label in val1, so
        // the list ends up with data.length + 1 entries. For data with 3 rows, it holds 4
        // StandardInfo objects.
        for (int i = -1; i < data.length; i++) {
            StandardInfo standardInfo = new StandardInfo();
            if (i == -1) {
                standardInfo.setName("");
                standardInfo.setVal1(tableTitle);
            } else {
                // Values past a row's own length are left unset. Entries after index 7 are not
                // copied, because only val1 to val7 are filled here.
                standardInfo.setName(data[i][0]);

                if (data[i].length > 1) {
                    standardInfo.setVal1(data[i][1]);

                }
                if (data[i].length > 2) {
                    standardInfo.setVal2(data[i][2]);

                }
                if (data[i].length > 3) {
                    standardInfo.setVal3(data[i][3]);

                }
                if (data[i].length > 4) {
                    standardInfo.setVal4(data[i][4]);

                }
                if (data[i].length > 5) {
                    standardInfo.setVal5(data[i][5]);

                }
                if (data[i].length > 6) {
                    standardInfo.setVal6(data[i][6]);

                }
                if (data[i].length > 7) {
                    standardInfo.setVal7(data[i][7]);

                }
            }
            list.add(standardInfo);
        }

        LineStyle lineStyle = new LineStyle();
        lineStyle.setColor(ContextCompat.getColor(CustomTestStandardActivity.this, R.color.colorFont26));

        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Row 0 (the title row) and column 0 (the labels) get the highlight colour. Every
                // other cell gets 0, which as an ARGB value is fully transparent.
                if (cellInfo.row == 0 || cellInfo.col == 0) {
                    return ContextCompat.getColor(aty, R.color.colorLine11);

                }
                return 0;
            }

        })
                .setContentGridStyle(lineStyle)
                .setSequenceGridStyle(lineStyle)
                .setColumnTitleGridStyle(lineStyle);

        // Each column binds to a StandardInfo field by name, so these names must match the field
        // names. The titles are empty because the column title row is hidden below.
        Column<String> nameColumn = new Column<>("", "name");
        Column<String> column1 = new Column<>("", "val1");
        Column<String> column2 = new Column<>("", "val2");
        Column<String> column3 = new Column<>("", "val3");
        Column<String> column4 = new Column<>("", "val4");
        Column<String> column5 = new Column<>("", "val5");
        Column<String> column6 = new Column<>("", "val6");
        Column<String> column7 = new Column<>("", "val7");

        // Every column gets a minimum height of 40 dp, converted to pixels for the current screen
        // density.
        nameColumn.setMinHeight(DensityUtils.dip2px(aty, 40));
        column1.setMinHeight(DensityUtils.dip2px(aty, 40));
        column2.setMinHeight(DensityUtils.dip2px(aty, 40));
        column3.setMinHeight(DensityUtils.dip2px(aty, 40));
        column4.setMinHeight(DensityUtils.dip2px(aty, 40));
        column5.setMinHeight(DensityUtils.dip2px(aty, 40));
        column6.setMinHeight(DensityUtils.dip2px(aty, 40));
        column7.setMinHeight(DensityUtils.dip2px(aty, 40));


        // The column count follows the first data row's length. For example, a first row of length
        // 4 (a label plus three values) gives the columns name, val1, val2 and val3.
        if (data[0].length == 2) {
            tableData = new TableData<>("男", list, nameColumn, column1);
        } else if (data[0].length == 3) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2);
        } else if (data[0].length == 4) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2, column3);
        } else if (data[0].length == 5) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2, column3, column4);
        } else if (data[0].length == 6) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2, column3, column4, column5);
        } else if (data[0].length == 7) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2, column3, column4, column5, column6);
        } else if (data[0].length == 8) {
            tableData = new TableData<>("男", list, nameColumn, column1, column2, column3, column4, column5, column6, column7);
        }

        //合并行
        cellRanges.add(new CellRange(0, 0, 1, data[0].length - 1));
        // The range added just above covers row 0 from column 1 to column data[0].length - 1, so
        // the sex title spans all value columns. With data[0].length of 4, it merges columns 1 to
        // 3.
        tableData.setUserCellRange(cellRanges);

        // The Y sequence formatter returns no text and draws nothing; the Y sequence is also
        // switched off below.
        tableData.setYSequenceFormat(new ISequenceFormat() {
            @Override
            public String format(Integer integer) {

                return null;
            }

            @Override
            public void draw(Canvas canvas, int i, Rect rect, TableConfig tableConfig) {

            }
        });


        table.setTableData(tableData);

        // Hiding the titles and both sequences leaves only the content grid, with the title row
        // built above acting as its header.
        table.getConfig().setShowColumnTitle(false);
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
    }


    @Override
    public void initWidget() {
        super.initWidget();


    }


    @Override
    public void setRootView() {
        binding = CustomTestStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
