/*
 * Draws a dimmed surround and an outlined frame over the view, and turns single-finger drags into
 * changes of cropRect. Touch points are mapped to media pixels by the ratio of originalSize to the
 * view size, and toView maps back for drawing and hit tests. Nothing is drawn or handled until
 * setOriginalSize is called, and that call replaces any crop set before it. The size and aspect
 * limits are checked only while a corner is dragged.
 */
package co.milavia.cropview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame laid over the shown media. The user drags the frame to move it, or one of its
 * corners to resize it, within the minimum size and the aspect ratio limits. cropRect is kept in
 * the pixel coordinates of the original media (originalSize); the view scales it to its own size.
 * reverseCropRect is the same area in the original media, clamped to its bounds, to crop the
 * source with.
 */
public class CropView extends View {

    /**
     * In dp, and scaled by density in findCorner: 48 px at density 2.
     */
    private static final float TOUCH_SLOP_DP = 24f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    private Size originalSize;
    private Rect cropRect = new Rect();
    private int minCropWidth;
    private int minCropHeight;
    private float minAspectRatio;
    private float maxAspectRatio;

    /**
     * Gesture state kept between events: dragCorner is the index from findCorner or -1, isMoving
     * is true when the touch began inside the frame but on no corner, and lastX/lastY hold the
     * last view point already turned into a media-pixel step.
     */
    private int dragCorner = -1;
    private boolean isMoving;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public Size getOriginalSize() {
        return originalSize;
    }

    /**
     * Sets the media size and resets the crop to the whole media.
     */
    public void setOriginalSize(Size originalSize) {
        this.originalSize = originalSize;
        // Needs a non-null size; a 4000x3000 media gives a crop of (0, 0, 4000, 3000).
        cropRect = new Rect(0, 0, originalSize.getWidth(), originalSize.getHeight());
        invalidate();
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        // The argument is copied, so later changes to the caller's Rect do not move the frame;
        // with no originalSize yet, the rect is kept unclamped.
        this.cropRect = new Rect(cropRect);
        clampToOriginal(this.cropRect);
        invalidate();
    }

    public Rect getReverseCropRect() {
        Rect rect = new Rect(cropRect);
        clampToOriginal(rect);
        return rect;
    }

    public int getMinCropWidth() {
        return minCropWidth;
    }

    public void setMinCropWidth(int minCropWidth) {
        this.minCropWidth = minCropWidth;
    }

    public int getMinCropHeight() {
        return minCropHeight;
    }

    public void setMinCropHeight(int minCropHeight) {
        this.minCropHeight = minCropHeight;
    }

    public float getMinAspectRatio() {
        return minAspectRatio;
    }

    /**
     * Zero or below turns this limit off. Like the other limits, it is checked only in resize, so
     * the current frame is not adjusted when it changes.
     */
    public void setMinAspectRatio(float minAspectRatio) {
        this.minAspectRatio = minAspectRatio;
    }

    public float getMaxAspectRatio() {
        return maxAspectRatio;
    }

    public void setMaxAspectRatio(float maxAspectRatio) {
        this.maxAspectRatio = maxAspectRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (originalSize == null) {
            return;
        }
        RectF frame = toView(cropRect);
        // Four non-overlapping strips dim everything outside the frame: full-width bands above and
        // below it, then the left and right pieces between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (originalSize == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = findCorner(x, y);
                isMoving = dragCorner < 0 && toView(cropRect).contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a touch outside the frame leaves the rest of that gesture to
                // other views.
                return dragCorner >= 0 || isMoving;
            case MotionEvent.ACTION_MOVE:
                // Finger motion in media pixels: with media 4000 wide in a 1000-px view, a 10-px
                // drag becomes 40.
                int dx = Math.round((x - lastX) * scaleX());
                int dy = Math.round((y - lastY) * scaleY());
                // lastX/lastY are kept when the step rounds to zero, so slow sub-pixel motion
                // builds up until it amounts to a whole media pixel.
                if (dx == 0 && dy == 0) {
                    return true;
                }
                // The touch point moves on even when resize rejects the step, so a rejected step
                // is not applied later.
                lastX = x;
                lastY = y;
                if (isMoving) {
                    move(dx, dy);
                } else if (dragCorner >= 0) {
                    resize(dragCorner, dx, dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                isMoving = false;
                return true;
            default:
                return false;
        }
    }

    private void move(int dx, int dy) {
        // The offset is clamped so the frame stops at the media edges without changing size: with
        // left 100 and right 3900 in a width of 4000, a dx of 200 gives an offset of 100.
        int offsetX = Math.max(-cropRect.left, Math.min(dx, originalSize.getWidth() - cropRect.right));
        int offsetY = Math.max(-cropRect.top, Math.min(dy, originalSize.getHeight() - cropRect.bottom));
        cropRect.offset(offsetX, offsetY);
    }

    /**
     * Corners: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. A change that breaks a
     * limit is dropped.
     */
    private void resize(int corner, int dx, int dy) {
        Rect rect = new Rect(cropRect);
        if (corner == 0 || corner == 3) {
            rect.left += dx;
        } else {
            rect.right += dx;
        }
        if (corner == 0 || corner == 1) {
            rect.top += dy;
        } else {
            rect.bottom += dy;
        }
        // The step is tried on a copy, and any failed check below returns before cropRect is
        // replaced, which leaves the frame as it was.
        if (rect.left < 0 || rect.top < 0
                || rect.right > originalSize.getWidth() || rect.bottom > originalSize.getHeight()) {
            return;
        }
        if (rect.width() < Math.max(1, minCropWidth) || rect.height() < Math.max(1, minCropHeight)) {
            return;
        }
        float ratio = rect.width() / (float) rect.height();
        if (minAspectRatio > 0f && ratio < minAspectRatio) {
            return;
        }
        if (maxAspectRatio > 0f && ratio > maxAspectRatio) {
            return;
        }
        cropRect = rect;
    }

    private int findCorner(float x, float y) {
        RectF frame = toView(cropRect);
        // Corners are tried in index order and the first one within the slop square wins, so on a
        // frame smaller than the slop the top-left corner takes precedence.
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        float[][] corners = {
                {frame.left, frame.top},
                {frame.right, frame.top},
                {frame.right, frame.bottom},
                {frame.left, frame.bottom}
        };
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) <= slop && Math.abs(corners[i][1] - y) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private RectF toView(Rect rect) {
        float sx = scaleX();
        float sy = scaleY();
        return new RectF(rect.left / sx, rect.top / sy, rect.right / sx, rect.bottom / sy);
    }

    private float scaleX() {
        return getWidth() == 0 ? 1f : originalSize.getWidth() / (float) getWidth();
    }

    private float scaleY() {
        return getHeight() == 0 ? 1f : originalSize.getHeight() / (float) getHeight();
    }

    private void clampToOriginal(Rect rect) {
        if (originalSize != null) {
            rect.intersect(0, 0, originalSize.getWidth(), originalSize.getHeight());
        }
    }
}
