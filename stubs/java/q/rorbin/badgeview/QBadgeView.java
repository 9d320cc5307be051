// Stand-in for BadgeView (q.rorbin.badgeview), which no registry here serves:
// a red circle with the number, drawn over the top-right corner of the bound view (in its overlay,
// so the target's parent keeps its children). Dragging the badge away is not offered here, so the
// drag listener is kept but never called.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only the number, the offset, the target and the drag listener can be set in this stub. The
 * library's setters for background colour, text, gravity and exact mode are absent, so the badge
 * is always this red one at the top-right.
 */
public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private float mOffsetX;
    private float mOffsetY;
    private View mTarget;
    private ViewGroup mHost;
    private OnDragStateChangedListener mDragStateChangedListener;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View.OnLayoutChangeListener mFollowTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> placeOverTarget();

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(11 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mOffsetX = mOffsetY = 1 * density;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return mBadgeNumber;
    }

    /** The text shown: "" for none or a dot, "99+" above 99. */
    private String badgeText() {
        if (mBadgeNumber <= 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        mOffsetX = offsetX * scale;
        mOffsetY = offsetY * scale;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (mHost != null) {
            mHost.getOverlay().remove(this);
        }
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mFollowTarget);
        }
        mTarget = targetView;
        // A ViewGroup target carries the badge in its own overlay, and any other view carries it
        // in its parent's. With neither, nothing is drawn and no error is raised, whereas the
        // library throws IllegalStateException when the target has no parent.
        mHost = targetView instanceof ViewGroup ? (ViewGroup) targetView
                : targetView.getParent() instanceof ViewGroup ? (ViewGroup) targetView.getParent() : null;
        if (mHost != null) {
            mHost.getOverlay().add(this);
            targetView.addOnLayoutChangeListener(mFollowTarget);
            placeOverTarget();
        }
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener l) {
        mDragStateChangedListener = l;
        return this;
    }

    private void placeOverTarget() {
        if (mTarget == null) {
            return;
        }
        int left = mHost == mTarget ? 0 : mTarget.getLeft();
        int top = mHost == mTarget ? 0 : mTarget.getTop();
        measure(View.MeasureSpec.makeMeasureSpec(mTarget.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mTarget.getHeight(), View.MeasureSpec.EXACTLY));
        layout(left, top, left + mTarget.getWidth(), top + mTarget.getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBadgeNumber == 0) {
            return;
        }
        String text = badgeText();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float radius = text.isEmpty() ? textHeight / 4 : textHeight / 2 + 2 * getResources().getDisplayMetrics().density;
        float halfWidth = Math.max(radius, mTextPaint.measureText(text) / 2 + radius / 2);
        float cx = getWidth() - mOffsetX - halfWidth;
        float cy = mOffsetY + radius;
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, mBackgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
    }
}
