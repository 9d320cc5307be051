/*
 * Shows the full game list as a swipe-back page. Dagger fills the adapter and the list through
 * MainModule(this) before any view work. initData then binds that adapter to the RecyclerView,
 * asks the presenter for the game list and sets up the title bar with a back button. Of the
 * MainContract.View callbacks, only onChangePraiseStatus has a body.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.pwy.R
import com.game.pwy.di.component.DaggerMainComponent
import com.game.pwy.di.module.MainModule
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.HomeGameSortDataList
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.presenter.MainPresenter
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_all_game.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class HomeAllGameFragment : BaseSwipeBackFragment<MainPresenter>() ,MainContract.View{

    /**
     * This is filled by the component built in setupFragmentComponent. initRecycleView reads it,
     * so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var allGameList : HomeAllGameSortAdapter

    @Inject
    lateinit var mGameList : ArrayList<HomeGameSortDataList>


    /**
     * MainModule receives this fragment, so the presenter it provides can report back through the
     * MainContract.View methods below.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMainComponent
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_home_all_game, viewGroup, false)
        // The swipe-back wrapper, not the raw inflated layout, becomes the fragment's root view.
        return attachToSwipeBack(view)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is bound to the list before the request is issued.
        initRecycleView()
        // The safe call skips the request without error if no presenter was injected.
        mPresenter?.requestHomeAllGameList()
        qtb_home_all_game!!.setTitle(getString(R.string.all_game_title)).setTypeface(Typeface.DEFAULT_BOLD)
        // Back handling is handed to the host activity; if the fragment is detached, activity is
        // null and the click does nothing.
        qtb_home_all_game!!.addLeftBackImageButton().setOnClickListener { view: View? ->activity?.onBackPressed()}
    }


    private fun initRecycleView(){
        // The layout manager is set before the adapter is bound, giving a plain vertical list.
        rv_home_all_game!!.layoutManager = LinearLayoutManager(context)
        allGameList.bindToRecyclerView(rv_home_all_game)
        // This adds a vertical bounce when the list is dragged past either end.
        OverScrollDecoratorHelper.setUpOverScroll(rv_home_all_game, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

    }

    companion object {
        fun newInstance(): HomeAllGameFragment {
            return HomeAllGameFragment()
        }
    }

    override fun showMessage(message: String) {
    }

    override fun showLoading() {
    }

    override fun onChangePraiseStatus(position: Int, isCance: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onGetFloatOrderData(floatOrderData: FloatOrderData) {
    }

    override fun onGetVersionInfo(result: VersionResult) {
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }
}
