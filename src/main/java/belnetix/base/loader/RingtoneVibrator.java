/*
 * Singleton alarm that loops the default notification sound on the music stream at full volume and
 * vibrates, then restores the volume when stopped. start sets everything up and posts a
 * StopAlarmTask through a ThreadHelper obtained from LoaderManager. That task calls stop, which
 * cancels the vibration, releases the player and puts back the volume saved in start. The active
 * flag stops repeated start calls from building a second player while an alarm is running.
 */
package belnetix.base.loader;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public final class RingtoneVibrator {
    private static RingtoneVibrator instance;
    MediaPlayer player;
    private AudioManager audioManager;
    private Vibrator vibrator;
    private boolean active;
    private ThreadHelper handler;
    /**
     * Both fields start at 15 and are overwritten with the stream's real values on the first
     * start; stop restores originalVolume only if it differs from the current volume.
     */
    private int originalVolume, maxVolume;

    public RingtoneVibrator() {
        originalVolume = maxVolume = 15;
    }

    public static RingtoneVibrator getInstance() {
        if (instance == null) {
            instance = new RingtoneVibrator();
        }
        return instance;
    }

    // Raises the media volume to its maximum, loops the notification sound and vibrates;
    // everything is stopped again 1.5 seconds after the last call.
    public final void start(Context context) {
        // Calls made while the alarm is active only schedule another StopAlarmTask. Earlier tasks
        // are not removed, so the first one that comes due ends the alarm.
        if (!active) {
            active = true;

            if (player == null) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                if (originalVolume != this.maxVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                            AudioManager.FLAG_PLAY_SOUND);
                }

                player = new MediaPlayer();

                try {
                    player.setDataSource(context, RingtoneManager.getActualDefaultRingtoneUri(context,
                            RingtoneManager.TYPE_NOTIFICATION));
                    player.setVolume(1, 1);
                    player.setLooping(true);
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                    player.setOnPreparedListener(new PlaybackStartListener(this));

                    // If setDataSource or prepare throws, the player is released and set to null,
                    // but the vibration below still starts.
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                    player.release();
                    player = null;
                }

                if (vibrator == null) {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                }

                // Pattern {500, 200} with repeat index 0: wait 500 ms, vibrate 200 ms, and repeat
                // from the start until cancel() is called.
                vibrator.vibrate(new long[]{500, 200}, 0);
            }
        }

        if (handler == null) {
            handler = LoaderManager.getInstance().getHelper(context);
        }

        this.handler.postDelayed(new StopAlarmTask(this), 1500L);
    }

    public final void stop() {
        if (active) {
            if (vibrator != null) {
                vibrator.cancel();
            }

            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }

            if (audioManager != null) {
                if (originalVolume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume,
                            AudioManager.FLAG_PLAY_SOUND);
                }

                audioManager = null;
            }

            active = false;
        }
    }
}
