/*
 * Draws the scanner overlay on top of the camera preview. onDraw gets the framing rectangle from
 * CameraManager, darkens the four areas around it, and outlines it with a two-pixel border. It
 * then draws a horizontal laser line whose position and thickness are kept in laserY and
 * scannerAlphaIndex from one frame to the next. Each draw ends with invalidate, so the line moves
 * on every redraw.
 */
package com.belnetix.ui.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belnetix.ui.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

import r.lib.util.Logger;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation.
 */
public final class ViewfinderView extends View
{
	private final Paint maskPaint;
	private final int maskColor;
	private Bitmap resultBitmap;
	private final int resultMaskColor;
	private Collection possibleResultPoints;
	private final int cornerColor;

	private final int laserColor;

	private final int resultPointColor;

	private int[] resultPointColors;
	private int pointCount;

	private Paint laserPaint;
	private int scannerAlphaIndex = 0;
	private static final int[] scannerAlphas =
	{ 0, 64, 128, 192, 255, 192, 128, 64 };
	private int laserY = 0;
	/**
	 * Upper limit for scannerAlphaIndex, which onDraw uses as the laser line's thickness in
	 * pixels.
	 */
	private int scannerAlphaLimit = 2;

	public ViewfinderView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getResources();
		maskColor = Color.parseColor("#60000000");
		resultMaskColor = Color.parseColor("#b0000000");
		cornerColor = Color.parseColor("#ffcf2929");
		laserColor = Color.parseColor("#ffcf2929");

		maskPaint = new Paint();
		laserPaint = new Paint();
		laserPaint.setColor(laserColor);
		resultPointColors = new int[3];
		resultPointColors[0] = 0x00000000;
		resultPointColors[1] = Color.parseColor("#66cf2929");
		resultPointColors[2] = laserColor;
		resultPointColor = Color.parseColor("#c0ffff00");
		pointCount = 0;
		possibleResultPoints = new HashSet(5);
	}

	public final void clearResultBitmap()
	{
		// With no result bitmap, the next draw uses maskColor instead of the darker
		// resultMaskColor.
		this.resultBitmap = null;
		invalidate();
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		Rect frame = CameraManager.get().getFramingRect();
		// With no framing rectangle, nothing is drawn and no further frame is requested, so the
		// animation stops.
		if (frame == null)
			return;

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		maskPaint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
		canvas.drawRect(0, 0, width, frame.top, maskPaint);
		// The + 1 offsets put the rectangle's bottom row and right column inside the clear area,
		// so the four mask strips meet its edges without overlapping.
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
		canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);

		maskPaint.setColor(cornerColor);
		// Each border edge is 2 pixels thick and lies inside the clear area.
		canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, maskPaint);
		canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, maskPaint);
		canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, maskPaint);
		canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, maskPaint);
		// 绘制中间的线,每次刷新界面，中间的线往下移动4个像素
		
		int lineY;
		// The line keeps moving only while it is below the top and still has some thickness;
		// otherwise the else branch restarts it.
		if(this.laserY > frame.top && scannerAlphaIndex > 0)
		{
			if(this.laserY >= frame.bottom)
			{
				// 到达底部后线条逐渐变细，直到重新从顶部开始
				lineY = this.laserY;
				// At the bottom the line stays in place and loses one pixel per frame: with a
				// limit of 2 it draws 1 pixel, then 0, and the following frame restarts at the
				// top.
				scannerAlphaIndex--;
			}
			else
			{
				lineY = this.laserY;
				// The line moves down 4 pixels per frame and gains one pixel of thickness until it
				// reaches scannerAlphaLimit.
				this.laserY = lineY + 4;
				if(scannerAlphaIndex < scannerAlphaLimit)
				{
					scannerAlphaIndex++;
				}
				else
				{
					scannerAlphaIndex = scannerAlphaLimit;
				}
			}
		}
		else
		{
			// On restart the line is drawn 2 pixels below the top, just inside the border, and the
			// stored position is 4 pixels lower. Starting from laserY 0 and index 0, this gives a
			// thickness of 2.
			lineY = frame.top + 2;
			this.laserY = lineY + 4;
			scannerAlphaIndex = (scannerAlphaIndex + 2) > scannerAlphaLimit ? scannerAlphaLimit : (scannerAlphaIndex + 2);
		}
		
		Logger.log("ondraw-"+this.laserY+" - "+lineY+" - "+scannerAlphaIndex);
		// The bar grows upward from lineY by scannerAlphaIndex pixels, so an index of 0 draws an
		// empty rectangle.
		canvas.drawRect(frame.left + 2, lineY - scannerAlphaIndex , frame.right - 1, lineY, laserPaint);
		
		// Request another frame for the laser animation.
		invalidate();

	}

}
