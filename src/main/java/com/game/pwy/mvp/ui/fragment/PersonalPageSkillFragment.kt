/*
 * Lists game skills on a personal page, either the signed-in user's own skills (mUserId null) or
 * those of another user. For the own profile, the skills come from JSON cached in SPUtils. For
 * another user, the presenter's requestUserInfo result reaches onGetUserInfo, which fills the
 * injected skillList that the injected adapter shows. Both click handlers accept at most one click
 * per second. An order-button click asks the presenter for skill details, and an item click passes
 * a user id and a skill id to the listener given to newInstance.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.MineSkillInfo
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.PersonPageSkillAdapter
import com.game.pwy.mvp.ui.listener.OnSkillItemClickListener
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent

import javax.inject.Inject

class PersonalPageSkillFragment : BaseSupportFragment<PersonalPagePresenter>(), PersonalPageContract.View {

    /**
     * Null means the own profile; otherwise it is the user whose skills are requested.
     */
    var mUserId: String? = null
    @Inject
    lateinit var skillAdapter: PersonPageSkillAdapter
    /**
     * This list backs the adapter's rows, so the positions in the click callbacks index into it.
     */
    @Inject
    lateinit var skillList: ArrayList<MineSkillInfo>

    /**
     * Set only through newInstance; item clicks read it.
     */
    lateinit var mSkillItemClickListener: OnSkillItemClickListener

    /**
     * Holds the time of the last accepted order-button click; mLastClickItemTime does the same for
     * item clicks, so each throttles on its own.
     */
    private var mLastClickTime = 0L
    private var mLastClickItemTime = 0L
    /**
     * Minimum gap in ms between accepted clicks. If a click is accepted at 5000, one at 5800 is
     * ignored (800 ≤ 1000) and one at 6100 is accepted.
     */
    private val TIME_INTERVAL = 1000L;

    companion object {
        fun newInstance(
            userId: String?,
            clickListener: OnSkillItemClickListener
        ): PersonalPageSkillFragment {
            val fragment = PersonalPageSkillFragment()
            fragment.mUserId = userId
            fragment.mSkillItemClickListener = clickListener
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent
            .builder()
            .appComponent(appComponent)
            .personalPageModule(PersonalPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personal_page_skill, container, false)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
    }

    private fun initRecycleView() {
        if (null == mUserId) {
            val skillJson = SPUtils.getInstance().getString("SP_MINE_SKILL_GAME_LIST")
            // The cached JSON may be missing, empty or the literal text "null"; in each case
            // skillList stays empty.
            if (!skillJson.isNullOrEmpty() && skillJson != "null") {
                // Gson needs a TypeToken to deserialize into a generic List of MineSkillInfo.
                skillList.addAll(Gson().fromJson<List<MineSkillInfo>>(skillJson,
                    object :
                        TypeToken<List<MineSkillInfo>>() {
                    }.type))
            }
        }else {
            mPresenter?.requestUserInfo(mUserId)
        }
        val gameListJson = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        // If the game list is cached, the adapter sets it up at once and is told whether this is
        // the own profile; otherwise the presenter requests the list.
        if (!gameListJson.isNullOrEmpty()) {
            skillAdapter.initGameList(null == mUserId)
        } else {
            mPresenter?.requestApplyGameSortList()
        }
        // With nested scrolling off, the list takes no part in a parent's nested scrolling.
        requireView().findViewById<RecyclerView>(R.id.rv_skill_game).isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rv_skill_game).setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.rv_skill_game).layoutManager =
            LinearLayoutManager(context)
        skillAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_skill_game))
        skillAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.qbtn_make_order -> {
                    //下单
                    val currentClickTime = System.currentTimeMillis()
                    // Clicks that come within TIME_INTERVAL of the last accepted one are dropped.
                    if ((currentClickTime - mLastClickTime) > TIME_INTERVAL) {
                        mLastClickTime = currentClickTime
                        mPresenter?.requestGodSkillDetailData(skillList[position].id)
                    }
                }
            }
        }
        skillAdapter.setOnItemClickListener { _, _, position ->
            val currentClickTime = System.currentTimeMillis()
            if ((currentClickTime - mLastClickItemTime) > TIME_INTERVAL) {
                mLastClickItemTime = currentClickTime
                // The skill id comes from skillList at the position the adapter reports.
                val itemId = skillList[position].id
                // mUserId is left unassigned here so later null == mUserId checks, including the
                // one in killMyself, still see the own profile.
                val userId = mUserId ?: SPUtils.getInstance().getString("SP_USER_NAME")
                mSkillItemClickListener.onItemClick(userId, itemId)
            }
        }
    }


    /**
     * Appends the requested user's skills to skillList and refreshes the adapter; if listSkills is
     * null, the list is unchanged but the refresh still runs.
     */
    override fun onGetUserInfo(result: LoginResult) {
        val list = result.listSkills
        if (null != list) {
            skillList.addAll(list)
        }
        skillAdapter.notifyDataSetChanged()
    }

    /**
     * Closes nothing; it reruns the adapter's game-list setup with the own-profile flag.
     */
    override fun killMyself() {
        skillAdapter.initGameList(null == mUserId)
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

    override fun showMessage(msg: String) {
    }
}
