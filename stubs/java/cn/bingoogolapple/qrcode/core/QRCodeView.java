// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), a camera scanner that is not rebuilt here. There is
// no camera: while spotting, the view reports the text last given to setScannedText (by a test) as the scan
// result, once per startSpotAndShowRect, on the main thread. A picture is decoded by ZXing (served).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public abstract class QRCodeView extends FrameLayout {
    private static volatile String sScannedText;

    private final ScanBoxView mScanBoxView;
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stand-in only: the text the (absent) camera sees; null for none. */
    public static void setScannedText(String text) {
        sScannedText = text;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
        mScanBoxView.setVisibility(VISIBLE);
        post(() -> {
            String text = sScannedText;
            if (mSpotting && text != null && mDelegate != null) {
                // A result ends spotting until it is started again.
                mSpotting = false;
                mDelegate.onScanQRCodeSuccess(text);
            }
        });
    }

    /** Reports the code found in the picture at the path: none without a decoder. */
    public void decodeQRCode(String picturePath) {
        String result = null;
        Bitmap picture = BitmapFactory.decodeFile(picturePath);
        if (picture != null) {
            int[] pixels = new int[picture.getWidth() * picture.getHeight()];
            picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
            try {
                result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
            } catch (Exception ignored) {
                // no code in the picture
            }
        }
        String text = result;
        post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(text);
            }
        });
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
