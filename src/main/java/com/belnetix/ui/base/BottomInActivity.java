/*
 * Abstract AnimBaseActivity subclass that declares no members of its own.
 */
package com.belnetix.ui.base;

import app.lib.ui.AnimBaseActivity;

public abstract class BottomInActivity extends AnimBaseActivity
{

}
