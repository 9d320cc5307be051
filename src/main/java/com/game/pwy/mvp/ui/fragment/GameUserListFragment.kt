/*
 * Shows the users offering one game as a list, with pull-to-refresh, two single-choice sort/gender
 * popups and a multi-group filter popup. Every control edits the one shared GodUserListRequest,
 * stamps it with the current time and sends it again through the presenter's
 * requestHomeAllGameList. initData must build that request and the skeleton screen before the
 * first load. A tap on a row's voice area plays the clip and runs an icon animation timed by an
 * RxJava interval. The disposable doubles as the "playing" flag, so a second tap is ignored until
 * the timer ends.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindArray
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.bean.GodUserListRequest
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.FilterType
import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GameFilterOtherData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter
import com.game.pwy.mvp.widget.CustomPopWindow
import com.game.pwy.mvp.widget.MultiLineRadioGroup
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.ilike.voicerecorder.widget.VoicePlayClickListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.empty_view_comment_list.view.*
import kotlinx.android.synthetic.main.fragment_game_user_list.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Dagger injects the adapters and lists, then the base fragment calls initView and initData. The
 * presenter reports back through the HomeContract.View callbacks, and only the loading and message
 * callbacks here touch the screen.
 */
class GameUserListFragment : BaseSwipeBackFragment<HomePresenter>(), HomeContract.View {

    /**
     * Set only by newInstance. Being lateinit, a fragment built another way throws on first read
     * when initData sets the toolbar title.
     */
    lateinit var mGameName: String

    /**
     * Saved choice index in the gender popup. It outlives each popup, which is rebuilt on every
     * open; index 0 means no gender limit.
     */
    private var mCharCheckPosition: Int = 0

    /**
     * Saved choice index in the sort popup, where index 0 means smart sort. It also survives the
     * popup being rebuilt.
     */
    private var mSortCheckPosition: Int = 0

    var mGameId: Int = 0

    @Inject
    lateinit var filterOtherAdapter: GameGodFilterAdapter

    /**
     * The one request object that every filter, sort, reset and refresh handler edits in place and
     * resends, so earlier choices carry into each new request.
     */
    lateinit var requestBody: GodUserListRequest

    lateinit var loadDialog: QMUITipDialog

    lateinit var skeletonScreen: RecyclerViewSkeletonScreen

    @Inject
    @Named("LEVEL")
    lateinit var requestLevelGameInfoBody: ArrayList<GameDetailAreaData>

    @Inject
    @Named("ZONE")
    lateinit var requestZoneGameInfoBody: ArrayList<GameDetailAreaData>

    /**
     * The click handlers index this list by adapter position, so it must hold the rows in the
     * order shown.
     */
    @Inject
    lateinit var mGameUserList: ArrayList<GodUserListData>

    @Inject
    lateinit var mGameUserListAdapter: GameUserListAdapter

    /**
     * Groups read by processFilterData and reset by processResetFilterData. Each has a type and
     * radio options carrying id and isChecked.
     */
    @Inject
    lateinit var otherFilterList: ArrayList<GameFilterOtherData>

    @BindArray(R.array.filter_smart_sort)
    lateinit var mSmartSortStrings: Array<String>

    @BindArray(R.array.filter_char)
    lateinit var mFilterCharStrings: Array<String>

    /**
     * Rebuilt on every sort/gender popup open and cleared after the delayed dismissal in the check
     * listener.
     */
    private var mSortPopWindow: CustomPopWindow? = null

    /**
     * Built once and then reused, so the filter adapter's checked states stay as the user left
     * them between opens.
     */
    private var mFilterOtherPopWindow: CustomPopWindow? = null

    /**
     * Non-null only while a voice animation timer runs. The voice click handler checks it to
     * refuse overlapping playback.
     */
    var disposable: Disposable? = null

    /**
     * Set on the first voice tap; stopPlayAnim only reads it when disposable is non-null, which
     * means a tap has already set it.
     */
    private lateinit var playAnimDrawable: AnimationDrawable

    private lateinit var voicePlayIv: ImageView

    private lateinit var voiceContainer: RelativeLayout

    companion object {
        /**
         * Sets the two fields initData reads; the presenter requests use the id, and the toolbar
         * shows the name.
         */
        fun newInstance(gameName: String, gameId: Int): GameUserListFragment {
            val fragment = GameUserListFragment()
            fragment.mGameName = gameName
            fragment.mGameId = gameId
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    /**
     * Wraps the inflated layout so the swipe-back gesture of the base fragment applies to it.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_user_list, container, false)
        return attachToSwipeBack(view)
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Created first because the first list request and every listener below edit this object.
        requestBody = GodUserListRequest(
            gameId = mGameId,
            stamp = System.currentTimeMillis()
        )

        mPresenter?.requestGameDetailData(mGameId)

        // Must run before the first list request, because it assigns the lateinit skeletonScreen
        // passed on the next line.
        initRecycleView()

        // Only this first load passes the skeleton and the false flag; refresh and filter requests
        // use the shorter form.
        mPresenter?.requestHomeAllGameList(requestBody, skeletonScreen, false)

        initSrlRefreshListener()


        iniQmuiLoadDialog()

        qtb_game_user_list.setTitle(mGameName)
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_game_user_list.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        initFilterClickListener()

    }

    /**
     * A refresh resends whatever filters are currently set, with a new stamp. hideLoading ends the
     * refresh spinner.
     */
    private fun initSrlRefreshListener() {
        srl_god_user_list.setOnRefreshListener {
            requestBody.stamp = System.currentTimeMillis()
            mPresenter?.requestHomeAllGameList(requestBody)
        }
    }

    /**
     * Each header sets its own arrow to ic_expend_no and the other two to ic_expend. The popups'
     * dismiss listeners put the tapped arrow back.
     */
    private fun initFilterClickListener() {
        rl_filter_smart.setOnClickListener {
            showSortListView(FilterTag.SMART)
            iv_filter_smart.setBackgroundResource(R.mipmap.ic_expend_no)
            iv_filter_char.setBackgroundResource(R.mipmap.ic_expend)
            iv_used_car_selected_screen.setBackgroundResource(R.mipmap.ic_expend)
        }
        rl_filter_char.setOnClickListener {
            showSortListView(FilterTag.CHAR)
            iv_filter_smart.setBackgroundResource(R.mipmap.ic_expend)
            iv_filter_char.setBackgroundResource(R.mipmap.ic_expend_no)
            iv_used_car_selected_screen.setBackgroundResource(R.mipmap.ic_expend)
        }
        rl_used_car_selected_screen.setOnClickListener {
            showFilterListView(FilterTag.OTHER)
            iv_filter_smart.setBackgroundResource(R.mipmap.ic_expend)
            iv_filter_char.setBackgroundResource(R.mipmap.ic_expend)
            iv_used_car_selected_screen.setBackgroundResource(R.mipmap.ic_expend_no)
        }
    }

    /**
     * Inflates a new layout and popup on each call. handleSortListView fills the radio group and
     * restores the saved choice before the popup is shown.
     */
    private fun showSortListView(enumTag: FilterTag) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_smart_sort, null)
        //处理弹出显示内容、点击事件等逻辑
        handleSortListView(contentView,enumTag)
        val popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .enableBackgroundDark(false)
            .setOnDissmissListener {
                // Only SMART or CHAR reach this method, so the else branch resets the gender
                // arrow.
                when (enumTag) {
                    FilterTag.SMART -> {
                        iv_filter_smart.setBackgroundResource(R.mipmap.ic_expend)
                    }
                    else -> {
                        iv_filter_char.setBackgroundResource(R.mipmap.ic_expend)
                    }
                }
                iv_shade.visibility = View.GONE
            }
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()
        // Drops the popup one pixel below the filter bar. The returned window is kept so the check
        // listener can dismiss it.
        mSortPopWindow = popupWindow.showAsDropDown(ll_filter_container, 0, 1)
        iv_shade.visibility = View.VISIBLE
    }

    /**
     * The first call builds the content view, wires its buttons and stores the window. Later calls
     * just show the stored window again.
     */
    private fun showFilterListView(enumTag: FilterTag) {
        if (mFilterOtherPopWindow == null) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_filter_sort_other, null)
            //处理弹出显示内容、点击事件等逻辑
            val rvFilterOther = contentView.findViewById<RecyclerView>(R.id.rv_filter_other)
            val tvFinish = contentView.findViewById<QMUIRoundButton>(R.id.tv_finish)
            val tvResetChooice = contentView.findViewById<TextView>(R.id.tv_reset_choice)
            rvFilterOther.layoutManager = LinearLayoutManager(mContext)
            rvFilterOther.adapter = filterOtherAdapter
            // Clears zone, level, price and the city flag but keeps sex and sort. It also checks
            // the first option of every group, reloads and closes the popup.
            tvResetChooice.setOnClickListener {
                requestBody.zone = null
                requestBody.level = null
                requestBody.maxPrice = null
                requestBody.minPrice = null
                requestBody.isCity = 0
                requestBody.stamp = System.currentTimeMillis()
                processResetFilterData()
                mPresenter?.requestHomeAllGameList(requestBody)
                mFilterOtherPopWindow?.dissmiss()
            }
            // Copies the checked options into the request before the reload, so the request
            // reflects what the popup shows.
            tvFinish.setOnClickListener {
                processFilterData()
                requestBody.stamp = System.currentTimeMillis()
                mPresenter?.requestHomeAllGameList(requestBody)
                mFilterOtherPopWindow?.dissmiss()
            }
            val popupWindow = CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .enableBackgroundDark(false)
                .setOnDissmissListener {
                    iv_used_car_selected_screen.setBackgroundResource(R.mipmap.ic_expend)
                    iv_shade.visibility = View.GONE
                }
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
            mFilterOtherPopWindow = popupWindow.showAsDropDown(ll_filter_container, 0, 1)
        } else{
            // Showing the same window again keeps the adapter and its checks, so no rebinding is
            // needed.
            mFilterOtherPopWindow!!.showAsDropDown(ll_filter_container, 0, 1)
        }
        iv_shade.visibility = View.VISIBLE
    }

    //遍历筛选数据
    private fun processFilterData() {
        // In each group the last checked option wins. A group with nothing checked leaves its
        // request field as it was.
        for (item in otherFilterList) {
            when (item.type) {
                FilterType.LEVEL -> {
                    for (subitem in item.radioStrList) {
                        if (subitem.isChecked) {
                            requestBody.level = subitem.id
                        }
                    }
                }
                FilterType.ZONE -> {
                    for (subitem in item.radioStrList) {
                        if (subitem.isChecked) {
                            requestBody.zone = subitem.id
                        }
                    }
                }
                FilterType.PRICE -> {
                    for (subitem in item.radioStrList) {
                        if (subitem.isChecked) {
                            var maxPrice: String? = null
                            var minPrice: String? = null
                            // Maps the price option id to string bounds: 1 gives at most 5; 2
                            // gives 6 to 10; 3 gives 11 to 19; 4 gives at least 20. Any other id
                            // clears both. For example, id 3 sends minPrice "11" and maxPrice
                            // "19".
                            when (subitem.id) {
                                1 -> {
                                    maxPrice = "5"
                                }
                                2 -> {
                                    maxPrice = "10"
                                    minPrice = "6"
                                }
                                3 -> {
                                    maxPrice = "19"
                                    minPrice = "11"
                                }
                                4 -> {
                                    minPrice = "20"
                                }
                            }
                            // Both bounds are written together, so switching from id 2 to id 4
                            // drops the old maxPrice "10".
                            requestBody.maxPrice = maxPrice
                            requestBody.minPrice = minPrice
                        }
                    }
                }
                FilterType.CITY -> {
                    for (subitem in item.radioStrList) {
                        if (subitem.isChecked) {
                            // The checked city entry sends its id: 0 for 不限 (which has none
                            // until tapped), 1 for 同城.
                            requestBody.isCity = subitem.id ?: 0
                        }
                    }
                }
            }
        }
    }

    //重置数据
    private fun processResetFilterData() {
        // Checks the first option of each group and unchecks the rest; a three-option group
        // becomes checked, unchecked, unchecked. Empty groups are skipped.
        for (item in otherFilterList) {
            when (item.type) {
                FilterType.LEVEL, FilterType.ZONE, FilterType.PRICE, FilterType.CITY -> {
                    if (item.radioStrList.isNotEmpty()) {
                        for (position in item.radioStrList.indices) {
                            item.radioStrList[position].isChecked = position == 0
                        }
                    }
                }
            }
        }
        // Redraws the popup list so the reset checks appear while the reused window stays open.
        filterOtherAdapter.notifyDataSetChanged()
    }

    /**
     * Appends the string-array items for the given tag to a fresh radio group. The check listener
     * then turns the chosen index into request fields and header text.
     */
    private fun handleSortListView(contentView: View, enumTag: FilterTag) {
        //处理逻辑
        val rgSort = contentView.findViewById<MultiLineRadioGroup>(R.id.rg_filter_smart_sort)
        when (enumTag) {
            FilterTag.SMART -> {
                for (item in mSmartSortStrings) {
                    rgSort.append(item)
                }
                rgSort.setItemChecked(mSortCheckPosition)
            }
            FilterTag.CHAR -> {
                for (item in mFilterCharStrings) {
                    rgSort.append(item)
                }
                rgSort.setItemChecked(mCharCheckPosition)
            }
        }
        // Stores the index for the active tag, then rebuilds both sex and sort from the two saved
        // indexes. Changing one choice therefore keeps the other.
        rgSort.setOnCheckChangedListener { _, position, _ ->
            when (enumTag) {
                FilterTag.SMART -> {
                    mSortCheckPosition = position
                }
                FilterTag.CHAR -> {
                    mCharCheckPosition = position
                }
            }
            // Index 0 sends no sex filter, index 1 sends sex 0 and index 2 sends sex 1. For
            // example, picking the third gender item sends sex 1 with the "只看女生" label. Indexes
            // outside 0 to 2 change nothing.
            when (mCharCheckPosition) {
                0 -> {
                    requestBody.sex = null
                    tv_filter_char.text = "不限性别"
                }
                1 -> {
                    requestBody.sex = 0
                    tv_filter_char.text = "只看男生"
                }
                2 -> {
                    requestBody.sex = 1
                    tv_filter_char.text = "只看女生"
                }
            }
            // The sort index is sent as is: 0, 1 or 2.
            when (mSortCheckPosition) {
                0 -> {
                    requestBody.sort = 0
                    tv_filter_smart.text = "智能排序"
                }
                1 -> {
                    requestBody.sort = 1
                    tv_filter_smart.text = "价格升序"
                }
                2 -> {
                    requestBody.sort = 2
                    tv_filter_smart.text = "价格降序"
                }
            }
            requestBody.stamp = System.currentTimeMillis()
            mPresenter?.requestHomeAllGameList(requestBody)
            iv_shade.visibility = View.GONE
            // The shade hides at once, but the popup closes 100 ms later. Clearing the field
            // afterwards means the next open builds a new popup.
            Handler().postDelayed(
                {
                    mSortPopWindow?.dissmiss()
                    mSortPopWindow = null
                }, 100
            )
        }
    }

    /**
     * Attaches the adapter and empty view, then covers the list with ten frozen shimmer
     * placeholder rows from shimmer_god_user_list until the skeleton is hidden.
     */
    private fun initRecycleView() {
        rv_game_user_list.layoutManager = LinearLayoutManager(context)
        mGameUserListAdapter.bindToRecyclerView(rv_game_user_list)
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_comment_list, null)
        emptyView.tv_empty_content.text = "这里什么都没有～"
        mGameUserListAdapter.emptyView = emptyView
        skeletonScreen = Skeleton.bind(rv_game_user_list)
            .adapter(mGameUserListAdapter)
            .shimmer(true)
            .angle(20)
            .frozen(true)
            .duration(3000)
            .count(10)
            .load(R.layout.shimmer_god_user_list)
            .show()

        // Opens the detail page with the tapped user's name, id and voice length.
        mGameUserListAdapter.setOnItemClickListener { _, _, position ->
            start(GodUserDetailFragment.newInstance(mGameUserList[position].userName, mGameUserList[position].id, mGameUserList[position].voiceTime))
        }
        mGameUserListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_voice_times -> {
                    //播放录音
                    val iv = view.findViewById<ImageView>(R.id.iv_voice_times_place)
                    // A tap while a clip's timer is running does nothing, so only one animation
                    // runs at a time.
                    if (disposable == null) {
                        voiceContainer = view.findViewById(R.id.rl_voice_times)
                        voicePlayIv = view.findViewById(R.id.iv_voice_times)
                        voicePlayIv.setImageResource(R.drawable.anim_skill_play_voice_black)
                        VoicePlayClickListener(iv, activity).playUrlVoice(mGameUserList[position].voice)
                        // The cast holds only while anim_skill_play_voice_black is an animation
                        // drawable; any other type throws ClassCastException.
                        playAnimDrawable = voicePlayIv.drawable as AnimationDrawable
                        playAnimDrawable.start()

                        // A voice length of 0 falls back to three seconds of animation.
                        if (mGameUserList[position].voiceTime == 0) {
                            playAnim(3)
                        } else {
                            playAnim(mGameUserList[position].voiceTime.toLong())
                        }
                    }
                }
            }
        }
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {

    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {

    }

    override fun onGetAllSearchResult(result: SearchAllResult) {

    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {

    }

    /**
     * Shows the message as a tip dialog that closes itself after 1500 ms.
     */
    override fun showMessage(message: String) {
        val qmuiDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        qmuiDialog.show()
        Handler().postDelayed({ qmuiDialog.dismiss() }, 1500)
    }

    /**
     * Builds the loading dialog once; showLoading and hideLoading reuse it.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * intervalRange emits `times` counts, from 0 to times−1, one second apart after a one-second
     * delay. The +1 makes the last count equal `times`. For times = 3, values 1, 2, 3 arrive at 1
     * s, 2 s and 3 s, and 3 stops the animation.
     */
    private fun playAnim(times: Long) {
        //播放语音动画
        disposable = Observable.intervalRange(0, times, 1, 1, TimeUnit.SECONDS)//Observable.interval 延迟 1秒开始,间隔1秒
            .subscribeOn(Schedulers.io())//工作线程：发送时间，依次为 0 1 2 3，4，5
            .observeOn(AndroidSchedulers.mainThread())//UI线程：接收时间
            .map { aLong ->
                aLong + 1//因为 0，所以+1
            }
            .subscribe(
                { along ->
                    if (along == times) {
                        stopPlayAnim()
                    }
                })
    }

    /**
     * Stops the animation, ends the timer and resets the icon to a new, unstarted drawable.
     * Clearing disposable lets the next voice tap play.
     */
    private fun stopPlayAnim() {
        if (disposable != null) {
            playAnimDrawable.stop()
            disposable?.dispose()
            voicePlayIv.setImageResource(R.drawable.anim_skill_play_voice_black)

            disposable = null
        }
    }

    /**
     * Ends a running timer so its callback cannot reach the icon views after they are destroyed.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * Finishes the pull-to-refresh indicator as well as closing the loading dialog, so one
     * callback ends both kinds of load.
     */
    override fun hideLoading() {
        srl_god_user_list.finishRefresh()
        loadDialog.cancel()
    }

    //筛选类型
    enum class FilterTag {
        /**
         * SMART and CHAR open the rebuilt single-choice popup; OTHER opens the reused multi-group
         * filter popup.
         */
        SMART,
        CHAR,
        OTHER,
    }


}
