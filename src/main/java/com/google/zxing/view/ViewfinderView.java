/*
 * Draws a translucent mask around a centred square, a green frame on the square and a green band
 * moving down it. The square's side is three fifths of the smaller view dimension. Each draw
 * advances the band and schedules a redraw of the square after 30 ms, so the animation runs while
 * lineDrawable is set.
 */
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay of the camera preview: darkens all but a centred square and runs a scan line through
 * it.
 */
public final class ViewfinderView extends View {

	private static final int MASK_COLOR = 0x60000000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Transparent at both ends and green in the middle, so the band fades toward the sides.
	 */
	private GradientDrawable lineDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
			new int[] { 0x0000FF00, Color.GREEN, 0x0000FF00 });
	private int lineOffset;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void drawViewfinder() {
		invalidate();
	}

	/** Drops the scan line, which also ends its animation. */
	public void recycleLineDrawable() {
		lineDrawable = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// Example: on a 1080x1920 view, size is 648, left 216 and top 636, so the square spans 216
		// to 864 across and 636 to 1284 down.
		int size = Math.min(width, height) * 3 / 5;
		int left = (width - size) / 2;
		int top = (height - size) / 2;
		int right = left + size;
		int bottom = top + size;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(MASK_COLOR);
		// Four rectangles cover the view around the square without overlapping, so each pixel is
		// darkened once.
		canvas.drawRect(0, 0, width, top, paint);
		canvas.drawRect(0, top, left, bottom, paint);
		canvas.drawRect(right, top, width, bottom, paint);
		canvas.drawRect(0, bottom, width, height, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.GREEN);
		canvas.drawRect(left, top, right, bottom, paint);
		if (lineDrawable != null && size > 0) {
			// The band steps 5 px per draw and wraps to the top; size > 0 keeps the modulo off a
			// zero-sized view.
			lineOffset = (lineOffset + 5) % size;
			lineDrawable.setBounds(left, top + lineOffset, right, top + lineOffset + 4);
			lineDrawable.draw(canvas);
			// Only the square is invalidated, since the band never leaves it.
			postInvalidateDelayed(30, left, top, right, bottom);
		}
	}
}
