package app.main.helpers

import android.view.View

/** setRoundOutline as the Kotlin screens call it, on the view. */
fun View.setRoundOutline() = setRoundOutline(this)
