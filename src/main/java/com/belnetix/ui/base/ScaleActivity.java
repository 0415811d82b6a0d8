/*
 * Abstract AnimBaseActivity subclass holding two private scale start coordinates, both starting at
 * -1.
 */
package com.belnetix.ui.base;

import app.lib.ui.AnimBaseActivity;

public abstract class ScaleActivity extends AnimBaseActivity
{
	private float scaleStartX = -1;
	private float scaleStartY = -1;
}
