/*
 * Searches one group conversation's stored messages as the user types and lists the matching text
 * messages, using the supplied member list to attach each sender's avatar and nickname. Each text
 * change clears both result lists and, for non-empty input, starts an asynchronous search in
 * RongIMClient. The callback appends to historyMessageList and imMessageList in the same step, so
 * adapter row N always corresponds to imMessageList[N]. Tapping a row posts a
 * SearchHistoryMessageEvent with the query, team id and chosen Message over EventBus, then
 * finishes the host activity. The LaborUnionContract view callbacks are left empty.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.SearchHistoryMessageEvent
import com.game.pwy.http.entity.bean.HistoryMessageData
import com.game.pwy.http.entity.result.GroupMember
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.presenter.LaborUnionPresenter
import com.game.pwy.mvp.ui.adapter.ImSearchHistoryMessageAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.android.synthetic.main.fragment_im_search_history_message.*
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class ImSearchHistoryMessageFragment : BaseSupportFragment<LaborUnionPresenter>(),
    LaborUnionContract.View {

    /**
     * Rewritten on every text change; the search callback compares it with the query it captured,
     * and the row click handler sends it in the event.
     */
    lateinit var searchContent: String
    private lateinit var historyMessageAdapter: ImSearchHistoryMessageAdapter
    /**
     * Sender lookup table: a message is listed only if its senderUserId equals some member's
     * userName, so messages from senders missing here never appear.
     */
    var mGroupMembersList: List<GroupMember> = mutableListOf()
    /**
     * The adapter holds this same list instance, so clearing or adding here followed by
     * notifyDataSetChanged updates the rows.
     */
    var historyMessageList: ArrayList<HistoryMessageData> = arrayListOf()
    /**
     * Used both as the group target id for the search and as part of the posted event.
     */
    lateinit var mTeamId: String
    /**
     * Parallel to historyMessageList, holding the Message behind each row so a click can hand over
     * the full Message rather than the display data.
     */
    var imMessageList: ArrayList<Message> = arrayListOf()
    lateinit var message: Message

    companion object {
        @JvmStatic
        fun newInstance(teamID: String, mGroupMembersList: List<GroupMember>): ImSearchHistoryMessageFragment {
            val fragment = ImSearchHistoryMessageFragment()
            fragment.mTeamId = teamID
            fragment.mGroupMembersList = mGroupMembersList
            return fragment
        }

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_im_search_history_message, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 绘制列表
        rv_im_history_message.layoutManager = LinearLayoutManager(context)

        // Draws a 1dp divider in the window background colour between result rows.
        rv_im_history_message.addItemDecoration(
            RecycleViewDivide(color = ContextCompat.getColor(context!!, R.color.window_background_color), size = ConvertUtils.dp2px(1f))
        )
        historyMessageAdapter = ImSearchHistoryMessageAdapter(historyMessageList)
        historyMessageAdapter.bindToRecyclerView(rv_im_history_message)

        tv_im_search_cancel.setOnClickListener {
            activity?.onBackPressed()
        }

        // position is used directly on imMessageList, which stays aligned with the adapter's rows
        // because both lists are always cleared together and appended together.
        historyMessageAdapter.setOnItemClickListener { adapter, view, position ->
            message = imMessageList[position]
            val searchHistoryMessageEvent = SearchHistoryMessageEvent(searchContent, mTeamId, message)
            EventBus.getDefault().post(searchHistoryMessageEvent)
            activity?.finish()
        }

        et_im_history_search.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(p0: Editable?) {
                    searchContent = et_im_history_search.text.toString()
                    // Captured per keystroke so the asynchronous callback can tell whether newer
                    // text has arrived; typing "ab" then "abc" makes the "ab" callback see "abc"
                    // and return without touching the lists.
                    val query = searchContent
                    historyMessageList.clear()
                    imMessageList.clear()
                    if (StringUtils.isNullOrEmpty(searchContent)) {
                        historyMessageList.clear()
                        historyMessageAdapter.notifyDataSetChanged()
                    } else {
                        // Searches only this group, asking for at most 10 matches with a start
                        // time of 0; the callback may run after further keystrokes.
                        RongIMClient.getInstance()
                            .searchMessages(
                                Conversation.ConversationType.GROUP,
                                mTeamId,
                                searchContent,
                                10,
                                0,
                                object :
                                    RongIMClient.ResultCallback<List<Message>>() {
                                    override fun onSuccess(message: List<Message>?) {
                                        // Drops results for any query that is no longer the
                                        // field's current text, so late callbacks cannot mix old
                                        // matches into the list.
                                        if (query != searchContent) return
                                        // 群成员信息的数据结构比较复杂，要解析成我们Adapter中所需要的实体
                                        if (message != null) {
                                            for (imMessage in message) {
                                                // Every member is checked, so if two members share a
                                                // userName the same message is added twice, once for
                                                // each.
                                                for (data in mGroupMembersList) {
                                                    if (imMessage.senderUserId == data.userName) {
                                                        val historyMessage = HistoryMessageData()
                                                        // Messages whose content is not a TextMessage are
                                                        // skipped even when the sender matches, so image or
                                                        // voice matches never show.
                                                        if (imMessage.content is TextMessage) {
                                                            val titleContentMessage =
                                                                imMessage.content as TextMessage
                                                            // 数据解析完成
                                                            historyMessage.headAvatar = data.avatar
                                                            historyMessage.nickName = data.nickName
                                                            historyMessage.messageContent =
                                                                titleContentMessage.content
                                                            historyMessageList.add(historyMessage)
                                                            // 被搜索的消息记录，与行一一对应
                                                            imMessageList.add(imMessage)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Runs even when the result is null, which leaves the
                                        // already cleared list showing no rows.
                                        historyMessageAdapter.notifyDataSetChanged()
                                    }

                                    override fun onError(p0: RongIMClient.ErrorCode?) {
                                        // The lists were cleared before the search, so an error
                                        // shows an empty result.
                                        historyMessageAdapter.notifyDataSetChanged()
                                    }
                                })
                    }
                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

            })
    }

    override fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>) {
    }

    override fun onGetAllAttentionUserId(result: List<String>) {
    }

    override fun onGetUnionDetailResult(result: LaborUnionUserResult) {
    }

    override fun onGetSuperGroupList(result: List<String>) {
    }

    /**
     * Shows a tip dialog and closes it after 1500 ms through a Handler tied to the calling
     * thread's looper.
     */
    override fun showMessage(message: String) {
        val tipDialog =
            QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        val handler = Handler()
        handler.postDelayed({ tipDialog.dismiss() }, 1500)
    }

    /**
     * Hides the soft keyboard whenever this fragment leaves the screen, including when another
     * fragment covers it.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtils.hideSoftInput(et_im_history_search)
    }
}
