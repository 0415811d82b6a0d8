package com.belnetix.ui.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Holds the ViewfinderView given at construction; the reference never changes.
 */
public final class ViewfinderHolder implements ResultPointCallback
{

	private final ViewfinderView viewfinderView;

	public ViewfinderHolder(ViewfinderView viewfinderView)
	{
		super();
		this.viewfinderView = viewfinderView;
	}

	/**
	 * The viewfinder draws no candidate points, so the points the decoder finds are not kept.
	 */
	@Override
	public void foundPossibleResultPoint(ResultPoint point)
	{
	}

}
