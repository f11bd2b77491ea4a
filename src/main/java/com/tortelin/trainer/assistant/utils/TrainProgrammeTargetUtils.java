/*
 * Builds a new list holding one fixed choice label; the type argument is not read.
 */
package com.tortelin.trainer.assistant.utils;

import java.util.ArrayList;
import java.util.List;

public class TrainProgrammeTargetUtils {
    public static List<String> getChoice(String type){
        List<String> choices = new ArrayList<>();
        choices.add("+ 训练项目");
        return choices;
    }
}
