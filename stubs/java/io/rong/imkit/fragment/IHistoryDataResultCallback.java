// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.IHistoryDataResultCallback (pre-5.0 API): answer of
// ConversationListFragment.getConversationList.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
