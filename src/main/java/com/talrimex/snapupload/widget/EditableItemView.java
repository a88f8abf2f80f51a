package com.talrimex.snapupload.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker laid over the photo. Touching it selects it and brings it to the front, dragging moves it,
 * the handle at its bottom right corner scales and rotates it and the one at its top left deletes it;
 * both handles and a frame are shown while it is edited. Touches outside it are left to the views below.
 */
public class EditableItemView extends View {
    /**
     * Set on each down: DRAG moves, SCALE scales and rotates, NONE ignores moves until the next
     * down.
     */
    private static final int NONE = 0, DRAG = 1, SCALE = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Bitmap bitmap;
    private ItemCallback listener;
    private boolean inEdit;
    private int mode = NONE;
    private float lastX, lastY;

    public EditableItemView(Context context) {
        super(context);
        // 16 dp in pixels: at density 2 the handles are drawn with a 32 px radius.
        handleRadius = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public void setOperationListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    // The sticker's corners on the view: top left, top right, bottom right, bottom left
    private float[] corners() {
        // Needs a bitmap; every caller returns early when there is none.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean near(float x, float y, float px, float py) {
        // Hits count up to 1.5 radii from a handle, 48 px at density 2, a larger target than the
        // drawn circle.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean inside(float x, float y) {
        // The point is mapped back into bitmap space, so a turned or scaled sticker is hit on its
        // own shape, not its bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only on the first layout, so a later size change never resets a moved sticker. The
        // bitmap must be set before that layout.
        if (oldw == 0 && oldh == 0 && bitmap != null) {
            // Start in the middle of the photo
            matrix.setTranslate((w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // The index wraps from the last corner to the first, closing the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            // Corner 0 (top left) is the delete handle, corner 2 (bottom right) the scale handle.
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // Corners are taken before this event changes the matrix, so the centre used below is the
        // current one.
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so it wins where it overlaps the body.
                // Handles only respond while in edit. The listener must be set before touches
                // arrive.
                if (inEdit && near(x, y, c[0], c[1])) {
                    listener.removeItem();
                    return true;
                } else if (inEdit && near(x, y, c[4], c[5])) {
                    mode = SCALE;
                } else if (inside(x, y)) {
                    mode = DRAG;
                    listener.onItemSelected(this);
                    listener.bringToFront(this);
                } else {
                    // Refusing the down means the rest of this gesture goes to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // Scale by the handle's distance from the centre, rotate by its turn about it
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    // Ratio of distances from the centre: moving from 60√2 to 120√2 away doubles
                    // the size. The ratio is multiplicative, so each move builds on the last.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    // A jump across ±π gives a turn near ±2π, which as a rotation is the same as
                    // the small one.
                    double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                    // Scale and rotation share the same centre, so the sticker stays in place
                    // while it turns.
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action end the gesture.
                mode = NONE;
        }
        // Stored for every handled event, down included, so the first move measures from the down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
