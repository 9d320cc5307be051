// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), which no registry serves. Without an encoder the
// "QR code" is a plain square: white, framed in the foreground colour, with the logo (if any) in the middle.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class QRCodeEncoder {
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint frame = new Paint();
        frame.setColor(foregroundColor);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(Math.max(1, size / 20f));
        canvas.drawRect(0, 0, size, size, frame);
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
