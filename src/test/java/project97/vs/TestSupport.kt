package project97.vs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import project97.vs.Activity.ButtonTextBase

// What the host does for the app in the tests: start MainActivity, press buttons, run popups and hand their results back.

/** MainActivity started, on [tab] (0 Settings, 1 Result, 2 Damage, 3 PokeMane). */
fun startApp(tab: Int = 2): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    .also { it.viewPager.currentItem = tab; idle() }

/**
 * Runs all tasks queued on the main looper, so clicks and fragment transactions finish before the
 * test goes on.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun ButtonTextBase.press(name: String) {
    val i = buttonsIndices.first { getButtonName(it) == name }
    getButtonsTouchAreaAt(i).performClick()
    idle()
}

/** The popup Activity that [from] started last, created and resumed as Android would. */
fun <T : Activity> openPopup(from: Activity, cls: Class<T>): T {
    // peek leaves the intent queued, so returnResult can still take it afterwards.
    val intent: Intent = shadowOf(from).peekNextStartedActivity()
    check(intent.component?.className == cls.name) { "started ${intent.component?.className}" }
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** Hands the finished [popup]'s result back to [from], as Android does when the popup closes. */
fun returnResult(from: Activity, popup: Activity) {
    // Unlike peek, this removes the intent, so each popup hands back its result once.
    val started = shadowOf(from).nextStartedActivityForResult
    shadowOf(from).receiveResult(started.intent, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
    idle()
}

/** The dialog that a fragment of [main] shows now. */
fun shownDialog(main: MainActivity): DialogFragment {
    // Pending transactions commit first; a dialog not yet added would give null and the cast would
    // throw.
    idle()
    return main.supportFragmentManager.findFragmentByTag("TAG") as DialogFragment
}
