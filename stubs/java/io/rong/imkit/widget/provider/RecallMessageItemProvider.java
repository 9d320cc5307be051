// Stand-in for RongCloud IMKit's built-in cell of a recalled message (pre-5.0 API): a centred notice.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.R;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

@ProviderTag(messageContent = RecallNotificationMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class RecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_notice_message, group, false);
    }

    @Override
    public void bindView(View view, int position, RecallNotificationMessage content, UIMessage message) {
        ((TextView) view).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        boolean mine = data.getOperatorId() != null && data.getOperatorId().equals(RongIMClient.getInstance().getCurrentUserId());
        // Every recall by someone else reads as being from the other party. IMKit puts the
        // recalling user's display name into the notice.
        return new SpannableString(mine ? "你撤回了一条消息" : "对方撤回了一条消息");
    }

    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage content, UIMessage message) {
    }
}
