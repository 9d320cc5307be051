/*
 * Shows either the user agreement or the privacy policy, chosen by the "type" intent extra.
 * onCreate sets a translucent status bar in light mode, inflates and binds the layout, and then
 * fills in the title and body. "user_agreement" takes the agreement text from a string resource,
 * while any other value reads privacy.txt from the app's assets. getPrivacyString opens that
 * asset, and getStringFromInputStream collects its lines into one string.
 */
package com.game.pwy.mvp.ui.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.game.pwy.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ServiceContractActivity extends AppCompatActivity {

    @BindView(R.id.qtb_sercive_contract)
    QMUITopBar qtbSerciveContract;

    @BindView(R.id.tv_content)
    TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.activity_service_contract);
        ButterKnife.bind(this);

        String type = getIntent().getStringExtra("type");
        // Only this exact value shows the agreement; every other type, including unknown ones,
        // falls through to the privacy policy.
        if(type.equals("user_agreement")){
            qtbSerciveContract.setTitle("用户协议").setTypeface(Typeface.DEFAULT_BOLD);


            contentTv.setText(R.string.service_contract_user_agreement);
        }else{
            qtbSerciveContract.setTitle("隐私政策").setTypeface(Typeface.DEFAULT_BOLD);
            String privacyString = getPrivacyString(this);
            contentTv.setText(privacyString);
        }

        qtbSerciveContract.addLeftBackImageButton().setOnClickListener(v ->{
            finish();
        });
    }

    public static String getPrivacyString(Context context) {
        // Stays empty if opening the asset fails, so the screen then shows no body text.
        String privacyString = "";
        AssetManager assets = context.getAssets();
        try {
            InputStream in = assets.open("privacy.txt");
            privacyString = ServiceContractActivity.getStringFromInputStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return privacyString;
    }

    private static String getStringFromInputStream(InputStream a_is) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(a_is));
            while ((line = br.readLine()) != null) {
                // readLine strips each line ending, and a newline is added back after every line,
                // so "a\r\nb" becomes "a\nb\n", always ending with one newline.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            // a read error keeps the text read so far
        } finally {
            if (br != null) {
                try {
                    // Closing the reader also closes the asset stream it wraps.
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }
}
