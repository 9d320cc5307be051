/*
 * Shows LaborUnionUserDetail entries as letter-grouped ListView rows for picking several members,
 * using the same row layout as the union member list but without role tags. In selection mode each
 * checkbox writes its state into the shared entry, and setChooseNumber recounts the whole list
 * into the supplied button's label. Outside selection mode a tap opens a profile page. Headers
 * come from matching a row's index against the first index of its sort-letter group, so the list
 * must arrive sorted.
 */
package com.game.pwy.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.haife.mcas.http.imageloader.glide.GlideArms;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class MultiRemoveMemberListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Unboxed by getView on every bind, so it must be non-null; updateListView changes it after
     * construction.
     */
    private Boolean mShowCheckBox;

    /**
     * Shared with the caller: checkbox changes are stored in these same entry objects.
     */
    private List<LaborUnionUserDetail> list = null;
    private Context mContext;

    private QMUIRoundButton mButton;
    /**
     * The only constructor never assigns this, so it stays null and getView always uses the branch
     * that disables only the logged-in user's row.
     */
    private List<String> mIsExistContract;

    /**
     * Selections persist in the entries, so leaving and re-entering selection mode shows the same
     * rows ticked.
     */
    public void updateListView(Boolean show) {
        mShowCheckBox = show;
        notifyDataSetChanged();
    }

    /**
     * The button must be non-null, because setChooseNumber writes to it on the first checkbox
     * change.
     */
    public MultiRemoveMemberListAdapter(Context mContext, List<LaborUnionUserDetail> list, Boolean showCheckBox, QMUIRoundButton button) {
        this.mContext = mContext;
        this.list = list;
        this.mShowCheckBox = showCheckBox;
        mButton = button;

    }


    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal indexes and carry no entry identity.
        return position;
    }

    /**
     * Every visibility, enabled state and listener is reassigned on each bind because recycled
     * rows carry the previous entry's state.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup arg2) {
        final ViewHolder viewHolder;
        final int position_ = position;
        LaborUnionUserDetail mContent = list.get(position);

        // Inflated only when no view is recycled; the holder tag saves repeat lookups.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_labor_union_sort, null);
            viewHolder.tvTitle = view.findViewById(R.id.iv_union_item_name);
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.ivLogo = view.findViewById(R.id.iv_union_item_avatar);
            viewHolder.tvProfession = view.findViewById(R.id.iv_union_item_profession);
            viewHolder.userCb = view.findViewById(R.id.cb_union_item_user);
            viewHolder.existIv = view.findViewById(R.id.iv_exist);
            viewHolder.itemView = view.findViewById(R.id.rl_item_view);
            viewHolder.leftContainerRl = view.findViewById(R.id.rl_left_container);
            viewHolder.unionOwnerIc = view.findViewById(R.id.iv_union_owner_tag);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Compared with each row's user name so the logged-in user cannot select themselves, and
        // later used to pick the profile route.
        String userName = SPUtils.getInstance().getString("SP_USER_NAME");

        if (mShowCheckBox) {
            viewHolder.leftContainerRl.setVisibility(View.VISIBLE);
            if (mIsExistContract != null) {
                if (mIsExistContract.contains(list.get(position).getUserName())) {
                    viewHolder.userCb.setVisibility(View.GONE);
                    viewHolder.existIv.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setEnabled(false);
                } else {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.userCb.setVisibility(View.VISIBLE);
                    viewHolder.existIv.setVisibility(View.GONE);
                }
            } else {
                // The logged-in user's row shows the exist icon instead of a checkbox and is
                // disabled.
                if (userName.equals(list.get(position).getUserName())) {
                    viewHolder.userCb.setVisibility(View.GONE);
                    viewHolder.existIv.setVisibility(View.VISIBLE);
                    viewHolder.itemView.setEnabled(false);
                } else {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.userCb.setVisibility(View.VISIBLE);
                    viewHolder.existIv.setVisibility(View.GONE);
                }
            }

            // Detaching first stops setChecked on a recycled checkbox from triggering the previous
            // row's listener.
            viewHolder.userCb.setOnCheckedChangeListener(null);
            viewHolder.userCb.setChecked(mContent.isCheck());
            // Stores the new state at position_ and recounts every entry; two ticked entries put 2
            // into the button text.
            viewHolder.userCb.setOnCheckedChangeListener((compoundButton, b) -> {
                list.get(position_).setCheck(b);
                setChooseNumber(list);
            });
            // A tap anywhere on an enabled row flips the checkbox and so goes through the listener
            // above.
            viewHolder.itemView.setOnClickListener(mView -> viewHolder.userCb.setChecked(!viewHolder.userCb.isChecked()));
        } else {
            // Re-enabled because the same view may have been disabled for the logged-in user in
            // selection mode.
            viewHolder.itemView.setEnabled(true);
            viewHolder.leftContainerRl.setVisibility(View.GONE);
            // The own-name route opens the self-page fragment; any other name opens the
            // other-person fragment with that name as the user id.
            viewHolder.itemView.setOnClickListener(mView -> {
                String userName1 = list.get(position_).getUserName();
                if (userName1.equals(SPUtils.getInstance().getString("SP_USER_NAME"))) {
                    ARouter.getInstance().build("/personal/page/activity")
                            .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/personal/page/activity")
                            .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                            .withString("EXTRA_KEY_USER_ID", userName1)
                            .navigation();
                }
            });
        }


        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Only the first row of each sort-letter group shows the header text.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getNickName());

        GlideArms.with(mContext).load(mContent.getAvatar())
                .centerCrop()
                .into(viewHolder.ivLogo);

        return view;

    }

    /**
     * Counts over the full list so off-screen selections are included.
     */
    private void setChooseNumber(List<LaborUnionUserDetail> list) {
        int chooseNumber = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                chooseNumber++;
            }
        }
        mButton.setText(String.format(mContext.getString(R.string.team_chat_choose_number), chooseNumber));
    }


    /**
     * Holds the looked-up child views for one inflated row.
     */
    static final class ViewHolder {
        TextView tvTitle;
        TextView tvLetter;
        TextView tvProfession;
        ImageView ivLogo;
        CheckBox userCb;
        ImageView existIv;
        RelativeLayout itemView;
        RelativeLayout leftContainerRl;
        ImageView unionOwnerIc;
    }

    /**
     * No section objects are returned; only the index lookups are used.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The first char as an int, for example 'C' gives 67; it throws on an empty sort string.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first matching index from a front-to-back scan, or -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    private String getAlpha(String str) {
        // Yields the uppercase first letter of the trimmed string, or "#" for anything outside
        // A–Z, such as "9x".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
