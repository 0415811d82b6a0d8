/*
 * Completion listener for the scan beep that seeks the player back to 0 after each play, so the
 * next start call plays from the beginning.
 */
package com.belnetix.ui.zxing;

import android.media.MediaPlayer;

final class RewindOnCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final CaptureActivity activity;

  RewindOnCompletionListener(CaptureActivity activity)
  {
    this.activity = activity;
  }

  public final void onCompletion(MediaPlayer player)
  {
    player.seekTo(0);
  }
}
