/*
 * Tests the language popup on the Settings tab. A choice is saved in user data and renames the
 * tabs once the activity resumes, while BACK closes the popup and keeps English.
 */
package project97.vs

import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.Popup.Language.PLanguage

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun japaneseChosenOnSettingsTabRenamesTheTabs() {
        // A controller is used so that the test can pause and resume the activity before it reads
        // the renamed tabs.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.viewPager.currentItem = 0
        idle()
        // The app starts in English.
        assertEquals(eText.TAB_SETTINGS.getTextString(eLanguage.ENGLISH.string), main.tabConfig.tabTexts[0].text.toString())

        main.sectionsPagerAdapter.`as`.buttonClass.press("LANGUAGE")
        val popup = openPopup(main, PLanguage::class.java)
        popup.buttonClass.press("JAPANESE")
        assertTrue(popup.isFinishing)
        returnResult(main, popup)
        controller.pause().resume()

        assertEquals(eLanguage.JAPANESE.string, main.g.getUserData(eUserData.LANGUAGE.string))
        assertEquals(eText.TAB_SETTINGS.getTextString(eLanguage.JAPANESE.string), main.tabConfig.tabTexts[0].text.toString())
        assertEquals(eText.TAB_DAMAGE.getTextString(eLanguage.JAPANESE.string), main.tabConfig.tabTexts[2].text.toString())
    }

    @Test
    fun backWithoutChoiceKeepsTheLanguage() {
        val main = startApp(0)
        main.sectionsPagerAdapter.`as`.buttonClass.press("LANGUAGE")
        val popup = openPopup(main, PLanguage::class.java)
        popup.buttonClass.press("BACK")

        assertTrue(popup.isFinishing)
        // English is expected because nothing was chosen and English is the language at start.
        assertEquals(eLanguage.ENGLISH.string, main.g.getUserData(eUserData.LANGUAGE.string))
    }
}
