package project97.vs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project97.vs.Activity.Damage.AD
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Dialog.DialogBase
import project97.vs.Dialog.FirstInformation.DFirstInformation
import project97.vs.Popup.PrivacyPolicy.PPrivacyPolicy

@RunWith(RobolectricTestRunner::class)
class DamageDialogsTest {

    /**
     * Indices of each side in the per-side arrays of dP.
     */
    private val my = eMyOrVs.MY.no
    private val vs = eMyOrVs.VS.no

    /** Presses [button] on the Damage tab, then [choices] on the dialog it shows. */
    private fun pick(main: MainActivity, button: String, vararg choices: String) {
        main.sectionsPagerAdapter.ad.buttonClass.press(button)
        // Looked up only after the press, because the press is what shows the dialog.
        val dialog = shownDialog(main) as DialogBase
        // Choices are pressed in the given order, so a dialog that needs a closing press takes
        // one.
        choices.forEach { dialog.buttonClass.press(it) }
    }

    /**
     * One-digit entries need a trailing "TK_DONE". A third digit closes the ten-key without it.
     */
    private fun keys(ad: AD, vararg names: String) = names.forEach { ad.tK.tK_Button.press(it) }

    /** Earthquake is the first move, Stone Edge the third (the default preset 1002). */
    private fun max(ad: AD, move: Int) = ad.d12s[move].value.max_Int

    @Test
    fun terrainTypeChangeAndWeatherDialogsChangeTheDamage() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        pick(main, "TERRAIN", "GRASSY_TERRAIN")          // Grassy Terrain halves Earthquake: 106 -> 54
        assertEquals(54, max(ad, 0))

        val stoneEdge = max(ad, 2)
        pick(main, "ATYPE_VS", "ICE")                    // Rock on Ice is 2x instead of 0.5x on Dragon/Ground
        // A 0.5x to 2x change is about 4x. Because of flooring in each step, the check only
        // requires more than 3x.
        assertTrue(max(ad, 2) > 3 * stoneEdge)

        val iced = max(ad, 2)
        pick(main, "WEATHER", "HAIL")                    // snow raises an Ice type's Defense by half
        assertTrue(max(ad, 2) < iced)
    }

    @Test
    fun criticalSpreadFormButtonsAndTeraTypeDialog() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        ad.buttonClass.press("CRITICAL")                 // 71 * 1.5 = 106 before the random roll: 135..159
        assertEquals(159, max(ad, 0))
        // Each toggle is pressed again to turn it off, so the next check starts from 106.
        ad.buttonClass.press("CRITICAL")
        ad.buttonClass.press("MULTI")                    // a spread move in a double battle: 71 * 0.75 = 53: 67..79
        assertEquals(79, max(ad, 0))
        ad.buttonClass.press("MULTI")
        ad.buttonClass.press("FORM_MY")                  // Mega Garchomp, base Atk 170: Atk 222, 109..129
        // The form button changes the Pokédex address, not just the stats.
        assertEquals("513", ad.dP.pokeRegis[my][ePokeRegi.POKEDEX_ADRESS.no])
        assertEquals(129, max(ad, 0))
        ad.buttonClass.press("FORM_MY")
        pick(main, "TERASTAL_MY", "GROUND")              // Tera Ground on a Ground type: STAB 2.0, 120..142
        assertEquals(142, max(ad, 0))
    }

    @Test
    fun rankDialogRaisesTheDamageSwapAndRankResetUndoIt() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        pick(main, "RATK_MY", "PLUS2")
        assertEquals(2.0, ad.dP.rankDoubles[my][eLHABCDS.A.no], 0.0)
        // floor(floor(22*100*364/115)/50)+2 = floor(6963/50)+2 = 141. With STAB, 141 * 1.5 =
        // 211.5, rounded half down to 211.
        assertEquals(211, max(ad, 0))                    // Atk 182*2 = 364

        // The sides swap. The opponent's preset is the same Pokémon with no rank, so it gives the
        // unraised 106.
        ad.buttonClass.press("MY_OR_VS")                 // the opponent attacks now, with no rank
        assertEquals(106, max(ad, 0))
        ad.buttonClass.press("MY_OR_VS")

        // RANK_RESET clears my Attack rank to 0, so the damage goes back to the unraised 106.
        ad.buttonClass.press("RANK_RESET")
        assertEquals(0.0, ad.dP.rankDoubles[my][eLHABCDS.A.no], 0.0)
        assertEquals(106, max(ad, 0))
    }

    @Test
    fun hpDialogChipDamageHazardsAndRecovery() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        pick(main, "HP_VS", "USE_ROUGH_SKIN")            // 184 - 184/8
        assertEquals(161.0, ad.dP.tkAbleSHP[vs], 0.0)
        // 184/16 is 11.5, cut to 11, so 161 + 11 = 172.
        pick(main, "HP_VS", "USE_LEFTOVERS")             // + 184/16
        assertEquals(172.0, ad.dP.tkAbleSHP[vs], 0.0)
        // Stealth Rock needs "DONE" after it, while the other HP choices act on one press.
        pick(main, "HP_VS", "STEALTH_ROCK", "DONE")      // Ground resists Rock: - 184/16
        assertEquals(161.0, ad.dP.tkAbleSHP[vs], 0.0)
        // 161 - 23 = 138, then 138 + 11 = 149.
        pick(main, "HP_VS", "SPIKES", "USE_LEFTOVERS")   // one layer of Spikes - 184/8, then Leftovers on what is left
        assertEquals(149.0, ad.dP.tkAbleSHP[vs], 0.0)
    }

    @Test
    fun levelModeAndTenKeySetBaseIvEvLevelMovePowerAndBackCalculateAnActualStat() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        ad.buttonClass.press("BATK_MY"); keys(ad, "KEY_1", "KEY_5", "KEY_0")   // a third digit past 99 closes the ten-key
        assertEquals("150", ad.dP.pokeDexs[my][ePokeDex.ATK.no])
        assertTrue(max(ad, 0) > 106)
        // STATUS_RESET puts the base stat back to the preset's, and the damage returns to 106.
        ad.buttonClass.press("STATUS_RESET")
        assertEquals(106, max(ad, 0))

        // (260+31+156/4)*50/100+5 = 170. EV 152 would give (260+31+38)/2+5 = 169.
        ad.buttonClass.press("SATK_MY"); keys(ad, "KEY_1", "KEY_7", "KEY_0") // Atk 170 is back-calculated to EV 156
        assertEquals("156", ad.dP.pokeRegis[my][ePokeRegi.EV_ATK.no])
        assertEquals(170.0, ad.dP.statusLHABCDSs[my][eLHABCDS.A.no], 0.0)
        // IV and EV are both set to 0 here, one digit each, so each needs "TK_DONE".
        ad.buttonClass.press("IATK_MY"); keys(ad, "KEY_0", "TK_DONE")
        ad.buttonClass.press("EATK_MY"); keys(ad, "KEY_0", "TK_DONE")
        assertEquals(135.0, ad.dP.statusLHABCDSs[my][eLHABCDS.A.no], 0.0)   // IV 0, EV 0: 260/2+5
        // With IV 0 the best is (260+0+63)/2+5 = 166. 175 needs 260+IV+63 >= 340, so IV 17.
        ad.buttonClass.press("SATK_MY"); keys(ad, "KEY_1", "KEY_7", "KEY_5") // past IV 0's best (166): IV raised to 17, EV 252
        assertEquals("17", ad.dP.pokeRegis[my][ePokeRegi.IV_ATK.no])
        assertEquals(175.0, ad.dP.statusLHABCDSs[my][eLHABCDS.A.no], 0.0)

        ad.buttonClass.press("POW0"); keys(ad, "KEY_1", "KEY_5", "KEY_0")
        assertEquals(150.0, ad.dP.tkAbleMovePows[my][0][0], 0.0)

        pick(main, "LEVEL", "NOLIMIT")
        // With the level mode at NOLIMIT, L_AFTER_MODE equals the level typed.
        pick(main, "LEVEL", "CHAMGE_MY"); keys(ad, "KEY_7", "KEY_5", "TK_DONE")
        assertEquals("75", ad.dP.pokeRegis[my][ePokeRegi.LEVEL.no])
        assertEquals(75.0, ad.dP.statusLHABCDSs[my][eLHABCDS.L_AFTER_MODE.no], 0.0)
    }

    @Test
    fun aValuePastItsLimitOnTheTenKeyIsCutToTheLimit() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        // 300 is over the EV limit. The third digit closes the ten-key, and the stored value is
        // cut to 252.
        ad.buttonClass.press("EHP_MY"); keys(ad, "KEY_3", "KEY_0", "KEY_0")
        assertEquals("252", ad.dP.pokeRegis[my][ePokeRegi.EV_HP.no])
    }

    @Test
    fun timerCountsDownFromTwentyMinutes() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        ad.buttonClass.press("TIMER_ON_OFF")
        assertTrue(ad.dP.timerIsOn)
        assertEquals(View.VISIBLE, ad.imageTimer.minutesText.visibility)
        val screen = main.window.decorView               // drawn once, as a device does: from then on a change from another thread throws
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        Thread.sleep(3500)                               // ImageTimer counts on a java.util.Timer, in real time
        idle()                                           // its updates are posted to the main thread
        // Three seconds into a twenty-minute count, the minutes show 19.
        assertEquals("19", ad.imageTimer.minutesText.text.toString())
        // 60 - 3 = 57.
        assertTrue(ad.imageTimer.secondsText.text.toString().toInt() <= 57)       // at least three ticks since the screen was drawn
        ad.buttonClass.press("TIMER_ON_OFF")
        assertEquals(View.GONE, ad.imageTimer.minutesText.visibility)
    }

    @Test
    fun firstStartNoticeIsShownOnce() {
        val main = startApp()
        val notice = shownDialog(main)
        assertTrue(notice is DFirstInformation)
        (notice as DialogBase).buttonClass.press("DONE")
        assertEquals("NOCOUNT", main.g.getUserData(eUserData.FIRST_INFO.string))

        // A second start in the same test reads the stored NOCOUNT. idle lets any dialog be added
        // before the lookup.
        val again = startApp()
        idle()
        assertNull(again.supportFragmentManager.findFragmentByTag("TAG"))
    }

    @Test
    fun privacyPolicyOpensItsPageWithAViewIntent() {
        // Tab 0 is Settings, the tab the `as` buttons belong to.
        val main = startApp(0)
        main.sectionsPagerAdapter.`as`.buttonClass.press("PRIVACYPOLICY")
        val popup = openPopup(main, PPrivacyPolicy::class.java)
        popup.buttonClass.press("GO_GOOGLE")

        // Robolectric records the started intent instead of opening the page.
        val intent = shadowOf(popup).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://policies.google.com/privacy", intent.dataString)
    }
}
