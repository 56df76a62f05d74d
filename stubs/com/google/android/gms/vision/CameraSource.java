package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services vision's CameraSource: the device's camera (android.hardware.Camera)
 * shows its preview on a surface and hands each preview frame (NV21) to a detector on a
 * processing thread, newest frame first, dropping frames that arrive while one is being read.
 * The app sets it up field by field (context, preview size, fps, autofocus, the frame processor
 * holding its detector) and stops it field by field when its surface goes away, so these and
 * the lock, the camera, the thread and the frame buffers are public here.
 */
public class CameraSource {
  public final Object mCameraLock = new Object();
  public Camera mCamera;
  public Thread mProcessingThread;
  public FrameProcessingRunnable mFrameProcessor;
  public final Map<byte[], ByteBuffer> mBytesToByteBuffer = new IdentityHashMap<>();

  public Context mContext;
  public int mRequestedPreviewWidth = 1024;
  public int mRequestedPreviewHeight = 768;
  public float mRequestedFps = 30.0f;
  public boolean mAutoFocus = false;
  private int mPreviewWidth;
  private int mPreviewHeight;

  /** A camera source to be set up field by field: the context, the preview, the frame processor. */
  public CameraSource() {
  }

  /** Opens the back camera, shows its preview on the holder's surface and starts reading frames. */
  public CameraSource start(SurfaceHolder holder) throws IOException {
    synchronized (mCameraLock) {
      if (mCamera != null) {
        return this;
      }
      Camera camera = Camera.open();
      if (camera == null) {
        throw new IOException("No camera on this device.");
      }
      Camera.Parameters parameters = camera.getParameters();
      Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
      if (size != null) {
        parameters.setPreviewSize(size.width, size.height);
      }
      parameters.setPreviewFormat(ImageFormat.NV21);
      List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
      int[] fps = closestFps(fpsRanges);
      if (fps != null) {
        parameters.setPreviewFpsRange(fps[0], fps[1]);
      }
      List<String> focusModes = parameters.getSupportedFocusModes();
      if (mAutoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
      }
      camera.setParameters(parameters);
      Camera.Size used = camera.getParameters().getPreviewSize();
      mPreviewWidth = used != null ? used.width : mRequestedPreviewWidth;
      mPreviewHeight = used != null ? used.height : mRequestedPreviewHeight;
      camera.setPreviewCallbackWithBuffer(mFrameProcessor);
      int bufferSize = mPreviewWidth * mPreviewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
      for (int i = 0; i < 2; i++) {
        byte[] buffer = new byte[bufferSize];
        mBytesToByteBuffer.put(buffer, ByteBuffer.wrap(buffer));
        camera.addCallbackBuffer(buffer);
      }
      camera.setPreviewDisplay(holder);
      camera.startPreview();
      mCamera = camera;
      mProcessingThread = new Thread(mFrameProcessor, "CameraSource");
      mFrameProcessor.setActive(true);
      mProcessingThread.start();
    }
    return this;
  }

  /** Stops the frame thread and releases the camera. */
  public void stop() {
    synchronized (mCameraLock) {
      mFrameProcessor.setActive(false);
      if (mProcessingThread != null) {
        try {
          mProcessingThread.join();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        mProcessingThread = null;
      }
      if (mCamera != null) {
        mCamera.stopPreview();
        mCamera.setPreviewCallbackWithBuffer(null);
        mCamera.release();
        mCamera = null;
      }
      mBytesToByteBuffer.clear();
    }
  }

  /** Stops the camera and releases the detector. */
  public void release() {
    synchronized (mCameraLock) {
      stop();
      mFrameProcessor.release();
    }
  }

  private Camera.Size closestSize(List<Camera.Size> sizes) {
    Camera.Size best = null;
    int bestDiff = Integer.MAX_VALUE;
    if (sizes != null) {
      for (Camera.Size size : sizes) {
        int diff = Math.abs(size.width - mRequestedPreviewWidth) + Math.abs(size.height - mRequestedPreviewHeight);
        if (diff < bestDiff) {
          best = size;
          bestDiff = diff;
        }
      }
    }
    return best;
  }

  private int[] closestFps(List<int[]> ranges) {
    int wanted = (int) (mRequestedFps * 1000.0f);
    int[] best = null;
    int bestDiff = Integer.MAX_VALUE;
    if (ranges != null) {
      for (int[] range : ranges) {
        int diff = Math.abs(wanted - range[0]) + Math.abs(wanted - range[1]);
        if (diff < bestDiff) {
          best = range;
          bestDiff = diff;
        }
      }
    }
    return best;
  }

  /** Reads the newest preview frame with the detector while active; returns each buffer to the camera. */
  public class FrameProcessingRunnable implements Runnable, Camera.PreviewCallback {
    private final Detector<?> mDetector;
    private final Object mLock = new Object();
    private boolean mActive = true;
    private byte[] mPendingFrame;

    public FrameProcessingRunnable(Detector<?> detector) {
      mDetector = detector;
    }

    public void setActive(boolean active) {
      synchronized (mLock) {
        mActive = active;
        mLock.notifyAll();
      }
    }

    void release() {
      mDetector.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
      synchronized (mLock) {
        if (mPendingFrame != null) {
          camera.addCallbackBuffer(mPendingFrame);
        }
        mPendingFrame = data;
        mLock.notifyAll();
      }
    }

    @Override
    public void run() {
      while (true) {
        byte[] frame;
        synchronized (mLock) {
          while (mActive && mPendingFrame == null) {
            try {
              mLock.wait();
            } catch (InterruptedException e) {
              return;
            }
          }
          if (!mActive) {
            return;
          }
          frame = mPendingFrame;
          mPendingFrame = null;
        }
        try {
          mDetector.receiveFrame(frame, mPreviewWidth, mPreviewHeight);
        } finally {
          Camera camera = mCamera;
          if (camera != null) {
            camera.addCallbackBuffer(frame);
          }
        }
      }
    }
  }
}
