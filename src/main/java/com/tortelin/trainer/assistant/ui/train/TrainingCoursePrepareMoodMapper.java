/*
 * Either direction returns -1 for null or out-of-range input. For example, mood 3 gives index 2
 * and index 0 gives mood 1, while mood 5 or index 4 gives -1.
 */
package com.tortelin.trainer.assistant.ui.train;

// Maps trainee mood values 1..4 to list selection indices 0..3 and back.
final class TrainingCoursePrepareMoodMapper {

    private static final int INVALID_SELECTION_INDEX = -1;

    private TrainingCoursePrepareMoodMapper() {
    }

    static int toSelectionIndex(Integer traineeMood) {
        if (traineeMood == null || traineeMood < 1 || traineeMood > 4) {
            return INVALID_SELECTION_INDEX;
        }
        return traineeMood - 1;
    }

    static int toMoodValue(int selectionIndex) {
        if (selectionIndex < 0 || selectionIndex > 3) {
            return INVALID_SELECTION_INDEX;
        }
        return selectionIndex + 1;
    }
}
