/*
 * Tests ApplyGameGodPresenter with a Model made by a dynamic proxy that answers every call with
 * one reply parsed from JSON, and a fake view that records the skill detail it receives.
 * requestSkillDetail parses the reply with Gson into BaseResponse, builds the presenter, installs
 * an error handler that fails the test on any error, makes the request, then idles the main looper
 * so a posted delivery reaches the view. The same view is reused across calls, so it is reset
 * between them.
 */
package com.game.pwy.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.result.ApplySkillInfoDetail;
import com.game.pwy.http.entity.result.MineSkillInfoData;
import com.game.pwy.mvp.contract.ApplyGameGodContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** A reply reaches the view only when its code is "0" (through the main looper, as on a device: TestGameApplication). */
@RunWith(RobolectricTestRunner.class)
public class ApplyGameGodPresenterTest {

    private final FakeView view = new FakeView();

    @Test
    public void onlyCodeZeroDeliversTheSkillDetail() {
        requestSkillDetail("{\"code\":\"0\",\"desc\":\"ok\",\"result\":{\"imgUrl\":\"a.png\",\"level\":2}}");
        assertEquals(2, view.detail.getLevel());

        // Cleared so that the second assert sees only what the code "324" reply delivers.
        view.detail = null;
        requestSkillDetail("{\"code\":\"324\",\"desc\":\"busy\",\"result\":{\"imgUrl\":\"a.png\",\"level\":2}}");
        assertNull(view.detail);
    }

    private void requestSkillDetail(String reply) {
        // The TypeToken keeps the generic type, so result is parsed as ApplySkillInfoDetail rather
        // than a plain map.
        BaseResponse<ApplySkillInfoDetail> response = new Gson().fromJson(reply,
                new TypeToken<BaseResponse<ApplySkillInfoDetail>>() { }.getType());
        // Every Model method, whatever its arguments, returns Observable.just of the same
        // response.
        ApplyGameGodContract.Model model = (ApplyGameGodContract.Model) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ApplyGameGodContract.Model.class},
                (proxy, method, args) -> Observable.just(response));
        ApplyGameGodPresenter presenter = new ApplyGameGodPresenter(model, view);
        // Any error reaching the handler throws AssertionError, so a failure path cannot pass
        // quietly as "nothing delivered".
        presenter.mErrorHandler = RxErrorHandler.builder().with(RuntimeEnvironment.getApplication())
                .responseErrorListener((context, t) -> { throw new AssertionError(t); }).build();
        presenter.requestApplyGameSkillDetail(7, true, 0);
        // Without this idle the posted delivery would not yet have run when the test reads
        // view.detail.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reports RESUMED from construction, so the view is already active when the presenter receives
     * it.
     */
    private static class FakeView implements ApplyGameGodContract.View, LifecycleOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        ApplySkillInfoDetail detail;

        FakeView() {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @Override
        public void onGetSkillInfoDetail(@NonNull ApplySkillInfoDetail result) {
            detail = result;
        }

        @Override
        public void onGetLastMineApplyInfo(@NonNull MineSkillInfoData result) {
        }

        @Override
        public void showMessage(String message) {
        }
    }
}
