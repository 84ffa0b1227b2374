/*
 * Tests the import and export of registration text through PMemo, and the memo editor of the
 * management tab. The helper switches to the Settings tab, goes through the import/export dialog
 * and returns the PMemo it opens. Tests then set or read its editText and press DONE, and check
 * g.userPokeCount and the stored registration columns.
 */
package project97.vs

import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Dialog.DialogBase
import project97.vs.Popup.Memo.PMemo

@RunWith(RobolectricTestRunner::class)
class MemoTest {

    // Settings tab → Pokémon Import / Export → one of the dialog's buttons → PMemo
    private fun openImportExport(main: MainActivity, button: String): PMemo {
        // The Settings page must be current, with idle letting the pager settle, before its
        // buttons are pressed.
        main.viewPager.currentItem = 0
        idle()
        main.sectionsPagerAdapter.`as`.buttonClass.press("POKEMON_IMPORT_EXPORT")
        (shownDialog(main) as DialogBase).buttonClass.press(button)
        return openPopup(main, PMemo::class.java)
    }

    @Test
    fun exportedPokemonTextImportsAgain() {
        val main = startApp()
        val g = main.g
        // the preset 1002 registered as the user's own Pokémon
        val regi = g.getPokeRegi_byAdress("1002", "MemoTest")
        // The preset's row is given the next free user address and registered, so that it counts
        // in userPokeCount.
        regi[ePokeRegi.ADRESS.no] = g.newUserPokeAdress.toString()
        g.registerPokeRegi(regi, regi[ePokeRegi.ABIL.no], regi[ePokeRegi.POKEDEX_ADRESS.no], "", "")
        val count = g.userPokeCount

        val exportPopup = openImportExport(main, "EXPORT_POKE_TEXT")
        val text = exportPopup.editText.text.toString()
        // The export text opens with the entry's ENGLISH1 column; the text itself is the failure
        // message.
        assertTrue(text, text.startsWith(regi[ePokeRegi.ENGLISH1.no]))
        exportPopup.buttonClass.press("DONE")

        // Read before importing, since the import takes this free address.
        val free = g.newUserPokeAdress.toString()
        val importPopup = openImportExport(main, "IMPORT_POKE_TEXT")
        importPopup.editText.setText(text)
        importPopup.buttonClass.press("DONE")

        assertEquals(count + 1, g.userPokeCount)
        val imported = g.getPokeRegi_byAdress(free, "MemoTest")
        for (col in listOf(ePokeRegi.POKEDEX_ADRESS, ePokeRegi.NATURE, ePokeRegi.ABIL, ePokeRegi.ITEM, ePokeRegi.MOVE00))
            // Each column's name is the failure message, which shows the field that did not
            // survive the round trip.
            assertEquals(col.name, regi[col.no], imported[col.no])
    }

    @Test
    fun moveNamedNatureStaysAMoveAndAnUnknownSpeciesKeepsItsLinesToItself() {
        val main = startApp()
        val g = main.g
        val count = g.userPokeCount
        val free = g.newUserPokeAdress.toString()

        val importPopup = openImportExport(main, "IMPORT_POKE_TEXT")
        // Two blocks split by a blank line: "Jolly Nature" sets the nature while "- Nature Power"
        // stays a move. The second block's species is unknown, so only one entry is added.
        importPopup.editText.setText("Garchomp @ Choice Scarf\nJolly Nature\n- Nature Power\n\nQqq @ Leftovers\n- Earthquake\n")
        importPopup.buttonClass.press("DONE")

        assertEquals(count + 1, g.userPokeCount)
        val imported = g.getPokeRegi_byAdress(free, "MemoTest")
        assertEquals(g.getNatureAdress("Jolly"), imported[ePokeRegi.NATURE.no])
        assertEquals(g.getMoveAdress_byName("Nature Power"), imported[ePokeRegi.MOVE00.no])
        // The second move slot stays "0", so the unknown block's Earthquake line was not given to
        // the first entry.
        assertEquals("0", imported[ePokeRegi.MOVE01.no])
        assertEquals(g.getItemAdress("Choice Scarf"), imported[ePokeRegi.ITEM.no])
    }

    @Test
    fun textWithoutPokemonRegistersNothing() {
        val main = startApp()
        val count = main.g.userPokeCount

        val importPopup = openImportExport(main, "IMPORT_POKE_TEXT")
        importPopup.editText.setText("12345 67890")
        importPopup.buttonClass.press("DONE")

        // Text with no entry in it still closes the popup, and the count is unchanged.
        assertTrue(importPopup.isFinishing)
        assertEquals(count, main.g.userPokeCount)
    }

    @Test
    fun memoTypedOnPokeManeComesBack() {
        val main = startApp()
        val ap = main.sectionsPagerAdapter.ap
        // The memo belongs to the management tab (ap), and its text returns through returnResult
        // into ap.pP.pokeMemo.
        ap.buttonClass.press("MEMO")
        val memo = openPopup(main, PMemo::class.java)
        memo.editText.setText("Scarf: outspeeds base 100")
        memo.buttonClass.press("DONE")
        returnResult(main, memo)

        assertEquals("Scarf: outspeeds base 100", ap.pP.pokeMemo)
    }
}
