package cropper

/** The image cropper's result (its Uri is the cropped image) under the name the profile reads it by. */
typealias CropResult = com.theartofdev.edmodo.cropper.CropImage.ActivityResult
