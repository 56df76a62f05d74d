/*
 * Collects optional texts, callbacks and an extra layout, then build turns them into an
 * AlertDialog wrapped in a TaggedDelegate. Set every field before calling build, because build
 * reads title, message, yesText, noText and layoutResId only at that moment. Any of these left
 * null hides its view through setInvisibleOrGone rather than showing empty content. Each button is
 * wired to a DialogClickListener that gets this builder, the dialog and the index 0 for yes or 1
 * for no. build does not show the dialog; the caller does that through the returned delegate.
 */
package mainui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import app.delegates.TaggedDelegate
import app.ui.animation.setInvisibleOrGone

import com.gartebex.client.by7204.databinding.DialogDefaultBuilderBinding

class DefaultDialogBuilder(val context: Context) {
    var title: String? = null
    var message: String? = null
    var yesText: String? = null
    var noText: String? = null
    var onYes: ((AlertDialog) -> Unit)? = null
    var onNo: ((AlertDialog) -> Unit)? = null

    var layoutResId: Int? = null


    fun build(): TaggedDelegate {
        val binding = DialogDefaultBuilderBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(context).setView(binding.root).create()
        // A transparent window background lets the inflated layout's own background and shape show
        // without the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (title != null) {
            binding.dialogDefaultBuilderTitle.text = title
        } else {
            binding.dialogDefaultBuilderTitle.setInvisibleOrGone(true)
        }

        if (message != null) {
            binding.dialogDefaultBuilderMessage.text = message
        } else {
            binding.dialogDefaultBuilderMessage.setInvisibleOrGone(true)
        }

        if (yesText != null) {
            binding.dialogDefaultBuilderYes.text = yesText
            // The listener receives the builder itself, not a copy of onYes or onNo.
            binding.dialogDefaultBuilderYes.setOnClickListener(DialogClickListener(this, alertDialog, 0))
        } else {
            binding.dialogDefaultBuilderYes.setInvisibleOrGone(true)
        }

        // attachToRoot true adds the inflated layout straight into the container; the returned
        // view is not needed.
        layoutResId?.let {
            LayoutInflater.from(binding.root.context)
                .inflate(it, binding.dialogDefaultBuilderViewContainer, true)
        }

        if (noText != null) {
            binding.dialogDefaultBuilderNo.text = noText
            binding.dialogDefaultBuilderNo.setOnClickListener(DialogClickListener(this, alertDialog, 1))
        } else {
            binding.dialogDefaultBuilderNo.setInvisibleOrGone(true)
        }

        return TaggedDelegate(alertDialog, 26)
    }
}
