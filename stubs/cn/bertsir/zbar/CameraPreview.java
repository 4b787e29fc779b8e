// Stand-in for QrCodeScan / zbar (cn.bertsir.zbar), not the real library: only the members this project calls.
package cn.bertsir.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Camera preview for the scanner: opens the back camera on start, shows its preview in a
 * SurfaceView and decodes every preview frame (NV21; its luminance plane is enough) with ZXing in
 * place of zbar: QR codes and the 1D barcodes (Code 128, EAN, ...). A decoded text goes to the
 * scan callback; after that the scanner rests for {@link #RESULT_PAUSE_MS} so that a code held in
 * front of the camera is read once, not on every frame.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CameraPreview";

    /** Frames arriving this long after a result are not decoded. */
    static final long RESULT_PAUSE_MS = 3000;

    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean flash;
    private ScanCallback scanCallback;
    private final MultiFormatReader reader = new MultiFormatReader();
    /** Uptime of the last result, or a long time ago. */
    private long lastResultAt = -RESULT_PAUSE_MS;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void setScanCallback(ScanCallback callback) {
        scanCallback = callback;
    }

    /**
     * Opens the back camera and starts the preview once the surface exists.
     */
    public void start() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            return;
        }
        if (camera == null) {
            // No back-facing camera on this device.
            return;
        }
        applyFlash();
        if (surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stop() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /**
     * Switches the torch on or off (kept for the next start when the camera is closed).
     */
    public void setFlash(boolean on) {
        flash = on;
        applyFlash();
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.w(TAG, "preview display failed", e);
            return;
        }
        // The scanning screen is portrait; the back camera sensor is landscape.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            camera.stopPreview();
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        long now = SystemClock.uptimeMillis();
        if (data == null || scanCallback == null || now - lastResultAt < RESULT_PAUSE_MS) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        String result = decode(data, size.width, size.height);
        if (result != null) {
            lastResultAt = now;
            scanCallback.onScanResult(result);
        }
    }

    /**
     * Where the real library runs zbar on the NV21 frame: the whole frame's luminance goes to
     * ZXing's readers. Null when the frame holds no readable code.
     */
    private String decode(byte[] nv21, int width, int height) {
        if (nv21.length < width * height) {
            return null;
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
