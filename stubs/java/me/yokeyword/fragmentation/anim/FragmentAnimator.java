/*
 * Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator of Fragmentation (not served by
 * the registry): the four animation resources (0 = none) an activity names for fragments entering,
 * leaving, and coming back when one above them is popped.
 */
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
