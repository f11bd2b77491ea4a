/*
 * Stand-in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator of Fragmentation (not
 * served by the registry): fragments slide in and out sideways, using the platform's slide
 * animations (the stand-in ships no animation resources of its own).
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
