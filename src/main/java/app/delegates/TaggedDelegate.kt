package app.delegates

import android.app.Dialog
import dagger.MembersInjector
import dagger.android.AndroidInjector
import ru.terrakok.cicerone.Cicerone

/**
 * A value handed on with a tag that says what it is: 26 a dialog built by DefaultDialogBuilder,
 * which the screen shows and dismisses through this holder; 17 the navigation module of the
 * injection graph, which keeps the app's one Cicerone (its Router, read by NavigationFactory);
 * 15 the messaging service's injector: the component it holds (AppComponent2) injects the service.
 */
class TaggedDelegate(val target: Any?, val tag: Int) : AndroidInjector<Any?> {

    /**
     * Only tag 17 builds its own Cicerone; every other tag leaves target null.
     */
    constructor(tag: Int) : this(if (tag == 17) Cicerone.create() else null, tag)

    /**
     * Valid only for tag 26; any other target fails the cast.
     */
    fun showDialog() {
        (target as Dialog).show()
    }

    fun dismissDialog() {
        (target as Dialog).dismiss()
    }

    /**
     * Valid only for tag 15, where target is the service's MembersInjector.
     */
    override fun inject(instance: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as MembersInjector<Any?>).injectMembers(instance)
    }
}
