/*
 * Tests the search popup opened by the Damage tab's first move button: filtering by typed text,
 * the list it shows, and handing the chosen move back to the tab.
 */
package project97.vs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Popup.Search.PSearch

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    // the names the result list shows
    private fun shownNames(search: PSearch): List<String> =
        search.pSearchResult_Button.buttonsIndices.map { search.pSearchResult_Button.getButtonsTouchAreaAt(it).text.toString() }

    @Test
    fun moveFoundByPartOfItsNameIsSetOnMyPokemon() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        ad.buttonClass.press("MOVE0")
        val search = openPopup(main, PSearch::class.java)

        // A lower-case part of the name still finds exactly one match.
        search.editText.setText("flamethro")
        assertEquals(listOf("Flamethrower"), shownNames(search))
        search.pSearchResult_Button.press("Result_0")
        // Choosing a result finishes the popup; returnResult then sets it as my first move.
        assertTrue(search.isFinishing)

        returnResult(main, search)
        assertEquals(main.g.getMoveAdress_byName("Flamethrower"), ad.dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.MOVE00.no])
    }

    @Test
    fun nameThatMatchesNothingShowsAnEmptyList() {
        val main = startApp()
        main.sectionsPagerAdapter.ad.buttonClass.press("MOVE0")
        val search = openPopup(main, PSearch::class.java)
        assertEquals(30 + 1, shownNames(search).size)   // the first 30 moves and "Next 30"

        // Nothing matches, so both the shown buttons, "Next 30" included, and narrowDownList are
        // empty.
        search.editText.setText("zzqx")
        assertTrue(shownNames(search).isEmpty())
        assertTrue(search.narrowDownList.isEmpty())
    }
}
