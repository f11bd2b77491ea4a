/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity of Fragmentation (not served by the
 * registry): an AppCompatActivity that loads a root fragment into a container, starts fragments on
 * top of it and pops them (see FragmentStack), and on back first asks the fragment the user sees
 * (onBackPressedSupport), then pops the top fragment, or finishes when only the root is left.
 * Fragments change without animation, so each change is complete as soon as the call returns.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private boolean mDispatchingBack;

    /**
     * Where an activity names the animations for its fragment changes. The stand-in changes
     * fragments without animation, so nothing asks for it.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        if (mDispatchingBack) {
            // Called again from onBackPressedSupport: the plain activity back (finish).
            finish();
            return;
        }
        mDispatchingBack = true;
        try {
            if (dispatchBack(FragmentStack.active(getSupportFragmentManager()))) {
                return;
            }
            onBackPressedSupport();
        } finally {
            mDispatchingBack = false;
        }
    }

    /** Asks the fragment seen inside the given one first, then the fragment itself. */
    private boolean dispatchBack(ISupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        Fragment f = (Fragment) fragment;
        if (f.isAdded() && dispatchBack(FragmentStack.active(f.getChildFragmentManager()))) {
            return true;
        }
        return fragment.onBackPressedSupport();
    }

    /** Back not handled by a fragment: pops the top fragment, or finishes at the root. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentStack.pop(getSupportFragmentManager());
        } else {
            finish();
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Puts a fragment on top of the top one (or into the content view when there is none). */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = FragmentStack.top(getSupportFragmentManager());
        if (top == null) {
            FragmentStack.loadRoot(getSupportFragmentManager(), android.R.id.content, toFragment);
        } else {
            Fragment from = (Fragment) top;
            FragmentStack.start(getSupportFragmentManager(), from, from.getId(), toFragment);
        }
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        return FragmentStack.find(fm, fragmentClass);
    }
}
