/*
 * Runs one of several deferred UI or serialization actions, chosen by taskId, with arg1 and arg2
 * cast to the types that action expects. Actions that only have side effects return Unit. Action 1
 * returns a view binding, and action 3 returns a map from alternative JSON names to element
 * indices. A taskId without its own branch falls to the last branch, which sets the rating
 * suggestions adapter.
 */
package app.ui.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.n_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R
import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.customView.SimpleMapPinView
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import com.gartebex.ui.main.rating.RatingFragment
import app.binding.ViewSimplePinSourceBinding
import kotlin.Unit as VoidResult
import java.math.BigDecimal
import jb.TimerHolder
import jb.start
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames
import callbacks.IndexedFunction1
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import app.ui.rating.RatingSuggestionsAdapter

/**
 * The arguments are held untyped, so passing the wrong type for a taskId fails with a
 * ClassCastException when invoke runs.
 */
class DeferredTask(private val taskId: Int, private val arg1: Any?, private val arg2: Any?) :
  Function0<Any> {

  override fun invoke(): Any {
    when (taskId) {
      // Emits the pin event on the pin view's completions stream.
      0 -> {
        (arg1 as MapPinView).completions.onNext((arg2 as PinEvent))
        return VoidResult
      }
      1 -> {
        // Inflates the simple pin layout into the pin view and binds its two images
        val inflater = LayoutInflater.from((arg1 as Context))
        val group = (arg2 as SimpleMapPinView)
        // The view is inflated without attaching so that it can be added explicitly on the next
        // line.
        val view = inflater.inflate(R.layout.view_simple_pin_source, group, false)
        group.addView(view)
        // missingId tracks which image lookup is under way, so the exception names the first ID
        // that was not found.
        var missingId = R.id.largePinImageView
        val largePinImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.largePinImageView)
        if (largePinImageView != null) {
          missingId = R.id.smallPinImageView
          val smallPinImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.smallPinImageView)
          if (smallPinImageView != null) {
            return ViewSimplePinSourceBinding(view as FrameLayout, largePinImageView, smallPinImageView)
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      2 -> {
        // Starts the shared timer if one is set, then launches the order prolongation for the
        // presenter's order with the amount in arg2.
        TimerHolder.timer?.start()
        with(arg1 as OrderProcessingPresenter) {
          launch(
            orderProcessingUseCase.prolongOrder(orderId, (arg2 as BigDecimal)),
            n_2(10),
            IndexedFunction1(1)
          )
        }
        return VoidResult
      }
      3 -> {
        // Maps every alternative JSON name to its element index and rejects duplicates
        val result = linkedMapOf<String, Int>()
        val json = (arg2 as Json)
        val descriptor = (arg1 as SerialDescriptor)
        for (index in 0 until descriptor.elementsCount) {
          // singleOrNull gives null when an element has no JsonNames annotation or more than one,
          // and such elements are skipped. Only alternative names are collected, not the element's
          // own name.
          val name =
            descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
              ?: continue
          for (alternativeName in name.names) {
            val baseName =
              if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
            // Example: if element 0 lists the names a and b and element 1 lists b, the second b
            // throws, and the message names both elements.
            if (result.containsKey(alternativeName)) {
              throw SerializationException("The suggested name '$alternativeName' for $baseName ${descriptor.getElementName(index)} is already one of the names for $baseName ${descriptor.getElementName(result.getValue(alternativeName))} in $descriptor")
            }
            result[alternativeName] = index
          }
        }
        return result.ifEmpty { emptyMap() }
      }
      4 -> {
        ((arg1 as RatingFragment).binding?.title as TextView?)?.text = (arg2 as String)
      }
      else -> {
        ((arg1 as RatingFragment).binding?.suggestions as RecyclerView?)?.adapter =
          (arg2 as RatingSuggestionsAdapter)
      }
    }
    return VoidResult
  }
}
