/*
 * Detects horizontal swipes on list rows and reports them to a SwipeCallback. A row's onTouch
 * records which view is being touched. handleTouchEvent feeds events to a GestureDetector, whose
 * onScroll compares the drag from touch-down against 100-pixel thresholds to tell a swipe from a
 * vertical scroll. Once a swipe starts, blockTouch makes the TouchBlockListener consume the list's
 * touches, and consumed makes onTouch and handleTouchEvent return true. handleTouchEvent resets
 * every flag when the finger lifts, and reports onSwipeEnd if a swipe was in progress.
 */
package com.belnetix.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import r.lib.util.AppContext;

import belnetix.base.ui.ViewUtils;

/**
 * Detects horizontal swipes on list item views and reports them to a {@link SwipeCallback}.
 */
public final class CartLayoutTouchListener implements GestureDetector.OnGestureListener, View.OnTouchListener {
	
	/**
	 * Read by TouchBlockListener. It is true from the first swiping scroll until the finger lifts.
	 */
	boolean blockTouch;
	
	private GestureDetector detector;
	private SwipeCallback callback;
	private AbsListView listView; 
	
	/**
	 * Once set, keeps swiping true for the rest of the gesture, even if the drag later falls back
	 * under the thresholds.
	 */
	private boolean swipeStarted;
	private boolean cancelled;
	private boolean swiping;
	/**
	 * Marks a gesture that went vertical first, so it can never turn into a swipe.
	 */
	private boolean verticalScrolled;
	/**
	 * Marks a gesture that went horizontal first, so later vertical movement does not cancel it.
	 */
	private boolean horizontalScrolled;
	private boolean consumed;
	
	/**
	 * currently touched view
	 */
	private View touchedView;
	
	/**
	 * Both thresholds are pixel distances measured from the touch-down point.
	 */
	private int verticalThreshold = 100;
	private int horizontalThreshold = 100;
	
	public CartLayoutTouchListener(Context context, 
								   AbsListView listView, 
								   SwipeCallback callback) {
		this.listView = listView;
    	this.callback = callback;
    	// Installs the blocking listener on the list itself, replacing any touch listener set on
    	// it before.
    	this.listView.setOnTouchListener(new TouchBlockListener(this));
    	this.detector = new GestureDetector(context, this);
	}
	
	public final boolean handleTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // All gesture flags are cleared here. consumed is cleared before the return, so an
        // ACTION_UP event always returns false.
        if (event.getAction() == MotionEvent.ACTION_UP) { //user removed finger
        	swipeStarted = false;
			cancelled = false;
			horizontalScrolled = false;
			verticalScrolled = false;
        	blockTouch = false;
        	consumed = false;
        	if (swiping) { 
        		swiping = false;
        		callback.onSwipeEnd(touchedView);
        	}
        }
        return consumed;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1 == null || e2 == null)
			return false;
		// A scroll carrying a lift event resets direction tracking instead of moving the row.
		if (e1.getAction() == MotionEvent.ACTION_UP || e2.getAction() == MotionEvent.ACTION_UP)
		{
			swipeStarted = false;
			cancelled = false;
			horizontalScrolled = false;
			verticalScrolled = false;
			return false;
		}
		// Both deltas are measured from the down event e1, not from the previous scroll step, so
		// they grow over the whole drag.
		float deltaX = Math.abs(e1.getX() - e2.getX());
		float deltaY = Math.abs(e1.getY() - e2.getY());
		// With deltaX 120 and deltaY 30 on a gesture not yet vertical, swiping starts. With deltaX
		// 80 it does not, unless a swipe already started.
		swiping = (swipeStarted || 
				  (deltaX > horizontalThreshold && deltaY < verticalThreshold && !verticalScrolled));
		if (swiping) {
			swipeStarted = true;
			horizontalScrolled = true;
			blockTouch = true;
			// If the X values are equal, the swipe stays active but no offset is reported for this
			// step.
			if (e1.getX() > e2.getX()) { // swipe left
				consumed = true;
				callback.onSwiping(touchedView, (int)deltaX, true);
			} else if (e1.getX() < e2.getX()) { // swipe right
				consumed = true;
				callback.onSwiping(touchedView, (int)deltaX, false);
			}
		} else if (cancelled || (deltaY > verticalThreshold && !horizontalScrolled)) {
			cancelled = true;
			callback.onSwipeEnd(touchedView);
			verticalScrolled = true;
		}
		// Always returns false; whether a touch is consumed is reported through the consumed field
		// instead.
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Hides the soft keyboard on every touch event a row receives.
		ViewUtils.hideSoftInput(AppContext.getContext(), v);
    	// user just touched on view, reset previous touched view
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		if (touchedView != null)
    			callback.onSwipeReset(touchedView);
    	}
    	touchedView = v;
        return consumed;
	}
}
