/*
 * Shows and edits the signed-in user's profile: avatar, nickname, personal ID, gender, birthday,
 * area and signature. Profile data arrives from the presenter in onGetUserInfo and fills the row
 * widgets, and each row is edited through a child page, a picker or the photo flow. When the user
 * goes back, the values are read from the rows and sent to the presenter in one EditUserInfo. A
 * worker thread parses the bundled province and city JSON, and the resulting lists are handed back
 * through mHandler for the area picker. The avatar flow checks permissions, shows an action sheet,
 * then uses the camera or gallery, loads the image and asks the presenter for an upload token.
 */
package com.game.pwy.mvp.ui.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalDataComponent
import com.game.pwy.di.module.PersonalDataModule
import com.game.pwy.http.entity.base.CityJsonBean
import com.game.pwy.http.entity.base.ProvinceCityBean
import com.game.pwy.http.entity.result.EditUserInfo
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.presenter.PersonalDataPresenter
import com.game.pwy.mvp.widget.HorizontalMessageWidget
import com.game.pwy.utils.getJson
import com.google.gson.Gson
import com.guoqi.actionsheet.ActionSheet
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import org.json.JSONArray

/**
 * The fragment acts as the MVP view for PersonalDataPresenter and as the ActionSheet callback, so
 * onClick receives the sheet's button choice.
 */
class PersonalDataFragment: BaseSwipeBackFragment<PersonalDataPresenter>(), PersonalDataContract.View, ActionSheet.OnActionSheetSelected {

	companion object {
		/**
		 * The first three values are what mHandler switches on. The last three are the
		 * startForResult request codes that onFragmentResult matches.
		 */
		const val MSG_LOAD_DATA = 1
		const val MSG_LOAD_SUCCESS = 2
		const val MSG_LOAD_FAILED = 3
		const val NICK_NAME_CODE = 4
		const val NICK_ID_CODE = 5
		const val NICK_SIGN_CODE = 6

		fun newInstance(): PersonalDataFragment {
			return PersonalDataFragment()
		}
	}

	@Inject
	lateinit var gson: Gson
	/**
	 * Holds the two gender labels in order. The picker index equals the sex value sent to the
	 * server, so index 0 gives 0 and index 1 gives 1.
	 */
	private val mServiceTypeList = ArrayList<String>()
	/**
	 * These lists are read by showPickerCityView. They stay empty until the worker thread's
	 * results are posted back, so the picker can open with no data.
	 */
	private var options1Items: List<ProvinceCityBean> = arrayListOf()
	private val options2Items = ArrayList<MutableList<Any>>()
	private val options3Items = ArrayList<MutableList<MutableList<Any>>>()
	/**
	 * Maps city names to ids. The area picker's listener looks up the chosen city here to set
	 * addressId.
	 */
	private var jsonNativeBean: MutableList<CityJsonBean> = arrayListOf()
	private var mBirthdayData: String? = null//出生日期

	lateinit var gender: String
	var avatarUrl: String? = null
	/**
	 * A value of 0 means no city is known. onBackPressedSupport then sends null instead of an id.
	 */
	private var addressId: Int = 0
	/**
	 * Holds the server's personal ID so the submit step can tell whether the user changed it.
	 */
	private var userNo: String = ""
	private var sex: Int = 0
	//拍照所用图片文件地址
	lateinit var cameraPositiveSavePath: File
	private var imageUri: Uri? = null//结果返回Uri

	private var isLoaded: Boolean = false //地址json数据是否解析成功
	private var thread: Thread? = null
	lateinit var loadDialog: QMUITipDialog
	lateinit var mRxPermissions: RxPermissions
	lateinit var mTradeOptionsPickerBuilder: OptionsPickerView<String>
	lateinit var mTimeOptionsPickerBuilder: TimePickerView //日期
	lateinit var mHeadIv: QMUIRadiusImageView

	/**
	 * The no-argument Handler uses the Looper of the thread that builds the fragment. Anything
	 * posted here runs on that thread, not on the parser thread.
	 */
	private val mHandler = object : Handler() {

		override fun handleMessage(msg: Message) {
			when (msg.what) {
				MSG_LOAD_DATA -> {
					// The null check means the JSON is parsed at most once per fragment instance,
					// even if MSG_LOAD_DATA is sent again.
					if (thread == null) {
						thread = Thread { initJsonData() }
						thread!!.start()
					}
				}
				MSG_LOAD_SUCCESS -> {
					isLoaded = true
				}
			}
		}
	}

	override fun setupFragmentComponent(appComponent: AppComponent) {
		DaggerPersonalDataComponent
				.builder()
				.appComponent(appComponent)
				.personalDataModule(PersonalDataModule(this))
				.build()
				.inject(this)
	}

	override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_personal_data, container, false)
		mHeadIv = view.findViewById(R.id.qriv_person_avatar)
		return attachToSwipeBack(view)
	}

	override fun initData(savedInstanceState: Bundle?) {
		mRxPermissions = RxPermissions(requireActivity())
		// Parsing starts before the user info request, so the area data is usually ready by the
		// time the user opens the picker.
		mHandler.sendEmptyMessage(MSG_LOAD_DATA)
		// The dialog must exist before requestUserInfo, because the presenter may call showLoading
		// or hideLoading, which use the lateinit loadDialog.
		iniQmuiLoadDialog()
		mServiceTypeList.add("男")
		mServiceTypeList.add("女")
		initInterfaceClick()
		mPresenter?.requestUserInfo()
	}
	
	private fun initInterfaceClick() {
		// Tapping the avatar first asks for permissions. The action sheet only opens once they are
		// granted.
		requireView().findViewById<RelativeLayout>(R.id.rl_person_avatar_container).setOnClickListener { requestPermissions() }
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_nick_name).setOnClickListener {
			val nickName = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_nick_name).getRightStr().toString()
			// The current text is passed to the child page. Its reply comes back in
			// onFragmentResult under NICK_NAME_CODE.
			startForResult(PersonalNickNameFragment.newInstance(true, nickName), NICK_NAME_CODE)
		}
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_person_data_id).setOnClickListener {
			val personDataId = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_person_data_id).getRightStr().toString()
			startForResult(PersonalNickNameFragment.newInstance(false, personDataId), NICK_ID_CODE)
		}
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_gender).setOnClickListener { showGenderPickDialog() }
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_birthday).setOnClickListener { showTimePickDialog() }
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_area).setOnClickListener {
			KeyboardUtils.hideSoftInput(requireActivity())
			showPickerCityView()
		}
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_sign).setOnClickListener {
			val sign = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_sign).getRightStr().toString()
			startForResult(PersonalSignatureFragment.newInstance(sign), NICK_SIGN_CODE)
		}
		//点击左侧返回键
		requireActivity().findViewById<QMUITopBar>(R.id.personal_data_top_bar).addLeftBackImageButton().setOnClickListener {
			killMyself()
		}
	}

	override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
		super.onFragmentResult(requestCode, resultCode, data)
		// Each child page uses its own bundle key. A result without that key, or with a resultCode
		// other than RESULT_OK, leaves the row as it was.
		if (requestCode == NICK_NAME_CODE && resultCode == RESULT_OK) {//昵称页返回
			data?.getString("NICK_NAME_KEY")?.let {
				requireView().findViewById<HorizontalMessageWidget>(R.id.htv_nick_name).setRightStr(it)
			}
		}
		if (requestCode == NICK_ID_CODE && resultCode == RESULT_OK){//个性化ID页返回
			data?.getString("NICK_ID_KEY")?.let {
				requireView().findViewById<HorizontalMessageWidget>(R.id.htv_person_data_id).setRightStr(it)
			}
		}
		if (requestCode == NICK_SIGN_CODE && resultCode == RESULT_OK){//个性签名有返回
			data?.getString("NICK_SING_KEY")?.let {
				requireView().findViewById<HorizontalMessageWidget>(R.id.htv_sign).setRightStr(it)
			}
		}
	}

	override fun onSupportVisible() {
		super.onSupportVisible()
		// The top bar belongs to the activity and is shared with other pages, so the right-side
		// views are cleared each time this page shows or hides.
		requireActivity().findViewById<QMUITopBar>(R.id.personal_data_top_bar).removeAllRightViews()
		requireActivity().findViewById<QMUITopBar>(R.id.personal_data_top_bar).setTitle(getString(R.string.edit_personal_info))
	}

	override fun onSupportInvisible() {
		super.onSupportInvisible()
		requireActivity().findViewById<QMUITopBar>(R.id.personal_data_top_bar).removeAllRightViews()
	}

	//显示性别选择器
	private fun showGenderPickDialog() {
		// A new picker is built on every tap, so it always starts from the row's current text.
		mTradeOptionsPickerBuilder = OptionsPickerBuilder(requireContext(), OnOptionsSelectListener { options1Index, _, _, _ ->
			//返回的分别是三个级别的选中位置
			val tx = mServiceTypeList[options1Index]
			requireView().findViewById<HorizontalMessageWidget>(R.id.htv_gender).setRightStr(tx)
			// Any label other than the first one stores sex 1.
			sex = if(tx == "男"){ 0 }else {1}
		})
				.setSubmitText("确定")//确定按钮文字
				.setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
				.setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
				.setTitleSize(16)
				.setTitleColor(Color.parseColor("#333333"))
				.setContentTextSize(15)
				.setLineSpacingMultiplier(2f)
				.build<String>()
		// Preselects the current choice: the second label gives index 1, and anything else,
		// including an empty row, gives 0.
		mTradeOptionsPickerBuilder.setSelectOptions(if(requireView().findViewById<HorizontalMessageWidget>(R.id.htv_gender).getRightStr() == "女" ){ 1 }else{ 0 })
		mTradeOptionsPickerBuilder.setPicker(mServiceTypeList)
		mTradeOptionsPickerBuilder.show()
	}

	private fun requestPermissions() {
		// RxPermissions emits a single boolean for the whole request. It is true only when all
		// three permissions are granted.
		mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.CAMERA) .subscribe { granted: Boolean ->
			if (granted) {
				// The sheet reports the tapped button to onClick through this fragment's
				// ActionSheet.OnActionSheetSelected implementation.
				ActionSheet.showSheet(requireContext(), this, null)
			} else {
				ToastUtils.showShort("权限被拒绝")
			}
		}
	}

	private fun showPickerCityView() {//条件选择器
		//获取选中地区的位置
		var options1: Int = SPUtils.getInstance().getInt("ADDRESS_OPTION_0", 0)
		var options2: Int = SPUtils.getInstance().getInt("ADDRESS_OPTION_1", 0)

		//条件选择器初始化
		val pvOptions = OptionsPickerBuilder(requireContext(),
				OnOptionsSelectListener { option1, option2, _, v ->
					options1 = option1
					options2 = option2
					//返回的分别是三个级别的选中位置
					SPUtils.getInstance().put("ADDRESS_OPTION_0", options1)
					SPUtils.getInstance().put("ADDRESS_OPTION_1", options2)
					// The size checks stop an index error when the picker is confirmed before
					// parsing has filled the lists. In that case the row is set to an empty
					// string.
					val provinceTx = if (options1Items.isNotEmpty()) options1Items[option1].pickerViewText else ""
					val tx = if (options2Items.size > 0 && options2Items[option1].isNotEmpty()) options2Items[option1][option2] else ""
					requireView().findViewById<HorizontalMessageWidget>(R.id.htv_area).setRightStr(tx.toString())
					//因为传的是城市，城市的名字为“市”结尾，但是选择又不需要市，所以就需要把市后面给去掉。
					val cityStr : String= tx.toString()
					// replace removes every occurrence of the character, not only a trailing one.
					// A name without it is stored unchanged.
					val newCity  = if(cityStr.contains("市")){
						cityStr.replace("市", "")
					}else{
						cityStr
					}
					SPUtils.getInstance().put("SP_USER_CITY", newCity)
					// Scans every city entry, and the last name that matches sets addressId. If
					// nothing matches, addressId keeps its earlier value, which may be the
					// server's cityId.
					var i  = 0
					for (cityItem in jsonNativeBean){
						if (newCity == jsonNativeBean[i++].cityName){
							addressId = jsonNativeBean[i - 1 ].id
						}
					}
				})
				.setTitleText(getString(R.string.mine_address_choice_area))
				.setTitleSize(16)
				.setSubCalSize(14)
				.setDividerColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))
				.setTextColorCenter(Color.BLACK)
				.setDividerColor(ContextCompat.getColor(requireContext(), R.color.common_divide_line_color))
				.setContentTextSize(16)
				.setSubmitColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))//确定按钮文字颜色
				.setCancelColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))//取消按钮文字颜色
				.setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.white))
				.setSelectOptions(options1, options2)
				.setLineSpacingMultiplier(2f)
				.build<Any>()

		// Only two levels are passed, province and city. Each options2Items entry lines up with
		// the options1Items entry at the same index.
		pvOptions.setPicker(options1Items, options2Items)//二级选择器
		pvOptions.show()
	}

	//初始化地区数据 解析数据
	private fun initJsonData() {
		// Runs on the worker thread; the application context is taken once, and parsing stops if
		// the fragment has already been detached.
		val appContext = context?.applicationContext ?: return
		// Both files are read through the application context, so the worker never holds the
		// fragment's own context while parsing.
		val nativeStr = getJson(appContext, "province.json")
		val cityStr = getJson(appContext, "city.json")
		val provinceItems = parseData(nativeStr)//用Gson 转成实体
		val nativeBeans = parseNativeData(cityStr)
		val cityItems = ArrayList<MutableList<Any>>()
		// Builds the options2Items data with one city-name list per province, at the same index
		// as options1Items, which is the shape setPicker expects.
		for (i in provinceItems.indices) {//遍历省份
			val cityList: MutableList<Any> = ArrayList()//该省的城市列表
			val province_AreaList: MutableList<List<Any?>?> = ArrayList()
			for (c in 0 until provinceItems[i].cityList.size) {//遍历该省份的所有城市
				// Only the city name is shown in the picker. The cast assumes every cityList entry
				// is a ProvinceCityBean.CityBean.
				cityList.add((provinceItems[i].cityList[c] as ProvinceCityBean.CityBean).name)//添加城市
				val city_AreaList: MutableList<Any?> = ArrayList()//该城市的所有地区列表
				city_AreaList.addAll((provinceItems[i].cityList[c] as ProvinceCityBean.CityBean).area)  //添加该城市所有地区数据
			}
			cityItems.add(cityList)//添加市数据
		}
		// The lists are swapped on the handler's thread, which is the thread where the picker
		// reads them. The worker therefore never changes lists that the UI might be iterating
		// over.
		mHandler.post {
			options1Items = provinceItems
			jsonNativeBean = nativeBeans
			options2Items.clear()
			options2Items.addAll(cityItems)
		}

		// This message is queued after the posted Runnable, so it runs after the lists are in
		// place. By the time isLoaded is true, the data is present.
		mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
	}

	/**
	 * On a parse error, the entries parsed before the failure are returned, and MSG_LOAD_FAILED is
	 * sent to mHandler.
	 */
	private fun parseData(result: String): ArrayList<ProvinceCityBean> {//Gson 解析
		val detail = ArrayList<ProvinceCityBean>()
		try {
			val data = JSONArray(result)
			for (i in 0 until data.length()) {
				val entity = gson.fromJson<ProvinceCityBean>(data.optJSONObject(i).toString(), ProvinceCityBean::class.java)
				detail.add(entity)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
		}
		return detail
	}

	/**
	 * Works the same way as parseData, but for the city id table. An exception keeps the entries
	 * read so far.
	 */
	private fun parseNativeData(result: String): ArrayList<CityJsonBean> {
		val array = arrayListOf<CityJsonBean>()
		try {
			val data = JSONArray(result)
			for (i in 0 until data.length()) {
				val entity = gson.fromJson<CityJsonBean>(data.optJSONObject(i).toString(), CityJsonBean::class.java)
				array.add(entity)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
		}
		return array
	}

	/**
	 * The server record fills every row and also seeds the fields the submit step compares
	 * against: userNo, addressId and avatarUrl.
	 */
	override fun onGetUserInfo(userInfo: LoginResult) {
		avatarUrl  = userInfo.avatar //用户头像
		addressId = userInfo.cityId
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_nick_name).setRightStr(userInfo.nickName)
		// sex 0 maps to the first gender label. Any other value maps to the second.
		gender = if (userInfo.sex == 0) {"男"} else { "女" }
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_gender).setRightStr(gender)
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_birthday).setRightStr(userInfo.birthday)
		mBirthdayData = userInfo.birthday//设置日期
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_person_data_id).setRightStr(userInfo.userNo)
		userNo = userInfo.userNo
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_area).setRightStr(userInfo.cityName)
		requireView().findViewById<HorizontalMessageWidget>(R.id.htv_sign).setRightStr(userInfo.signature)
		Glide.with(this).load(userInfo.avatar).centerCrop().into(mHeadIv)
	}

	private fun iniQmuiLoadDialog() {
		loadDialog = QMUITipDialog.Builder(context)
				.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
				.setTipWord(getString(R.string.qmui_load_tip_word))
				.create()
	}

	override fun showLoading() {
		loadDialog.show()
	}

	override fun hideLoading() {
		loadDialog.dismiss()
	}

	override fun showMessage(message: String) {
		val tipDialog = QMUITipDialog.Builder(context)
				.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
				.setTipWord(message)
				.create()
		tipDialog.show()
		// The info tip closes itself after 1500 ms through a Handler on the calling thread.
		Handler().postDelayed({ tipDialog.dismiss() }, 1500)
	}

	override fun launchActivity(intent: Intent) {
		// The intent is not started. The call only finishes the host activity.
		activity?.finish()
	}
	/**从相册选取图片 */
	private fun choosePic() {
		val intent = Intent(Intent.ACTION_PICK)
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
		// Request code 100 marks a gallery pick in onActivityResult.
		startActivityForResult(intent, 100)
	}

	/**相机拍照 */
	private fun takePic(){
		val takePhontoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// Each photo gets a new file named by the current millisecond timestamp, so earlier
		// captures are not overwritten.
		cameraPositiveSavePath = File(getPath())
		// From API 24, the camera app gets a content URI through the app's FileProvider authority,
		// with read permission granted. Older versions pass a plain file URI.
		if (Build.VERSION.SDK_INT >= 24) {
			//授予临时权限，转化contentProvider
			takePhontoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			imageUri = FileProvider.getUriForFile(requireActivity(), "com.game.pwy.fileProvider", cameraPositiveSavePath)
		}else {
			imageUri = Uri.fromFile(cameraPositiveSavePath)
		}
		//指定存储路径，这样就可以保存原图了
		takePhontoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
		startActivityForResult(takePhontoIntent, 200)
	}

	private fun getPath(): String {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// From Android Q the file goes in the app's own external files directory. Older
			// versions use the root of shared external storage.
			context?.getExternalFilesDir(null).toString() + "/" + System.currentTimeMillis() + ".jpg"
		} else {
			Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
		}
	}

	/** 处理拍照和选择相册返回的URI*/
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (requestCode == 200 && resultCode == RESULT_OK) {
			// The N check uses API 24, the same cut-off as takePic. So the FileProvider branch
			// reads the saved File path, and the older branch reads the path from the file URI.
			val picStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) cameraPositiveSavePath.toString() else imageUri!!.encodedPath
			Glide.with(this).load(picStr).centerCrop().into(mHeadIv)
			//调用接口上传图片
			val filePath = picStr
			if(filePath != null) mPresenter?.requestQIToken(filePath)
		}
		else if(requestCode == 100 && resultCode == RESULT_OK) {
			// If the picked URI cannot be turned into a File, the default handling runs and
			// nothing is loaded or uploaded.
			val picFile = UriUtils.uri2File(data!!.data!!) ?: return super.onActivityResult(requestCode, resultCode, data)
			Glide.with(this).load(picFile).centerCrop().into(mHeadIv)
			//调用接口上传图片
			mPresenter?.let {
				val filePath = picFile.absolutePath
				it.requestQIToken(filePath)
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onClick(whichButton: Int) {
		// The sheet's button value 200 opens the camera and 100 opens the gallery. These match the
		// request codes used in onActivityResult.
		when(whichButton){
			200 -> {
				takePic()
			}
			100 ->{
				choosePic()
			}
		}
	}

	/**
	 * Returning true consumes the back press, so this fragment is not popped here. The edit
	 * request is sent instead.
	 */
	override fun onBackPressedSupport(): Boolean {
		//检查所有的数据，然后提交给后台
		val uID = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_person_data_id).getRightStr().toString()
		// An unchanged personal ID is sent as null, so only a new ID is submitted.
		val uid = if (uID == userNo){ null }else uID
		val nickName = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_nick_name).getRightStr()
		val genderStr = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_gender).getRightStr()
		// An empty or unknown gender row falls back to the first label, which sends sex 0.
		val genderValue = if (genderStr == "男"){ "男" }else if(genderStr == "女") { "女" }else{ "男" }
		val birthday = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_birthday).getRightStr()
		val signature = requireView().findViewById<HorizontalMessageWidget>(R.id.htv_sign).getRightStr().toString()
		// Argument order is avatar, nickname, sex, birthday, city id, personal ID, signature.
		// addressId 0 becomes null.
		val info = EditUserInfo(avatarUrl, nickName, if(genderValue=="男"){0}else{1}, birthday , if(this.addressId == 0){null} else {this.addressId}, uid ,signature)
		mPresenter?.requestEditUserInfo(info)
		return true
	}

	override fun killMyself() {//点击左侧导航栏退出
		// The top-bar back button goes through the activity's back handling instead of closing the
		// page directly.
		activity?.onBackPressed()
	}

	private fun showTimePickDialog() {
		val selectedDate = Calendar.getInstance()//系统当前时间
		val startDate = Calendar.getInstance()
		// Calendar months start at zero, so this is 1 January 1970, the earliest date the picker
		// allows. The latest is today.
		startDate.set(1970, 0, 1)
		//时间选择器
		mTimeOptionsPickerBuilder = TimePickerBuilder(requireContext(), OnTimeSelectListener { date, _ ->
			val formatter = SimpleDateFormat("yyyy-MM-dd")
			val dateStr = formatter.format(date)
			requireView().findViewById<HorizontalMessageWidget>(R.id.htv_birthday).setRightStr(dateStr)
			mBirthdayData = dateStr
		})
				.setType(booleanArrayOf(true, true, true, false, false, false))
				.setTitleSize(16)
				.setSubCalSize(14)
				.setDividerColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))
				.setTextColorCenter(Color.BLACK)
				.setDividerColor(ContextCompat.getColor(requireContext(), R.color.common_divide_line_color))
				.setContentTextSize(16)
				.setSubmitColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))//确定按钮文字颜色
				.setCancelColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))//取消按钮文字颜色
				.setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.white))
				.setDate(transformCalendar())// 如果不设置的话，默认是系统时间
				.isCyclic(true)//是否循环滚动
				.setRangDate(startDate, selectedDate)//起始终止年月日设定
				.setTitleColor(ContextCompat.getColor(requireContext(), R.color.common_text_dark_color))
				.setTitleText("选择日期")
				.build()
		mTimeOptionsPickerBuilder.show()
	}

	/**
	 * Turns the stored yyyy-MM-dd birthday into the picker's start position. A null or empty value
	 * gives the current date. "1995-06-15" gives 15 June 1995.
	 */
	private fun transformCalendar(): Calendar {
		mBirthdayData?.let {
			if (it.isNotEmpty()){
				//String 转date
				val simpleDateFormat  = SimpleDateFormat("yyyy-MM-dd")
				val transDate = simpleDateFormat.parse(it)
				//字符串转calendar
				val cal = Calendar.getInstance()
				cal.time = transDate
				return cal
			}else{
				return Calendar.getInstance()
			}
		}
		return Calendar.getInstance()
	}
}
