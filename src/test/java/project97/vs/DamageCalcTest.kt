package project97.vs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

@RunWith(RobolectricTestRunner::class)
class DamageCalcTest {

    /**
     * Both sides are preset 1002, Garchomp Lv50 Jolly (Dragon/Ground), IVs 31, EVs 4 HP / 252 Atk / 252 Spe.
     * Attacker's Atk = (2*130+31+63)*50/100+5 = 182; defender's Def = (2*95+31)*50/100+5 = 115, HP = (2*108+31+1)*50/100+60 = 184.
     * Earthquake (power 100, Ground, neutral on Dragon/Ground): floor(floor(22*100*182/115)/50)+2 = 71;
     * random 85..100% gives 60..71; STAB 1.5 (rounded half down) gives 90..106, 48.9..57.6% of 184.
     */
    @Test
    fun earthquakeBetweenTheDefaultPresetsMatchesTheHandCalculation() {
        val main = startApp()
        // Index 0 is the first move of my side's preset, Earthquake, attacking the opponent's
        // identical preset.
        val earthquake = main.g.damageResult12s[0]

        assertEquals("264", earthquake.move.no_Final)
        assertEquals(90..106, earthquake.value.min_Int..earthquake.value.max_Int)
        // A delta of 0.0 works because the percentages are already rounded to one decimal: 90/184
        // = 48.91 and 106/184 = 57.61.
        assertEquals(48.9, earthquake.value.minPar_Double, 0.0)
        assertEquals(57.6, earthquake.value.maxPar_Double, 0.0)
    }

    /** Flying Press adds Flying's match-up against the Tera type, as its Fighting part does: 1x * 2x on Tera Grass. */
    @Test
    fun flyingPressOnATeraTypeUsesTheTeraTypeForItsFlyingPart() {
        val main = startApp()
        val ad = main.sectionsPagerAdapter.ad
        ad.dP.pokeRegis[eMyOrVs.MY.no][ePokeRegi.MOVE00.no] = "530"
        ad.dP.terastal[eMyOrVs.VS.no] = eType.GRASS
        // Writing to dP directly changes no result until damageCalculate runs again.
        ad.damageCalculate()

        // Fighting on Grass is 1x and Flying on Grass is 2x, so the product is 2.0.
        assertEquals(2.0, main.g.damageResult12s[0].move.effective, 0.0)
    }
}
