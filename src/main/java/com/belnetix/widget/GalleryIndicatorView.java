/*
 * Draws a single round indicator dot. onDraw fills a circle centred in the canvas, and onMeasure
 * makes the view a square that fits the circle plus padding on each side. setSelect switches
 * between a smaller dark-gray dot and a larger white one, both at alpha 155, and re-measures so
 * the size follows.
 */
package com.belnetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.belnetix.widget.component.IndicatorView;

public class GalleryIndicatorView extends IndicatorView {
	
	private boolean selected;
	
	private int normalRadiu = 8;
	private int selectedRadiu = 10;
	private int padding = 8;
	
	private Paint normalPaint;
	private Paint selectedPaint;

	public GalleryIndicatorView(Context context) {
		super(context);
		normalPaint = new Paint();
		normalPaint.setColor(Color.DKGRAY);
		normalPaint.setAlpha(155);
		normalPaint.setStyle(Style.FILL);
		//init selected paint
		selectedPaint = new Paint();
		selectedPaint.setColor(Color.WHITE);
		selectedPaint.setAlpha(155);
		selectedPaint.setStyle(Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(selected){
			canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, selectedRadiu, selectedPaint);
		}else{
			canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, normalRadiu, normalPaint);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size;
		if(selected){
			// The size is the diameter plus padding on both sides: selected is 10*2+8*2 = 36, and
			// normal is 8*2+8*2 = 32.
			size = selectedRadiu*2+padding*2;
		}else {
			size = normalRadiu*2+padding*2;
		}
		setMeasuredDimension(size, size);
	}

	@Override
	public void setSelect(boolean select) {
		// onMeasure ignores the measure specs, so passing 0, 0 still yields the size for the
		// current state.
		this.selected = select;
		//request measure and redraw
		this.measure(0, 0);
		this.invalidate();
	}
	
}
