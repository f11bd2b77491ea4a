/*
 * Part of the stand-in for Fragmentation (me.yokeyword.fragmentation, not served by the registry):
 * the fragment transactions behind loadRootFragment, start, startWithPop, pop, showHideFragment and
 * findFragment. Every fragment is added to its container and to the FragmentManager's back stack
 * (the one below is hidden), so a pop removes the top one and shows the one below. Transactions
 * run at once (commitAllowingStateLoss + executePendingTransactions) so the result is there when
 * the call returns. Afterwards every fragment of the manager is told whether it is now the one
 * the user sees.
 */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    static String tagOf(Object fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    static Fragment asFragment(ISupportFragment fragment) {
        if (!(fragment instanceof Fragment)) {
            throw new IllegalArgumentException("not a fragment: " + fragment);
        }
        return (Fragment) fragment;
    }

    /** Adds the fragment to the container as the bottom of the stack. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        Fragment to = asFragment(toFragment);
        if (to.isAdded()) {
            return;
        }
        String tag = tagOf(to);
        run(fm, fm.beginTransaction().add(containerId, to, tag).addToBackStack(tag));
    }

    /** Adds the fragment on top of the given one, in the same container, and hides that one. */
    static void start(FragmentManager fm, Fragment from, int containerId, ISupportFragment toFragment) {
        Fragment to = asFragment(toFragment);
        String tag = tagOf(to);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag);
        if (from != null && from.isAdded() && !from.isHidden()) {
            ft.hide(from);
        }
        ft.addToBackStack(tag);
        run(fm, ft);
    }

    /** Pops the given fragment (and any above it), then starts the new one where it was. */
    static void startWithPop(FragmentManager fm, Fragment from, ISupportFragment toFragment) {
        int containerId = from.getId();
        SupportFragment.suppressVisibility(true);
        try {
            String tag = from.getTag();
            if (tag != null && inBackStack(fm, tag)) {
                fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                fm.beginTransaction().remove(from).commitNowAllowingStateLoss();
            }
            Fragment top = top(fm, containerId);
            start(fm, top, containerId, toFragment);
        } finally {
            SupportFragment.suppressVisibility(false);
        }
        refresh(fm);
    }

    /** Removes the top fragment of the back stack and shows the one below. */
    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            SupportFragment.suppressVisibility(true);
            try {
                fm.popBackStackImmediate();
            } finally {
                SupportFragment.suppressVisibility(false);
            }
            refresh(fm);
        }
    }

    static void showHide(FragmentManager fm, ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = asFragment(showFragment);
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hideFragment != null) {
            Fragment hide = asFragment(hideFragment);
            if (hide != show) {
                ft.hide(hide);
            }
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f instanceof ISupportFragment && f.getId() == show.getId()) {
                    ft.hide(f);
                }
            }
        }
        run(fm, ft);
    }

    /** The most recently added fragment of that exact class in the manager, or null. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass && !f.isRemoving()) {
                return (T) f;
            }
        }
        return null;
    }

    /** The most recently added fragment of the stack, in any container. */
    static ISupportFragment top(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving() && f.getId() != 0) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    private static Fragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.isAdded() && !f.isRemoving() && f.getId() == containerId) {
                return f;
            }
        }
        return null;
    }

    /** The fragment the user sees: the top one that is not hidden, or null. */
    static ISupportFragment active(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint() && f.getId() != 0) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    private static boolean inBackStack(FragmentManager fm, String name) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private static void run(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        SupportFragment.suppressVisibility(true);
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException busy) {
            // The manager is already running transactions (called from inside one): this one runs
            // right after, on the manager's own pass, and the fragments' own callbacks tell them.
        } finally {
            SupportFragment.suppressVisibility(false);
        }
        refresh(fm);
    }

    /** Tells every fragment of the manager, and the fragments inside them, whether it is now seen. */
    static void refresh(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) {
                ((SupportFragment) f).updateSupportVisibility();
            }
            if (f != null && f.isAdded()) {
                refresh(f.getChildFragmentManager());
            }
        }
    }
}
