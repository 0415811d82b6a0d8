package com.belnetix.ui.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.belnetix.ui.zxing.CaptureActivity;
import com.belnetix.ui.zxing.camera.CameraManager;
import com.belnetix.ui.zxing.view.ViewfinderHolder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs the scan: preview frames go to a decode thread; a decoded code goes to the activity, a
 * frame without one asks for the next frame. Auto focus repeats while the preview runs.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int AUTO_FOCUS = 1, DECODE = 2, DECODE_SUCCEEDED = 3, DECODE_FAILED = 4, QUIT = 5;

    private final CaptureActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private boolean running = true;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats != null && !decodeFormats.isEmpty() ? decodeFormats
                : EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderHolder(activity.getViewfinderView()));
        decodeThread.start();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == QUIT) {
                    getLooper().quit();
                    return;
                }
                Result result = null;
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(CameraManager.get()
                            .buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2))));
                } catch (ReaderException notFound) {
                    // no code in this frame
                } finally {
                    reader.reset();
                }
                Message reply = result != null ? CaptureActivityHandler.this.obtainMessage(DECODE_SUCCEEDED, result)
                        : CaptureActivityHandler.this.obtainMessage(DECODE_FAILED);
                reply.sendToTarget();
            }
        };
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case AUTO_FOCUS:
                CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                break;
            case DECODE_SUCCEEDED:
                running = false;
                activity.handleDecode((Result) message.obj);
                break;
            case DECODE_FAILED:
                CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                break;
        }
    }

    /** Stops the preview and the decode thread, and waits for the thread to end. */
    public void quitSynchronously() {
        running = false;
        CameraManager.stopPreview();
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
