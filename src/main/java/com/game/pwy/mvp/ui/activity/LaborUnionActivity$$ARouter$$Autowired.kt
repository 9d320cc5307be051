/*
 * Fills a LaborUnionActivity's fields from its Intent extras. The fragment key becomes an empty
 * string when its extra is absent. Each boolean flag reads its extra with the field's current
 * value as the default, so an absent extra leaves it false. The team id, owner id, GroupMember and
 * attention list of user ids are assigned only when their extras are present.
 */
package com.game.pwy.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.http.entity.result.GroupMember

class `LaborUnionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as LaborUnionActivity

        // With the empty-string fallback, fragmentKey misses the apply-group check in initData,
        // which then falls through to the flag checks.
        substitute.fragmentKey = substitute.intent.getStringExtra("EXTRA_KEY_FRAGMENT")?:""
        substitute.checkStatus = substitute.intent.getBooleanExtra("EXTRA_KEY_CHECK_SUCCESS", substitute.checkStatus)
        substitute.toUnionMessage = substitute.intent.getBooleanExtra("EXTRA_KEY_UNION_MESSAGE", substitute.toUnionMessage)
        substitute.noAttentionMessage = substitute.intent.getBooleanExtra("EXTRA_KEY_NO_ATTENTION", substitute.noAttentionMessage)
        substitute.addContractUser = substitute.intent.getBooleanExtra("EXTRA_KEY_ADD_CONTRACT", substitute.addContractUser)
        substitute.superGroupAddContractUser = substitute.intent.getBooleanExtra("EXTRA_KEY_ADD_CONTRACT_SUPER_GROUP", substitute.superGroupAddContractUser)
        substitute.TeamCallingCard = substitute.intent.getBooleanExtra("EXTRA_KEY_GROUP_CALLING_CARD", substitute.TeamCallingCard)
        substitute.isManager = substitute.intent.getBooleanExtra("EXTRA_KEY_IS_MANAGER", substitute.isManager)
        // Missing extras leave the lateinit properties uninitialized
        substitute.intent.getStringExtra("EXTRA_KEY_TEAM_ID")?.let { substitute.teamID = it }
        (substitute.intent.getSerializableExtra("EXTRA_KEY_GROUP_MEMBER_INFO") as GroupMember?)?.let { substitute.groupMember = it }
        substitute.intent.getStringExtra("EXTRA_KEY_GROUP_OWNER_ID")?.let { substitute.ownerId = it }
        // The Serializable is cast to ArrayList<String> without checking element types, hence the
        // suppressed warning.
        @Suppress("UNCHECKED_CAST")
        (substitute.intent.getSerializableExtra("EXTRA_KEY_ATTENTION_USER") as ArrayList<String>?)?.let { substitute.attentionList = it }

    }
}
