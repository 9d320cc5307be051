// Stand-in for Fragmentation (me.yokeyword.fragmentation): the androidx fragment transactions behind
// SupportActivity and SupportFragment. Each fragment is tagged with its class name; every start() is one back stack
// entry named by that tag, so back press pops the fragments started on top of a root.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class TransactionDelegate {
    private TransactionDelegate() {
    }

    /** Adds the fragments to the container; only the one at showPosition stays shown. */
    static void loadRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows the fragment and hides the others shown in its container. */
    static void showHide(FragmentManager fm, ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        for (Fragment f : fm.getFragments()) {
            if (f != show && f.getId() == show.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Adds the fragment over the one shown in the container, as a back stack entry. */
    static void start(FragmentManager fm, int containerId, ISupportFragment toFragment, int launchMode, FragmentAnimator animator) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        if (launchMode == ISupportFragment.SINGLETASK && fm.findFragmentByTag(tag) != null) {
            popTo(fm, tag);
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        Fragment top = topFragment(fm, containerId);
        if (top != null) {
            ft.hide(top);
        }
        ft.add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /** Pops every fragment started above the one tagged tag. */
    private static void popTo(FragmentManager fm, String tag) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, 0);
                return;
            }
        }
        // a root fragment: pop everything started above the roots
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** The last added fragment shown in the container. */
    static Fragment topFragment(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getId() == containerId && !f.isHidden() && !f.isRemoving()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Back press: the shown fragment's children first, then the fragment's own onBackPressedSupport, then this
     * manager's back stack. Returns false when nothing took it.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && !f.isHidden() && f.isAdded()) {
                if (dispatchBackPressed(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport()) {
                    return true;
                }
                break;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
