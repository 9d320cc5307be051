/*
 * Hosts a group's team information screen. setupActivityComponent builds the home component with a
 * module bound to this activity as its view, and that component injects the presenter. initView
 * turns on light status bar mode and returns the layout; initData takes the group detail from the
 * intent and loads a fragment built from it. The HomeContract.View callbacks here all have empty
 * bodies, so any results the presenter sends to this activity are ignored and the fragment does
 * the visible work.
 */
package com.game.pwy.mvp.ui.activity;

import android.os.Bundle;

import com.game.pwy.R;
import com.game.pwy.di.component.DaggerHomeComponent;
import com.game.pwy.di.module.HomeModule;
import com.game.pwy.http.entity.result.CustomServiceData;
import com.game.pwy.http.entity.result.GodUserSkillDetail;
import com.game.pwy.http.entity.result.GroupDetailInfo;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.http.entity.result.SearchAllResult;
import com.game.pwy.http.entity.result.SearchGroupResult;
import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.mvp.contract.HomeContract;
import com.game.pwy.mvp.presenter.HomePresenter;
import com.game.pwy.mvp.ui.fragment.GroupTeamInfoFragment;
import com.haife.mcas.base.BaseSupportActivity;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class GroupTeamInfoActivity extends BaseSupportActivity<HomePresenter> implements HomeContract.View {

    /**
     * Group details taken from the intent extra and passed on to the root fragment.
     */
    private GroupDetailInfo mGroupDetailInfo;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // HomeModule receives this activity as its view, so the injected HomePresenter reports
        // back through the callbacks below.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_group_team_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mGroupDetailInfo = (GroupDetailInfo) getIntent().getSerializableExtra("EXTRA_KEY_GROUP_DETAIL");
        // Skipped on recreation so the restored fragment is not loaded a second time. The detail
        // is passed on as read, which is null when the extra was absent.
        if (savedInstanceState == null) loadRootFragment(R.id.fl_group_container,GroupTeamInfoFragment.newInstance(mGroupDetailInfo));
    }

    @Override
    public void onGetAllSearchResult(SearchAllResult searchAllResult) {

    }

    @Override
    public void onGetCustomServiceList(List<CustomServiceData> customServiceData) {

    }

    @Override
    public void onGetGroupSearchResult(SearchGroupResult searchGroupResult) {

    }

    @Override
    public void onGetUserSearchResult(List<SearchUserResult> searchUserResult) {

    }

    @Override
    public void onGetUserInfo(LoginResult loginResult) {

    }

    @Override
    public void onGetGodUserSkillDetail(GodUserSkillDetail godUserSkillDetail) {

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
