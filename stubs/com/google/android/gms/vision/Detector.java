package com.google.android.gms.vision;

import android.util.SparseArray;

/**
 * Stand-in for Play services vision's Detector (play-services-vision is not served): finds items
 * in camera frames and hands each frame's items to its processor.
 */
public abstract class Detector<T> {
  private final Object mProcessorLock = new Object();
  private Processor<T> mProcessor;

  /** The lock under which the processor is set and handed the detections. */
  public Object getProcessorLock() {
    return mProcessorLock;
  }

  public Processor<T> getProcessor() {
    return mProcessor;
  }

  /** The items found in one frame, NV21 data of the given size. */
  protected abstract SparseArray<T> detect(byte[] nv21, int width, int height);

  public void setProcessor(Processor<T> processor) {
    synchronized (mProcessorLock) {
      mProcessor = processor;
    }
  }

  /** Detects the frame's items and hands them to the processor. */
  void receiveFrame(byte[] nv21, int width, int height) {
    SparseArray<T> items = detect(nv21, width, height);
    synchronized (mProcessorLock) {
      if (mProcessor != null) {
        mProcessor.receiveDetections(new Detections<>(items));
      }
    }
  }

  /** Drops the processor and tells it so. */
  public void release() {
    Processor<T> processor;
    synchronized (mProcessorLock) {
      processor = mProcessor;
      mProcessor = null;
    }
    if (processor != null) {
      processor.release();
    }
  }

  /** Receives the items of each frame. */
  public interface Processor<T> {
    void receiveDetections(Detections<T> detections);

    void release();
  }

  /** The items found in one frame, by id. */
  public static class Detections<T> {
    private final SparseArray<T> mDetectedItems;

    public Detections(SparseArray<T> detectedItems) {
      mDetectedItems = detectedItems;
    }

    public SparseArray<T> getDetectedItems() {
      return mDetectedItems;
    }
  }
}
