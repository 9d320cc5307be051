/*
 * Binds each WingsSystemNoticeData in the list into a recycle_item_system_message row. It fills
 * the time, the body and the title views, and takes the body text from getNote.
 */
package com.game.pwy.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.pwy.R;
import com.game.pwy.http.entity.result.WingsSystemNoticeData;

import java.util.List;

public class WingsRecruitMessageAdapter extends BaseQuickAdapter<WingsSystemNoticeData, BaseViewHolder> {

    public WingsRecruitMessageAdapter(List<WingsSystemNoticeData> data) {
        super(R.layout.recycle_item_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WingsSystemNoticeData item) {
        helper
                .setText(R.id.tv_message_time, item.getUpdateDateStr())
                .setText(R.id.tv_content, item.getNote())
                .setText(R.id.tv_title, item.getTitle());
    }
}
