/*
 * Barcode scanning screen that opens the camera on its preview surface and returns the first
 * decoded text to its caller. The camera opens once a surface exists, either straight from
 * onResume or from surfaceCreated, and only then is a CaptureActivityHandler made. Decoded results
 * arrive in handleDecode, which beeps and vibrates, sets RESULT_OK with the text under the
 * codeResult extra and finishes. onPause quits the handler and closes the camera, so each resume
 * starts fresh.
 */
package com.belnetix.ui.zxing;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import belnetix.base.ui.CLBBaseActivity;

import com.google.zxing.Result;
import com.belnetix.R;
import com.belnetix.ui.zxing.camera.CameraManager;
import com.belnetix.ui.zxing.decode.CaptureActivityHandler;
import com.belnetix.ui.zxing.decode.InactivityTimer;
import com.belnetix.ui.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends CLBBaseActivity
  implements SurfaceHolder.Callback
{
  private String resultText;
  /**
   * Null until initCamera succeeds and again after onPause, so getHandler can return null.
   */
  private CaptureActivityHandler handler;
  private ViewfinderView viewfinderView;
  /**
   * True between surfaceCreated and surfaceDestroyed; it tells onResume whether it can open the
   * camera now or must wait for the callback.
   */
  private boolean hasSurface;
  private Vector decodeFormats;
  private String characterSet;
  private InactivityTimer inactivityTimer;
  private MediaPlayer mediaPlayer;
  private boolean playBeep;
  private boolean vibrate;
  private SurfaceView surfaceView;
  private SurfaceHolder surfaceHolder;
  private Camera camera;
  private String logTag = "二维码扫描";
  private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(this);

  private void initCamera(SurfaceHolder holder)
  {
    // An IOException or RuntimeException from opening the camera is swallowed and leaves the
    // handler unset, so no decoding starts.
    try
    {
      CameraManager.getInstance().openDriver(holder);
    }
    catch (IOException e)
    {
      return;
    }
    catch (RuntimeException e)
    {
      return;
    }
    // The null check stops an existing handler from being replaced. decodeFormats and characterSet
    // are null here, because onResume resets them.
    if (this.handler == null)
      this.handler = new CaptureActivityHandler(this, this.decodeFormats, this.characterSet);
  }

  public final void handleDecode(Result result)
  {
    // The beep is skipped when onResume turned playBeep off or left mediaPlayer null, and
    // vibration lasts 200 ms. The text goes back to the caller under codeResult and the activity
    // finishes, so one decode ends the scan.
    this.inactivityTimer.onActivity();
    if ((this.playBeep) && (this.mediaPlayer != null))
      this.mediaPlayer.start();
    if (this.vibrate)
      ((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
    this.resultText = result.getText();
    setResult(RESULT_OK, new Intent().putExtra("codeResult", result.getText()));
    finish();
  }

  @Override
  protected final View createContentView()
  {
    return getLayoutInflater().inflate(R.layout.activity_capture, null);
  }

  public final ViewfinderView getViewfinderView()
  {
    return this.viewfinderView;
  }

  public final Handler getHandler()
  {
    return this.handler;
  }

  public final void drawViewfinder()
  {
    Log.e(this.logTag, "drawViewfinder");
    this.viewfinderView.clearResultBitmap();
  }

  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    initTitleBar(false, getResources().getString(R.string.title_scan));
    getTitleBar().showBackView(new FinishOnClickListener(this));
    // Initialised here, before onResume or surfaceCreated can open the camera.
    CameraManager.init(getApplication());
    this.viewfinderView = ((ViewfinderView)findViewById(R.id.captureFinderView));
    this.hasSurface = false;
    this.inactivityTimer = new InactivityTimer(this);
  }

  protected void onDestroy()
  {
    this.inactivityTimer.shutdown();
    if (this.mediaPlayer != null)
    {
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
    super.onDestroy();
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back finishes the activity; every key, back included, reports false.
    if (keyCode == KeyEvent.KEYCODE_BACK)
      finish();
    return false;
  }

  public void onNewIntent(Intent intent)
  {
    // Stores the new intent so later getIntent calls see it; no new scan is started.
    setIntent(intent);
  }

  protected void onPause()
  {
    super.onPause();
    // The handler is quit before the camera is stopped and closed, and it is cleared so the next
    // initCamera builds a new one.
    if (this.handler != null)
    {
      this.handler.quitSynchronously();
      this.handler = null;
    }
    CameraManager.getInstance();
    CameraManager.stopPreview();
    CameraManager.closeDriver();
  }

  protected void onRestart()
  {
    super.onRestart();
  }

  protected void onResume()
  {
    super.onResume();
    this.surfaceView = ((SurfaceView)findViewById(R.id.capturePreview));
    this.surfaceHolder = this.surfaceView.getHolder();
    // If the surface outlived the pause, surfaceCreated won't fire again, so the camera is opened
    // here; otherwise the activity waits for that callback.
    if (this.hasSurface)
    {
      initCamera(this.surfaceHolder);
    }
    else
    {
      this.surfaceHolder.addCallback(this);
      // The type camera preview needs on older Android.
      this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    // Null formats and a null character set are what each new handler receives.
    this.decodeFormats = null;
    this.characterSet = null;
    this.playBeep = true;
    // Only beep when the ringer is in normal mode
    if (((AudioManager)getSystemService(Context.AUDIO_SERVICE)).getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
      this.playBeep = false;
    // The player is built once and kept across resumes until onDestroy releases it. A failed
    // prepare leaves it null, so the next resume tries again.
    if ((this.playBeep) && (this.mediaPlayer == null))
    {
      // The volume keys adjust the beep's stream.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      this.mediaPlayer = new MediaPlayer();
      this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      this.mediaPlayer.setOnCompletionListener(this.beepListener);
      AssetFileDescriptor descriptor = getResources().openRawResourceFd(R.raw.beep);
      try
      {
        this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
        descriptor.close();
        // The beep plays at 10% volume on both channels.
        this.mediaPlayer.setVolume(0.1F, 0.1F);
        this.mediaPlayer.prepare();
      }
      catch (IOException e)
      {
        this.mediaPlayer = null;
      }
    }
    this.vibrate = true;
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
  }

  public void surfaceCreated(SurfaceHolder holder)
  {
    // Guards against opening the camera twice if the callback repeats while a surface is already
    // known.
    if (!this.hasSurface)
    {
      this.hasSurface = true;
      initCamera(holder);
    }
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  {
    // Cleared so the next onResume registers the callback and waits for a fresh surface.
    this.hasSurface = false;
    if (this.camera != null)
      CameraManager.closeDriver();
  }
}
