/*
 * Feedback form screen with an optional picture. setupFragmentComponent builds the Dagger
 * component that supplies mPresenter. initView inflates the layout inside a swipe-back container,
 * and initData wires the dialog, the counter and the click handlers. Tapping the image asks for
 * storage permissions, opens the gallery and stores the chosen picture in file, which the submit
 * handler later reads to choose the presenter call. The presenter reports back through
 * showLoading, hideLoading and showMessage, and any message ends by leaving the screen.
 */
package com.game.pwy.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.game.pwy.R;
import com.game.pwy.di.component.DaggerPersonalDataComponent;
import com.game.pwy.di.module.PersonalDataModule;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.mvp.contract.PersonalDataContract;
import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.game.pwy.mvp.ui.activity.SettingActivity;
import com.haife.mcas.base.BaseSwipeBackFragment;
import com.haife.mcas.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

public class AppSuggestionFragment extends BaseSwipeBackFragment<PersonalDataPresenter>
        implements PersonalDataContract.View {

    /**
     * These views are assigned by AppSuggestionFragment_ViewBinding and become null after unbind,
     * so they are only usable between binding and unbinding.
     */
    @BindView(R.id.et_suggestion_content)
    EditText contentEt;
    @BindView(R.id.et_suggestion_phone)
    EditText phoneEt;
    @BindView(R.id.tv_suggestion_content_size)
    TextView contentSizeTv;
    @BindView(R.id.iv_suggestion_add_img)
    ImageView questionIv;
    @BindView(R.id.qbtn_suggestion)
    QMUIRoundButton submitBtn;

    /**
     * Created in iniQmuiLoadDialog during initData, so showLoading and hideLoading rely on
     * initData having already run.
     */
    private QMUITipDialog mTipDialog;
    private RxPermissions rxPermissions;
    /**
     * The picked image. null means no picture, so submit sends the text only. A later pick
     * replaces it, and a cancelled pick leaves it unchanged.
     */
    private File file;

    public static AppSuggestionFragment newInstance() {
        return new AppSuggestionFragment();
    }

    /**
     * 初始化加载Dialog
     */
    private void iniQmuiLoadDialog() {
        mTipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create();
        // The top bar title is changed only when the host is SettingActivity; other hosts keep
        // their own title.
        if (getActivity() instanceof SettingActivity) {
            ((QMUITopBar) ((SettingActivity) getActivity()).findViewById(R.id.qtb_setting)).setTitle(getString(R.string.mine_suggestion))
                    .setTypeface(Typeface.DEFAULT_BOLD);
        }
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
        View view = inflater.inflate(R.layout.fragment_app_suggestion, container, false);
        View attachView = attachToSwipeBack(view);
        return attachView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        iniQmuiLoadDialog();
        // Tied to this fragment; requestPermissions uses it for every image tap.
        rxPermissions = new RxPermissions(this);
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the full field text rather than the changed range. For example, 57
                // characters gives "57/200". The listener only shows the count.
                String str = String.valueOf(contentEt.getText().toString().length());
                contentSizeTv.setText(str + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        questionIv.setOnClickListener(v -> {
            requestPermissions();
        });
        submitBtn.setOnClickListener(v -> {
            //提交反馈
            String content = contentEt.getText().toString();
            String phone = phoneEt.getText().toString();
            // StringUtils.isEmpty is true only for null or zero length, so text made only of
            // spaces passes and is submitted.
            if (StringUtils.isEmpty(content)) {
                QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext()).setTipWord("请补充问题描述").create();
                tipDialog.show();
                // The hint closes itself after 1500 ms and the form stays open for editing.
                new Handler().postDelayed(tipDialog::dismiss, 1500);
                return;
            }
            // Without an image the suggestion goes straight to requestAppSuggestion with null in
            // the image slot. With an image, the local path goes to requestSuggestionImgQIToken
            // together with the text and phone instead.
            if (file == null) {
                mPresenter.requestAppSuggestion(content, null, phone);
            } else {
                mPresenter.requestSuggestionImgQIToken(file.getAbsolutePath(), content, phone);
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog built in initData; before initData it is still null.
        mTipDialog.show();
    }

    @Override
    public void hideLoading() {
        mTipDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Unlike the empty-content hint, this path goes on to close the screen.
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(getContext())
                .setTipWord(message)
                .create();
        tipDialog.show();
        // Every message closes the screen. The tip hides after
        // 1.5 s, then killMyself waits another 1.5 s before going back.
        new Handler().postDelayed(() -> {
            tipDialog.dismiss();
            killMyself();
        }, 1500);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // The activity is checked again after the delay, because the fragment may have been
        // detached by then.
        new Handler().postDelayed(() -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }, 1500);
    }

    @Override
    public void onSupportVisible() {

    }

    private void choosePic() {
        // Picks from external image storage. Request code 100 must match the check in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick are ignored, so any earlier file stays
        // selected.
        if (requestCode == 100 && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                Uri originalUri = data.getData();
                file = UriUtils.uri2File(originalUri);
                // The preview is cropped into the add-image view itself, so the tap target now
                // shows the chosen picture.
                Glide.with(this)
                        .load(file)
                        .centerCrop()
                        .into(questionIv);
            }
        }
    }

    private void requestPermissions() {
        // RxPermissions emits one Boolean, which is true only when both storage permissions are
        // granted.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // On a grant the gallery opens; on a refusal the user only sees a short
                        // toast.
                        if (granted) {
                            choosePic();
                        } else {
                            Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onGetUserInfo(LoginResult result) {

    }

}
