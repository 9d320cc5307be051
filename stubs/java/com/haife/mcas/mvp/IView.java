// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the view side of a presenter (an activity or fragment of the app).
package com.haife.mcas.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    /** A reply of the server that the view reads itself. */
    default void onGetServerEntity(Object serverEntity) {
    }

    /**
     * A presenter's signal, an intent that names no screen (starting it would find no activity); a view that acts on
     * it overrides this, so by default nothing starts.
     */
    default void launchActivity(Intent intent) {
    }

    /** Closes this view, as back would. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).onBackPressed();
        } else if (this instanceof Fragment) {
            ((Fragment) this).requireActivity().onBackPressed();
        }
    }
}
