/*
 * One-method callback for a cancel action; ImageSaveDialog calls it from its cancel button.
 */
package com.belnetix.ui.dialog;

public interface CancelListener
{
	void onCancel();
}
