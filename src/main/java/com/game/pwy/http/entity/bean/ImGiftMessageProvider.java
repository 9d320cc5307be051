/*
 * Draws a custom gift message in the IM conversation list, and supplies its summary text and tap
 * action. bindView, getContentSummary and onItemClick each parse the message's extra JSON into a
 * new GiftSvgBean. Each then branches on whether sendUserId is present and equals the SP_USER_NAME
 * value stored in SPUtils. newView inflates the row, and bindView looks up its views and fills
 * either the right (sent) cell or the left (received) cell.
 */
package com.game.pwy.http.entity.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.glide.GlideArms;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers this provider for IMGiftMessage rows: portrait shown, no progress indicator, not
 * centred, and the summary is not prefixed with the sender name.
 */
@ProviderTag(messageContent = IMGiftMessage.class, showProgress = false, showPortrait = true, centerInHorizontal = false, showSummaryWithName = false)
public class ImGiftMessageProvider extends IContainerItemProvider.MessageProvider<IMGiftMessage> {

    private TextView leftTitleTv;
    private TextView rightTitleTv;
    private TextView leftAmountTv;
    private TextView rightAmountTv;
    private RelativeLayout leftGiftContainerRl;
    private RelativeLayout rightGiftContainerRl;
    private ImageView leftGiftLogoIv;
    private ImageView rightGiftLogoIv;
    private ImageView rightGiftBgIv;
    private ImageView leftGiftBgIv;
    /**
     * Written by getContentSummary with the result of its last own-user check, so it reflects
     * whichever message was summarised most recently.
     */
    private boolean isMineSend=false;

    @Override
    public void bindView(View view, int position, IMGiftMessage content, UIMessage message) {
        leftTitleTv = view.findViewById(R.id.tv_im_gift_message_left_title);
        rightTitleTv = view.findViewById(R.id.tv_im_gift_message_right_title);
        leftAmountTv = view.findViewById(R.id.tv_im_gift_message_left_amount);
        rightAmountTv = view.findViewById(R.id.tv_im_gift_message_right_amount);
        leftGiftContainerRl = view.findViewById(R.id.rl_im_gift_container_left);
        rightGiftContainerRl = view.findViewById(R.id.rl_im_gift_container_right);
        leftGiftLogoIv = view.findViewById(R.id.iv_im_gift_logo_left);
        rightGiftLogoIv = view.findViewById(R.id.iv_im_gift_logo_right);
        rightGiftBgIv = view.findViewById(R.id.iv_im_gift_bg_right);
        leftGiftBgIv = view.findViewById(R.id.iv_im_gift_bg_left);
        // Both cells are hidden before branching, so a row left visible by an earlier bind shows
        // nothing if neither branch matches, for example when sendUserId belongs to someone else.
        leftGiftContainerRl.setVisibility(View.GONE);
        rightGiftContainerRl.setVisibility(View.GONE);
        //发送的礼物
        GiftSvgBean giftSvgBean = new Gson().fromJson(content.getExtra(), GiftSvgBean.class);
        if (giftSvgBean.getSendUserId() != null) {
            // The right-hand cell is used only when the sender id equals the stored SP_USER_NAME
            // and a sender message exists. Otherwise both cells stay hidden.
            if (giftSvgBean.getSendUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME")) && giftSvgBean.getSenderMessage() != null) {
                leftGiftContainerRl.setVisibility(View.GONE);
                rightGiftContainerRl.setVisibility(View.VISIBLE);
                rightAmountTv.setText(giftSvgBean.getSenderMessage());
                rightTitleTv.setText("送出一个\t" + giftSvgBean.getName());
                GlideArms.with(view.getContext()).load(giftSvgBean.getBackImgUrl()).centerCrop().into(rightGiftBgIv);
                GlideArms.with(view.getContext()).load(giftSvgBean.getImgUrl()).centerCrop().into(rightGiftLogoIv);
            }
        }
        //接收的礼物
        else {
            // With no sender id the message counts as received. This cell loads the Turn image
            // URLs, while the sent cell loads backImgUrl and imgUrl.
            if (giftSvgBean.getRecipientMessage() != null) {
                leftGiftContainerRl.setVisibility(View.VISIBLE);
                rightGiftContainerRl.setVisibility(View.GONE);
                leftAmountTv.setText(giftSvgBean.getRecipientMessage());
                leftTitleTv.setText("送你一个\t" + giftSvgBean.getName());
                GlideArms.with(view.getContext()).load(giftSvgBean.getBackImgUrlTurn()).centerCrop().into(leftGiftBgIv);
                GlideArms.with(view.getContext()).load(giftSvgBean.getImgUrlTurn()).centerCrop().into(leftGiftLogoIv);
            }
        }
    }

    /**
     * Example: name "Rose" with sendUserId "u1" and stored SP_USER_NAME "u1" gives "送出一个Rose".
     * With sendUserId "u2" it gives "". With no sendUserId it gives "收到一个Rose". Unlike bindView,
     * none of these depend on senderMessage or recipientMessage.
     */
    @Override
    public Spannable getContentSummary(IMGiftMessage data) {
        GiftSvgBean giftSvgBean = new Gson().fromJson(data.getExtra(), GiftSvgBean.class);
        String summaryString = null;
        if (giftSvgBean.getSendUserId() != null) {
            isMineSend = giftSvgBean.getSendUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME"));
            if (isMineSend) {
                summaryString = "送出一个" + giftSvgBean.getName();
            } else {
                summaryString="";
            }
        } else {
            summaryString = "收到一个" + giftSvgBean.getName();
        }
        return new SpannableString(summaryString);
    }

    /**
     * Posts the freshly parsed bean on the default EventBus, so every subscriber registered for
     * GiftSvgBean is told of each tap.
     */
    @Override
    public void onItemClick(View view, int position, IMGiftMessage content, UIMessage message) {
        GiftSvgBean giftSvgBean = new Gson().fromJson(content.getExtra(), GiftSvgBean.class);
        EventBus.getDefault().post(giftSvgBean);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the parent group's layout parameters are
        // not applied to the root here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_im_gift_message, null);
        return view;
    }

}
