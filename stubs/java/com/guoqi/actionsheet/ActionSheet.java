// Stand-in for ActionSheet (com.guoqi.actionsheet), which no registry here serves: a bottom sheet with
// "拍照" (CHOOSE_PICTURE_TAKE, 200), "从相册选择" (CHOOSE_PICTURE_ALBUM, 100) and "取消"; a choice is
// handed to the listener, and cancelling calls the cancel listener.
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {

    private static final int CHOOSE_PICTURE_ALBUM = 100;
    private static final int CHOOSE_PICTURE_TAKE = 200;

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    private ActionSheet() {
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        layout.addView(item(context, "拍照", v -> {
            dialog.dismiss();
            actionSheetSelected.onClick(CHOOSE_PICTURE_TAKE);
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        layout.addView(item(context, "从相册选择", v -> {
            dialog.dismiss();
            actionSheetSelected.onClick(CHOOSE_PICTURE_ALBUM);
        }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        layout.addView(item(context, "取消", v -> dialog.cancel()),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
        dialog.show();
        return dialog;
    }

    private static TextView item(Context context, String text, android.view.View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(0xFF333333);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(listener);
        return item;
    }
}
