/*
 * Hosts the app's main screen: a bottom navigation bar that switches among five root fragments,
 * plus two app-level floating windows that announce a pending order and let the user accept or
 * refuse it. In initData the screen first connects to the IM server, whose callbacks build the
 * fragments. It then sends presenter requests, asks for location and storage permissions and, when
 * overlay permission is granted, creates the floating windows. The presenter answers through
 * MainContract.View callbacks such as onGetFloatOrderData and onGetVersionInfo, and EventBus
 * subscribers react to events posted elsewhere. Order numbers and their deadlines are kept in
 * SPUtils, and one CountDownTimer shows the time left on the accept button.
 */
package com.game.pwy.mvp.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerMainComponent
import com.game.pwy.di.module.MainModule
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.base.FloatOrderEvent
import com.game.pwy.http.entity.base.ShowMineFragmentEvent
import com.game.pwy.http.entity.base.TokenTimeOut
import com.game.pwy.http.entity.base.UnreadCountEvent
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.presenter.MainPresenter
import com.game.pwy.mvp.ui.fragment.HomeCenterFragment
import com.game.pwy.mvp.ui.fragment.HomeFindPlayerFragment
import com.game.pwy.mvp.ui.fragment.MainMessageFragment
import com.game.pwy.mvp.ui.fragment.MineFragment
import com.game.pwy.mvp.ui.fragment.WingsFragment
import com.game.pwy.mvp.ui.listener.OnInviteQrCodeSubmitClick
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.showInputInviteCode
import com.game.pwy.mvp.widget.showLoginTimeOut
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import java.text.SimpleDateFormat

import kotlinx.android.synthetic.main.activity_main.*

import me.yokeyword.fragmentation.ISupportFragment

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

import timber.log.Timber

/**
 * desc  主页面
 */
class MainActivity : BaseSupportActivity<MainPresenter>(), MainContract.View {
    /**
     * One listener instance, so onDestroy can unregister the same object that initLocation
     * registered.
     */
    private val myListener = MyLocationListener()

    //逆地理坐标
    private var mLocationClient: LocationClient? = null

    /**
     * Created on the first call to addBadgeAt and reused afterwards, so only one badge exists and
     * it is rebound to whichever tab is asked for.
     */
    private var badgeView: QBadgeView? = null

    /**
     * Root fragments by slot: 0 HomeFindPlayerFragment, 1 WingsFragment, 2 HomeCenterFragment, 3
     * MainMessageFragment, 4 MineFragment. Every slot stays null until addFragment runs from an IM
     * connect callback.
     */
    private val mFragments = arrayOfNulls<ISupportFragment>(5)

    //两次返回键退出程序
    private var mExitTime: Long = 0

    /**
     * Created in initData before requestLocationPermissions uses it; since it is lateinit, any
     * earlier access throws.
     */
    private lateinit var mRxPermissions: RxPermissions

    /**
     * Built by iniQmuiLoadDialog during initData; showLoading and hideLoading assume that step has
     * already run.
     */
    lateinit var loadDialog: QMUITipDialog

    /**
     * This view and the three below exist only after initOrderDetailFloatButton inflates the
     * detail float layout; that float's show callback writes to them.
     */
    private lateinit var orderDetailContainer: QMUIRelativeLayout

    private lateinit var tvGameName: TextView

    private lateinit var orderPrice: TextView

    private lateinit var orderUserName: TextView

    private lateinit var orderNum: TextView

    /**
     * Latest pending-order data from the presenter. The detail float reads it to fill its texts,
     * and the refuse and accept buttons read the order number from it.
     */
    internal var mFloatOrderData: FloatOrderData? = null

    /**
     * At most one countdown runs at a time. getCountDownTime starts a timer only when this is
     * null, and it is set back to null on finish and when showMessage cancels it.
     */
    private var timeCount: CountDownTimer? = null

    /**
     * Accept button of the detail float. It is null until that float is inflated, and countdown
     * ticks skip the text update while it is null.
     */
    private var receiveQmuiBtn: TextView? = null

    /**
     * Order number currently tracked. It is set in onGetFloatOrderData and is also the SPUtils key
     * of that order's deadline, which the countdown's onFinish removes.
     */
    lateinit var orderNoTag: String

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with a MainModule bound to this view and injects the
        // presenter used as mPresenter.
        DaggerMainComponent.builder().appComponent(appComponent).mainModule(MainModule(this))
                .build().inject(this)
    }

    /**
     * Creates the loading tip dialog once; later it is only shown and dismissed through
     * showLoading and hideLoading.
     */
    private fun iniQmuiLoadDialog() {
        loadDialog =
                QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord(getString(R.string.qmui_load_tip_word)).create()

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        // Makes the status bar translucent with dark icons, then returns the layout resource for
        // the base class to inflate.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_main
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The IM connection comes first because its callbacks are what add the root fragments.
        loginToRY()
        // Registers the @Subscriber methods below, which receive events according to their
        // parameter type.
        EventBus.getDefault().register(this)
        // Must come before requestLocationPermissions, which uses this instance.
        mRxPermissions = RxPermissions(this)
        // Created before the presenter requests below, any of which may call showLoading.
        iniQmuiLoadDialog()
        mPresenter?.requestAppGameTimeUnit()
        mPresenter?.requestAttentionUserIdList()
        mPresenter?.requestAppImGiftList()
        // A user who has no invite code yet is asked for one (launchActivity).
        mPresenter?.requestUserInfo()
        // Location tracking starts only after all requested permissions are granted.
        requestLocationPermissions()
        buildBottomMenuListener()
        bnve_main_bottom_navigation.enableAnimation(false)
        bnve_main_bottom_navigation.enableShiftingMode(false)
        // From API 23 on, floating windows need the draw-over-apps permission. Below that level
        // this whole block is skipped, so no order floats are created at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //若没有权限，提示获取.
                PermissionUtils.requestPermission(this, object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        // The floats are built only if the user grants the overlay permission;
                        // otherwise order announcements stay off for this launch.
                        if (isOpen) {
                            initOrderStatusFloatButton()
                        }
                    }
                })
            } else {
                initOrderStatusFloatButton()
            }
        }
        // Sends the installed version name; the reply arrives in onGetVersionInfo.
        mPresenter?.let {
            val versionName = AppUtils.getAppVersionName()
            it.requestCheckVersion(versionName)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pending orders are fetched again each time the screen returns to the foreground. onStart
        // has just hidden both floats, and onGetFloatOrderData shows the status float again if an
        // order is waiting.
        mPresenter?.requestFloatOrderData()
    }

    private fun initLocation() {
        // High-accuracy mode plus address lookup is what fills the city name and city code that
        // MyLocationListener uploads.
        mLocationClient = LocationClient(this)
        mLocationClient?.registerLocationListener(myListener)
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy//高精度定位模式
        option.setIsNeedAddress(true)
        mLocationClient?.locOption = option
        mLocationClient?.start()
    }

    override fun killMyself() {
        finish()
    }

    private fun addFragment() {
        // findFragment looks up an existing instance of each class among this activity's
        // fragments. These slot indices must match the ones used in buildBottomMenuListener and
        // showMineFragment.
        mFragments[0] = findFragment(HomeFindPlayerFragment::class.java) ?: HomeFindPlayerFragment.newInstance()
        mFragments[1] = findFragment(WingsFragment::class.java) ?: WingsFragment.newInstance()
        mFragments[2] = findFragment(HomeCenterFragment::class.java) ?: HomeCenterFragment.newInstance()
        mFragments[3] = findFragment(MainMessageFragment::class.java) ?: MainMessageFragment.newInstance()
        mFragments[4] = findFragment(MineFragment::class.java) ?: MineFragment.newInstance()
        // Loads all five root fragments into fl_main_container, with slot 0 shown first. A
        // recreated activity reuses the ones the system restored.
        if (!(mFragments[0] as Fragment).isAdded) loadMultipleRootFragment(R.id.fl_main_container, 0, *mFragments)
        // Runs in both cases, so the home slot is the one visible whatever was showing before.
        showHideFragment(mFragments[0])
    }

    /**
     *  底部栏目监听
     */
    private fun buildBottomMenuListener() {
        // Maps each menu item to its mFragments slot, and showHideFragment shows that fragment
        // while hiding the one currently shown. Unlike the other four tabs, the home tab does not
        // reset the status bar mode.
        bnve_main_bottom_navigation.setOnNavigationItemSelectedListener { it ->
            when (it.itemId) {
                //中心
                R.id.home_menu_center -> {
                    showHideFragment(mFragments[2])
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                }
                //潮玩
                R.id.home_menu_chat_room -> {
                    showHideFragment(mFragments[1])
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                }
                R.id.home_menu_home -> {
                    showHideFragment(mFragments[0])
                }
                //消息
                R.id.home_menu_message -> {
                    showHideFragment(mFragments[3])
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                }
                R.id.home_mine -> {
                    showHideFragment(mFragments[4])
                    QMUIStatusBarHelper.setStatusBarLightMode(this)
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    /**
     * Receives any String posted on the default EventBus and shows it as an auto-hiding banner
     * under the error title resource.
     */
    @Subscriber
    private fun updateUser(message: String) {
        Sneaker.with(this)
                .setTitle(McaUtils.getString(this@MainActivity, R.string.error_happen_current))
                .autoHide(true)
                .setMessage(message)
                .sneak(ContextCompat.getColor(this@MainActivity, R.color.app_color_theme))
    }

    /** 接口token过期,提示登录 */
    @Subscriber
    private fun onTokenTimeOut(event: TokenTimeOut) {
        // The timeout dialog is attached to whichever activity is on top, which may be a screen
        // other than this one.
        val topActivity = ActivityUtils.getTopActivity()
        showLoginTimeOut(topActivity)
    }

    /**
     * A second overload named updateUser; the bus tells the two apart by parameter type. A
     * FloatOrderEvent triggers a fresh pending-order request.
     */
    @Subscriber
    private fun updateUser(message: FloatOrderEvent) {
        mPresenter?.requestFloatOrderData()
    }

    @Subscriber
    private fun showMineFragment(message: ShowMineFragmentEvent) {
        // Selects the fifth item in the bar and also shows mFragments[4] directly, so the bar and
        // the content stay in step.
        bnve_main_bottom_navigation.setCurrentItem(4)
        showHideFragment(mFragments[4])
    }

    @Subscriber
    private fun updateUnreadMsgCount(message: UnreadCountEvent) {
        // One poster of this event is the login callback, after it clears the system
        // conversation's unread status.
        getImTotalUnreadMessage()
    }

    /** 获取融云所有未读消息 */
    private fun getImTotalUnreadMessage() {
        // Counts unread messages across private, group and system conversations and puts the total
        // on bottom item 3. Errors are ignored, and a null count leaves the badge as it was.
        val conversationType = arrayOf(Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM)
        val callback = object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(unReadCount: Int?) {
                unReadCount?.let {
                    addBadgeAt(3, unReadCount)
                }
            }

            override fun onError(e: RongIMClient.ErrorCode) {}
        }
        RongIMClient.getInstance().getUnreadCount(conversationType, false, callback)
    }

    override fun onStart() {
        super.onStart()
        // Both floats are hidden whenever this screen starts; the order request in onResume
        // decides whether the status float comes back.
        EasyFloat.hideAppFloat(FLOAT_ORDER_STATUS)
        EasyFloat.hideAppFloat(FLOAT_ORDER_DETAIL)
    }

    /** 登陆融云 */
    private fun loginToRY() {
        // Identity values saved in SPUtils by an earlier login. The phone value also serves as the
        // IM user id passed to UserInfo and matched by the provider.
        val phone = SPUtils.getInstance().getString("SP_USER_NAME")
        val imToken = SPUtils.getInstance().getString("SP_YXIM_TOKEN")
        val ryAvatar = SPUtils.getInstance().getString("SP_USER_AVATAR")
        val nickName = SPUtils.getInstance().getString("SP_LOGIN_NICK_NAME")
        //登录融云服务器
        RongIMClient.connect(imToken, object : RongIMClient.ConnectCallback() {
            // Called when the local IM database is ready. The fragments are built here, and a
            // provider returning null for every id is set until onSuccess replaces it.
            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
                addFragment()
                RongIM.setUserInfoProvider({
                    null
                }, true)
            }

            // Caches the own user's profile, and the provider now answers only for that id,
            // returning null for any other. The two branches differ only in the avatar Uri.
            override fun onSuccess(s: String) {
                Timber.e("融云登录成功")
                if (ryAvatar.isNotEmpty()) {
                    val userInfo = UserInfo(phone, nickName, Uri.parse(ryAvatar))
                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                    RongIM.setUserInfoProvider({
                        if (it == phone) userInfo else null
                    }, true)
                } else {
                    val userInfo = UserInfo(phone, nickName, Uri.parse(""))
                    RongIM.getInstance().refreshUserInfoCache(userInfo)
                    RongIM.setUserInfoProvider({
                        if (it == phone) userInfo else null
                    }, true)
                }
                // After unread status is cleared for the system conversation with target id
                // "tools", an UnreadCountEvent is posted, which reaches updateUnreadMsgCount and
                // refreshes the badge. A failure posts nothing.
                val callback = object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean?) {
                        EventBus.getDefault().post(UnreadCountEvent())
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {

                    }
                }
                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "tools", callback)
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                // Adds the fragments only if onDatabaseOpened has not already done so, so a failed
                // connection still leaves working tabs without loading them twice.
                if (mFragments[0] == null) {
                    addFragment()
                }
            }
        })
    }

    /**
     * A num other than 0 means an order is waiting. SPUtils keeps a set of order numbers under one
     * key and, under each order number, an optional deadline in epoch milliseconds, read with a
     * default of 0.
     */
    override fun onGetFloatOrderData(floatOrderData: FloatOrderData) {
        //读取本地存储的悬浮订单号集合
        var numberFloat = SPUtils.getInstance().getStringSet("ORDER_NUMBER_FLOAT")
        if (floatOrderData.num != 0) {
            // A fresh set holding the current order number is built and saved only when nothing was
            // saved; a non-empty saved set is kept as read.
            if (numberFloat.isEmpty()) {
                numberFloat = mutableSetOf()
                numberFloat.add(floatOrderData.orderRsp.orderNo)
                SPUtils.getInstance().put("ORDER_NUMBER_FLOAT", numberFloat)
            }
            //存在订单则展示悬浮窗
            mFloatOrderData = floatOrderData
            // The status float's show callback counts the saved set, so its label reflects the set
            // as it stands after the step above.
            EasyFloat.showAppFloat(FLOAT_ORDER_STATUS)
            orderNoTag = mFloatOrderData?.orderRsp?.orderNo.toString()
            if (orderNoTag.isNotEmpty()) {
                //如果找到指定订单号读取他的时间缀,否则时间缀为订单创建时间加20分钟,超出范围则移除他,否则倒计时
                var specifyOrderNo = SPUtils.getInstance().getLong(orderNoTag, 0L)
                val timeNow: Long
                if (specifyOrderNo == 0L) {
                    // When no deadline is stored, it is the creation time, parsed to minute
                    // precision, plus 20 minutes (1200000 ms).
                    specifyOrderNo = TimeUtils.string2Millis(floatOrderData.orderRsp.createDate, SimpleDateFormat("yyyy-MM-dd HH:mm")) + 20 * 60 * 1000
                    timeNow = System.currentTimeMillis()
                } else {
                    timeNow = System.currentTimeMillis()
                }
                // Worked case with no stored deadline: an order created at minute 0 gets a
                // deadline at minute 20. Fetched at minute 5, timeStep is 900000 ms, which is
                // inside the window, so a countdown can start. Fetched at minute 25, timeStep is
                // negative and the order is dropped.
                val timeStep = specifyOrderNo - timeNow
                Timber.e("时间相差$timeStep")
                // A gap of zero or less, or one longer than the 20-minute window, stops tracking
                // this order: its stored deadline and its number in the saved set are both
                // removed.
                if (timeStep <= 0L || timeStep > 20 * 60 * 1000) {
                    SPUtils.getInstance().remove(orderNoTag)
                    // The removal works on a mutable copy, which is then written back under the
                    // same key.
                    numberFloat = numberFloat.toMutableSet()
                    numberFloat.remove(orderNoTag)
                    SPUtils.getInstance().put("ORDER_NUMBER_FLOAT", numberFloat)
                } else {
                    // The countdown writes to the detail float's accept button, so no timer starts
                    // unless that float's view exists.
                    val orderDetailFloatLayout = EasyFloat.getAppFloatView(FLOAT_ORDER_DETAIL)
                    if (orderDetailFloatLayout != null) {
                        // Does nothing while a timer is already running, so repeated replies
                        // neither restart nor stack countdowns.
                        getCountDownTime(timeStep)
                    }
                }
            }
        } else {
            // With no pending order, the saved order-number set is cleared and both floats are
            // hidden; per-order deadline keys are left as they are.
            SPUtils.getInstance().remove("ORDER_NUMBER_FLOAT")
            EasyFloat.hideAppFloat(FLOAT_ORDER_STATUS)
            EasyFloat.hideAppFloat(FLOAT_ORDER_DETAIL)
        }
    }

    override fun onGetVersionInfo(versionResult: VersionResult) {
        // The server's note is replaced with fixed text before it is shown.
        versionResult.note = "首页改版大升级，全新视觉，精彩内容，等你来看"
        // Status 0 opens a dismissible dialog and status 1 a forced one; any other value shows
        // nothing.
        when (versionResult.status) {
            //普通更新
            0 -> {
                showVersionUpdateDialog(versionResult.url, versionResult.note, 0)
            }
            //强制更新
            1 -> {
                showVersionUpdateDialog(versionResult.url, versionResult.note, 1)
            }
            else -> {
            }
        }
    }

    override fun showMessage(message: String) {
        // When the message is one of the two order-result texts, the running countdown is
        // cancelled and cleared so a later order can start its own.
        if (message == "已拒绝" || message == "接单成功") {
            if (timeCount != null) {
                timeCount?.cancel()
                timeCount = null
            }
        }
        val qmuiTipDialog = QMUITipDialog.Builder(this).setTipWord(message).create()
        qmuiTipDialog.show()
        // Each tip closes itself after 1.5 seconds through a Handler on the calling thread's
        // looper.
        Handler().postDelayed({ qmuiTipDialog.dismiss() }, 1500)
    }

    override fun onChangePraiseStatus(position: Int, isCance: Boolean) {

    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {

    }

    override fun launchActivity(intent: Intent) {
        // The intent is ignored and an invite-code input dialog is shown instead. Submitting an
        // empty code only shows a prompt and sends nothing.
        showInputInviteCode(this, object : OnInviteQrCodeSubmitClick {
            override fun onClick(inputCode: String) {
                if (inputCode.isNotEmpty()) {
                    mPresenter?.requestSaveInputInviteCode(inputCode)
                } else {
                    showMessage("请输入邀请码")
                }
            }
        })
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //判断是否是"退出键"
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app. The first shows a hint and records the
            // time; a second one sooner logs out of IM and exits. For example, presses at 0 and
            // 1500 ms exit, while presses at 0 and 2500 ms only show the hint again. Both paths
            // return true, so the back key never reaches the default handler.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                showMessage("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                RongIMClient.getInstance().logout()
                AppUtils.exitApp()
                return true
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun getCountDownTime(timeStep: Long) {
        // Only one timer runs at a time, and it ticks once per second from timeStep down to zero.
        if (timeCount == null) {
            timeCount = object : CountDownTimer(timeStep, 1 * 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Rounds to whole seconds before splitting into minutes and seconds. For
                    // example, 125400 ms gives 125 s, so minute 2 and second 5, shown as 02:05
                    // after the accept label.
                    val minute =
                            Math.round(millisUntilFinished.toFloat() / 1000) / 60L
                    //获取秒数
                    val second = Math.round(millisUntilFinished.toFloat() / 1000) % 60L

                    var time = ""
                    time = if (minute < 10) {
                        "0$minute:"
                    } else {
                        "$minute:"
                    }
                    if (second < 10) {
                        time += "0$second"
                    } else {
                        time += "$second"
                    }
                    if (receiveQmuiBtn != null) {
                        receiveQmuiBtn?.text = "接单$time"
                    }
                }

                // When time runs out, the order's stored deadline is removed and pending orders
                // are requested again. timeCount is cleared so a later reply can start a new
                // timer.
                override fun onFinish() {
                    //删除完成的订单号,请求最新的悬浮订单
                    SPUtils.getInstance().remove(orderNoTag)
                    mPresenter?.requestFloatOrderData()
                    timeCount?.cancel()
                    timeCount = null
                }
            }
            timeCount?.start()
        }
    }

    private fun initOrderStatusFloatButton() {
        // The status float is a small button placed at 65% of the screen width and 15% of its
        // height. It is shown only while the app is in the foreground and is filtered out over
        // LoginActivity and BootScreenActivity.
        EasyFloat.with(this).setLayout(R.layout.float_view_order_button, OnInvokeView {
            val flRoot = it.findViewById<RelativeLayout>(R.id.rl_float_order)
            val qrlFloatOrder = it.findViewById<QMUIRelativeLayout>(R.id.qrl_float_order)
            val dp2px = QMUIDisplayHelper.dp2px(mContext, 20)
            qrlFloatOrder.setRadiusAndShadow(dp2px, 20, 0.25f)
            // Tapping the button swaps it for the detail float.
            flRoot.setOnClickListener {
                EasyFloat.hideAppFloat(FLOAT_ORDER_STATUS)
                EasyFloat.showAppFloat(FLOAT_ORDER_DETAIL)
            }
        }).setShowPattern(ShowPattern.FOREGROUND).setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(FLOAT_ORDER_STATUS)
                .setLocation((QMUIDisplayHelper.getScreenWidth(this) * 0.65).toInt(), (QMUIDisplayHelper.getScreenHeight(this) * 0.15).toInt())
                .setMatchParent(widthMatch = false, heightMatch = false).setFilter(LoginActivity::class.java, BootScreenActivity::class.java)
                .registerCallback {
                    // Once created, the status float is hidden at once and the detail float is
                    // built, so both stay hidden until onGetFloatOrderData shows the status float.
                    createResult { isCreate, _, _ ->
                        if (isCreate) {
                            EasyFloat.hideAppFloat(FLOAT_ORDER_STATUS)
                            initOrderDetailFloatButton()
                        }
                    }
                    // Each time it shows, the label counts the order numbers in the saved set
                    // rather than using the num field of the order data.
                    show { view ->
                        val tvGameNum = view.findViewById<TextView>(R.id.tv_float_order)
                        val numberFloat = SPUtils.getInstance().getStringSet("ORDER_NUMBER_FLOAT")
                        tvGameNum.text = numberFloat.size.toString() + "个未接订单"
                    }
                    hide {}
                    dismiss { }
                    touchEvent { _, _ -> }
                    drag { _, _ -> }
                    dragEnd { }
                }.show()
    }

    internal fun initOrderDetailFloatButton() {
        // Builds a full-width, non-draggable detail float anchored at the start edge. Inflating
        // its layout assigns the lateinit views and receiveQmuiBtn, which the countdown writes to.
        EasyFloat.with(this).setLayout(R.layout.float_view_order_detail, OnInvokeView {
            orderDetailContainer = it.findViewById(R.id.qrl_float_order_detail)
            tvGameName = it.findViewById(R.id.tv_float_game_name)
            orderPrice = it.findViewById(R.id.tv_float_game_price)
            orderUserName = it.findViewById(R.id.tv_float_game_user_name)
            orderNum = it.findViewById(R.id.tv_float_game_num)
            val refuseQmuiBtn = it.findViewById<TextView>(R.id.qbtn_float_refuse_order)
            receiveQmuiBtn = it.findViewById(R.id.qbtn_float_receive_order)
            val collapseTv = it.findViewById<TextView>(R.id.tv_float_detail_expend)

            val dp2px = QMUIDisplayHelper.dp2px(mContext, 20)
            orderDetailContainer.setRadiusAndShadow(dp2px, 4, 0.55f)
            //拒绝订单
            refuseQmuiBtn.setOnClickListener {
                if (mPresenter != null) {
                    // Both buttons rely on onGetFloatOrderData having already stored
                    // mFloatOrderData together with its order.
                    val orderNo = mFloatOrderData?.orderRsp!!.orderNo
                    mPresenter.requestRefuseOrder(orderNo)
                }
            }
            //接受订单
            receiveQmuiBtn?.setOnClickListener {
                if (mPresenter != null) {
                    val orderNo = mFloatOrderData?.orderRsp!!.orderNo
                    mPresenter.requestReceiveOrder(orderNo)
                }
            }
            //收起悬浮窗
            collapseTv.setOnClickListener {
                EasyFloat.hideAppFloat(FLOAT_ORDER_DETAIL)
                EasyFloat.showAppFloat(FLOAT_ORDER_STATUS)
            }
        }).setShowPattern(ShowPattern.FOREGROUND).setDragEnable(false)
                .setAnimator(null)
                .setTag(FLOAT_ORDER_DETAIL)
                .setGravity(Gravity.START, 0, 0)
                .setMatchParent(widthMatch = true, heightMatch = false).setFilter(LoginActivity::class.java, BootScreenActivity::class.java)
                .registerCallback {
                    // Hidden right after creation; it appears only when the status float is
                    // tapped.
                    createResult { _, _, _ -> EasyFloat.hideAppFloat(FLOAT_ORDER_DETAIL) }
                    show {
                        // Price is moneyDbl times num: for example, 15.0 with num 2 shows ￥30.0.
                        // When there is no data yet, a fresh request is sent instead of filling
                        // the texts.
                        if (mFloatOrderData != null) {
                            tvGameName.text = mFloatOrderData?.orderRsp?.gameName
                            orderPrice.text = "￥" + mFloatOrderData?.orderRsp?.moneyDbl?.times(mFloatOrderData!!.num)
                            orderUserName.text = mFloatOrderData?.orderRsp?.nickName + "给你下了订单"
                            orderNum.text = "数量：" + mFloatOrderData?.orderRsp?.gameTime + "小时"
                        } else {
                            mPresenter?.requestFloatOrderData()
                        }
                    }
                    hide {}
                    dismiss { }
                    touchEvent { _, _ -> }
                    drag { _, _ -> }
                    dragEnd { }
                }.show()
    }

    private fun showVersionUpdateDialog(webUrl: String?, note: String?, status: Int) {
        // With status 0 the dialog can be cancelled; with status 1 it cannot, and its cancel text
        // is greyed out and disabled.
        val dialog = DialogPlus.newDialog(this).setExpanded(false).setGravity(Gravity.CENTER)
                .setCancelable(status == 0)
                .setContentBackgroundResource(ContextCompat.getColor(this, R.color.transparent))
                .setMargin(ConvertUtils.dp2px(38f), 0, ConvertUtils.dp2px(38f), 0)
                .setContentHolder(ViewHolder(R.layout.dialog_version_update)).create()
        dialog.show()

        val dialogPlusView = dialog.holderView

        val tvCancel = dialogPlusView.findViewById<TextView>(R.id.tv_version_dialog_cancel)
        val tvSure = dialogPlusView.findViewById<TextView>(R.id.tv_version_dialog_sure)
        val tvDialogNote = dialogPlusView.findViewById<TextView>(R.id.tv_version_dialog_note)

        tvDialogNote.text = note
        //强制更新取消按钮灰色
        if (status == 1) {
            tvCancel.setTextColor(ContextCompat.getColor(this, R.color.common_text_slight_color))
            tvCancel.isEnabled = false
        } else {
            tvCancel.setTextColor(ContextCompat.getColor(this, R.color.common_text_dark_color))
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        // Opens the URL with ACTION_VIEW in whatever app handles it, and the dialog stays open. A
        // null or empty URL makes the tap do nothing.
        tvSure.setOnClickListener {
            if (!StringUtils.isEmpty(webUrl)) {
                //更新
                val uri = Uri.parse(webUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
    }

    /** 请求定位及存储权限 */
    private fun requestLocationPermissions() {
        // RxPermissions emits one result, true only when all four permissions are granted. Any
        // refusal shows the location prompt and skips location tracking.
        mRxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
                .subscribe { granted ->
                    if (granted) {
                        initLocation()
                    } else {
                        showMessage("请打开位置权限")
                    }
                }
    }

    //定位监听
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * City and city code are filled because initLocation asks for the address.
         */
        override fun onReceiveLocation(location: BDLocation) {
            val lat = location.latitude
            val lng = location.longitude
            val cityCode = location.cityCode
            val cityName = location.city
            // Each location fix uploads the user's location, passing longitude before latitude.
            mPresenter?.requestMineLocation(lng, lat, cityName, cityCode)
        }
    }

    override fun onDestroy() {
        // Releases what this screen started: the IM connection, the running countdown and location
        // updates.
        super.onDestroy()
        RongIM.getInstance().disconnect()
        timeCount?.cancel()
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
    }

    /**
     *  角标显示
     */
    private fun addBadgeAt(position: Int, number: Int): Badge {
        // Between calls only the number and the bound tab change; the same badge view is moved
        // rather than a new one being created per tab.
        if (badgeView == null) {
            badgeView = QBadgeView(this)
        }
        badgeView!!.setBadgeNumber(number).setGravityOffset(15f, 2f, true).bindTarget(
                bnve_main_bottom_navigation.getBottomNavigationItemView(position)
        ).setOnDragStateChangedListener { _, _, _ -> }
        return badgeView as QBadgeView
    }

    companion object {
        /**
         * Tags under which EasyFloat keeps the two floats; every show and hide call in this class
         * refers to a float by one of these tags.
         */
        const val FLOAT_ORDER_DETAIL = "orderDetail"
        const val FLOAT_ORDER_STATUS = "orderStatus"
        const val EXTRA_FRAGMENT_POST_DYNAMIC = "EXTRA_FRAGMENT_POST_DYNAMIC"
    }
}
