/*
 * Starts RingtoneVibrator's player once MediaPlayer reports it prepared, using the owner's player
 * field rather than the mp argument.
 */
package belnetix.base.loader;

import android.media.MediaPlayer;

final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    final RingtoneVibrator owner;

    PlaybackStartListener(RingtoneVibrator rv) {
        this.owner = rv;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        owner.player.start();
    }
}
