/*
 * A swipe-back screen where the user enters a payment account and saves it through
 * PersonalDataPresenter. setupFragmentComponent injects the presenter, and initData then builds
 * the loading dialog and hands the account EditText to the presenter's read request. The save
 * button in the top bar checks that the text is not empty before asking the presenter to save it.
 * As a PersonalDataContract.View, the fragment offers showLoading, hideLoading, showMessage and
 * killMyself for the presenter to call. Top-bar buttons are added in onSupportVisible and removed
 * in onSupportInvisible. They go on SettingActivity's bar when that activity hosts the fragment,
 * and on the fragment's own bar otherwise.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerPersonalDataComponent;
import com.game.pwy.di.module.PersonalDataModule;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.mvp.contract.PersonalDataContract;
import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.game.pwy.mvp.ui.activity.SettingActivity;
import com.haife.mcas.base.BaseSwipeBackFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class BindAirPayFragment extends BaseSwipeBackFragment<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.et_air_pay_account)
    EditText accountEt;
    @BindView(R.id.qtb_bind_air_pay)
    QMUITopBar mQMUITopBar;
    /**
     * The loading dialog is built once in initData and reused by every showLoading and hideLoading
     * call.
     */
    private QMUITipDialog mTipDialog;

    public static BindAirPayFragment newInstance() {
        return new BindAirPayFragment();
    }

    private void iniQmuiLoadDialog() {
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPersonalDataComponent
                .builder()
                .appComponent(appComponent)
                .personalDataModule(new PersonalDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_air_pay, container, false);
        return attachToSwipeBack(view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog must be built before the presenter request, because showLoading and
        // hideLoading use mTipDialog without a null check.
        iniQmuiLoadDialog();
        mPresenter.requestReadAliAccount(accountEt);
    }

    /**
     * Runs every time the fragment becomes visible and adds a save button each time.
     * onSupportInvisible removes the added views so buttons do not pile up.
     */
    @Override
    public void onSupportVisible() {
        // Inside SettingActivity the activity's qtb_setting is used and mQMUITopBar is not made
        // visible. Otherwise the fragment's own bar is shown with a back button.
        if (getActivity() instanceof SettingActivity) {
            QMUITopBar withoutFragmentTopBar = ((SettingActivity) getActivity()).findViewById(R.id.qtb_setting);
            withoutFragmentTopBar.setTitle(getString(R.string.bind_air_account_hint)).setTypeface(Typeface.DEFAULT_BOLD);
            // The same button id is passed every time. The earlier button is removed in
            // onSupportInvisible, so at most one save button is on the bar.
            QMUIAlphaImageButton imageButton = withoutFragmentTopBar.addRightImageButton(R.mipmap.icon_top_right_save_btn, R.id.qmui_top_right_btn);
            imageButton.setOnClickListener(view -> requestAirAccountUpdate());
        } else {
            mQMUITopBar.setVisibility(View.VISIBLE);
            mQMUITopBar.setTitle(getString(R.string.bind_air_account_hint)).setTypeface(Typeface.DEFAULT_BOLD);
            // Only the fragment's own bar gets a back button. It calls the activity's
            // onBackPressed, which is also what killMyself uses to close the screen.
            mQMUITopBar.addLeftBackImageButton().setOnClickListener(view -> getActivity().onBackPressed());
            QMUIAlphaImageButton imageButton = mQMUITopBar.addRightImageButton(R.mipmap.icon_top_right_save_btn, R.id.qmui_top_right_btn);
            imageButton.setOnClickListener(view -> requestAirAccountUpdate());
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // This must take the same branch as onSupportVisible, so it clears the same bar the
        // buttons were added to. On the activity's bar only the right views are removed, since no
        // left view was added there.
        if (getActivity() instanceof SettingActivity) {
            QMUITopBar withoutFragmentTopBar = ((SettingActivity) getActivity()).findViewById(R.id.qtb_setting);
            withoutFragmentTopBar.removeAllRightViews();
        } else {
            // This clears both the back button and the save button added on this bar, so the next
            // onSupportVisible starts from an empty bar.
            mQMUITopBar.removeAllLeftViews();
            mQMUITopBar.removeAllRightViews();
        }
    }

    /**
     * 保存支付宝账号信息
     */
    private void requestAirAccountUpdate() {
        String aliAccount = accountEt.getText().toString();
        // StringUtils.isEmpty is true only for null or zero length. Text made only of spaces is
        // therefore sent to the presenter as an account.
        if (StringUtils.isEmpty(aliAccount)) {
            // The message asks the user to enter the payment account.
            showMessage("请输入支付宝账户");
        } else {
            mPresenter.requestSaveAliAccount(aliAccount);
        }
    }

    @Override
    public void showLoading() {
        mTipDialog.show();
    }

    @Override
    public void hideLoading() {
        mTipDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        QMUITipDialog tipDialog;
        // A new dialog is built on each call. Two messages shown close together each get their own
        // dialog and their own timer.
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(message)
                .create();
        tipDialog.show();
        // A Handler built with no looper argument uses the calling thread's looper. This method
        // must therefore run on a thread that has one, which is normally the main thread. The
        // dialog closes 1500 ms later.
        new Handler().postDelayed(() -> tipDialog.dismiss(), 1500);
    }

    @Override
    public void onGetUserInfo(LoginResult loginResult) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // The 1500 ms delay matches showMessage, so the last message stays visible until the
        // screen closes.
        new Handler().postDelayed(() -> {
            // During the delay the fragment may be detached, in which case getActivity returns
            // null. The check skips the back press then.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }, 1500);
    }
}
