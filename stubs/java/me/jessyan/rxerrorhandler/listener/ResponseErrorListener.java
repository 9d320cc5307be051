// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: receives every error that
// an ErrorHandleSubscriber gets.
package me.jessyan.rxerrorhandler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
