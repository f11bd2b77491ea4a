/*
 * Stand-in for me.yokeyword.fragmentation.ISupportFragment of Fragmentation (not served by the
 * registry): what SupportActivity and SupportFragment ask of a fragment they start, show, hide and
 * pop. SupportFragment implements it.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /** Called each time the fragment becomes the one the user sees. */
    void onSupportVisible();

    /** Called each time the fragment stops being the one the user sees. */
    void onSupportInvisible();

    /** Called once, the first time the fragment becomes visible. */
    void onLazyInitView(Bundle savedInstanceState);

    boolean isSupportVisible();

    /** Back was pressed while this fragment was on top; true when it handled it. */
    boolean onBackPressedSupport();
}
