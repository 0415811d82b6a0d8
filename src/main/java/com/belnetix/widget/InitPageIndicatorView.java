/*
 * Draws a single round indicator dot that is centred in the canvas and measured as a square of
 * diameter plus padding. Both states use the same radius and colour, so selection changes only the
 * opacity: the normal dot is drawn at alpha 100, and the selected dot is fully opaque.
 */
package com.belnetix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import com.belnetix.widget.component.IndicatorView;

/**
 * 初始化页的指示器.
 */
public class InitPageIndicatorView extends IndicatorView{
	
	private boolean selected;
	
	private int normalRadiu = 8;
	/**
	 * Because this equals normalRadiu, both states measure 8*2+8*2 = 32 pixels, so re-measuring in
	 * setSelect never changes the size.
	 */
	private int selectedRadiu = 8;
	private int padding = 8;
	
	private Paint normalPaint;
	private Paint selectedPaint;

	public InitPageIndicatorView(Context context) {
		super(context);
		normalPaint = new Paint();
		normalPaint.setColor(Color.rgb(62, 59, 59));
		normalPaint.setAlpha(100);
		normalPaint.setStyle(Style.FILL);
		//init selected paint
		selectedPaint = new Paint();
		// Color.rgb gives full alpha, and no setAlpha follows, so the selected dot stays opaque.
		selectedPaint.setColor(Color.rgb(62, 59, 59));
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
