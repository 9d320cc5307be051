/*
 * Decides where the app goes at launch. A stored boolean flag marks the first launch, and a
 * missing flag counts as first. On that launch a dialog that cannot be cancelled is shown, and its
 * two text links open the agreement screens. Agreeing clears the flag and continues, while
 * refusing only closes this activity. Every later launch goes straight to processLaunch, which
 * picks the login or main route by whether a login token is stored and then finishes this
 * activity.
 */
package com.game.pwy.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.game.pwy.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class BootScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of true means a fresh install, or cleared preferences, shows the dialog.
        if (SPUtils.getInstance().getBoolean("IS_FIRST_ENTER", true)) {
            showServiceContract();
        } else {
            processLaunch();
        }
    }

    /**
     * Builds the consent dialog from a layout, turns two character ranges of its link text into
     * clickable spans, and shows it.
     */
    private void showServiceContract() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_service_contract, null);
        QMUISpanTouchFixTextView serviceTv = customView.findViewById(R.id.tv_service_contract_link);
        SpannableString spannableString = new SpannableString(getString(R.string.service_contract_link));
        QMUITouchableSpan span1 = new QMUITouchableSpan(Color.parseColor("#4766FF"), Color.parseColor("#c04766FF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")) {
            @Override
            public void onSpanClick(View widget) {
                // Both spans open the same screen and differ only in the "type" extra they pass.
                Intent intent = new Intent(BootScreenActivity.this, ServiceContractActivity.class);
                intent.putExtra("type", "user_agreement");
                startActivity(intent);
            }
        };
        // These are fixed character offsets, so they must match the text of the string resource:
        // start is inclusive and end exclusive, so 5..11 covers six characters.
        spannableString.setSpan(span1, 5, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        QMUITouchableSpan span2 = new QMUITouchableSpan(Color.parseColor("#4766FF"), Color.parseColor("#c04766FF"), Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")) {
            @Override
            public void onSpanClick(View widget) {
                Intent intent = new Intent(BootScreenActivity.this, ServiceContractActivity.class);
                intent.putExtra("type", "user_policy");
                startActivity(intent);
            }
        };
        // Covers characters 13 through 17; changing the string's wording means changing these
        // offsets too.
        spannableString.setSpan(span2, 13, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without a movement method the spans would draw but never receive clicks.
        serviceTv.setMovementMethodDefault();
        serviceTv.setNeedForceEventToParent(true);
        serviceTv.setText(spannableString);

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setMargin(DensityUtil.dp2px(30), 0, DensityUtil.dp2px(30), 0)
                .setPadding(0, DensityUtil.dp2px(20), 0, 10)
                .setContentBackgroundResource(R.drawable.shape_used_car_left_filter_check)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHolder(new ViewHolder(customView))
                .setOnClickListener((dialog1, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_service_contract_agree:
                            // The flag is saved before navigating, so the dialog does not come
                            // back on later launches.
                            SPUtils.getInstance().put("IS_FIRST_ENTER", false);
                            processLaunch();
                            break;
                        case R.id.tv_service_contract_refuse:
                            // The flag stays true here, so the dialog is shown again on the next
                            // launch.
                            finish();
                            break;
                    }
                }).create();
        dialog.show();
    }

    /**
     * Routes to login when no token is stored, otherwise to the main screen, then finishes so Back
     * does not return here.
     */
    private void processLaunch() {
        // StringUtils.isEmpty treats both null and "" as empty, so a missing key also counts as
        // logged out.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("SP_LOGIN_TOKEN"))) {
            ARouter.getInstance().build("/login/activity").navigation();
        } else {
            ARouter.getInstance().build("/main/activity").navigation();
        }
        finish();
    }
}
