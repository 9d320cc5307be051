// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX line), which no registry serves: an AppCompat
// activity that loads root fragments into a container and routes back press to its fragments (top fragment, then
// the fragment back stack) before finishing.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    /** The animations of the fragment transactions in this activity; none unless overridden. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, 0, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** The fragment of that class (tagged with its class name), or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showHideFragment(ISupportFragment showFragment) {
        TransactionDelegate.showHide(getSupportFragmentManager(), showFragment);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (!TransactionDelegate.dispatchBackPressed(getSupportFragmentManager())) {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
