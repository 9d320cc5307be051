/*
 * Dagger module that supplies the objects for a screen built on WingsContract, using the view it
 * receives when constructed. It returns that view and the injected WingsModel under their contract
 * types, and builds a LinearLayoutManager from the view's context. Most data types get two
 * providers: one returns an empty ArrayList, and one wraps that list in an adapter. Every provider
 * is @ActivityScope, so within one component the list a caller injects is the same instance the
 * adapter holds. Filling that list and then notifying the adapter is how results reach the
 * display, and some lists back more than one adapter.
 */
package com.game.pwy.di.module

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.pwy.http.entity.result.WalletBillDetailResult
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.http.entity.result.WingsBillFilterData
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem
import com.game.pwy.http.entity.result.WingsPointBillList
import com.game.pwy.http.entity.result.WingsPointListData
import com.game.pwy.http.entity.result.WingsRaceFatherItem
import com.game.pwy.http.entity.result.WingsRaceFatherResultList
import com.game.pwy.http.entity.result.WingsRaceListDetail
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.http.entity.result.WingsSubsidizeType
import com.game.pwy.http.entity.result.WingsSystemNoticeData
import com.game.pwy.http.entity.result.WingsTabData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.model.WingsModel
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter
import com.game.pwy.mvp.ui.adapter.WingsTabAdapter
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter
import com.haife.mcas.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * The view must be passed in when the module is created, before the component is built, because
 * several providers below read from it.
 */
@Module
class WingsModule(private val view: WingsContract.View) {
    @ActivityScope
    @Provides
    fun provideWingsView(): WingsContract.View {
        // Hands back the exact instance given to the constructor, so presenters and other
        // consumers talk to the screen that built this module.
        return view
    }

    @ActivityScope
    @Provides
    fun provideLayoutManager(): RecyclerView.LayoutManager {
        // The context is read from the view when this is first provided, so the view must be able
        // to supply a context by then. The single-argument LinearLayoutManager constructor lays
        // items out vertically and not reversed.
        return LinearLayoutManager(view.getContextImp())
    }

    @ActivityScope
    @Provides
    fun provideWingsModel(model: WingsModel): WingsContract.Model {
        // Binds the concrete WingsModel, which Dagger constructs and injects, to the Model
        // interface, so consumers depend only on the contract.
        return model
    }

    @ActivityScope
    @Provides
    fun provideWingsTabList():  ArrayList<WingsTabData>{
        // Eight tabs are built in display order, and the first is the only one created with the
        // selected flag set to true. Any code that moves the selection has to clear the old flag
        // itself, because nothing here keeps a single tab selected.
        val tabs = ArrayList<WingsTabData>()
        val tab1 = WingsTabData("大厅",true)
        val tab2 = WingsTabData("赛事中心",false)
        val tab3 = WingsTabData("俱乐部",false)
        val tab4 = WingsTabData("排行榜",false)
        val tab5 = WingsTabData("资讯",false)
        val tab6 = WingsTabData("比赛结果",false)
        val tab7 = WingsTabData("精彩视频",false)
        val tab8 = WingsTabData("愿景展望",false)

        tabs.add(tab1)
        tabs.add(tab2)
        tabs.add(tab3)
        tabs.add(tab4)
        tabs.add(tab5)
        tabs.add(tab6)
        tabs.add(tab7)
        tabs.add(tab8)
        return tabs;
    }

    @ActivityScope
    @Provides
    fun provideWingsTabAdapter(list: ArrayList<WingsTabData>): WingsTabAdapter {
        // Receives the scoped tab list from the provider above, so the adapter and any class
        // injecting the list share the same tab objects.
        return WingsTabAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRaceFatherList(): ArrayList<WingsRaceFatherItem> {
        // Starts empty and is filled at runtime; it is the list that the race center adapter below
        // displays.
        return ArrayList()
    }
    @ActivityScope
    @Provides
    fun provideWingsRaceVideoList(): ArrayList<WingsRaceVideoList> {
        // This single list is passed to both WingsRaceVideoListAdapter and WingsVideoListAdapter,
        // so within one component both adapters show the same items.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsRaceVideoListAdapter(list: ArrayList<WingsRaceVideoList>): WingsRaceVideoListAdapter {
        return WingsRaceVideoListAdapter(list)
    }


    @ActivityScope
    @Provides
    fun provideWingsVideoListAdapter(list: ArrayList<WingsRaceVideoList>): WingsVideoListAdapter {
        return WingsVideoListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRaceCenterListAdapter(list: ArrayList<WingsRaceFatherItem>): WingsRaceCenterListAdapter {
        return WingsRaceCenterListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsMineJoinRaceFatherResultItem(): ArrayList<WingsMineJoinRaceFatherResultItem> {
        // Starts empty and backs the mine race center adapter that follows.
        return ArrayList()
    }


    @ActivityScope
    @Provides
    fun provideWingsMineRaceCenterListAdapter(list: ArrayList<WingsMineJoinRaceFatherResultItem>): WingsMineRaceCenterListAdapter {
        return WingsMineRaceCenterListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsMemberManageList(): ArrayList<WingsMemberManageData> {
        // This list backs three adapters: member manage, group invite and group race award. A
        // change made for one of them appears in the others within the same component.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsMemberManageListAdapter(list: ArrayList<WingsMemberManageData>): WingsMemberManageListAdapter {
        return WingsMemberManageListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsGroupManageList(): ArrayList<WingsGroupManageData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsSubsidizeTypeList(): ArrayList<WingsSubsidizeType> {
        // No adapter in this module takes this list, so it reaches consumers only by direct
        // injection.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsGroupManageListAdapter(list: ArrayList<WingsGroupManageData>): WingsGroupManageListAdapter {
        return WingsGroupManageListAdapter(list)
    }


    @ActivityScope
    @Provides
    fun provideWingsGroupUserApplyList(): ArrayList<WingsGroupUserApplyListData> {
        // Starts empty and is the data for the group apply user adapter below.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsGroupApplyUserListAdapter(list: ArrayList<WingsGroupUserApplyListData>): WingsGroupApplyUserListAdapter {
        return WingsGroupApplyUserListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsGroupInviteListAdapter(list: ArrayList<WingsMemberManageData>): WingsGroupInviteListAdapter {
        return WingsGroupInviteListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsGroupRaceAwardAdapter(list: ArrayList<WingsMemberManageData>): WingsGroupRaceAwardAdapter {
        return WingsGroupRaceAwardAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRankListData(): ArrayList<WingsRankListData> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsRankChildAdapter(list: ArrayList<WingsRankListData>): WingsRankChildAdapter {
        return WingsRankChildAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRaceListDetailList(): ArrayList<WingsRaceListDetail> {
        // Like the subsidize type list, no adapter here consumes it, so it is injected directly
        // wherever it is needed.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsResultListAdapter(list: ArrayList<WingsRaceFatherResultList>): WingsResultListAdapter {
        return WingsResultListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRaceFatherResultList(): ArrayList<WingsRaceFatherResultList> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsHomeRecommendTeamList(): ArrayList<WingsHomeRecommendTeam> {
        // Starts empty and is shown by the home recommend team adapter.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsHomeRecommendTeamAdapter(list: ArrayList<WingsHomeRecommendTeam>): WingsHomeRecommendTeamAdapter {
        return WingsHomeRecommendTeamAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsTotalList(): ArrayList<WingsDetailInfoData> {
        // Starts empty and feeds the total list adapter below.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsTotalListAdapter(list: ArrayList<WingsDetailInfoData>): WingsTotalListAdapter {
        return WingsTotalListAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsSystemNoticeData(): ArrayList<WingsSystemNoticeData> {
        // Both the system message adapter and the recruit message adapter receive this same list,
        // so they show identical notices unless the list is replaced.
        return ArrayList()
    }


    @ActivityScope
    @Provides
    fun provideWingsSystemMessageAdapter(list: ArrayList<WingsSystemNoticeData>): WingsSystemMessageAdapter {
        return WingsSystemMessageAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsRecruitMessageAdapter(list: ArrayList<WingsSystemNoticeData>): WingsRecruitMessageAdapter {
        return WingsRecruitMessageAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWalletBillList(): ArrayList<WalletBillDetailResult> {
        // Holds WalletBillDetailResult items, not the WalletBillListData that WingsBillAdapter
        // shows, so filling this list does not change that adapter.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideBillList(): ArrayList<WalletBillListData> {
        // This list, not the detail list above, is the one WingsBillAdapter displays.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWalletBillAdapter(list: ArrayList<WalletBillListData>): WingsBillAdapter {
        return WingsBillAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideWingsPointListData(): ArrayList<WingsPointListData> {
        // Starts empty and is the list that WingsPointBillAdapter wraps.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsPointBillList(): ArrayList<WingsPointBillList> {
        // Despite its name, this list is not the data for WingsPointBillAdapter, which uses
        // WingsPointListData, and no adapter in this module consumes it.
        return ArrayList()
    }


    @ActivityScope
    @Provides
    fun provideWingsBillFilter(): ArrayList<WingsBillFilterData> {
        // Starts empty, and no adapter here consumes it, so it is only available by direct
        // injection.
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideWingsPointBillAdapter(list: ArrayList<WingsPointListData>): WingsPointBillAdapter {
        // Wraps the WingsPointListData list from above, so items added to that list and followed
        // by a notify call appear here.
        return WingsPointBillAdapter(list)
    }

}
