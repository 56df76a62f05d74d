package dispatching

import android.os.Handler

/** A dispatcher that runs its work on an Android Handler. */
class HandlerDispatcher(val handler: Handler)
