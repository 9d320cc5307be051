/*
 * Carries one comment: its text, date string, id, author's names and avatar, and its replies.
 */
package com.game.pwy.http.entity.result

/**
 * All fields are val, so edits need copy().
 */
data class CommentListBean(val comment:String,
                           val createDateStr:String,
                           val id:Int,
                           val listReply:List<Reply>,
                           val nickName:String,
                           val userName:String,
                           val avatar:String)
