// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which no registry serves: the scan frame of a
// QRCodeView and the tip text shown with it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }
}
