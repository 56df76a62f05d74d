package deeplink

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/** A dynamic link the app was opened with. */
typealias PendingLinkData = PendingDynamicLinkData

/** A link's text, as b. */
class LinkText(val b: String)
