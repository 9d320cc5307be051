/*
 * Fills a group's member grid with up to limit members, followed by optional add and delete cells
 * switched on by the two allow flags. getCount, getItem and getView all split positions at
 * members.size(): member cells come below it and action cells from it on. Taps go to the single
 * OnItemClickedListener.
 */
package com.game.pwy.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.pwy.R;
import com.game.pwy.http.entity.result.GroupMember;
import com.haife.mcas.http.imageloader.glide.GlideArms;

import java.util.ArrayList;
import java.util.List;

/**
 * 群详情的成员宫格：最多显示 limit 个成员，群主和管理员后面再跟“添加”和“删除”两格。
 */
public class GridGroupMemberAdapter extends BaseAdapter {

    public interface OnItemClickedListener {
        /** isAdd: true 点的是“添加”格，false 点的是“删除”格。 */
        void onAddOrDeleteMemberClicked(boolean isAdd);

        void onMemberClicked(GroupMember groupMember);
    }

    private final Context context;
    private final int limit;
    private final List<GroupMember> members = new ArrayList<>();
    private boolean allowAddMember;
    private boolean allowDeleteMember;
    private OnItemClickedListener onItemClickedListener;

    public GridGroupMemberAdapter(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    public void setAllowAddMember(boolean allowAddMember) {
        this.allowAddMember = allowAddMember;
    }

    public void setAllowDeleteMember(boolean allowDeleteMember) {
        this.allowDeleteMember = allowDeleteMember;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Keeps only the first limit members; for example, limit 10 with 25 members keeps 10. The list
     * passed in must be non-null.
     */
    public void updateListView(List<GroupMember> list) {
        members.clear();
        members.addAll(list.subList(0, Math.min(limit, list.size())));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 5 members with both flags on give 7 cells.
        return members.size() + (allowAddMember ? 1 : 0) + (allowDeleteMember ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Action cells have no item and return null.
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is given, so each branch below resets the text, the
        // image and the click listener.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_group_member, parent, false);
        ImageView avatarIv = view.findViewById(R.id.iv_group_member_avatar);
        TextView nameTv = view.findViewById(R.id.tv_group_member_name);
        if (position < members.size()) {
            GroupMember member = members.get(position);
            // Shows the member's nickName, falling back to userNickName when it is empty.
            nameTv.setText(TextUtils.isEmpty(member.getNickName()) ? member.getUserNickName() : member.getNickName());
            GlideArms.with(context).load(member.getAvatar()).centerCrop().into(avatarIv);
            // The listener is read at tap time, so it may be set after binding.
            view.setOnClickListener(v -> {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onMemberClicked(member);
                }
            });
        } else {
            // When adding is allowed, the first action cell is add and any next one is delete;
            // otherwise the single action cell is delete. With 5 members and both flags on,
            // position 5 is add and position 6 is delete.
            boolean isAdd = allowAddMember && position == members.size();
            nameTv.setText(isAdd ? R.string.group_member_add : R.string.group_member_delete);
            avatarIv.setImageResource(isAdd ? R.drawable.ic_group_member_add : R.drawable.ic_group_member_delete);
            view.setOnClickListener(v -> {
                if (onItemClickedListener != null) {
                    onItemClickedListener.onAddOrDeleteMemberClicked(isAdd);
                }
            });
        }
        return view;
    }
}
