/*
 * Binds a list of FriendCircleBean posts to RecyclerView rows, picking one of three layouts from
 * each post's view type: text only, text with a video cover, or text with an image grid.
 * onBindViewHolder first fills the shared header, body, like and comment views through
 * makeUserBaseData, then wires the click routes for that layout: the text detail page, the video
 * detail screen, or the image browser. Like taps and the "more" popup menu are passed to the
 * OnPraiseOrCommentClickListener with the row position. setFriendCircleBeans must be called before
 * any rows appear, because getItemCount reports 0 while the list is null.
 */
package com.game.pwy.mvp.ui.scircle.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.game.pwy.R;
import com.game.pwy.http.entity.base.DynamicDetailBean;
import com.game.pwy.mvp.ui.adapter.NineGridIvAdapter;
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean;
import com.game.pwy.mvp.ui.scircle.beans.OtherInfoBean;
import com.game.pwy.mvp.ui.scircle.beans.UserBean;
import com.game.pwy.mvp.ui.scircle.interfaces.OnItemClickPopupMenuListener;
import com.game.pwy.mvp.ui.scircle.interfaces.OnPraiseOrCommentClickListener;
import com.game.pwy.mvp.ui.scircle.utils.Utils;
import com.game.pwy.ninegrid.ImageInfo;
import com.game.pwy.ninegrid.NineGridView;
import com.game.pwy.utils.CommonUtilsKt;
import com.game.pwy.utils.browse.JBrowseImgActivity;
import com.game.pwy.utils.video.IntentUtil;
import com.game.pwy.utils.video.MainVideoBean;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 朋友圈的RecyclerView的adapter
 */

public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.BaseFriendCircleViewHolder> implements OnItemClickPopupMenuListener {

    private Context mContext;
    private List<FriendCircleBean> mFriendCircleBeans;
    private LayoutInflater mLayoutInflater;
    /**
     * Only gates avatar taps on other users' posts; tapping your own avatar always opens your own
     * page, whatever this flag is set to.
     */
    private boolean mAvatarClickEnable;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Set to 44 dp converted to pixels by Utils.dp2px in the constructor.
     */
    private int mAvatarSize;//头像的大小
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Holds the most recently shown "more" popup, shared by all rows, so the menu click dismisses
     * whichever popup was opened last.
     */
    private QMUIPopup mNormalPopup;
    private RelativeLayout containerRl;
    private Activity mActivity;
    /**
     * Receives like and menu taps with the row position; it is called without a null check, so it
     * must be non-null before the user taps a row.
     */
    private OnPraiseOrCommentClickListener mOnPraiseOrCommentClickListener;

    public FriendCircleAdapter(Context context, RecyclerView recyclerView, Activity mActivity, boolean mAvatarClickEnable, OnPraiseOrCommentClickListener onPraiseOrCommentClickListener) {
        this.mContext = context;
        mRecyclerView = recyclerView;
        this.containerRl=containerRl;
        this.mActivity=mActivity;
        this.mAvatarClickEnable = mAvatarClickEnable;
        // The cast assumes the RecyclerView already has a LinearLayoutManager set, so the adapter
        // must be built after the layout manager is attached.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mAvatarSize = Utils.dp2px(44);
        mLayoutInflater = LayoutInflater.from(context);

        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();

        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener;
    }


    public void setFriendCircleBeans(List<FriendCircleBean> friendCircleBeans) {
        // Keeps the caller's list by reference rather than copying it, so later removals through
        // deleteFriendCircleBeans change the caller's list too.
        mFriendCircleBeans = friendCircleBeans;
        notifyDataSetChanged();
    }

    public void deleteFriendCircleBeans(int index) {
        // An index at or past the end is ignored. For example, with 3 posts, index 3 does nothing
        // and index 2 removes the last post.
        if (mFriendCircleBeans != null && mFriendCircleBeans.size() > index) {
            mFriendCircleBeans.remove(index);
            // A full refresh, rather than a single-item removal, rebinds every row, so the
            // positions captured by the click lambdas in makeUserBaseData move past the removed
            // post and stay correct.
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is text only, 2 is text with a video cover and 1 is text with images. The
        // numbers come from FriendCircleBean.getViewType through getItemViewType.
        if (viewType == 0) {
            return new OnlyWordViewHolder(mLayoutInflater.inflate(
                    R.layout.item_recycler_firend_circle_only_word, parent, false));
        } else if (viewType == 2) {
            return new WordAndUrlViewHolder(mLayoutInflater.inflate(
                    R.layout.item_recycler_firend_circle_word_and_video, parent, false));
        } else if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(
                    R.layout.item_recycler_firend_circle_word_and_images, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, int position) {

        // Skips binding if the list has not been set yet or has shrunk below this position.
        if (holder == null || mFriendCircleBeans == null || position >= mFriendCircleBeans.size()) {
            return;
        }


        FriendCircleBean friendCircleBean = mFriendCircleBeans.get(position);
        // Shared header and footer views are filled first for every layout; the branches below
        // only add what their own layout needs.
        makeUserBaseData(holder, friendCircleBean, position);

        if (holder instanceof OnlyWordViewHolder) {
            //动态详情页面 展示数据
            DynamicDetailBean detailBean = new DynamicDetailBean();
            // The detail bean is built now, at bind time, so the detail page gets a snapshot of
            // the post as it was bound, not its state at the moment of the tap.
            detailBean.setDynamicId(friendCircleBean.getId());
            detailBean.setAvatar(friendCircleBean.getUserBean().getUserAvatarUrl());
            detailBean.setNickName(friendCircleBean.getUserBean().getUserName());
            detailBean.setContent(friendCircleBean.getContent());
            detailBean.setTime(friendCircleBean.getOtherInfoBean().getTime());

            ((OnlyWordViewHolder) holder).itemView.setOnClickListener(v -> ARouter.getInstance().build("/personal/page/activity")
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_TEXT_COMMENT")
                    .withSerializable("EXTRA_KEY_DYNAMIC_DETAIL", detailBean)
                    .navigation());

            ((OnlyWordViewHolder) holder).imgAvatar.setOnClickListener(v -> imgAvatarClick(friendCircleBean));
        } else if (holder instanceof WordAndUrlViewHolder) {
            // 纯视频展示列表
            Glide.with(mContext)
                    .load(friendCircleBean.getVideoCover())
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.icon_dynamic_video_placeholder))
                    .into(((WordAndUrlViewHolder) holder).videoIv);

            ((WordAndUrlViewHolder) holder).itemView.setOnClickListener(v -> {
                //跳到视频详情页面 同时把当前的数据传过去
                MainVideoBean videoBean = new MainVideoBean(friendCircleBean.getId(), friendCircleBean.getUserBean().getUserId(), friendCircleBean.getUserBean().getUserAvatarUrl(), friendCircleBean.getMediaUrl(),
                        friendCircleBean.getUserBean().getUserName(), friendCircleBean.getContent(), friendCircleBean.getVideoCover(), friendCircleBean.getLikeNun()
                        , friendCircleBean.getCommentNum(), friendCircleBean.getLikeSta());
                // The cover ImageView is passed to IntentUtil along with the list, so the video
                // screen receives the view that was tapped.
                ImageView imageView = ((WordAndUrlViewHolder) holder).videoIv;

                ArrayList<MainVideoBean> videoList = new ArrayList<>();
                // Only the tapped post goes into the list, and index 0 points at it, so the video
                // screen opens with this one video.
                videoList.add(videoBean);
                IntentUtil.gotoVideoDetailsActivity(mActivity, videoList, 0, imageView);
            });

            ((WordAndUrlViewHolder) holder).imgAvatar.setOnClickListener(v -> imgAvatarClick(friendCircleBean));

        } else if (holder instanceof WordAndImagesViewHolder) {
            // 文+图 展示列表
            List<String> urlList = friendCircleBean.getImageUrls();
            List<ImageInfo> imageInfo = new ArrayList<>();
            // Each URL is used as both the thumbnail and the large image, so the grid and the
            // browser load the same address.
            for (int i = 0; i < urlList.size(); i++) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(urlList.get(i));
                info.setBigImageUrl(urlList.get(i));
                imageInfo.add(info);
            }

            // Image posts have no media URL or cover, so both are passed as empty strings; the
            // like and comment fields still let the image browser show the post's counts.
            MainVideoBean videoBean = new MainVideoBean(friendCircleBean.getId(), friendCircleBean.getUserBean().getUserId(), friendCircleBean.getUserBean().getUserAvatarUrl(), "",
                    friendCircleBean.getUserBean().getUserName(), friendCircleBean.getContent(), "", friendCircleBean.getLikeNun()
                    , friendCircleBean.getCommentNum(), friendCircleBean.getLikeSta());
            ((WordAndImagesViewHolder) holder).nineGridView.setAdapter(new NineGridIvAdapter(mContext, imageInfo,videoBean));
            ((WordAndImagesViewHolder) holder).itemView.setOnClickListener(v -> {
                //大图查看页面
                String[] strings = new String[imageInfo.size()];
                // Tapping anywhere on the row, outside the grid's own handling, opens the browser
                // at the first image with every image of the post.
                for (int i = 0; i < imageInfo.size(); i++) {
                    strings[i] = imageInfo.get(i).bigImageUrl;
                }

                JBrowseImgActivity.start(mContext, new ArrayList<>(Arrays.asList(strings)), 0,videoBean);
            });

            ((WordAndImagesViewHolder) holder).imgAvatar.setOnClickListener(v -> imgAvatarClick(friendCircleBean));
        }
    }

    private void imgAvatarClick(FriendCircleBean friendCircleBean) {
        // The post belongs to the current user when its user id equals the value stored under
        // "SP_USER_NAME" in SPUtils.
        if (!friendCircleBean.getUserBean().getUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME"))) {
            // 其他人
            if (mAvatarClickEnable) {
                ARouter.getInstance().build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                        .withString("EXTRA_KEY_USER_ID", friendCircleBean.getUserBean().getUserId())
                        .navigation();
            }
        } else {
            // 自己
            ARouter.getInstance().build("/personal/page/activity")
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE")
                    .navigation();
        }
    }

    /**
     * Fills the views every layout shares: content text, user name, age badge, level, avatar,
     * comment and like counts, the "more" popup, publish time and the praise section. The position
     * is captured by the like and menu lambdas.
     */
    private void makeUserBaseData(BaseFriendCircleViewHolder holder, FriendCircleBean friendCircleBean, int position) {
        holder.txtContent.setText(friendCircleBean.getContentSpan());

        UserBean userBean = friendCircleBean.getUserBean();
        // Without a user bean, the name, age, gender badge, level and avatar views keep whatever
        // an earlier bind left in them.
        if (userBean != null) {
            holder.txtUserName.setText(userBean.getUserName());
            holder.ageTv.setText(String.valueOf(userBean.getAge()));

            // Sex 0 gets the male badge and color; every other value, including unknown ones, gets
            // the female badge and the red text color.
            if (userBean.getSex() == 0) {
                holder.ageTv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_gender_man));
                holder.ageTv.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_man_gender_color));
            } else {
                holder.ageTv.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icon_gender_women));
                holder.ageTv.setTextColor(ContextCompat.getColor(mContext,R.color.common_text_red_color));
            }
            // A count of 0 shows the "评论" label instead of a number; for example, 5 comments show
            // "5".
            if (friendCircleBean.getCommentNum() != 0) {
                holder.imgPraiseOrComment.setText(String.valueOf(friendCircleBean.getCommentNum()));
            } else {
                holder.imgPraiseOrComment.setText("评论");
            }
            // CommonUtilsKt maps the VIP level to a drawable resource id, which is set as the
            // badge background.
            holder.levelIv.setBackgroundResource(CommonUtilsKt.getLevelImageRes(userBean.getVipLevel()));
            holder.ageTv.setText(String.valueOf(userBean.getAge()));

            Glide.with(mContext)
                    .load(userBean.getUserAvatarUrl())
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.icon_dynamic_portrait_placeholder))
                    .into(holder.imgAvatar);
        }

        // Any nonzero like status counts as liked; only 0 leaves the box unchecked.
        holder.cbLike.setChecked(friendCircleBean.getLikeSta() == 0 ? false : true);
        // As with comments, 0 likes shows the "点赞" label; for example, 12 likes shows "12".
        if (friendCircleBean.getLikeNun() == 0){
            holder.cbLike.setText("点赞");
        }else {
            holder.cbLike.setText(String.valueOf(friendCircleBean.getLikeNun()));
        }
        // The listener gets only the position; updating the bean and refreshing the row is left to
        // the caller.
        holder.cbLike.setOnClickListener(v -> mOnPraiseOrCommentClickListener.onPraiseClick(position));

        holder.ivMore.setOnClickListener(view -> {
                    // The popup's content is a single TextView built on each tap, so its label
                    // always follows the current ownership check.
                    TextView popTextView = new TextView(mContext);
                    popTextView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1.0f);
                    int padding = QMUIDisplayHelper.dp2px(mContext, 12);
                    popTextView.setPadding(0, padding, 0, padding);
                    popTextView.setGravity(Gravity.CENTER);
                    //判断菜单列表显示举报还是删除
                    if (friendCircleBean.getUserBean().getUserId().equals(SPUtils.getInstance().getString("SP_USER_NAME"))) {
                        popTextView.setText(mContext.getString(R.string.delete));
                    } else {
                        popTextView.setText(mContext.getString(R.string.complain));
                    }
                    popTextView.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.app_skin_common_title_text_color));
                    // Registers the title text color attribute with the QMUI skin system so the
                    // label's color follows skin changes; the builder is released once the value
                    // is applied.
                    QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                    builder.textColor(R.attr.app_skin_common_title_text_color);
                    QMUISkinHelper.setSkinValue(popTextView, builder);
                    builder.release();

                    // The popup is 120 dp wide, keeps 20 dp away from the screen edges and is
                    // shifted 20 dp horizontally, with an arrow, a shadow and a 0.6 dim behind it.
                    mNormalPopup = QMUIPopups.popup(mContext, QMUIDisplayHelper.dp2px(mContext, 120))
                            .preferredDirection(1)
                            .view(popTextView)
                            .radius(14)
                            .dimAmount(0.6f)
                            .skinManager(QMUISkinManager.defaultInstance(mContext))
                            .edgeProtection(QMUIDisplayHelper.dp2px(mContext, 20))
                            .offsetX(QMUIDisplayHelper.dp2px(mContext, 20))
                            .offsetYIfBottom(QMUIDisplayHelper.dp2px(mContext, 5))
                            .shadow(true)
                            .arrow(true)
                            .animStyle(3)
                            .onDismiss(() -> {
                            })
                            .show(view);

                    // Both labels, delete and complain, send the tap to onDeleteClick with this
                    // row's position, so the listener must tell the two cases apart itself.
                    popTextView.setOnClickListener(v -> {
                        mOnPraiseOrCommentClickListener.onDeleteClick(position);
                        mNormalPopup.dismiss();
                    });
                }
        );


        // 发布时间
        OtherInfoBean otherInfoBean = friendCircleBean.getOtherInfoBean();
        // When otherInfoBean is null the publish time text is cleared.
        if (otherInfoBean != null) {
            // The time is shown as the string the bean already holds; no formatting happens here.
            holder.txtPublishTime.setText(otherInfoBean.getTime());
        } else {
            holder.txtPublishTime.setText("");
        }

        // 点赞列表
        if (friendCircleBean.isShowPraise() || friendCircleBean.isShowComment()) {

            // The divider shows only when both the praise and the comment sections are on; with
            // just one of them, or neither, it is hidden.
            if (friendCircleBean.isShowComment() && friendCircleBean.isShowPraise()) {
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
            }

            // 显示点赞列表
            if (friendCircleBean.isShowPraise()) {
                holder.txtPraiseContent.setVisibility(View.VISIBLE);
                holder.txtPraiseContent.setText(friendCircleBean.getPraiseSpan());
            } else {
                holder.txtPraiseContent.setVisibility(View.GONE);
            }

        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Called by RecyclerView only while getItemCount is above 0, so the list is non-null here;
        // the value must be 0, 1 or 2 to match onCreateViewHolder.
        return mFriendCircleBeans.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setFriendCircleBeans runs.
        return mFriendCircleBeans == null ? 0 : mFriendCircleBeans.size();
    }

    @Override
    public void onItemClickCopy(int position) {
        // 复制
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClickCollection(int position) {
        // 收藏
        Toast.makeText(mContext, "已收藏", Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the views that all three row layouts share, so every layout must contain these ids;
     * the subclasses add their own extra view.
     */
    static class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        public TextView txtUserName;
        public TextView ageTv;
        public ImageView levelIv;
        public ImageView ivMore;
        public View viewLine;
        public QMUIRadiusImageView imgAvatar;
        public TextView txtPublishTime;
        public TextView imgPraiseOrComment;
        public CheckBox cbLike;
        public TextView txtContent;
        public TextView txtPraiseContent;


        public BaseFriendCircleViewHolder(View itemView) {

            super(itemView);

            txtUserName = (TextView) itemView.findViewById(R.id.txt_user_name);
            levelIv = (ImageView) itemView.findViewById(R.id.iv_level);
            ageTv = (TextView) itemView.findViewById(R.id.tv_age);
            ivMore = (ImageView) itemView.findViewById(R.id.iv_dynamic_more);
            viewLine = itemView.findViewById(R.id.view_line);

            imgAvatar = itemView.findViewById(R.id.img_avatar);
            txtPublishTime = itemView.findViewById(R.id.txt_publish_time);
            imgPraiseOrComment = itemView.findViewById(R.id.img_click_praise_or_comment);
            cbLike = itemView.findViewById(R.id.img_click_praise_or_like);
            txtContent = itemView.findViewById(R.id.txt_content);
        }
    }

    static class OnlyWordViewHolder extends BaseFriendCircleViewHolder {

        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class WordAndUrlViewHolder extends BaseFriendCircleViewHolder {
        /**
         * Shows the video cover, loaded with Glide in onBindViewHolder; it is also passed to the
         * video screen when the row is tapped.
         */
        ImageView videoIv;

        public WordAndUrlViewHolder(View itemView) {
            super(itemView);
            videoIv = (ImageView) itemView.findViewById(R.id.iv_video_cover);
        }
    }

    static class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
        /**
         * Receives a new NineGridIvAdapter on every bind, built from the post's image URLs.
         */
        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = itemView.findViewById(R.id.nine_grid_view);
        }
    }
}
