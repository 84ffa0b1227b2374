/*
 * Robolectric tests that drive the damage screen's popups by pressing buttons by name and reading
 * the texts or values that result. Each test starts a fresh MainActivity and works on the Damage
 * tab held in the pager adapter's ad. A popup is taken as the activity started by the press just
 * before it. Its result then goes back to main or to the popup that opened it. The Damage tab
 * picks up results in one of two ways: a direct damageCalculate call, or its onResume when the
 * controller resumes.
 */
package project97.vs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project97.vs.Activity.Damage.AD_ButtonEnum
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.PopupCode
import project97.vs.Data.eLHABCDS
import project97.vs.Dialog.DialogBase
import project97.vs.Popup.Detail.PDetail
import project97.vs.Popup.Detail.PDetail_TextEnum
import project97.vs.Popup.Moves.PMoves
import project97.vs.Popup.OtherModifier.POtherModifier
import project97.vs.Popup.Probability.PProbability
import project97.vs.Popup.SpeedComparison.PSpdComp
import project97.vs.Popup.SpeedComparison.PSpdComp_TextEnum

/**
 * The Robolectric runner supplies the Android framework on the JVM, including ClipboardManager and
 * the activity lifecycle used here.
 */
@RunWith(RobolectricTestRunner::class)
class DamagePopupsTest {

    /**
     * Index of the user's own side, used to pick a row of rankDoubles.
     */
    private val my = eMyOrVs.MY.no

    @Test
    fun moveDetailAddsDamageCopiesTheSummaryAndOpensTheProbabilities() {
        val main = startApp()
        main.sectionsPagerAdapter.ad.buttonClass.press("DETAIL0")
        val detail = openPopup(main, PDetail::class.java)
        // The damage text must end with a new line holding min〜max for this hit.
        val (min, max) = detail.d12.value.min_Int to detail.d12.value.max_Int
        assertTrue(detail.textClass.getTextsAt(PDetail_TextEnum.DAMAGE_THIS.no).text.endsWith("\n$min〜$max"))

        // Each ADD press stores this hit in addD12Values, so after two presses slot 1 holds max
        // and afterAddMax is three hits (for example, max 50 gives 150).
        detail.buttonClass.press("ADD1")
        detail.buttonClass.press("ADD2")
        assertEquals(max, main.g.addD12Values[1].max_Int)
        assertEquals(3 * max, detail.d12.value.afterAddMax)       // this hit and the two added ones

        // COPY2 puts copyText2 on the system clipboard, and the test reads it back as the clip's
        // first item.
        detail.buttonClass.press("COPY2")
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(detail.copyText2, clip.getItemAt(0).text.toString())
        assertTrue(detail.copyText2.startsWith("HP"))

        // The probabilities popup is opened from the detail popup, not from main, and its first
        // text ends with the total after the additions.
        detail.buttonClass.press("PROBABILITY")
        val probability = openPopup(detail, PProbability::class.java)
        assertTrue(probability.textClass.getTextsAt(0).text.endsWith("\n${3 * max}"))
    }

    @Test
    fun movesOverviewUsesAStatusMoveAndOpensTheDetailOfAnAttack() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        // Choosing a move is simulated by giving onActivityResult what a move picker returns:
        // request code MOVE1, RESULT_OK, and the move's address under RETURN. damageCalculate is
        // needed because no onResume happens.
        ad.onActivityResult(AD_ButtonEnum.MOVE1.no, Activity.RESULT_OK, Intent().putExtra(PopupCode().RETURN, main.g.getMoveAdress_byName("Swords Dance")))
        ad.damageCalculate()

        ad.buttonClass.press("MOVES")
        val moves = openPopup(main, PMoves::class.java)
        // MOVE01 is Swords Dance, a status move, so pressing it finishes the popup, and returning
        // the result sets the user's Attack rank to 2.0.
        moves.buttonClass.press("MOVE01")
        assertTrue(moves.isFinishing)
        returnResult(main, moves)
        assertEquals(2.0, ad.dP.rankDoubles[my][eLHABCDS.A.no], 0.0)

        // Aromatic Mist raises the user's own side's Sp. Def, not the opponent's
        ad.onActivityResult(AD_ButtonEnum.MOVE1.no, Activity.RESULT_OK, Intent().putExtra(PopupCode().RETURN, main.g.getMoveAdress_byName("Aromatic Mist")))
        ad.damageCalculate()
        // USE1 applies the slot's move straight from the tab, with no popup.
        ad.buttonClass.press("USE1")
        assertEquals(1.0, ad.dP.rankDoubles[my][eLHABCDS.D.no], 0.0)

        ad.buttonClass.press("MOVES")
        val moves2 = openPopup(main, PMoves::class.java)
        // MOVE00 is an attack, so it opens a PDetail instead of finishing, and that detail's
        // dexMoveNo is expected to be "0".
        moves2.buttonClass.press("MOVE00")
        assertEquals("0", openPopup(moves2, PDetail::class.java).dexMoveNo)
    }

    @Test
    fun speedComparisonGivesEachSidesFinalSpeed() {
        val main = startApp()
        main.sectionsPagerAdapter.ad.buttonClass.press("SPD_MY")
        val spd = openPopup(main, PSpdComp::class.java)
        // Reads a popup text as a String by its enum index.
        fun shown(t: PSpdComp_TextEnum) = spd.textClass.getTextsAt(t.no).text.toString()
        assertEquals("169", shown(PSpdComp_TextEnum.SV_MY))             // Jolly, 252 Spe
        assertEquals("253", shown(PSpdComp_TextEnum.FINAL_SPD_MY))      // Choice Scarf x1.5

        spd.buttonClass.press("TAILWIND_20_MY")
        assertEquals("【507】", shown(PSpdComp_TextEnum.FINAL_SPD_MY))  // x1.5 and x2 chained: 169 x 3
        spd.buttonClass.press("ITEM_10_VS")
        spd.buttonClass.press("PARALYSIS_05_VS")
        assertEquals("84", shown(PSpdComp_TextEnum.FINAL_SPD_VS))
    }

    @Test
    fun otherModifierAndTypeChangeChangeTheDamageShown() {
        // The controller is built here, not through startApp, so the test can pause and resume the
        // main activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val ad = main.sectionsPagerAdapter.ad
        val before = ad.d12s[0].value.max_Int

        ad.buttonClass.press("MODIFIERS")
        controller.pause()      // the Damage tab recalculates in onResume when the popup closes
        val modifier = openPopup(main, POtherModifier::class.java)
        // Reflect on the opponent's side only has to make the first move's maximum lower than
        // before.
        modifier.buttonClass.press("REFLECT_VS")
        modifier.buttonClass.press("BACK")
        returnResult(main, modifier)
        controller.resume()
        assertTrue(ad.d12s[0].value.max_Int < before)

        ad.buttonClass.press("MODIFIERS")
        controller.pause()
        val modifier2 = openPopup(main, POtherModifier::class.java)
        modifier2.buttonClass.press("CHANGE_TYPE_VS")
        // CHANGE_TYPE_VS shows a DialogBase tagged "TAG" in the modifier popup, and FLYING then
        // DONE set the opponent's type before BACK.
        val dialog = modifier2.supportFragmentManager.findFragmentByTag("TAG") as DialogBase
        dialog.buttonClass.press("FLYING")
        dialog.buttonClass.press("DONE")
        modifier2.buttonClass.press("BACK")
        returnResult(main, modifier2)
        controller.resume()
        assertEquals(0, ad.d12s[0].value.max_Int)        // Earthquake on a Flying type
    }
}
