package mainui

import app.main.ChatMessageShifter
import com.gartebex.ui.main.MainActivity

/** The chat message's slide-out end action; shiftType 0 is the left swipe, 1 the right. */
fun ChatMessageShifter(activity: MainActivity, shiftType: Int) = ChatMessageShifter(activity = activity, kind = shiftType)
