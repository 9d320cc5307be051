/*
 * Binds a list of LaborUnionUserDetail entries into ListView rows grouped under letter headers,
 * with two modes: a selection mode with checkboxes, and a browse mode where tapping a row opens a
 * profile page. getView writes each row's checkbox state back into the shared list entries.
 * setChooseNumber then recounts every checked entry into the optional button's label. The
 * SectionIndexer methods let getView show a letter header only on the first row of each group, so
 * the list must already be ordered by its sort letters. updateListView switches the mode and
 * rebinds the visible rows.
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

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.haife.mcas.http.imageloader.glide.GlideArms;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class LaborUnionUserListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * getView reads this each time a row binds: true shows the checkbox column, false hides it and
     * turns taps into profile navigation. The if statement unboxes it, so it has to hold a
     * non-null value.
     */
    private Boolean mShowCheckBox;

    /**
     * Held by reference, not copied, so the checked flags that getView stores with setCheck land
     * in the caller's own entry objects.
     */
    private List<LaborUnionUserDetail> list = null;
    private Context mContext;

    /**
     * Receives the running count of checked entries. Only the four- and five-argument constructors
     * assign it, and setChooseNumber writes to it whenever a bound checkbox changes.
     */
    private QMUIRoundButton mButton;
    /**
     * User names to show as already present. In selection mode a matching row swaps its checkbox
     * for the exist icon and is disabled. When this is null, the logged-in user's own row gets
     * that treatment instead.
     */
    private List<String> mIsExistContract;

    /**
     * Checked flags live in the entries, not the views, so switching back to selection mode
     * restores each row's earlier tick.
     */
    public void updateListView(Boolean show) {
        mShowCheckBox = show;
        notifyDataSetChanged();
    }

    public LaborUnionUserListAdapter(Context mContext, List<LaborUnionUserDetail> list, Boolean showCheckBox) {
        this.mContext = mContext;
        this.list = list;
        this.mShowCheckBox = showCheckBox;
    }

    public LaborUnionUserListAdapter(Context mContext, List<LaborUnionUserDetail> list, Boolean showCheckBox, QMUIRoundButton button) {
        this.mContext = mContext;
        this.list = list;
        this.mShowCheckBox = showCheckBox;
        mButton = button;
    }

    public LaborUnionUserListAdapter(Context mContext, List<LaborUnionUserDetail> list, Boolean showCheckBox, QMUIRoundButton button,List<String> isExist) {
        this.mContext = mContext;
        this.list = list;
        this.mShowCheckBox = showCheckBox;
        mButton = button;
        mIsExistContract = isExist;
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list yields zero rows.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just indexes, so an id points at a different entry once the list is
        // reordered.
        return position;
    }

    /**
     * A recycled view keeps the previous row's visibility, enabled state and listeners, so every
     * branch below resets all of them for the current entry rather than relying on defaults.
     */
    @Override
    public View getView(final int position, View view, final ViewGroup arg2) {
        final ViewHolder viewHolder;
        // The listeners read the entry at this index when they fire, not a copy of the entry taken
        // at bind time.
        final int position_ = position;
        LaborUnionUserDetail mContent = list.get(position);

        // Inflates only when no recycled view is offered, and stores the holder with setTag so
        // later reuse of the view skips the findViewById lookups.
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
        // The logged-in user's name from SharedPreferences. It decides which row is disabled when
        // no exist list was given, and which profile route a tap takes.
        String userName = SPUtils.getInstance().getString("SP_USER_NAME");

        if (mShowCheckBox) {
            viewHolder.leftContainerRl.setVisibility(View.VISIBLE);
            // The exist list, when supplied, takes priority over the logged-in-user check; only
            // one of the two rules marks rows.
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

            // The old listener is detached first; otherwise restoring a recycled checkbox's state
            // would fire the previous row's listener, write the flag into the wrong entry and
            // recount.
            viewHolder.userCb.setOnCheckedChangeListener(null);
            viewHolder.userCb.setChecked(mContent.isCheck());
            // Each toggle stores the flag in the entry and recounts the whole list, so with three
            // entries checked the button shows the formatted string with 3.
            viewHolder.userCb.setOnCheckedChangeListener((compoundButton, b) -> {
                list.get(position_).setCheck(b);
                setChooseNumber(list);
            });
            // A row tap toggles the checkbox, which runs the listener above. Rows disabled as
            // already present deliver no clicks.
            viewHolder.itemView.setOnClickListener(mView -> viewHolder.userCb.setChecked(!viewHolder.userCb.isChecked()));
        } else {
            // Re-enabled here because a recycled row may have been disabled while in selection
            // mode.
            viewHolder.itemView.setEnabled(true);
            viewHolder.leftContainerRl.setVisibility(View.GONE);
            // Both routes open the same activity: the user's own name selects the self-page
            // fragment key, any other name selects the other-person fragment and passes that name
            // as the user id.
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
            // Shows the header only on the first row of its group: with sort letters A, A, B, rows
            // 0 and 2 show A and B and row 1 hides it.
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.list.get(position).getNickName());

        // Each of the values 2, 1, 3 and 99 picks its own tag drawable. Any other value hides the
        // tag, so a recycled row never keeps the previous entry's tag.
        if (list.get(position).getPosition() == 2) {
            viewHolder.unionOwnerIc.setVisibility(View.VISIBLE);
            viewHolder.unionOwnerIc.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_union_tag));
        } else if (list.get(position).getPosition() == 1) {
            viewHolder.unionOwnerIc.setVisibility(View.VISIBLE);
            viewHolder.unionOwnerIc.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_gonghui_tuanzhang));
        } else if(list.get(position).getPosition() ==3){
            viewHolder.unionOwnerIc.setVisibility(View.VISIBLE);
            viewHolder.unionOwnerIc.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_fuhuizhang));
        }
        else if(list.get(position).getPosition() ==99){
            viewHolder.unionOwnerIc.setVisibility(View.VISIBLE);
            viewHolder.unionOwnerIc.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_gonghui_gudong));
        }
        else {
            viewHolder.unionOwnerIc.setVisibility(View.GONE);
        }

        // Glide replaces any pending load on the same ImageView, so a recycled row does not later
        // show the previous entry's avatar.
        GlideArms.with(mContext).load(mContent.getAvatar())
                .centerCrop()
                .into(viewHolder.ivLogo);

        return view;

    }

    /**
     * Scans every entry, not just the visible rows, so the count stays right for rows scrolled off
     * screen. The cost is linear in the list size on each toggle.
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
     * Caches the row's child views so they are looked up once per inflated view.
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
     * No section array is provided; getView only uses the two position and section lookups below.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the first char of the sort letters as an int, so "B" gives 66. An empty
        // sort string throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first index whose uppercased first char equals the section,
        // or -1 when none matches. It runs once for every bound row.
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
        // Trims the string and takes its first char, uppercased: " bob" gives "B", while "1abc"
        // fails the A–Z match and gives "#". An empty or all-space string throws at substring.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
