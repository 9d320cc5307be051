/*
 * Fills WingsActivity's properties from its launching intent during ARouter injection. String and
 * Serializable extras are assigned only when present, so a missing key leaves that lateinit
 * property unset, and reading it later throws UninitializedPropertyAccessException.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.http.entity.result.WingsRaceResultTeam

class `WingsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a WingsActivity makes this cast throw ClassCastException.
    target as WingsActivity
    // 缺少的参数保持未初始化
    target.intent.getStringExtra("EXTRA_KEY_FRAGMENT")?.let { target.keyFragment = it }
    target.intent.getStringExtra("EXTRA_KEY_TOP_TITLE")?.let { target.topTitle = it }
    target.intent.getStringExtra("EXTRA_KEY_WINGS_NICK_NAME")?.let { target.wingsNickName = it }
    target.intent.getStringExtra("EXTRA_KEY_WINGS_TEAM_ID")?.let { target.matchTeamId = it }
    target.intent.getStringExtra("EXTRA_KEY_WINGS_MINE_INCOME")?.let { target.wingsIncomeAmount = it }
    // Boolean and int extras use the property's current value as the default, so a missing key
    // keeps false or 0 rather than failing.
    target.isShowUploadVideoVisible = target.intent.getBooleanExtra("EXTRA_KEY_WINGS_UPLOAD_VIDEO", target.isShowUploadVideoVisible)
    target.isGroupLeader = target.intent.getIntExtra("EXTRA_KEY_WINGS_IS_GROUP_LEADER", target.isGroupLeader)
    (target.intent.getSerializableExtra("EXTRA_KEY_WINGS_RACE_DETAIL_BEAN") as ArrayList<WingsRaceResultTeam>?)?.let { target.wingRaceDetailBean = it }
    target.intent.getStringExtra("EXTRA_KEY_WINGS_GROUP_ID")?.let { target.wingsGroupId = it }
    (target.intent.getSerializableExtra("EXTRA_KEY_WINGS_INFO") as WingsHomeRecommendTeam?)?.let { target.mWingsINfoData = it }
  }
}
