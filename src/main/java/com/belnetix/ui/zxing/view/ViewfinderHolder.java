package com.belnetix.ui.zxing.view;

import com.a.a.o;

/**
 * Holds the ViewfinderView given at construction; the reference never changes.
 */
public final class ViewfinderHolder implements o
{

	private final ViewfinderView viewfinderView;

	public ViewfinderHolder(ViewfinderView viewfinderView)
	{
		super();
		this.viewfinderView = viewfinderView;
	}

}
