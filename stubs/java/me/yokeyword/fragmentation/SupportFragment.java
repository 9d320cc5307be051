// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX line), which no registry serves: a fragment that
// starts other fragments over itself (for a result, single-task, or replacing itself), loads child root fragments,
// and tells when it becomes visible or hidden to the user (onSupportVisible/onSupportInvisible, onLazyInitView the
// first time).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        if (!isHidden() && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible)) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }

    /** Called once, the first time this fragment becomes visible. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** The animations of the transactions that start this fragment; null = the activity's. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    /** Back press reached this fragment; true = handled here, false = pop it (or finish the activity). */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** The child fragment of that class (tagged with its class name), or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate.showHide(getChildFragmentManager(), showFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /** Starts the fragment over this one, in this fragment's container. */
    public void start(ISupportFragment toFragment, int launchMode) {
        TransactionDelegate.start(getParentFragmentManager(), getId(), toFragment, launchMode, animatorOf(toFragment));
    }

    /** Like start; when the started fragment closes, this one gets onFragmentResult(requestCode, its result). */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.mResultTarget = this;
        to.mRequestCode = requestCode;
        start(toFragment);
    }

    /** Starts the fragment in place of this one: back then returns to the fragment below this one. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int containerId = getId();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            TransactionDelegate.start(fm, containerId, toFragment, STANDARD, animatorOf(toFragment));
        } else {
            Fragment to = (Fragment) toFragment;
            fm.beginTransaction().remove(this).add(containerId, to, to.getClass().getName()).commitAllowingStateLoss();
        }
    }

    /** Closes this fragment, showing the one below it. */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /** The result that the fragment which started this one for a result receives when this one closes. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRemoving() && mResultTarget != null) {
            SupportFragment target = mResultTarget;
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    private FragmentAnimator animatorOf(ISupportFragment toFragment) {
        FragmentAnimator animator = ((SupportFragment) toFragment).onCreateFragmentAnimator();
        FragmentActivity activity = getActivity();
        if (animator == null && activity instanceof SupportActivity) {
            animator = ((SupportActivity) activity).getFragmentAnimator();
        }
        return animator;
    }
}
