/*
 * Checks that the Damage tab's my-item button starts the search popup in its item mode.
 */
package project97.vs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project97.vs.Data.PopupCode
import project97.vs.Popup.Search.PSearch

@RunWith(RobolectricTestRunner::class)
class DamageTabTest {

    @Test
    fun pressingMyItemOpensTheItemSearch() {
        val main = startApp()
        main.sectionsPagerAdapter.ad.buttonClass.press("ITEM_MY")

        // peekNextStartedActivity reads the started intent without consuming it; the class name
        // and the MODE extra tell which popup, and which list in it, is asked for.
        val intent = shadowOf(main).peekNextStartedActivity()
        assertEquals(PSearch::class.java.name, intent.component?.className)
        assertEquals(PopupCode().AD_ITEM, intent.getIntExtra(PopupCode().MODE, -1))
    }
}
