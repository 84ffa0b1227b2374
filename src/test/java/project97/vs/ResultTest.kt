package project97.vs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import project97.vs.Activity.Result.AR
import project97.vs.Dialog.DialogBase
import project97.vs.Popup.Analysis.PAnalysis
import project97.vs.Popup.Analysis.PAnalysis_TextEnum

@RunWith(RobolectricTestRunner::class)
class ResultTest {

    // Result tab: the result, then "Battle is over & Register" and the dialog's register button
    private fun registerBattle(main: MainActivity, ar: AR, winDrawLose: String) {
        ar.buttonClass.press(winDrawLose)
        ar.buttonClass.press("REGISTER_BATTLE_FINISHED")
        (shownDialog(main) as DialogBase).buttonClass.press("REGISTER_FINISH")
    }

    private fun openAnalysis(main: MainActivity, ar: AR): PAnalysis {
        ar.buttonClass.press("RESULT_ANALYSIS")
        return openPopup(main, PAnalysis::class.java)
    }

    @Test
    fun aWinAndALossGiveTwoBattlesAndHalfWon() {
        // Tab 1 is Result, the tab `ar` belongs to.
        val main = startApp(1)
        val ar = main.sectionsPagerAdapter.ar

        registerBattle(main, ar, "WIN")
        registerBattle(main, ar, "LOSE")
        // One entry per registered battle.
        assertEquals(2, main.g.sortedResultList.size)

        val analysis = openAnalysis(main, ar)
        assertEquals(2, analysis.aP.battleCount)
        // One win out of two battles.
        assertEquals(50.0, analysis.aP.winPer, 0.0)
        assertEquals("2", analysis.pAnalysis_Text.getTextsAt(PAnalysis_TextEnum.COUNT_VALUE.no).text.toString())
        // Shown with one decimal and a percent sign.
        assertEquals("50.0%", analysis.pAnalysis_Text.getTextsAt(PAnalysis_TextEnum.PER_VALUE.no).text.toString())
    }

    @Test
    fun aBattleRegisteredWithoutTheOpponentsCountsNoOpponent() {
        val main = startApp(1)
        val ar = main.sectionsPagerAdapter.ar

        // the opponent's six, leads and back line left as they are: empty (0) and the placeholders 921/922
        registerBattle(main, ar, "WIN")

        val analysis = openAnalysis(main, ar)
        assertEquals(1, analysis.aP.battleCount)
        // "0・921・922は計算対象外": the battle is counted, but no opponent Pokémon is
        analysis.buttonClass.press("SUBJECT_VS_SAME")
        // Narrowing to opponents leaves the battle count unchanged.
        assertEquals(1, analysis.aP.battleCount)
        assertTrue(main.g.narrowDownResultList.isEmpty())
        // while my team (the default team) is
        analysis.buttonClass.press("SUBJECT_MY_SAME")
        assertTrue(main.g.narrowDownResultList.isNotEmpty())
    }
}
