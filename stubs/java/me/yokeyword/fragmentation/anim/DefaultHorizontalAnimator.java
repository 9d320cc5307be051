// Stand-in for Fragmentation's DefaultHorizontalAnimator: a started fragment slides in from the right over the one
// it covers, and slides back out to the right when popped.
package me.yokeyword.fragmentation.anim;

import me.yokeyword.fragmentation.R;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }
}
