package images

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView

/** The intent of the avatar's crop screen: an oval crop, the image picked there. */
fun createCropIntent(context: Context): Intent {
    val options = CropImageOptions().apply {
        cropShape = CropImageView.CropShape.OVAL
        // validate checks the options before they are parcelled, so an invalid setting throws here
        // rather than in the crop screen.
        validate()
    }
    return Intent(context, CropImageActivity::class.java)
        .putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, Bundle().apply { putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options) })
}
