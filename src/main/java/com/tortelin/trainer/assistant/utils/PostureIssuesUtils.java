/*
 * Builds and reads lists of posture issues, where each EvaluateIssue pairs a part label with a
 * list of offered base issue texts and a list of picked issues. The fixed front, side and opposite
 * templates, and getIssue for custom parts, create fresh entries and attach previously saved picks
 * by list position. The two index helpers turn saved picks back into positions within the offered
 * lists. The four dynamic helpers instead fill an entry handed in by the caller, using data from a
 * CustomizeEvaluate.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomIssue;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.domain.test.ProjectProblemGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PostureIssuesUtils {
    /**
     * Maps each selected problem to its position in getProblems() with indexOf, so matching uses
     * equals and the first equal entry wins. For example, problems [A, B, C] with selections [C,
     * A] give {2, 0}. A selection missing from the problem list adds -1, and repeated selections
     * collapse to one index because the result is a set.
     */
    public static Set<Integer> getSelectProblems(ProjectProblemGroup projectProblemGroup){
        Set<Integer> selectIntegers = new HashSet<>();
        if (projectProblemGroup.getSelectProblems().size() > 0) {
            for (int i = 0; i < projectProblemGroup.getSelectProblems().size(); i++) {
                selectIntegers.add(projectProblemGroup.getProblems().indexOf(projectProblemGroup.getSelectProblems().get(i)));
            }
        }
        return selectIntegers;
    }

    /**
     * Works the same way as getSelectProblems, but for issue texts: each picked issue becomes its
     * index in getBaseIssues(), or -1 if the text is no longer offered. Because picks are stored
     * as text, renaming an entry in one of the templates below makes earlier saved picks of that
     * entry map to -1.
     */
    public static Set<Integer> getSelectedIssue(EvaluateIssue evaluateIssue){
        Set<Integer> selectIntegers = new HashSet<>();
        if (evaluateIssue.getIssues().size() > 0) {
            for (int i = 0; i < evaluateIssue.getIssues().size(); i++) {
                selectIntegers.add(evaluateIssue.getBaseIssues().indexOf(evaluateIssue.getIssues().get(i)));
            }
        }
        return selectIntegers;
    }
    /**
     * Builds one entry per custom part, copying its part label and using its issue list as the
     * offered base list. Saved picks are paired by position only, not by label. With three custom
     * parts and two saved entries, parts 0 and 1 take the picks of saved entries 0 and 1, and part
     * 2 keeps whatever picks a new EvaluateIssue starts with. A null customIssueParts returns an
     * empty list.
     */
    public static List<EvaluateIssue> getIssue(List<CustomIssue> customIssueParts,List<EvaluateIssue> evaluateIssueList){
        List<EvaluateIssue> evaluateIssues = new ArrayList<>();
        if (customIssueParts != null) {
            for (int i = 0; i < customIssueParts.size(); i++) {
                EvaluateIssue evaluateIssue = new EvaluateIssue();
                evaluateIssue.setPart(customIssueParts.get(i).getPart());
                evaluateIssue.setBaseIssues(customIssueParts.get(i).getIssues());
                if (evaluateIssueList != null && evaluateIssueList.size() > i) {
                    evaluateIssue.setIssues(evaluateIssueList.get(i).getIssues());
                }
                evaluateIssues.add(evaluateIssue);
            }
        }
        return evaluateIssues;
    }
    /**
     * Returns the 11-entry front-view template. Saved picks are attached by position before the
     * labels are filled in, so saved lists must follow this same part order. Inserting or
     * reordering a part moves every later part's picks onto the wrong part.
     */
    public static List<EvaluateIssue> getFrontIssue(List<EvaluateIssue> evaluateIssueList){
        List<EvaluateIssue> evaluateIssueList1 = new ArrayList<>();
        // The bound 11 must match the number of branches below; an index with no branch would
        // produce an entry with no label and no base issues.
        for (int i = 0; i < 11; i++) {
            EvaluateIssue evaluateIssue = new EvaluateIssue();
            if (evaluateIssueList != null && evaluateIssueList.size() > i) {
                evaluateIssue.setIssues(evaluateIssueList.get(i).getIssues());
            }
            if (i == 0) {
                evaluateIssue.setPart("全身");
                // Relies on a new EvaluateIssue having a non-null, modifiable base issue list,
                // since texts are appended to it directly.
                evaluateIssue.getBaseIssues().add("不在铅垂线上");
            } else if (i == 1) {
                evaluateIssue.setPart("头部");
                evaluateIssue.getBaseIssues().add("向左扭转");
                evaluateIssue.getBaseIssues().add("向右扭转");
                evaluateIssue.getBaseIssues().add("向左侧倾");
                evaluateIssue.getBaseIssues().add("向右侧倾");
            } else if (i == 2) {
                evaluateIssue.setPart("肩部");
                evaluateIssue.getBaseIssues().add("左侧耸肩");
                evaluateIssue.getBaseIssues().add("右侧耸肩");
                evaluateIssue.getBaseIssues().add("左侧塌肩");
                evaluateIssue.getBaseIssues().add("右侧塌肩");
            } else if (i == 3) {
                evaluateIssue.setPart("肩胛骨");
                evaluateIssue.getBaseIssues().add("左侧圆肩");
                evaluateIssue.getBaseIssues().add("右侧圆肩");
                evaluateIssue.getBaseIssues().add("左侧肩关节内旋");
                evaluateIssue.getBaseIssues().add("右侧肩关节内旋");
            }else if(i == 4){
                evaluateIssue.setPart("肋骨");
                evaluateIssue.getBaseIssues().add("左侧肋骨外翻");
                evaluateIssue.getBaseIssues().add("右侧肋骨外翻");
                evaluateIssue.getBaseIssues().add("左侧扭转");
                evaluateIssue.getBaseIssues().add("右侧扭转");
            }else if (i == 5) {
                evaluateIssue.setPart("手臂");
                evaluateIssue.getBaseIssues().add("左手外偏角");
                evaluateIssue.getBaseIssues().add("右手外偏角");
            } else if(i == 6){
                evaluateIssue.setPart("手部");
                evaluateIssue.getBaseIssues().add("左手手腕高");
                evaluateIssue.getBaseIssues().add("右手手腕高");
                evaluateIssue.getBaseIssues().add("左手变色");
                evaluateIssue.getBaseIssues().add("右手变色");
                evaluateIssue.getBaseIssues().add("左手水肿");
                evaluateIssue.getBaseIssues().add("右手水肿");
            }else if (i == 7) {
                evaluateIssue.setPart("骨盆");
                evaluateIssue.getBaseIssues().add("向左扭转");
                evaluateIssue.getBaseIssues().add("向右扭转");
                evaluateIssue.getBaseIssues().add("向左侧倾");
                evaluateIssue.getBaseIssues().add("向右侧倾");
            } else if (i == 8) {
                evaluateIssue.setPart("膝关节");
                evaluateIssue.getBaseIssues().add("左膝外旋");
                evaluateIssue.getBaseIssues().add("右膝外旋");
                evaluateIssue.getBaseIssues().add("左膝内旋");
                evaluateIssue.getBaseIssues().add("右膝内旋");
                evaluateIssue.getBaseIssues().add("膝内翻");
                evaluateIssue.getBaseIssues().add("膝外翻");
            } else if (i == 9) {
                evaluateIssue.setPart("胫骨");
                evaluateIssue.getBaseIssues().add("胫骨内转");
                evaluateIssue.getBaseIssues().add("胫骨外转");
            } else if (i == 10) {
                evaluateIssue.setPart("脚踝");
                evaluateIssue.getBaseIssues().add("左脚肿胀");
                evaluateIssue.getBaseIssues().add("右脚肿胀");
                evaluateIssue.getBaseIssues().add("左脚变色");
                evaluateIssue.getBaseIssues().add("右脚变色");
                evaluateIssue.getBaseIssues().add("外翻");
                evaluateIssue.getBaseIssues().add("内翻");
            }
            evaluateIssueList1.add(evaluateIssue);
        }
        return evaluateIssueList1;
    }

    /**
     * Returns the 10-entry side-view template, built the same way as getFrontIssue, with saved
     * picks attached by position. Its part order differs from the front view: position 2 holds 颈椎
     * here but 肩部 there. A list saved for one view would therefore attach picks to the wrong parts
     * if passed to the other.
     */
    public static List<EvaluateIssue> getSideIssue(List<EvaluateIssue> evaluateIssueList){
        List<EvaluateIssue> sideIssueList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            EvaluateIssue evaluateIssue = new EvaluateIssue();
            if (evaluateIssueList != null && evaluateIssueList.size() > i) {
                evaluateIssue.setIssues(evaluateIssueList.get(i).getIssues());
            }
            if (i == 0) {
                evaluateIssue.setPart("全身");
                evaluateIssue.getBaseIssues().add("不在铅垂线上");
            } else if (i == 1) {
                evaluateIssue.setPart("头部");
                evaluateIssue.getBaseIssues().add("前倾");
                evaluateIssue.getBaseIssues().add("后仰");
            } else if (i == 2) {
                evaluateIssue.setPart("颈椎");
                evaluateIssue.getBaseIssues().add("过于前曲");
                evaluateIssue.getBaseIssues().add("过度伸直");
            } else if (i == 3) {
                evaluateIssue.setPart("肩胛骨");
                evaluateIssue.getBaseIssues().add("左侧圆肩");
                evaluateIssue.getBaseIssues().add("右侧圆肩");
                evaluateIssue.getBaseIssues().add("左侧肩关节内旋");
                evaluateIssue.getBaseIssues().add("右侧肩关节内旋");
            } else if(i == 4){
                evaluateIssue.setPart("胸椎");
                evaluateIssue.getBaseIssues().add("过于后曲");
                evaluateIssue.getBaseIssues().add("过度伸直");
            } else if (i == 5) {
                evaluateIssue.setPart("腰椎");
                evaluateIssue.getBaseIssues().add("过于后曲");
                evaluateIssue.getBaseIssues().add("过度伸直");
            } else if (i == 6) {
                evaluateIssue.setPart("骨盆");
                evaluateIssue.getBaseIssues().add("前倾");
                evaluateIssue.getBaseIssues().add("后倾");
            } else if (i == 7) {
                evaluateIssue.setPart("髋关节");
                evaluateIssue.getBaseIssues().add("屈曲");
                evaluateIssue.getBaseIssues().add("伸展");
            } else if (i == 8) {
                evaluateIssue.setPart("膝关节");
                evaluateIssue.getBaseIssues().add("超伸");
            } else if (i == 9) {
                evaluateIssue.setPart("踝关节");
                evaluateIssue.getBaseIssues().add("足背屈");
                evaluateIssue.getBaseIssues().add("跖屈");
            }
            sideIssueList.add(evaluateIssue);
        }
        return sideIssueList;
    }

    /**
     * Returns the 10-entry opposite-view template. Unlike the front and side templates, it has no
     * 全身 entry and starts with 头部 at position 0.
     */
    public static List<EvaluateIssue> getOppositeIssue(List<EvaluateIssue> evaluateIssueList){
        List<EvaluateIssue> oppositeIssueList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            EvaluateIssue evaluateIssue = new EvaluateIssue();
            // Saved picks are still matched by position, so a list saved for this view must also
            // begin with the 头部 entry.
            if (evaluateIssueList != null && evaluateIssueList.size() > i) {
                evaluateIssue.setIssues(evaluateIssueList.get(i).getIssues());
            }
            if (i == 0) {
                evaluateIssue.setPart("头部");
                evaluateIssue.getBaseIssues().add("向左扭转");
                evaluateIssue.getBaseIssues().add("向右扭转");
                evaluateIssue.getBaseIssues().add("向左侧倾");
                evaluateIssue.getBaseIssues().add("向右侧倾");
            } else if (i == 1) {
                evaluateIssue.setPart("肩部");
                evaluateIssue.getBaseIssues().add("左侧耸肩");
                evaluateIssue.getBaseIssues().add("右侧耸肩");
                evaluateIssue.getBaseIssues().add("左侧塌肩");
                evaluateIssue.getBaseIssues().add("右侧塌肩");
            } else if (i == 2) {
                evaluateIssue.setPart("肩胛骨");
                evaluateIssue.getBaseIssues().add("肩带前引");
                evaluateIssue.getBaseIssues().add("肩带缩回");
            } else if (i == 3) {
                evaluateIssue.setPart("上肢");
                evaluateIssue.getBaseIssues().add("左侧间隙大");
                evaluateIssue.getBaseIssues().add("右侧间隙大");
            } else if (i == 4) {
                evaluateIssue.setPart("胸腰椎");
                evaluateIssue.getBaseIssues().add("S形");
                evaluateIssue.getBaseIssues().add("C形");
            } else if (i == 5) {
                evaluateIssue.setPart("骨盆");
                evaluateIssue.getBaseIssues().add("骨盆侧倾");
            } else if (i == 6) {
                evaluateIssue.setPart("臀线");
                evaluateIssue.getBaseIssues().add("左腿腿长");
                evaluateIssue.getBaseIssues().add("右腿腿长");
            } else if (i == 7) {
                evaluateIssue.setPart("髋关节");
                evaluateIssue.getBaseIssues().add("髋内收");
                evaluateIssue.getBaseIssues().add("髋外展");
                evaluateIssue.getBaseIssues().add("髋外旋");
                evaluateIssue.getBaseIssues().add("髋内旋");
            } else if (i == 8) {
                evaluateIssue.setPart("膝关节");
                evaluateIssue.getBaseIssues().add("左膝外旋");
                evaluateIssue.getBaseIssues().add("右膝外旋");
                evaluateIssue.getBaseIssues().add("左膝内旋");
                evaluateIssue.getBaseIssues().add("右膝内旋");
            } else if (i == 9) {
                evaluateIssue.setPart("足部");
                evaluateIssue.getBaseIssues().add("足扁平");
                evaluateIssue.getBaseIssues().add("内翻");
                evaluateIssue.getBaseIssues().add("外翻");
            }
            oppositeIssueList.add(evaluateIssue);
        }
        return oppositeIssueList;
    }

    /**
     * Fills a caller-owned entry in place rather than returning a new one. It sets the 站姿推 label
     * and appends the standing-push texts from getDynamicEvaluate(), which must be non-null, to
     * the existing base list. Calling it twice on the same entry appends the texts twice.
     */
    public static void getStandingPushIssue(EvaluateIssue evaluateIssue,CustomizeEvaluate customizeEvaluate){
        evaluateIssue.setPart("站姿推");
        evaluateIssue.getBaseIssues().addAll(customizeEvaluate.getDynamicEvaluate().getStandingPush());
    }

    /**
     * Uses the same in-place fill as getStandingPushIssue, with the standing-pull texts. Any texts
     * already in the base list stay ahead of the appended ones.
     */
    public static void getStandingPullIssue(EvaluateIssue evaluateIssue,CustomizeEvaluate customizeEvaluate){
        evaluateIssue.setPart("站姿拉");
        evaluateIssue.getBaseIssues().addAll(customizeEvaluate.getDynamicEvaluate().getStandingPull());
    }

    /**
     * Uses the same pattern for the overhead squat texts under the 过顶蹲起 label.
     */
    public static void getSquatOverHeadIssue(EvaluateIssue evaluateIssue,CustomizeEvaluate customizeEvaluate){
        evaluateIssue.setPart("过顶蹲起");
        evaluateIssue.getBaseIssues().addAll(customizeEvaluate.getDynamicEvaluate().getSquatOverhead());
    }

    /**
     * Uses the same pattern for the single-leg squat texts. With an empty source list, the entry
     * gets its label but no new base issues.
     */
    public static void getSquatSingleLegIssue(EvaluateIssue evaluateIssue,CustomizeEvaluate customizeEvaluate){
        evaluateIssue.setPart("单腿下蹲");
        evaluateIssue.getBaseIssues().addAll(customizeEvaluate.getDynamicEvaluate().getSquatSingleLeg());
    }
}
