package injection

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a fragment from the graph of its host (dagger-android's support injection).
 */
object TasksHelper {
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
