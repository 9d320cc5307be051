/*
 * A mutable holder for one feed post, filled through its setters. getContentSpan always returns
 * non-null text. The praise and comment queries return fixed values whatever the fields hold, so
 * the list never expands a praise or comment section.
 */
package com.game.pwy.mvp.ui.scircle.beans;

import android.text.SpannableString;

import java.util.List;

/**
 * 一条动态：viewType 0 纯文字，1 文字加图片，2 视频。
 */
public class FriendCircleBean {

    private int id;
    private int viewType;
    private String content;
    private List<String> imageUrls;
    private String videoCover;
    private String mediaUrl;
    private int likeNun;
    private int commentNum;
    private int likeSta;
    private UserBean userBean;
    private OtherInfoBean otherInfoBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 正文的显示文字。 */
    public CharSequence getContentSpan() {
        // Null content becomes an empty span, so callers never get null.
        return new SpannableString(content == null ? "" : content);
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getLikeNun() {
        return likeNun;
    }

    public void setLikeNun(int likeNun) {
        this.likeNun = likeNun;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeSta() {
        return likeSta;
    }

    public void setLikeSta(int likeSta) {
        this.likeSta = likeSta;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public OtherInfoBean getOtherInfoBean() {
        return otherInfoBean;
    }

    public void setOtherInfoBean(OtherInfoBean otherInfoBean) {
        this.otherInfoBean = otherInfoBean;
    }

    /** 动态下方不展开点赞名单和评论，点赞数和评论数显示在按钮上。 */
    public CharSequence getPraiseSpan() {
        return null;
    }

    /**
     * Always false, whatever likeNun holds.
     */
    public boolean isShowPraise() {
        return false;
    }

    /**
     * Always false, whatever commentNum holds.
     */
    public boolean isShowComment() {
        return false;
    }
}
