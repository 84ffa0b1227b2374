/*
 * Walks the management tab through registering a new entry in a user slot and then deleting it.
 * The search result comes back through Robolectric's shadow activity and ten-key input goes
 * through ap.tK. Each step is checked against g's user count and stored data.
 */
package project97.vs

import android.app.Activity
import android.content.Intent
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.ePokemonSearch
import project97.vs.Data.SaveData.eUserData
import project97.vs.Dialog.DialogBase

@RunWith(RobolectricTestRunner::class)
class PokeManeTest {

    @Test
    fun registerANewPokemonIntoAUserSlotThenDeleteIt() {
        val main = startApp(3)
        val ap = main.sectionsPagerAdapter.ap
        val g = main.g
        val count = g.userPokeCount
        val slot = g.newUserPokeAdress.toString()
        // This dex address is handed back below as if it had been chosen in the search.
        val dex = ap.pP.pokeRegi[ePokeRegi.POKEDEX_ADRESS.no] // the default preset's Pokémon

        // POKE: the search popup, on its "new" list, hands back that Pokémon's dex address
        g.setUserData(eUserData.POKEMON_SEARCH_RESULT.string, ePokemonSearch.BLANK.string)
        ap.buttonClass.press("POKE")
        // nextStartedActivityForResult takes the started request, so that receiveResult can
        // deliver the reply for that same intent; idle then runs its handling.
        val search = shadowOf(main).nextStartedActivityForResult
        assertEquals(PopupCode().AP_POKE, search.intent.getIntExtra(PopupCode().MODE, 0))
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra(PopupCode().RETURN, dex))
        idle()
        // The new entry takes the free slot that was read at the start.
        assertEquals(slot, ap.pP.pokeRegi[ePokeRegi.ADRESS.no])

        // a mistake the ten-key checks for: 300 Attack EVs are cut to the limit, 252
        ap.buttonClass.press("EV_ATK")
        listOf("KEY_3", "KEY_0", "KEY_0").forEach { ap.tK.tK_Button.press(it) }
        assertEquals("252", ap.pP.pokeRegi[ePokeRegi.EV_ATK.no])

        ap.buttonClass.press("NICKNAME")
        ap.editText!!.setText("Chompy")
        ap.buttonClass.press("REGISTER")
        assertEquals(count + 1, g.userPokeCount)
        assertEquals(dex, g.getPokeRegi_byAdress(slot, "test")[ePokeRegi.POKEDEX_ADRESS.no])
        assertEquals("252", g.getPokeRegi_byAdress(slot, "test")[ePokeRegi.EV_ATK.no])
        // The nickname is kept under the NNAME key with the slot appended.
        assertEquals("Chompy", g.getUserData(eUserData.NNAME.string + slot))

        ap.buttonClass.press("DELETE")
        (shownDialog(main) as DialogBase).buttonClass.press("DELETE")
        assertEquals(count, g.userPokeCount)
        // After the delete, the count is back where it started and the tab falls back to preset
        // 1002.
        assertEquals("1002", ap.pP.pokeRegi[ePokeRegi.ADRESS.no])
    }
}
