/*
 * Shows a user's profile page: the signed-in user's own page when no user id is given, otherwise
 * another user's page with chat and follow controls. initData builds the fading top bar, the
 * two-tab pager and the click handlers, and onSupportVisible then asks the presenter for user info
 * each time the page is shown. The presenter answers through onGetUserInfo, which fills the
 * header, sets the follow state and registers a RongIM user info provider. Follow and unfollow
 * results come back as text through showMessage, which also updates attentionStatus and the follow
 * button art.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.HomeViewPagerAdapter
import com.game.pwy.mvp.ui.listener.OnSkillItemClickListener
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.TransitionPagerTitleView
import com.blankj.utilcode.util.ClipboardUtils
import com.game.pwy.utils.getLevelImageRes
import com.game.pwy.utils.browse.JBrowseImgActivity2
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import kotlinx.android.synthetic.main.fragment_personal_page.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Also serves as the skill tab's item click listener, since it passes itself to
 * PersonalPageSkillFragment.newInstance.
 */
class PersonalPageFragment : BaseSupportFragment<PersonalPagePresenter>(),
        PersonalPageContract.View, OnSkillItemClickListener {

    companion object {
        /**
         * A null userId opens the signed-in user's own page. The id is stored in a field and in
         * the fragment arguments, from which initData restores it when the fragment is recreated.
         */
        fun newInstance(userId: String?): PersonalPageFragment {
            val mineFragment = PersonalPageFragment()
            mineFragment.mUserName = userId
            mineFragment.arguments = Bundle().apply { putString("userId", userId) }
            return mineFragment
        }
    }

    /**
     * Despite its name this holds a user id; null marks the own page, and every other-user branch
     * reads it with !!.
     */
    private var mUserName: String? = null
    private lateinit var loadDialog: QMUITipDialog
    /**
     * Set only by onGetUserInfo; until then the avatar click does nothing.
     */
    var avatar: String? = null
    private var nickName: String? = null
    /**
     * 0 means not followed. It is changed only by onGetUserInfo and by the two follow result
     * messages in showMessage, not when a follow request is sent.
     */
    private var attentionStatus: Int = 0
    /**
     * Tab titles and pages share indexes: title i selects page i, so both lists must stay the same
     * length and order.
     */
    private val titleList = arrayListOf<String>()
    private var mFragmentList = arrayListOf<Fragment>()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Dagger injects mPresenter here, with a module built from this fragment as the contract's
        // view.
        DaggerPersonalPageComponent
                .builder()
                .appComponent(appComponent)
                .personalPageModule(PersonalPageModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_page, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must run before initMagicIndicatorView, because the child pages are created with
        // mUserName.
        arguments?.getString("userId")?.let { mUserName = it }
        iniQmuiLoadDialog()
        // The header image height minus the top bar height gives the scroll distance over which
        // the top bar fades in; see scrollListener.
        val topHeight = resources.getDimension(R.dimen.dp_75)
        val headIvHeight = resources.getDimension(R.dimen.dp_300)
        // The bar starts transparent and the scroll listener only changes it afterwards, so this
        // call must come first.
        setTopAlphaZero()
        scrollListener(headIvHeight, topHeight)
        initMagicIndicatorView()
        onClickListener()

        if (mUserName == null) {
            // The own page shows the stored user number at once; onGetUserInfo later replaces it
            // with result.userNo.
            tv_personal_user_id.text = SPUtils.getInstance().getString("SP_USER_NO")
        }else{
            // Only visits to another user's page are reported to the presenter.
            mPresenter?.requestAddVisitorUserList(mUserName!!)
        }
    }

    /**
     * attentionStatus 0 means not followed. Any other value shows the followed state. The top
     * bar's art is its own copy, so fading the bar leaves other buttons with the same image whole.
     */
    private fun initUserLayout(attentionStatus: Int) {
        // Only reached with a user id set, where this button starts a chat, so it gets the chat
        // art.
        qbtn_edit_info.background = ContextCompat.getDrawable(requireContext(),R.mipmap.icon_button_person_page_chat)
        if (attentionStatus==0){
            tv_top_bar_publish.background = ContextCompat.getDrawable(requireContext(),R.mipmap.icon_other_person_page_attention)?.mutate()
            qbtn_publish_dynamic.background =ContextCompat.getDrawable(requireContext(),R.mipmap.icon_other_person_page_attention)
        }else{
            tv_top_bar_publish.background = ContextCompat.getDrawable(requireContext(),R.mipmap.icon_other_person_page_attentioned)?.mutate()
            qbtn_publish_dynamic.background =ContextCompat.getDrawable(requireContext(),R.mipmap.icon_other_person_page_attentioned2)
        }
    }

    private fun onClickListener() {
        qriv_mine_avatar.setOnClickListener {
            // The image browser takes a list and a start index; here one avatar is opened at index
            // 0.
            val avatarList= arrayListOf<String>()
            if (avatar!=null){
                avatarList.add(avatar!!)
                JBrowseImgActivity2.start(mContext,avatarList,0)
            }

        }
        tv_personal_user_id.setOnClickListener {
            // Copies whatever text is on screen, so it is the stored number on the own page or
            // userNo after loading.
            ClipboardUtils.copyText(tv_personal_user_id.text.toString())
            showMessage("复制成功")
        }
        iv_personal_page_top_back.setOnClickListener {
            activity?.onBackPressed()
        }
        // nickName is assigned in onGetUserInfo; a chat started before user info has loaded has
        // no title yet.
        qbtn_edit_info.setOnClickListener {
            if (mUserName == null) {
                ARouter.getInstance().build("/personal/activity").navigation()
            } else {
                RongIM.getInstance().startConversation(
                        context,
                        Conversation.ConversationType.PRIVATE,
                        mUserName,
                        nickName,
                        null
                )
            }
        }
        // Same actions as tv_top_bar_publish: publish on the own page, else follow or unfollow by
        // the current attentionStatus.
        qbtn_publish_dynamic.setOnClickListener {
            if (mUserName == null) {
                start(PublishDynamicFragment.newInstance())
            } else {
                if (attentionStatus==0){
                    mPresenter?.requestAttentionUser(mUserName!!)
                }else{
                    mPresenter?.requestCancelAttentionUser(mUserName!!)
                }
            }
        }
        // The top bar copy of the follow or publish button, shown once the bar fades in.
        tv_top_bar_publish.setOnClickListener {
            if (mUserName == null) {
                start(PublishDynamicFragment.newInstance())
            } else {
                if (attentionStatus==0){
                    mPresenter?.requestAttentionUser(mUserName!!)
                }else{
                    mPresenter?.requestCancelAttentionUser(mUserName!!)
                }
            }
        }
    }

    private fun scrollListener(headIvHeight: Float, topHeight: Float) {
        // distance is the scroll position at which the header image is hidden under the top bar.
        // If the dimens resolve to 300 and 75 px, distance is 225 and the fade runs only for
        // scrollY from 145 to 225. Below 145, no branch runs and the bar keeps its last alpha.
        sc_personal_page.setOnScrollListener { _, scrollY, isEnd ->
            tv_top_bar_publish.visibility=View.VISIBLE
            var distance = headIvHeight - topHeight
            if (!isEnd && scrollY <= distance && scrollY >= distance - 80) {
                //top透明变化
                rl_person_page_top_container.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white_color))
                // With distance 225 and scrollY 200, the top bar alpha is (255 * 200 /
                // 225).toInt() = 226.
                topAlphaChange(scrollY, distance)
            } else if (!isEnd && scrollY > distance) {
                //上滑到一般，停留，不滑动，显示白色头部
                topAlphaChange(1,1f)
                view_line_person_page.visibility = View.VISIBLE
                rl_person_page_top_container.background.alpha = 255
                iv_personal_page_top_back.background.alpha = 255
                // The opaque bar gets the dark back arrow, which is why the status bar switches to
                // light mode below.
                iv_personal_page_top_back.background = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_return_back_person_page)
                tv_person_page_top_nick_name.setTextColor(Color.argb(255, 0, 0, 0))
                tv_top_bar_publish.background.alpha=255
                qriv_person_top_bar_avatar.setAlpha(1f)
                QMUIStatusBarHelper.setStatusBarLightMode(activity)
            } else if (!isEnd && scrollY > distance) {
            } else if (isEnd && scrollY <= distance) {
                //滑倒底部后在上滑，透明变化
                view_line_person_page.visibility = View.GONE
                // When isEnd is set, the bar fades back with scrollY, and the light back arrow and
                // dark status bar return.
                topAlphaChange(scrollY, distance)
                iv_personal_page_top_back.background = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_top_bar_return_light)
                QMUIStatusBarHelper.setStatusBarDarkMode(activity)
            }
        }
    }

    private fun initMagicIndicatorView() {
        titleList.add("技能")
        titleList.add("动态")
        //适配器
        val mMIndicatorNavigator = CommonNavigator(context)
        // 80 dp of padding on each side leaves screen width minus 160 dp for the two titles.
        mMIndicatorNavigator.leftPadding = ConvertUtils.dp2px(80F)
        mMIndicatorNavigator.rightPadding = ConvertUtils.dp2px(80F)
        mMIndicatorNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleViewa = TransitionPagerTitleView(context)
                clipPagerTitleViewa.textSize = 17f
                clipPagerTitleViewa.text = titleList[index]
                // Splits the middle space evenly between the two titles. On a 1080 px wide screen
                // where 160 dp is 480 px, each title is 300 px wide.
                clipPagerTitleViewa.width = (McaUtils.getScreenWidth(context) - ConvertUtils.dp2px(160f)) / 2
                clipPagerTitleViewa.normalColor = ContextCompat.getColor(context, R.color.common_text_slight_color)
                clipPagerTitleViewa.selectedColor = ContextCompat.getColor(context, R.color.common_text_dark_color)
                clipPagerTitleViewa.setOnClickListener {
                    // Moves the indicator at once, and the pager change then follows through the
                    // ViewPagerHelper binding.
                    mMIndicatorNavigator.onPageSelected(index)
                    view_pager_person_page_container.currentItem = index
                }
                return clipPagerTitleViewa
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 14F
                indicator.yOffset = 10F
                indicator.setColors(ContextCompat.getColor(context, R.color.app_color_theme))
                return indicator
            }

        }

        mFragmentList.add(PersonalPageSkillFragment.newInstance(mUserName, this))
        mFragmentList.add(PersonalPagerDynamicFragment.newInstance(mUserName))
        // Keeps both pages alive, so switching tabs measures an existing view instead of one that
        // must be rebuilt.
        view_pager_person_page_container.offscreenPageLimit = 2
        magic_indicator_person_page.navigator = mMIndicatorNavigator
        ViewPagerHelper.bind(magic_indicator_person_page, view_pager_person_page_container)
        val adapter = HomeViewPagerAdapter(childFragmentManager, mFragmentList)
        view_pager_person_page_container.adapter = adapter

        view_pager_person_page_container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Each tab change fits the pager height to the chosen page, so the outer scroll view
            // scrolls the whole page content.
            override fun onPageSelected(position: Int) {
                resetViewPagerHeight(position)
            }
        })
        // The first page is not measured here; MyAsyncTask fits its height after a delay.
        MyAsyncTask().execute()
    }

    /**
     * The pager child at the page index is taken as that page's view.
     */
    fun resetViewPagerHeight(position: Int) {
        val childAt = view_pager_person_page_container?.getChildAt(position)
        // No child exists before the pager has attached its pages, nor once the page's view is gone.
        // In that case the height is left unchanged, which is why the first-page resize is delayed.
        if (childAt != null) {
            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the page reports its full
            // wanted height with no limit.
            childAt.measure(0, 0)
            val measuredHeight = childAt.measuredHeight
            // The cast requires the pager's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            val layoutParams = view_pager_person_page_container.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = measuredHeight
            view_pager_person_page_container.layoutParams = layoutParams
        }
    }

    /**
     * Waits briefly, then fits the pager height to the first page.
     */
    inner class MyAsyncTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // Sleeping on the background thread gives the pager 500 ms to add its pages before
                // the measure.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            // onPostExecute runs on the main thread, so views can be resized here.
            resetViewPagerHeight(0)
        }
    }

    private fun setTopAlphaZero() {
        // Fully transparent bar, nickname and publish button with an opaque back button: the state
        // before any scroll.
        rl_person_page_top_container.background.alpha = 0
        iv_personal_page_top_back.background.alpha = 255
        tv_person_page_top_nick_name.setTextColor(Color.argb(0, 0, 0, 0))
        tv_top_bar_publish.background.alpha=0
        qriv_person_top_bar_avatar.setAlpha(0f)
    }

    /**
     * The ratio of |dy| to |mHeaderHeight_px| scales to 0..255. The bar, nickname, publish button
     * and top avatar follow it, and the back button art takes 255 minus it, so the two cross-fade.
     */
    private fun topAlphaChange(dy: Int, mHeaderHeight_px: Float) {
        val cuDy = Math.abs(dy)
        val alphaConstant = cuDy / Math.abs(mHeaderHeight_px)
        val alphaDynamic = (255 * alphaConstant).toInt()
        rl_person_page_top_container.background.alpha = alphaDynamic
        iv_personal_page_top_back.background.alpha = 255 - alphaDynamic
        tv_person_page_top_nick_name.setTextColor(Color.argb(alphaDynamic, 0, 0, 0))
        tv_top_bar_publish.background.alpha=alphaDynamic
        qriv_person_top_bar_avatar.setAlpha(alphaConstant)
    }

    private fun iniQmuiLoadDialog() {
        // One shared loading dialog, shown by showLoading and closed by hideLoading; both assume
        // initData has run.
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {
        activity?.onBackPressed()
    }

    override fun showMessage(message: String) {
        // Follow results come back as text, so matching the two known strings is what updates
        // attentionStatus and the button art. Any other message is only shown.
        if (message==getString(R.string.have_attention)){
            attentionStatus=1
            initUserLayout(1)
        }else if (message==getString(R.string.cancel_attention_hint)){
            attentionStatus=0
            initUserLayout(0)
        }
        // Each message gets its own tip dialog. Handler() uses the calling thread's looper, which
        // must be the main one, to dismiss it 1500 ms later.
        val createLoadingDialog: QMUITipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        createLoadingDialog.show()

        Handler().postDelayed(
                { createLoadingDialog.dismiss() }, 1500)

    }

    override fun onGetUserInfo(result: LoginResult) {
        var sex=result.sex


        avatar = result.avatar
        nickName = result.nickName
        var  userAge=result.age.toString()
        var  userCity=result.cityName

        // With no avatar the large header gets the theme colour and both round avatars get the
        // default portrait.
        if (avatar.isNullOrEmpty()) {
            Glide.with(this)
                    .load(ContextCompat.getDrawable(mContext, R.drawable.rc_default_portrait))
                    .centerCrop()
                    .into(qriv_mine_avatar)
            iv_person_page_top_head.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.app_color_theme))
            Glide.with(this)
                    .load(ContextCompat.getDrawable(mContext, R.drawable.rc_default_portrait))
                    .centerCrop()
                    .into(qriv_person_top_bar_avatar)
        } else {
            // The same avatar URL is loaded into all three image views: the round avatar, the
            // header background and the top bar avatar.
            Glide.with(this)
                    .load(avatar)
                    .centerCrop()
                    .into(qriv_mine_avatar)
            Glide.with(this)
                    .load(avatar)
                    .centerCrop()
                    .into(iv_person_page_top_head)
            Glide.with(this)
                    .load(avatar)
                    .centerCrop()
                    .into(qriv_person_top_bar_avatar)
        }
        tv_personal_user_id.text = result.userNo
        tv_person_page_top_nick_name.text = nickName
        tv_personal_page_nick_name.text = nickName
        // sex 0 selects the man icon and colour; any other value, including unknown ones, selects
        // the women icon and red text.
        tv_personal_page_gender.background = if (sex == 0) ContextCompat.getDrawable(requireContext(),R.mipmap.icon_gender_man) else ContextCompat.getDrawable(requireContext(),R.mipmap.icon_gender_women)
        // The gender badge also shows the age as text.
        tv_personal_page_gender.text = userAge
        iv_personal_page_level.setBackgroundResource(getLevelImageRes(result.vipLevel))
                tv_personal_page_gender.setTextColor(ContextCompat.getColor(requireContext(),if (sex==0) R.color.common_text_man_gender_color else R.color.common_text_red_color))


        // Only null falls back to the hint; an empty signature is shown as empty text.
        if (result.signature!=null){
            tv_personal_page_sign.text=result.signature
        }else{
            tv_personal_page_sign.text=getString(R.string.user_sign_hint)
        }

        // The counts are filled into localized format strings, so the text layout comes from
        // resources.
        val FollowNum = String.format(getString(R.string.format_follow_people), result.followNum)
        tv_personal_page_attention.text = FollowNum
        val FansNum = String.format(getString(R.string.format_fans_people), result.fansNum)
        tv_personal_page_fans.text = FansNum

        // Only another user's page takes the follow state from the result. The RongIM provider
        // answers only for that user; the own page answers only for the stored SP_USER_NAME.
        if (mUserName != null) {
            // This is where the follow buttons first get their followed or not followed art for
            // another user.
            attentionStatus=result.followSta
            initUserLayout(attentionStatus)
            val userInfo = if (avatar == null) {
                UserInfo(mUserName, nickName, null)
            } else {
                UserInfo(mUserName, nickName, Uri.parse(avatar))
            }
            // The provider answers only for the one userInfo this call captured. A later call
            // replaces the provider with one built from newer data.
            RongIM.setUserInfoProvider({ userId ->
                if (userId == userInfo.userId) userInfo else null
            }, true)
        } else {
            // The own page shows the publish art in place of the follow art.
            qbtn_publish_dynamic.background=ContextCompat.getDrawable(requireContext(),R.mipmap.icon_button_person_page_publish)
            val userInfo = if (avatar == null) {
                UserInfo(SPUtils.getInstance().getString("SP_USER_NAME"), nickName, null)
            } else {
                UserInfo(SPUtils.getInstance().getString("SP_USER_NAME"), nickName, Uri.parse(avatar))
            }

            RongIM.setUserInfoProvider({ userId ->
                if (userId == userInfo.userId) userInfo else null
            }, true)
        }
    }

    override fun onSupportVisible() {
        // Runs on every return to the page, so counts and follow state are fetched again; a null
        // id is passed on as is for the own page.
        mPresenter?.requestUserInfo(mUserName)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.cancel()
    }

    override fun onItemClick(userName: String, skillType: Int) {
        // Opens the skill detail page for the tapped skill of that user.
        start(GodUserDetailFragment.newInstance(userName, skillType, 0, true))
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }
}
