package app.login

import android.view.View
import app.dispatch.ActionLambda
import app.ui.animation.setOnClick

/** A row's click runs the action with the clicked view. */
fun View.setOnClick(action: ActionLambda) = setOnClick(action::invoke)
