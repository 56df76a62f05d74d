package app.myaddress.details

import android.widget.EditText
import com.gartebex.client.by7204.databinding.FragmentMyAddressDetailsBinding
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.models.ui.MyAddress
import io.reactivex.rxjava3.core.Completable

// The saved address details screen's fields under the binding's shortened names: the name, the
// flat, the entrance and the comment.
val FragmentMyAddressDetailsBinding.c: EditText get() = myAddressDetailsAddressNameEditText
/**
 * Each getter returns the binding's own view, so text set through it shows on screen.
 */
val FragmentMyAddressDetailsBinding.h: EditText get() = myAddressDetailsFlatNumberEditText
val FragmentMyAddressDetailsBinding.i: EditText get() = myAddressDetailsFrontDoorNumberEditText
val FragmentMyAddressDetailsBinding.f_3: EditText get() = myAddressDetailsCommentEditText

/** Saves the edited saved address (its room id keeps the row). */
fun MyAddressesUseCase.updateAddress(address: MyAddress): Completable = saveAddress(address)
