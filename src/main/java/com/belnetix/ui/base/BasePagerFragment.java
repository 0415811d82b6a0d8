/*
 * Keeps a pager visibility flag that can only change while the fragment is not yet initialized.
 */
package com.belnetix.ui.base;

import app.lib.ui.BaseFragment;

public class BasePagerFragment extends BaseFragment
{
	protected boolean initialized;
	protected boolean userVisible;

	public final void setPagerVisible(boolean visible)
	{
		if (!initialized)
		{
			this.userVisible = visible;
		}
	}
}
