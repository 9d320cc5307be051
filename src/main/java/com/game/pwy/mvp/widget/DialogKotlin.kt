/*
 * Builds and shows the app's dialogs as top-level functions. Most use material-dialogs, either as
 * a centered dialog or as a bottom sheet, and two use DialogPlus. Each one inflates a layout and
 * looks up its views. It then fills them from its arguments or from CacheManager and SPUtils, and
 * wires clicks that usually dismiss the dialog and then hand the event to a listener supplied by
 * the caller. The MaterialDialog builders return a dialog that is already showing, so callers only
 * keep it to dismiss it later. saveImageToGallery is called from the QR-code dialog to write the
 * bitmap to external storage and ask the media scanner to index it.
 */
package com.game.pwy.mvp.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.game.pwy.R
import com.game.pwy.http.entity.result.ChatRoomMember
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.ui.activity.LoginActivity
import com.game.pwy.mvp.ui.adapter.ApplyMicUserListAdapter
import com.game.pwy.mvp.ui.adapter.ApplyMicUserListForHostAdapter
import com.game.pwy.mvp.ui.listener.OnInviteQrCodeSubmitClick
import com.game.pwy.rtc.CacheManager
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.luck.picture.lib.tools.ScreenUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shows a wrap-content bottom sheet with 8dp corners; only the close icon is wired here, and
 * show{} has already displayed the dialog by the time it returns.
 */
fun displayEvaluationDialog(context: Context): MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dialog_bottom_comment_list, noVerticalPadding = true)
        cornerRadius(8F)
        // getCustomView only works after customView has inflated the layout in the same block, so
        // this order must be kept.
        val view = getCustomView()
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        close.setOnClickListener {
            this.dismiss()
        }
    }
}

// 未实名
fun displayUnReallyName(context: Context): MaterialDialog {
    // Centered dialog: the close icon only dismisses, while the real-name button dismisses and
    // then opens the settings route with the fragment extra.
    return MaterialDialog(context).show {
        customView(R.layout.dailog_really_name_hint, noVerticalPadding = true)
        val view = getCustomView()
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        close.setOnClickListener {
            this.dismiss()
        }

        val realReallyNameBtn: QMUIRoundButton = view.findViewById(R.id.qbtn_really_name)
        realReallyNameBtn.setOnClickListener {
            this.dismiss()
            // The route path and the extra key and value are plain strings, so a typo is not
            // caught at compile time.
            ARouter.getInstance().build("/personal/account/setting").withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_REALLY_NAME").navigation()
        }
    }

}

// 申请排麦
fun displayApplyMicOrder(context: Context, onClickListener: View.OnClickListener): MaterialDialog {
    // Bottom sheet that shows the current user's portrait and name from CacheManager; the apply
    // button closes the sheet before forwarding the click.
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dailog_chat_room_apply_mic_order, noVerticalPadding = true)
        val view = getCustomView()
        val avatar: QMUIRadiusImageView = view.findViewById(R.id.iv_user_avatar)
        val userName: TextView = view.findViewById(R.id.tv_dialog_apply_mic_name)
        GlideArms.with(context).load(CacheManager.getInstance().userPortrait).centerCrop().into(avatar)
        userName.text = CacheManager.getInstance().userName
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        close.setOnClickListener {
            this.dismiss()
        }

        val qbtnApplyMic: QMUIRoundButton = view.findViewById(R.id.qbtn_apply_mic)
        qbtnApplyMic.setOnClickListener {
            this.dismiss()
            // The caller receives the button view itself, so it can tell this click apart by view
            // id.
            onClickListener.onClick(it)
        }
    }

}

// 开麦
fun displayHostMicOn(context: Context, onClickListener: View.OnClickListener): MaterialDialog {
    // Reuses the apply-mic layout and only replaces the title text, so a change to that layout
    // affects both dialogs.
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dailog_chat_room_apply_mic_order, noVerticalPadding = true)
        val view = getCustomView()
        val avatar: QMUIRadiusImageView = view.findViewById(R.id.iv_user_avatar)
        val userName: TextView = view.findViewById(R.id.tv_dialog_apply_mic_name)
        val titleName: TextView = view.findViewById(R.id.tv_dialog_title_name)
        titleName.text = "主持人上麦"
        GlideArms.with(context).load(CacheManager.getInstance().userPortrait).centerCrop().into(avatar)
        userName.text = CacheManager.getInstance().userName
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        close.setOnClickListener {
            this.dismiss()
        }

        val qbtnApplyMic: QMUIRoundButton = view.findViewById(R.id.qbtn_apply_mic)
        qbtnApplyMic.setOnClickListener {
            this.dismiss()
            onClickListener.onClick(it)
        }
    }

}

/**
 * The layout is inflated inside show{}, and everything else is configured in apply{} on the dialog
 * that is already showing.
 */
fun displayApplyMicUserList(context: Context, list: ArrayList<ChatRoomMember>, onClickListener: View.OnClickListener): MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dailog_chat_room_apply_mic_list, noVerticalPadding = true)
    }.apply {
        // Converts 350dp to pixels for the collapsed height; at a density of 3.0 that is about
        // 1050px.
        setPeekHeight(ScreenUtils.dip2px(context,350F))
        val view = getCustomView()
        val qbtnCancleApplyMic: QMUIRoundButton = view.findViewById(R.id.qbtn_cancle_apply_mic)
        val tvApplyListTitle: TextView = view.findViewById(R.id.tv_apply_mic_list_title)
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        val rvMicUserList: RecyclerView = view.findViewById(R.id.rv_apply_mic_user_list)
        // The current user's position is found by matching user names against the value stored
        // under SP_USER_NAME.
        val userName = SPUtils.getInstance().getString("SP_USER_NAME")
        // The loop counts a 1-based position and stops at the first match. For list [A, B, C] with
        // the user B, num reaches 2 and the title becomes "你的当前位置（2）". With no match, every pass
        // hides the cancel button. With an empty list the loop is skipped, so the button and title
        // keep their layout defaults.
        if (list.size > 0) {
            var num = 0
            for (item in list) {
                num++
                if (item.userName == userName) {
                    qbtnCancleApplyMic.visibility = View.VISIBLE
                    tvApplyListTitle.text = "你的当前位置（$num）"
                    break
                } else {
                    qbtnCancleApplyMic.visibility = View.GONE
                }
            }
        }

        rvMicUserList.layoutManager = LinearLayoutManager(context)
        // The adapter is bound to the caller's list instance, not to a copy made here.
        val mAdapter = ApplyMicUserListAdapter(list)
        mAdapter.bindToRecyclerView(rvMicUserList)
        close.setOnClickListener {
            this.dismiss()
        }

        // Cancelling the application closes the sheet first and then passes the button view to the
        // caller.
        qbtnCancleApplyMic.setOnClickListener {
            this.dismiss()
            onClickListener.onClick(it)
        }
    }

}

/**
 * Host-side queue view on the same layout. The cancel button is not touched here, so it keeps
 * whatever visibility the layout gives it, and child-view clicks in each row go straight to the
 * caller's listener.
 */
fun displayMicUserList(context: Context, list: ArrayList<ChatRoomMember>, onnItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener): MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dailog_chat_room_apply_mic_list, noVerticalPadding = true)
    }.apply {
        setPeekHeight(ScreenUtils.dip2px(context,350F))
        val view = getCustomView()
        val tvApplyListTitle: TextView = view.findViewById(R.id.tv_apply_mic_list_title)
        val close: ImageView = view.findViewById(R.id.iv_close_evaluation_dialog)
        val rvMicUserList: RecyclerView = view.findViewById(R.id.rv_apply_mic_user_list)
       tvApplyListTitle.text = "当前排队"
        rvMicUserList.layoutManager = LinearLayoutManager(context)
        val mAdapter = ApplyMicUserListForHostAdapter(list)
        mAdapter.bindToRecyclerView(rvMicUserList)
        mAdapter.setOnItemChildClickListener(onnItemChildClickListener)
        close.setOnClickListener {
            this.dismiss()
        }

    }

}


// 底部弹窗
fun displayUserInfoDialog(context: Context, userInfo: LoginResult): MaterialDialog {
    // Profile bottom sheet for another user, filled entirely from the given LoginResult.
    val mDialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dailog_chat_room_user_info, noVerticalPadding = true)
    }.apply {
        setPeekHeight(ScreenUtils.dip2px(context,350F))
        val view: View = getCustomView()
        val mAvatar: QMUIRadiusImageView = view.findViewById(R.id.iv_user_avatar)
        val mUserName: TextView = view.findViewById(R.id.tv_chat_room_info_name)
        val mUserLevel: ImageView = view.findViewById(R.id.iv_user_level)
        val mUserAge: TextView = view.findViewById(R.id.tv_personal_age)
        val mUserCiyt: TextView = view.findViewById(R.id.tv_personal_page_city)
        val mChat: TextView = view.findViewById(R.id.tv_chat)
        val mHomePage: TextView = view.findViewById(R.id.tv_home_page)
        GlideArms.with(context).load(userInfo.avatar).centerCrop().into(mAvatar)
        mUserName.text = userInfo.nickName
        mUserAge.text = userInfo.age.toString()
        mUserCiyt.text = userInfo.cityName.toString()

        // A sex value of 0 selects the male badge and color; every other value, including
        // unexpected ones, selects the female badge and color.
        mUserAge.setBackgroundResource(if (userInfo.sex == 0) R.mipmap.icon_gender_man else R.mipmap.icon_gender_women)
        mUserAge.setTextColor(ContextCompat.getColor(context, if (userInfo.sex == 0)R.color.common_text_man_gender_color else R.color.common_text_red_color))
        mHomePage.setOnClickListener {
            // The user's userName is passed as the user-id extra to the personal page route.
            ARouter.getInstance().build("/personal/page/activity").withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON").withString("EXTRA_KEY_USER_ID", userInfo.userName).navigation()
        }

        mChat.setOnClickListener {
            // Opens a private Rong conversation with userName as the target id and nickName as the
            // title.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userInfo.userName, userInfo.nickName, null)
        }

        // The default equals the level-1 image, so vipLevel 0, negative values or values above 25
        // all show that badge. For example, vipLevel 9 picks bojin_02.
        var levelImg: Int = R.mipmap.icon_dengji_baiyin_01
        when (userInfo.vipLevel) {
            1 -> levelImg = R.mipmap.icon_dengji_baiyin_01
            2 -> levelImg = R.mipmap.icon_dengji_baiyin_02
            3 -> levelImg = R.mipmap.icon_dengji_baiyin_03
            4 -> levelImg = R.mipmap.icon_dengji_huangjin_01
            5 -> levelImg = R.mipmap.icon_dengji_huangjin_02
            6 -> levelImg = R.mipmap.icon_dengji_huangjin_03
            7 -> levelImg = R.mipmap.icon_dengji_huangjin_04
            8 -> levelImg = R.mipmap.icon_dengji_bojin_01  // 铂金
            9 -> levelImg = R.mipmap.icon_dengji_bojin_02
            10 -> levelImg = R.mipmap.icon_dengji_bojin_03
            11 -> levelImg = R.mipmap.icon_dengji_bojin_04
            12 -> levelImg = R.mipmap.icon_dengji_bojin_05
            13 -> levelImg = R.mipmap.icon_dengji_bojin_06
            14 -> levelImg = R.mipmap.icon_dengji_bojin_07
            15 -> levelImg = R.mipmap.icon_dengji_zuanshi_01
            16 -> levelImg = R.mipmap.icon_dengji_zuanshi_02
            17 -> levelImg = R.mipmap.icon_dengji_zuanshi_03
            18 -> levelImg = R.mipmap.icon_dengji_zuanshi_04
            19 -> levelImg = R.mipmap.icon_dengji_zuanshi_05
            20 -> levelImg = R.mipmap.icon_dengji_zuanshi_06
            21 -> levelImg = R.mipmap.icon_dengji_zuanshi_07
            22 -> levelImg = R.mipmap.icon_dengji_zuanshi_08
            23 -> levelImg = R.mipmap.icon_dengji_heijin_01
            24 -> levelImg = R.mipmap.icon_dengji_heijin_02
            25 -> levelImg = R.mipmap.icon_dengji_heijin_03
        }

        mUserLevel.setBackgroundResource(levelImg)
    }

    return mDialog
}


/**
 * The delete view gets the caller's listener directly, so it does not dismiss the sheet on its
 * own; the caller must dismiss the returned dialog.
 */
fun displayChatMessageDelete(context: Context, onClickListener: View.OnClickListener): MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dialog_person_chat_message_delete, noVerticalPadding = true)
        cornerRadius(literalDp = 6F)
        val view = getCustomView()
        view.findViewById<TextView>(R.id.tv_delete_cancel).setOnClickListener {
            this.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_delete_message).setOnClickListener(onClickListener)
    }
}

/**
 * Both options share one listener, so the caller has to tell them apart by view id, and neither
 * option closes the sheet.
 */
fun displaySetGroupManager(context: Context, onClickListener: View.OnClickListener): MaterialDialog {
    return MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        customView(R.layout.dialog_group_setting_manager, noVerticalPadding = true)
        cornerRadius(literalDp = 6F)
        val view = getCustomView()
        view.findViewById<TextView>(R.id.tv_delete_cancel).setOnClickListener {
            this.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_manager).setOnClickListener(onClickListener)
        view.findViewById<TextView>(R.id.tv_normal).setOnClickListener(onClickListener)

    }
}


/**
 * Shows the QR bitmap in a centered dialog. Saving writes it to the gallery, shows a success or
 * failure tip and closes the dialog.
 */
fun displayPromoteQrCode(context: Context, qrCodeUrl: Bitmap): MaterialDialog {
    return MaterialDialog(context).show {
        customView(R.layout.dailog_promote_mine_qr_code, noVerticalPadding = true)
        show()
        cornerRadius(literalDp = 6F)
        val view = getCustomView()
        val ivPromoteQrCode: ImageView = view.findViewById(R.id.iv_promote_qr_code)
        val qbtnSavePromoteQrCode: QMUIRoundButton = view.findViewById(R.id.qbtn_save_promote_qr_code)
        GlideArms.with(context).load(qrCodeUrl).centerCrop().into(ivPromoteQrCode)

        val close: ImageView = view.findViewById(R.id.iv_close_dialog)
        close.setOnClickListener {
            this.dismiss()
        }

        qbtnSavePromoteQrCode.setOnClickListener {
            val saved = saveImageToGallery(context, qrCodeUrl)
            val qmuiTips = QMUITipDialog.Builder(context)
                    .setTipWord(if (saved) "二维码已保存" else "二维码保存失败")
                    .create()
            qmuiTips.show()
            // Handler() binds to the looper of the thread it is created on, here the click's main
            // thread, so the tip is dismissed on that thread after 1500ms even though the dialog
            // itself is already closed.
            Handler().postDelayed({
                qmuiTips.dismiss()
            }, 1500)
            this.dismiss()
        }
    }
}

/**
 * Writes the bitmap as a JPEG at quality 60 into a dearxy folder at the root of external storage.
 * It returns the result of compress, or false when an IOException is thrown.
 */
fun saveImageToGallery(context: Context, bmp: Bitmap): Boolean {
    // 首先保存图片
    val storePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "dearxy"
    val appDir = File(storePath)
    if (!appDir.exists()) {
        // The result of mkdir is not checked. If the folder still does not exist, FileOutputStream
        // throws FileNotFoundException, which is an IOException, so the function returns false.
        appDir.mkdir()
    }
    // Names come from the millisecond clock, so two saves within the same millisecond use the same
    // file name.
    val fileName = System.currentTimeMillis().toString() + ".jpg"
    val file = File(appDir, fileName)
    return try {
        val fos = FileOutputStream(file)
        //通过io流的方式来压缩保存图片
        val isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos)
        fos.flush()
        fos.close()
        //发送广播通知系统图库更新
        val uri = Uri.fromFile(file)
        // The scan broadcast is sent whenever the stream closes normally, even if compress
        // returned false.
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        isSuccess
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}


/**
 * Centered invite-code dialog that cannot be dismissed with back or by tapping outside. Closing it
 * goes through either skip, which only dismisses, or submit.
 */
fun showInputInviteCode(context: Context, onClickListener: OnInviteQrCodeSubmitClick) {
    val dialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setContentBackgroundResource(ContextCompat.getColor(context, R.color.transparent))
            .setMargin(ConvertUtils.dp2px(30f), 0, ConvertUtils.dp2px(30f), 0)
            .setContentHolder(ViewHolder(R.layout.dialog_input_invite_code))
            .create()

    // holderView is read after create and show; the view lookups below depend on it.
    dialog.show()

    val holderView: View = dialog.holderView
    val qrSubmitJump: TextView = holderView.findViewById(R.id.tv_jump)
    val submitQrCode: QMUIRoundButton = holderView.findViewById(R.id.qbtn_qr_code_submit)
    val inviteQrCode: CodeEditText = holderView.findViewById(R.id.et_invite_qr_code)

    qrSubmitJump.setOnClickListener {
        dialog.dismiss()
    }

    submitQrCode.setOnClickListener {
        // The typed text is handed over as-is, even when it is empty, and the dialog is dismissed
        // after the callback returns.
        onClickListener.onClick(inviteQrCode.text.toString())
        dialog.dismiss()
    }

}


// 登录失效，提示重新登录
fun showLoginTimeOut(context: Context) {

    // Session-expired prompt. Because it cannot be cancelled, the login image is the only way to
    // leave it.
    val dialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setContentBackgroundResource(R.drawable.shape_slight_light_with_6dp_radius)
            .setMargin(ConvertUtils.dp2px(38f), 0, ConvertUtils.dp2px(38f), 0)
            .setContentHolder(ViewHolder(R.layout.float_view_out_line))
            .create()
    dialog.show()

    val holderView: View = dialog.holderView
    val vLoginAgain: ImageView = holderView.findViewById(R.id.iv_login_again)
    vLoginAgain.setOnClickListener {
        val intent = Intent(context, LoginActivity::class.java)
        // NEW_TASK allows starting the activity from a non-activity context. CLEAR_TASK removes
        // the existing task, so back cannot return to screens from the expired session.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        // The Rong IM client is logged out after the login screen has been launched, and the
        // dialog is dismissed last.
        RongIMClient.getInstance().logout()
        dialog.dismiss()
    }
}
