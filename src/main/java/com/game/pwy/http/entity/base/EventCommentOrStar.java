/*
 * Mutable event object carrying a like count, a comment count and a like status as plain ints, set
 * together in the constructor or one at a time through setters.
 */
package com.game.pwy.http.entity.base;

/**
 * @function 评论或关注跟新事件
 */
public class EventCommentOrStar {
    //点赞数(可变)
    private int startNum;
    //评论数(可变)
    private int commentNum;
    //点赞状态
    private int likeStatus;

    /**
     * Arguments are taken in field order (like count, comment count, then status); no range is
     * checked, so negative values pass through unchanged.
     */
    public EventCommentOrStar(int startNum, int commentNum, int likeStatus) {
        this.startNum = startNum;
        this.commentNum = commentNum;
        this.likeStatus = likeStatus;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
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
