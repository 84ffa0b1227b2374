/*
 * Covers the Damage tab's nature dialog and the held-item use button on my side. Natures are
 * picked through DNature. Items are set by handing the tab the result that the item search would
 * return. Each check reads ranks, HP, the stored registration or the first damaging move's maximum
 * from the tab's dP and d12s.
 */
package project97.vs

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import project97.vs.Activity.Damage.AD
import project97.vs.Activity.Damage.AD_ButtonEnum
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eUseItem
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.PopupCode
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Dialog.DialogBase
import project97.vs.Dialog.Nature.DNature
import project97.vs.Dialog.Nature.DNature_ButtonEnum

@RunWith(RobolectricTestRunner::class)
class ItemNatureTest {

    private val my = eMyOrVs.MY.no

    /**
     * Asserts that the dialog is DNature before pressing, so that any other dialog shown by
     * NATU_MY fails here rather than at the cast.
     */
    private fun pickNature(main: MainActivity, ad: AD, name: String) {
        ad.buttonClass.press("NATU_MY")
        val dialog = shownDialog(main)
        assertTrue(dialog is DNature)
        (dialog as DialogBase).buttonClass.press(name)
    }

    /** The item search hands its result back to the Damage tab as it does after PSearch closes (then AD.onResume recalculates). */
    private fun giveItem(ad: AD, itemAdress: String) {
        ad.onActivityResult(AD_ButtonEnum.ITEM_MY.no, Activity.RESULT_OK, Intent().putExtra(PopupCode().RETURN, itemAdress))
        ad.damageCalculate()
        // idle lets work posted to the main thread finish before the caller reads any results.
        idle()
    }

    /** The first of the four moves shown that does damage. */
    private fun damagingMove(ad: AD): Int =
        (0..3).first { ad.d12s[it].move.pSS == ePSS.PHYSICAL || ad.d12s[it].move.pSS == ePSS.SPECIAL }

    @Test
    fun pickingANatureChangesMyStats() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad

        pickNature(main, ad, "ADAMANT")
        // The nature is stored as the chosen button's enum number, written as text.
        assertEquals(DNature_ButtonEnum.ADAMANT.no.toString(), ad.dP.pokeRegis[my][ePokeRegi.NATURE.no])
        val adamantAtk = ad.dP.statusLHABCDSs[my][eLHABCDS.A.no]
        val adamantSpAtk = ad.dP.statusLHABCDSs[my][eLHABCDS.C.no]

        pickNature(main, ad, "MODEST")
        assertEquals(DNature_ButtonEnum.MODEST.no.toString(), ad.dP.pokeRegis[my][ePokeRegi.NATURE.no])
        // Moving from Adamant to Modest must lower Attack and raise Special Attack.
        assertTrue(adamantAtk > ad.dP.statusLHABCDSs[my][eLHABCDS.A.no])
        assertTrue(adamantSpAtk < ad.dP.statusLHABCDSs[my][eLHABCDS.C.no])
    }

    @Test
    fun usingWeaknessPolicyRaisesAttackAndSpAtkByTwoAndTheDamageGrows() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        // The move index is picked before the item is given, so the same move is compared before
        // and after.
        val m = damagingMove(ad)
        val maxBefore = ad.d12s[m].value.max_Int

        giveItem(ad, eUseItem.WEAKNESS_POLICY.adress.toString())
        ad.buttonClass.press("IUSE_MY")

        assertEquals(2.0, ad.dP.rankDoubles[my][eLHABCDS.A.no], 0.0)
        assertEquals(2.0, ad.dP.rankDoubles[my][eLHABCDS.C.no], 0.0)
        // Using the item clears it to "0".
        assertEquals("0", ad.dP.pokeRegis[my][ePokeRegi.ITEM.no])
        assertTrue(ad.d12s[m].value.max_Int > maxBefore)
    }

    @Test
    fun usingAnItemWhenNoneIsHeldChangesNothing() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        // "0" is the no-item value, the same one the Weakness Policy test finds after the item is
        // used.
        giveItem(ad, "0")
        val m = damagingMove(ad)
        // The ranks are copied because rankDoubles[my] may be the very list that the button
        // changes, and comparing that list with itself would always pass.
        val ranks = ArrayList(ad.dP.rankDoubles[my])
        val hp = ad.dP.tkAbleSHP[my]
        val maxBefore = ad.d12s[m].value.max_Int

        ad.buttonClass.press("IUSE_MY")

        assertEquals(ranks, ad.dP.rankDoubles[my])
        assertEquals(hp, ad.dP.tkAbleSHP[my], 0.0)
        assertEquals("0", ad.dP.pokeRegis[my][ePokeRegi.ITEM.no])
        assertEquals(maxBefore, ad.d12s[m].value.max_Int)
    }
}
