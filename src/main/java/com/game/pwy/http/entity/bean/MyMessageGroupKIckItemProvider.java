/*
 * Draws a group-kick notice as a centred text row in the IM conversation list. Both the row and
 * the list summary show the message field of a CreateTeamBean parsed from the message's extra
 * JSON. bindView and getContentSummary each parse that JSON on their own.
 */
package com.game.pwy.http.entity.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.pwy.R;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Bound to GroupKickMessage: no portrait, centred, and the summary is not prefixed with a sender
 * name.
 */
@ProviderTag(messageContent = GroupKickMessage.class, showProgress = false, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class MyMessageGroupKIckItemProvider extends IContainerItemProvider.MessageProvider<GroupKickMessage> {

    private TextView contentTv;

    @Override
    public void bindView(View view, int position, GroupKickMessage content, UIMessage message) {
        // The view is looked up on every bind because the row handed in can differ between calls.
        contentTv = view.findViewById(R.id.tv_custom_message_content);
        CreateTeamBean o = new Gson().fromJson(content.getExtra(), CreateTeamBean.class);
        contentTv.setText(o.getMessage());
    }

    @Override
    public Spannable getContentSummary(GroupKickMessage data) {
        // The summary is the same text the row shows, with no prefix or formatting added.
        CreateTeamBean o = new Gson().fromJson(data.getExtra(), CreateTeamBean.class);
        String name = o.getMessage();
        return new SpannableString(name);
    }

    /**
     * Tapping the row does nothing.
     */
    @Override
    public void onItemClick(View view, int position, GroupKickMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Uses item_custom_message, the same layout as the group-info and no-exist providers.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_message, null);
        return view;
    }
}
