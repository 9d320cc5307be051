/*
 * Adds a gift page to the RongIM chat extension panel, where the user sees their balance, picks
 * one gift from a paged grid and sends it. The gift list, balance and send requests each build a
 * fresh Retrofit client, pass the login token stored in SPUtils, and deliver their results on the
 * main thread. The gift list is requested when the plugin is constructed, and requested again on
 * click if it is still empty. The shared giftBean list backs the adapter. After the server accepts
 * a send, a custom RongIM message carries the gift as JSON, and once delivery succeeds the gift is
 * posted on EventBus.
 */
package com.game.pwy.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.http.api.service.HomeService;
import com.game.pwy.http.api.service.PersonService;
import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.base.FloatOrderData;
import com.game.pwy.http.entity.bean.GiftSvgBean;
import com.game.pwy.http.entity.bean.IMGiftMessage;
import com.game.pwy.http.entity.result.LoginResult;
import com.game.pwy.mvp.ui.adapter.ImGiftAdapter;
import com.game.pwy.utils.CommonUtilsKt;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImGiftPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    protected Context context;

    protected Conversation.ConversationType conversationType;

    protected String targetId;

    /**
     * Backing list shared by the adapter, the selection listener and the send flow.
     * requestGiftList fills it, and it is indexed by adapter position.
     */
    List<GiftSvgBean> giftBean = new ArrayList<>();
    private ImGiftAdapter imGiftAdapter;
    private LoginResult loginResult;
    private TextView balanceTv;
    private  QMUITipDialog loadDialog;
    /**
     * Built with a response-error listener that does nothing, so only the subscribers' own onError
     * overrides react to failures.
     */
    private final RxErrorHandler mRxErrorHandler;

    public ImGiftPlugin(Context context) {
        mRxErrorHandler = RxErrorHandler
                .builder()
                .with(context)
                .responseErrorListener((context1, t) -> {
                })
                .build();
        // Starts loading gifts at construction so that data may already be present when onClick
        // builds the adapter.
        requestGiftList();

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        // Keeps the context the extension framework supplies when it asks for the icon.
        this.context = context;
        return ContextCompat.getDrawable(context, R.mipmap.icon_im_plugin_gift);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_gift_sight);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The balance request starts first, but its result is observed on the main thread. It
        // therefore arrives after this method returns, by which point balanceTv below has been
        // assigned.
        requestUserInfo();
        // The loading dialog must exist before the send button can be pressed, because
        // requestSendGift shows it without a null check.
        iniQmuiLoadDialog(currentFragment);
        targetId = extension.getTargetId();
        LayoutInflater inflater = LayoutInflater.from(currentFragment.getContext());
        @SuppressLint("InflateParams") final View pluginView = inflater.inflate(R.layout.im_gift_plugin_page, null);
        View backBtn = pluginView.findViewById(R.id.tv_back_page);
        balanceTv = pluginView.findViewById(R.id.tv_im_gift_amount);
        TextView rechargeBtn = pluginView.findViewById(R.id.tv_im_gift_recharge);
        ImageView sendBtn = pluginView.findViewById(R.id.tv_im_send_gift);
        RecyclerView imGiftRcv = pluginView.findViewById(R.id.rv_im_gift);
        // Two rows by four columns per page, paged horizontally, so each page holds eight gifts.
        // The snap helper makes swipes stop on page boundaries.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        imGiftRcv.setLayoutManager(pagerGridLayoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(imGiftRcv);
        imGiftAdapter = new ImGiftAdapter(giftBean);
        imGiftAdapter.bindToRecyclerView(imGiftRcv);
        extension.addPluginPager(pluginView);
        // Requests the list again if the constructor's request produced nothing, either because it
        // failed after its retries or because it returned a non-zero code.
        if (giftBean.size() == 0){
            requestGiftList();
        }
        // Single selection: the tapped position becomes checked, every other gift is unchecked,
        // and the whole grid redraws.
        imGiftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < giftBean.size(); i++) {
                giftBean.get(i).setChecked(i == position);
            }
            imGiftAdapter.notifyDataSetChanged();
        });
        rechargeBtn.setOnClickListener(v -> {
            // Hands the currently displayed balance text to the wallet route, selects its recharge
            // fragment, then collapses the extension panel.
            ARouter.getInstance().build("/mine/wallet")
                    .withString("EXTRA_FRAGMENT_INCOME_AMOUNT",balanceTv.getText().toString())
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_RECHARGE").navigation();
            extension.collapseExtension();
        });
        sendBtn.setOnClickListener(v -> {
            // Looks for the checked gift; with the single-selection listener at most one matches.
            // If nothing is checked, giftCode stays null and a prompt is shown instead of a
            // request.
            String giftCode = null;
            int giftPosition = 0;
            for (int i = 0; i < giftBean.size();i++){
                if (giftBean.get(i).isChecked()==true){
                    giftCode = giftBean.get(i).getCode();
                    giftPosition = i;
                }
            }
            if (targetId != null && giftCode != null){
                requestSendGift(targetId,giftCode,giftPosition,currentFragment);
            }else {
                showMessage(currentFragment,"亲~ 请选择礼物哦");
            }
        });

        backBtn.setOnClickListener(v -> {
            // Removes this gift page from the extension panel.
            extension.removePluginPager(pluginView);
        });
    }

    /**
     * Fetches the gift catalogue with the stored token, retrying up to 3 times at 1000 ms
     * intervals. Results are appended to giftBean rather than replacing it. The adapter is
     * refreshed only if onClick has already created it.
     */
    public void requestGiftList(){
        getRetrofit().create(HomeService.class)
                .requestImGiftData(SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                 .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .retryWhen(new RetryWithDelay(3, 1000))
                   .subscribe(new ErrorHandleSubscriber<BaseResponse<List<GiftSvgBean>>>(mRxErrorHandler) {

                       @Override
                       public void onNext(@NonNull BaseResponse<List<GiftSvgBean>> listBaseResponse) {
                           // A code of "0" marks success; any other code leaves the list
                           // unchanged.
                           if (listBaseResponse.getCode().equals("0")){
                               giftBean.addAll(listBaseResponse.getResult());
                               if (imGiftAdapter != null){
                                   imGiftAdapter.notifyDataSetChanged();
                               }
                           }
                       }
                   });
    }

    /**
     * Asks the server to charge the gift and, on success, sends an IM gift message into the chat.
     * The loading dialog is dismissed in both onNext and onError. Unlike the other two requests,
     * this one has no retry.
     */
    public void requestSendGift(String targetId,String giftCode,int giftPosition,Fragment currentFragment){
        loadDialog.show();
        getRetrofit().create(HomeService.class)
                .requestSendGift(targetId,giftCode,SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                  .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<FloatOrderData>>(mRxErrorHandler) {

                        @Override
                        public void onNext(@NonNull BaseResponse<FloatOrderData> baseResponse) {
                            loadDialog.dismiss();
                            if (baseResponse.getCode().equals("0")){
                                showMessage(currentFragment,"赠送成功");
                                // The message is always sent as a private conversation to the
                                // plugin's stored targetId.
                                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                                GiftSvgBean giftSvaBean = giftBean.get(giftPosition);
                                Double imGift = giftBean.get(giftPosition).getMoney();
                                // Decorates the selected bean in place before it is serialized
                                // with Gson into the message body. The recipient and sender texts
                                // are built from its money via transformAPPMoney, and the sender
                                // id is the user name stored in SPUtils.
                                giftSvaBean.setRecipientMessage("打赏金额" + CommonUtilsKt.transformAPPMoney(imGift) + "已存入钱包");
                                giftSvaBean.setSenderMessage("送出金额" + CommonUtilsKt.transformAPPMoney(imGift));
                                giftSvaBean.setSendUserId(SPUtils.getInstance().getString("SP_USER_NAME"));
                                IMGiftMessage imGiftmessage = IMGiftMessage.obtain(new Gson().toJson(giftSvaBean));
                                Message mMessage = Message.obtain(ImGiftPlugin.this.targetId, conversationType, imGiftmessage);
                                RongIM.getInstance().sendMessage(mMessage, "", "", new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        // The bean is posted on EventBus only after RongIM reports
                                        // that the message was sent. The attach and error
                                        // callbacks do nothing.
                                        EventBus.getDefault().post(giftSvaBean);
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    }
                                });

                            }else {
                                // A non-zero code shows the server's description text as the tip.
                                showMessage(currentFragment,baseResponse.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Network or parsing failures first go through the error handler, then
                            // show a generic failure tip.
                            showMessage(currentFragment,"赠送失败，请稍后重试");
                            loadDialog.dismiss();
                        }
                    });

    }

    /**
     * Fetches the current user's profile, with retries, and writes its balance into balanceTv. A
     * non-zero code or a null result leaves the text unchanged.
     */
    public void requestUserInfo(){
        getRetrofit().create(PersonService.class)
                .requestUserInfo(SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 1000))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResult>>(mRxErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseResponse<LoginResult> loginResult) {
                        if (loginResult.getCode().equals("0")){
                            ImGiftPlugin.this.loginResult = loginResult.getResult();
                            if (ImGiftPlugin.this.loginResult != null){
                                balanceTv.setText(String.valueOf(ImGiftPlugin.this.loginResult.getBalance()));
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new Retrofit instance on every call, with the base URL passed through Api.host and
     * with Gson conversion and RxJava2 call adaptation.
     */
    private Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(com.game.pwy.http.api.Api.host("https://app.giftservice.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Shows a transient tip and dismisses it after 1500 ms, using a Handler on the calling
     * thread's looper. A null fragment shows nothing.
     */
    public void showMessage(Fragment currentFragment,String message){
        if (currentFragment != null){
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(currentFragment.getContext())
                    .setTipWord(message)
                    .create();
            tipDialog.show();
            new Handler().postDelayed(tipDialog::dismiss,1500);
        }
    }

    /**
     * Creates a loading-style tip dialog on the fragment's context without showing it. Each
     * onClick replaces the previous one.
     */
    private void iniQmuiLoadDialog(@NonNull Fragment currentFragment) {
        loadDialog = new QMUITipDialog.Builder(currentFragment.getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(currentFragment.getString(R.string.qmui_load_tip_word))
                .create();
    }

    /**
     * No activity results are handled here, and the permission callback always returns false.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int i, String[] strings, int[] ints) {
        return false;
    }
}
