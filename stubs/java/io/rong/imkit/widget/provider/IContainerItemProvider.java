// Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.IContainerItemProvider (pre-5.0 API): the views
// of the conversation screen's cells. A MessageProvider, tagged with @ProviderTag and registered with
// RongIM.registerMessageTemplate, draws the messages of one MessageContent type.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View view, int position, T content, UIMessage message);

        /** The text the conversation list shows for this message. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
