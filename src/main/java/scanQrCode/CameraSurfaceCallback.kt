/*
 * Links the activity's camera source to a SurfaceView's lifecycle. On creation it passes the
 * view's holder to the camera source and logs an IOException instead of rethrowing it. Size
 * changes are ignored. On destruction it tears down the processing thread and camera inside one
 * synchronized block.
 */
package scanQrCode

import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity
import logging.Logger
import java.io.IOException
import y1.*

class CameraSurfaceCallback (
    val activity: ScanQrCodeActivity,
    val surfaceView: SurfaceView
) : SurfaceHolder.Callback {

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        try {
            activity.cameraSource.a(surfaceView.holder)
        } catch (e: IOException) {
            Logger.error(e)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { }

    // Stops the frame processing thread and releases the camera.
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val cameraSource = activity.cameraSource
        // Other code that locks the same object cannot interleave with these teardown steps.
        synchronized(cameraSource.b) {
            cameraSource.l.a(false)
            val thread = cameraSource.k
            if (thread != null) {
                try {
                    // If the wait is interrupted, it ends early and is logged, and the reference
                    // is still cleared.
                    thread.join()
                } catch (e: InterruptedException) {
                    Log.d("CameraSource", "Frame processing thread interrupted on release.")
                }
                cameraSource.k = null
            }
            val camera = cameraSource.c
            if (camera != null) {
                camera.stopPreview()
                cameraSource.mCamera.setPreviewCallbackWithBuffer(null)
                try {
                    // Failures while clearing the preview targets are logged and do not stop the
                    // release below.
                    cameraSource.mCamera.setPreviewTexture(null)
                    cameraSource.mCamera.setPreviewDisplay(null)
                } catch (e: Exception) {
                    Log.e("CameraSource", "Failed to clear camera preview: $e")
                }
                val releasedCamera = cameraSource.mCamera
                releasedCamera.release()
                cameraSource.c = null
            }
            cameraSource.m.clear()
        }
    }
}
