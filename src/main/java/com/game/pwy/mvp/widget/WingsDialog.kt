/*
 * Builds and shows the Wings dialogs: text input and read-only popups, bottom sheets for managing
 * members, a list of race rewards, and a confirm hint. Each function inflates a layout, calls
 * show(), and only then finds its views and fills them. Views are wired only to dismiss the dialog
 * or to call back into the caller. Most functions return the dialog, because the confirm callbacks
 * do not dismiss it themselves.
 */
package com.game.pwy.mvp.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRewardData
import com.game.pwy.mvp.ui.fragment.MineWingsFragment
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/**
 * Shows an editable popup titled with title and prefilled with content. The sure button passes the
 * current text to onClickListener.getInputContent and leaves the dialog open, so the caller must
 * dismiss the returned dialog. The close icon and the dismiss button only dismiss.
 */
fun showWingsCommonInputDialog(context: Context, title: String, content: String? = "",onClickListener : MineWingsFragment.OnInputFinishListener): MaterialDialog {
     val dialog = MaterialDialog(context).customView(R.layout.dialog_wings_common_input,noVerticalPadding = true,horizontalPadding = false )
        .cornerRadius(8f)

    dialog.show()

    val customView = dialog.getCustomView()
    val closeDialog = customView.findViewById<ImageView>(R.id.iv_close_wings_dialog)
    val contentTitle = customView.findViewById<TextView>(R.id.tv_wings_common_input_title)
    val contentEdit = customView.findViewById<EditText>(R.id.et_wings_common_input_content)
    val dismissAction = customView.findViewById<TextView>(R.id.tv_wings_dismiss_dialog)
    val sureAction = customView.findViewById<TextView>(R.id.tv_wings_sure_dialog)
    contentTitle.text = title
    contentEdit.setText(content)
    // Only the exact title "发布招募" gets a fixed hint. Any other title is put into the template, so
    // title "X" gives the hint "请输入X...".
    if (title =="发布招募"){
        contentEdit.setHint("请输入招募内容...")
    } else {
        contentEdit.setHint("请输入${title}...")
    }
    closeDialog.setOnClickListener {
        dialog.dismiss()
    }

    dismissAction.setOnClickListener {
        dialog.dismiss()
    }

    sureAction.setOnClickListener {
        onClickListener.getInputContent(contentEdit.text.toString())
    }
    return dialog

}

/**
 * Shows the same kind of popup as the input dialog but with a TextView for the content. It returns
 * nothing, so the only way to close it is the close icon or a normal dialog cancel.
 */
fun showWingsCommonReadDialog(context: Context, title: String, content: String? = "") {
     val dialog = MaterialDialog(context).customView(R.layout.dialog_wings_common_read,noVerticalPadding = true,horizontalPadding = false )
        .cornerRadius(8f)

    dialog.show()

    val customView = dialog.getCustomView()
    val closeDialog = customView.findViewById<ImageView>(R.id.iv_close_wings_dialog)
    val contentTitle = customView.findViewById<TextView>(R.id.tv_wings_common_input_title)
    val contentEdit = customView.findViewById<TextView>(R.id.tv_wings_common_input_content)

    contentTitle.text = title
    contentEdit.setText(content)
    // Disabling the content view keeps it as display-only text.
    contentEdit.setEnabled(false)
    closeDialog.setOnClickListener {
        dialog.dismiss()
    }

}

/**
 * Shows a bottom sheet whose label reads "设置股东" when isSettingViceCaptain is true and "取消股东"
 * otherwise. The same okListener is attached to both the manager row and the remove-member row, so
 * the listener must tell them apart by view id.
 */
fun displaySetWingsManager(context: Context, isSettingViceCaptain : Boolean ,okListener : View.OnClickListener, isShowDemotionButton : Boolean = true): MaterialDialog {

    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
        R.layout.dialog_wings_setting_manager,
        noVerticalPadding = true
    )
        .cornerRadius(6f)

    dialog.show()

    val customView = dialog.getCustomView()

    val settingManagerAction = customView.findViewById<TextView>(R.id.tv_wings_manager)

    // Hiding the row with GONE removes its space from the sheet. The remove-member row stays
    // visible either way.
    if (!isShowDemotionButton){
        settingManagerAction.visibility = View.GONE
    } else {
        settingManagerAction.visibility = View.VISIBLE
    }
    if (isSettingViceCaptain) {
        settingManagerAction.text = "设置股东"
    } else {
        settingManagerAction.text = "取消股东"
    }

    val cancelAction = customView.findViewById<TextView>(R.id.tv_delete_cancel)
    cancelAction.setOnClickListener {
        dialog.dismiss()
    }
    // The click listeners do not dismiss the sheet, so the caller must close the returned dialog.
    customView.findViewById<TextView>(R.id.tv_wings_manager).setOnClickListener(okListener)

    customView.findViewById<TextView>(R.id.tv_wings_remove_member).setOnClickListener(okListener)

    return dialog

}

/**
 * 队长调整的dialog
 * isSettingGroupManager 为 true 时显示设置队长，否则显示取消队长
 * onClickListener 设置队长和删除成员的点击监听
 */
fun displaySetGroupManager(context: Context, isSettingGroupManager : Boolean ,onClickListener : View.OnClickListener, isSettingViceCaptainVisible : Boolean = true): MaterialDialog {

    // Reuses the layout from displaySetWingsManager, relabelled for the captain role. It wires
    // onClickListener to both rows in the same way.
    val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).customView(
        R.layout.dialog_wings_setting_manager,
        noVerticalPadding = true
    )
        .cornerRadius(6f)

    dialog.show()

    val customView = dialog.getCustomView()

    val settingManagerAction = customView.findViewById<TextView>(R.id.tv_wings_manager)

    val removeStaff = customView.findViewById<TextView>(R.id.tv_wings_remove_member)
    // This label is overwritten just below by the isSettingGroupManager branch. The remove-member
    // label set here does stay.
    settingManagerAction.text ="设置队长"
    removeStaff.text ="删除成员"

    if (!isSettingViceCaptainVisible){
        settingManagerAction.visibility = View.GONE
    } else {
        settingManagerAction.visibility = View.VISIBLE
    }
    if (isSettingGroupManager) {
        settingManagerAction.text = "设置队长"
    } else {
        settingManagerAction.text = "取消队长"
    }

    val cancelAction = customView.findViewById<TextView>(R.id.tv_delete_cancel)
    cancelAction.setOnClickListener {
        dialog.dismiss()
    }
    customView.findViewById<TextView>(R.id.tv_wings_manager).setOnClickListener(onClickListener)

    customView.findViewById<TextView>(R.id.tv_wings_remove_member).setOnClickListener(onClickListener)

    return dialog

}

/**
 * Shows a centred DialogPlus with a transparent background and 30dp side margins. It lists one row
 * for each reward entry and shows data.cond as the entry condition. Only the close icon dismisses
 * it, and nothing is returned.
 */
fun showWingsRaceAwardDialog(context: Context, data: WingsRewardData){
              val dialog = DialogPlus.newDialog(context)
            .setExpanded(false)
            .setGravity(Gravity.CENTER)
            .setContentBackgroundResource(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            ).setMargin(ConvertUtils.dp2px(30f),0,ConvertUtils.dp2px(30f),0)
            .setContentHolder(ViewHolder(R.layout.dialog_wings_show_race_award))
            .create()

        dialog.show()

        val dialogView = dialog.holderView

        val rewardRule = dialogView.findViewById<LinearLayout>(R.id.rl_race_award_container)

        // Each entry inflates a fresh row with no parent and adds it to the container in list
        // order. An empty listReward adds no rows.
        for (value in data.listReward) {
            val addContentLayout: View =
                LayoutInflater.from(context).inflate(R.layout.ll_wings_award_rule_add, null)

            val rewardHint = addContentLayout.findViewById<TextView>(R.id.tv_reward_one_hint)

            val rewardOne = addContentLayout.findViewById<TextView>(R.id.tv_reward_one)

            rewardHint.text = value.rank

            rewardOne.text = value.reward

            rewardRule.addView(addContentLayout)
        }



        val closeDialog = dialogView.findViewById<ImageView>(R.id.iv_close_wings_dialog)


        // Condition text is set after the reward rows are added. This assignment touches only its
        // own TextView.
        dialogView.findViewById<TextView>(R.id.tv_race_award_content).text = data.cond

        closeDialog.setOnClickListener {
            dialog.dismiss()
        }

}

/**
 * Shows a confirm popup with hintContent as its message. The dismiss button closes it.
 */
fun showCommonHintDialog(context: Context,hintContent : String,onClickListener: View.OnClickListener): MaterialDialog {
    val dialog = MaterialDialog(context).customView(R.layout.dialog_wings_common_hint,noVerticalPadding = true ).cancelOnTouchOutside(true).cancelable(false)
        .cornerRadius(8f)

    dialog.show()

    val customView = dialog.getCustomView()
    customView.findViewById<TextView>(R.id.tv_wings_common_hint_content).setText(hintContent)
    customView.findViewById<TextView>(R.id.tv_wings_dismiss_dialog).setOnClickListener {
        dialog.dismiss()
    }
    // The sure button runs only the caller's listener and does not dismiss, so the caller must
    // close the returned dialog.
    customView.findViewById<TextView>(R.id.tv_wings_sure_dialog).setOnClickListener(onClickListener)
    return dialog
}
