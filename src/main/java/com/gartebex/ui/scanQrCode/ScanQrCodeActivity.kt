/*
 * Shows a camera preview, runs a barcode detector on its frames and returns a scanned value to the
 * caller through setResult. onCreate builds the detector, registers this activity as its
 * processor, configures the camera source and hooks the preview surface to it. The detector then
 * calls receiveDetections, which takes the first detected value and passes it to
 * returnQrCodeResult; that method sets RESULT_OK and finishes. Pressing back goes through the same
 * path with an empty string. The detector's release callback releases the camera source.
 */
package com.gartebex.ui.scanQrCode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.vision.i2_2
import com.google.android.gms.internal.vision.r1_2
import com.google.android.gms.vision.Detector
import com.gartebex.client.by7204.R
import appset.e
import scanner.k_2
import scanner.SurfaceCallback
import y1.a_2
import y1.d
import z1.m_2
import y1.*

class ScanQrCodeActivity : AppCompatActivity(), Detector.Processor<m_2> {
    // Assigned only at the end of onCreate, so calling release before onCreate finishes throws
    // UninitializedPropertyAccessException.
    lateinit var cameraSource: d

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scan_qr_code)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Barcode detector for all formats that hands its results to this activity
        val options = r1_2()
        options.a = 0
        val detector = e(i2_2(this, options))
        synchronized(detector.b_3) {
            detector.c = this
        }

        // We determine the correct size of the surface
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        // Creating a camera source
        val context = applicationContext
        val source = d()
        // A null application context aborts onCreate before any camera settings are applied.
        if (context == null) {
            throw IllegalArgumentException("No context supplied.")
        }
        source.a = context
        val heightPixels = dm.heightPixels
        val widthPixels = dm.widthPixels
        // Each dimension must lie in 1..1000000. A 1080x2400 display passes, while a zero or
        // negative metric throws; the message prints height first.
        if (heightPixels <= 0 || heightPixels > 1000000 || widthPixels <= 0 || widthPixels > 1000000) {
            throw IllegalArgumentException("Invalid preview size: ${heightPixels}x$widthPixels")
        }
        // Preview size, 20 fps, autofocus on, frames go to the detector
        source.g = heightPixels
        source.h = widthPixels
        source.f = 20.0f
        source.i = true
        source.l = a_2(source, detector)
        cameraSource = source

        // Connecting the camera source to the preview
        val surfaceView = findViewById<SurfaceView>(R.id.scanActivitySurfaceView)
        surfaceView.holder.addCallback(SurfaceCallback(this, surfaceView))
    }

    fun returnQrCodeResult(value: String) {
        // The scanned text is split at every '/': "a/b/c" gives ["a", "b", "c"], and an empty
        // string gives [""]. That list goes to k_2.c0, and its result becomes the "qrCode" extra.
        val qrCode = k_2.c0(value.split('/'))
        val resultIntent = Intent()
        resultIntent.putExtra("qrCode", qrCode)
        // The result is always RESULT_OK, including the empty value sent from onBackPressed, so
        // the caller must tell the two apart by content.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun receiveDetections(detections: Detector.Detections<m_2>?) {
        val barcodes = detections!!.detectedItems
        // Frames with nothing detected are ignored; the detector keeps calling until one arrives.
        if (barcodes.size() == 0) {
            return
        }
        // When several barcodes are seen in one frame, only the item at index 0 is used.
        val qrCode = barcodes.valueAt(0).displayValue

        returnQrCodeResult(qrCode)
    }

    // Called by the detector when it shuts down. It releases the camera source assigned in
    // onCreate.
    override fun release() {
        cameraSource.release()
    }

    //region Back Button Handher
    override fun onBackPressed() {
        // super.onBackPressed is not called; finish inside returnQrCodeResult closes the activity
        // after an empty result is set.
        returnQrCodeResult("")
    }
    //endregion
}
