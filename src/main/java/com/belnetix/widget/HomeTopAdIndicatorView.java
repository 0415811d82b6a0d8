/*
 * Draws a single round indicator dot for the home ad bar. onDraw fills a circle centred in the
 * canvas, and onMeasure makes the view a square that fits the circle plus padding on each side.
 * setSelect switches between a smaller opaque white dot and a larger opaque blue one and
 * re-measures so the size follows.
 */
package com.belnetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.belnetix.widget.component.IndicatorView;

/**
 * 首页广告栏指示器视图
 */
public class HomeTopAdIndicatorView extends IndicatorView {
	
	private boolean selected;
	
	private int normalRadiu = 6;
	private int selectedRadiu = 8;
	private int padding = 8;
	
	private Paint normalPaint;
	private Paint selectedPaint;

	public HomeTopAdIndicatorView(Context context) {
		super(context);
		normalPaint = new Paint();
		normalPaint.setColor(Color.WHITE);
		normalPaint.setAlpha(255);
		normalPaint.setStyle(Style.FILL);
		//init selected paint
		selectedPaint = new Paint();
		selectedPaint.setColor(Color.BLUE);
		selectedPaint.setAlpha(255);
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
			// The size is the diameter plus padding on both sides: selected is 8*2+8*2 = 32, and
			// normal is 6*2+8*2 = 28.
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
