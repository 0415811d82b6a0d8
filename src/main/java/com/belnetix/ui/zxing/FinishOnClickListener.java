/*
 * Click listener for the capture screen's back control; any click finishes the CaptureActivity it
 * was given.
 */
package com.belnetix.ui.zxing;

import android.view.View;

final class FinishOnClickListener
  implements View.OnClickListener
{
  final CaptureActivity activity;

  FinishOnClickListener(CaptureActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
