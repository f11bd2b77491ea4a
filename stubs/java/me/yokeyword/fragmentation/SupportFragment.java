/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment of Fragmentation (not served by the
 * registry): an androidx Fragment that starts, replaces and pops fragments in its own container
 * (start, startWithPop, pop), loads child fragments (loadRootFragment), finds fragments of its
 * manager, and is told when it becomes / stops being the fragment the user sees
 * (onSupportVisible / onSupportInvisible; onLazyInitView once, the first time). _mActivity is the
 * SupportActivity it is attached to.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    private static int sSuppressVisibility;

    protected SupportActivity _mActivity;

    private boolean mIsSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSaveInstanceState;

    static void suppressVisibility(boolean suppress) {
        sSuppressVisibility += suppress ? 1 : -1;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof SupportActivity) {
            _mActivity = (SupportActivity) activity;
        } else if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisibility();
    }

    /** Seen when resumed, not hidden, its page current (ViewPager), and its parent seen. */
    void updateSupportVisibility() {
        if (sSuppressVisibility > 0) {
            return;
        }
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible != mIsSupportVisible) {
            dispatchSupportVisible(visible);
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void dispatchSupportVisible(boolean visible) {
        mIsSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSaveInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisibility();
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---------------------------------------------------------------- navigation

    /** Loads a fragment into one of this fragment's own containers (child fragments). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Puts a fragment on top of this one, in the same container; back returns here. */
    public void start(ISupportFragment toFragment) {
        FragmentStack.start(getParentFragmentManager(), this, getId(), toFragment);
    }

    /** Puts a fragment in place of this one; back skips this one. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPop(getParentFragmentManager(), this, toFragment);
    }

    /** Removes the top fragment of this fragment's manager and shows the one below. */
    public void pop() {
        FragmentStack.pop(getParentFragmentManager());
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getParentFragmentManager(), showFragment, hideFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getFragmentManager();
        return FragmentStack.find(fm, fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getFragmentManager());
    }
}
