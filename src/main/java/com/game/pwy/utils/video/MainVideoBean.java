/*
 * Serializable post record passed between screens. The identity, author and media fields are fixed
 * at construction. The like count, comment count and like status have setters and can change
 * afterwards.
 */
package com.game.pwy.utils.video;

import java.io.Serializable;

/**
 * A post opened in the video or image detail screens; the like and comment figures change there.
 */
public class MainVideoBean implements Serializable {
    /**
     * Callers must follow the constructor's parameter order with care, because it takes an int,
     * then six adjacent Strings, then three adjacent ints, so swapped arguments still compile.
     */
    private final int id;
    private final String userId;
    private final String avatarRes;
    private final String mediaUrl;
    private final String userName;
    private final String content;
    private final String coverUrl;
    /**
     * These three fields are the only state that can change after construction.
     */
    private int likeNum;
    private int commentNum;
    /**
     * likeStatus is a plain int code; this class neither checks nor interprets its value.
     */
    private int likeStatus;

    public MainVideoBean(int id, String userId, String avatarRes, String mediaUrl, String userName, String content,
                         String coverUrl, int likeNum, int commentNum, int likeStatus) {
        this.id = id;
        this.userId = userId;
        this.avatarRes = avatarRes;
        this.mediaUrl = mediaUrl;
        this.userName = userName;
        this.content = content;
        this.coverUrl = coverUrl;
        this.likeNum = likeNum;
        this.commentNum = commentNum;
        this.likeStatus = likeStatus;
    }

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatarRes() {
        return avatarRes;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }
}
