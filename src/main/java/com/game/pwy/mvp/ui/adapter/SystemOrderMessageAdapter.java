/*
 * Renders order-related IM system messages in a RecyclerView. convert parses the JSON extra of
 * each TextMessage into an OrderMessage, fills the time, title and content, and registers the
 * view-order button for child clicks.
 */
package com.game.pwy.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.pwy.R;
import com.game.pwy.http.entity.base.OrderMessage;
import com.game.pwy.utils.CommonUtilsKt;
import com.google.gson.Gson;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.text.ParseException;
import java.util.List;

public class SystemOrderMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public SystemOrderMessageAdapter(List<Message> data) {
        super(R.layout.recycle_item_system_order_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Only TextMessage contents are accepted; the cast throws for anything else.
        TextMessage mContent =(TextMessage) item.getContent();
        String extra = mContent.getExtra();
        Gson gson = new Gson();
        OrderMessage orderMessage = gson.fromJson(extra, OrderMessage.class);
        // A null or empty extra parses to null, and the blanked fields keep a reused holder from
        // showing stale text; the click registration is skipped in that case.
        if (orderMessage == null) {
            helper.setText(R.id.tv_message_time, "")
                    .setText(R.id.tv_title, "")
                    .setText(R.id.tv_content, "");
            return;
        }
        // Received time overrides the payload time before formatting; a ParseException leaves the
        // previous time text in place.
        orderMessage.setTime(item.getReceivedTime());
        try {
            helper.setText(R.id.tv_message_time,CommonUtilsKt.getTimeStringAutoShort2(CommonUtilsKt.longToDate(orderMessage.getTime(),"yyyy-MM-dd HH:mm:ss"),true));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_title,orderMessage.getTitle())
                .setText(R.id.tv_content,orderMessage.getContent());
        // Registers the view-order button so the adapter's item-child click listener, set
        // elsewhere, receives its taps.
        helper.addOnClickListener(R.id.tv_look_order);
    }
}
