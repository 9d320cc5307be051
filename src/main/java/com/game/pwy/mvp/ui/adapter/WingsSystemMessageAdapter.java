/*
 * Binds each WingsSystemNoticeData into the same recycle_item_system_message row layout as the
 * recruit adapter. It shows the update time and title, and takes the body from getContent.
 */
package com.game.pwy.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.pwy.R;
import com.game.pwy.http.entity.result.WingsSystemNoticeData;

import java.util.List;

public class WingsSystemMessageAdapter extends BaseQuickAdapter<WingsSystemNoticeData, BaseViewHolder> {

    public WingsSystemMessageAdapter(List<WingsSystemNoticeData> data) {
        super(R.layout.recycle_item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WingsSystemNoticeData item) {
        helper
                .setText(R.id.tv_message_time, item.getUpdateDateStr())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_title, item.getTitle());
    }
}
