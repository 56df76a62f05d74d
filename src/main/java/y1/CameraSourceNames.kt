package y1

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import java.nio.ByteBuffer

// The shortened names under which the QR code scan screen (ScanQrCodeActivity and its surface
// callback) sets up, starts and stops the camera source of the Play services vision stand-in
// (stubs/com/google/android/gms/vision), and hands it the detector.

typealias d = CameraSource

/** The runnable that hands the camera's frames to the detector. */
fun a_2(source: CameraSource, detector: Detector<*>): CameraSource.FrameProcessingRunnable =
    source.FrameProcessingRunnable(detector)

/**
 * Each extension below reads or writes a field of the source directly, with no locking of its own.
 * b hands out the lock object itself, and m the map field itself rather than a copy, so changes
 * through them act on the source.
 */
var CameraSource.a: Context?
    get() = mContext
    set(value) { mContext = value }

/** The requested preview width. */
var CameraSource.g: Int
    get() = mRequestedPreviewWidth
    set(value) { mRequestedPreviewWidth = value }

/** The requested preview height. */
var CameraSource.h: Int
    get() = mRequestedPreviewHeight
    set(value) { mRequestedPreviewHeight = value }

/** The requested frames per second. */
var CameraSource.f: Float
    get() = mRequestedFps
    set(value) { mRequestedFps = value }

/** Whether the camera focuses by itself. */
var CameraSource.i: Boolean
    get() = mAutoFocus
    set(value) { mAutoFocus = value }

/** The frame processor. */
var CameraSource.l: CameraSource.FrameProcessingRunnable
    get() = mFrameProcessor
    set(value) { mFrameProcessor = value }

/** Starts the camera's preview on the holder's surface. */
fun CameraSource.a(holder: SurfaceHolder): CameraSource = start(holder)

/** The lock of the camera's start and stop. */
val CameraSource.b: Any get() = mCameraLock

/** The open camera. */
var CameraSource.c: Camera?
    get() = mCamera
    set(value) { mCamera = value }

/** The frame processing thread. */
var CameraSource.k: Thread?
    get() = mProcessingThread
    set(value) { mProcessingThread = value }

/** The camera's frame buffers. */
val CameraSource.m: MutableMap<ByteArray, ByteBuffer> get() = mBytesToByteBuffer

/** Lets the processor read frames, or stops it. */
fun CameraSource.FrameProcessingRunnable.a(active: Boolean) = setActive(active)

/** The lock under which the detector's processor is set. */
val Detector<*>.b_3: Any get() = processorLock

/** The detector's processor, which receives each frame's detections. */
var <T> Detector<T>.c: Detector.Processor<T>?
    get() = processor
    set(value) { setProcessor(value) }
