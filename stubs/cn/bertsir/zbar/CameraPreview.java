// Stand-in for QrCodeScan / zbar (cn.bertsir.zbar), not the real library: only the members this project calls.
package cn.bertsir.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview for the scanner: opens the back camera on start, shows its preview in a
 * SurfaceView and hands every preview frame to the decoder. This stand-in has no zbar decoder,
 * so frames are never recognised and the scan callback is not called by the camera.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CameraPreview";

    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean flash;
    private ScanCallback scanCallback;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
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
        Camera.Size size = cam.getParameters().getPreviewSize();
        String result = decode(data, size.width, size.height);
        if (result != null && scanCallback != null) {
            scanCallback.onScanResult(result);
        }
    }

    /**
     * Where the real library runs zbar on the NV21 frame. No decoder is bundled with this
     * stand-in, so nothing is found.
     */
    private String decode(byte[] nv21, int width, int height) {
        return null;
    }
}
