/*
 * Shows a QR image of the referral code passed in the fragment arguments. onCreate does not draw
 * directly: it sends the code through the presenter's view state, which delivers
 * showReferralQrCode once a view is attached. That method encodes the text into a BitMatrix,
 * paints it cell by cell into an ARGB bitmap and sets the bitmap on the binding's image view.
 * onCreateView builds the binding from two required views and onDestroyView clears it.
 * onViewCreated gives the toolbar a back arrow and a grey title.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.base.BaseFragment
import bindings.IncludedBinding
import qr.QrCodeEncoder
import app.ui.animation.show

import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.gartebex.client.by7204.R

import javax.inject.Inject

import moxy.presenter.InjectPresenter

import net.glxn.qrgen.core.exception.QRGenerationException

class QrCodeGenerateFragment : BaseFragment(), QrCodeGenerateView {

    override fun getLayoutId(): Int = R.layout.fragment_generate_qr_code

    @InjectPresenter
    @Inject
    lateinit var presenter: QrCodeGeneratePresenter

    /**
     * Set in onCreateView and cleared in onDestroyView; showReferralQrCode needs it to be
     * non-null.
     */
    private var qrCodeBinding: IncludedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the referral code is missing or null, the call is skipped and the image view
            // stays empty.
            it.getString("referralCode")?.also { referralCode ->
                presenter.viewState.showReferralQrCode(referralCode)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_generate_qr_code, container, false)
        // missingId follows each lookup so the exception names the first absent view; the info
        // text view is only checked for, not kept in the binding.
        var missingId = R.id.generateQrCodeImageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.generateQrCodeImageView)
        if (imageView != null) {
            missingId = R.id.generateQrCodeInfoTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.generateQrCodeInfoTextView) != null) {
                // Assumes the root of the layout is a ConstraintLayout; any other root type throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                qrCodeBinding = IncludedBinding(9, layout, imageView)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        qrCodeBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() is the same view passed in, since onViewCreated runs only after
        // onCreateView has returned it.
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        val toolbarTitle: TextView = toolbar.findViewById(R.id.toolbarTitleTextView)
        setupToolbar(
            toolbarView = toolbar,
            imageResId = R.drawable.ic_arrow_back,
            listener = View.OnClickListener { presenter.router.exit() }
        )
        toolbarTitle.show()
        toolbarTitle.context?.let {
            toolbarTitle.setTextColor(ContextCompat.getColor(it, R.color.colorGrey))
        }
        toolbarTitle.setText(R.string.qr_code_title)
    }

    /**
     * Called through the view state; the !! on the binding below requires the view to exist when
     * the command arrives.
     */
    override fun showReferralQrCode(referralCode: String) {
        val qrgEncoder = QrCodeEncoder(referralCode)
        val bitmap = try {
            val bitMatrix: BitMatrix = qrgEncoder.encode(qrgEncoder.content)
            qrgEncoder.options.javaClass
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer indexed by y * width + x; for example, in a 25×25 matrix the cell
            // at x=3, y=2 lands at index 53.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    // Set modules are drawn black, the rest white
                    pixels[offset + x] = if (bitMatrix[x, y]) -0x1000000 else -0x1
                }
            }
            // ARGB_8888 keeps full alpha, and setPixels with stride width copies the buffer row by
            // row, one bitmap pixel per matrix cell with no scaling.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        } catch (e: WriterException) {
            // QRGenerationException is not caught here, so a failed encode propagates out of
            // showReferralQrCode and the image is not set.
            throw QRGenerationException("Failed to create QR image from text due to underlying exception", e)
        }
        (qrCodeBinding!!.qrCodeImageView as ImageView).setImageBitmap(bitmap)
    }
}
