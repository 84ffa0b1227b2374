/*
 * Returns true only when the given side's ability field is "38" or "66" and neutralizingGasFlag is
 * false.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi

/**
 * カブトアーマー・カタアーマー：チェック
 */
class CheckShellArmor {
    fun get(aDp: DamageParameter, aEMyOrVs: eMyOrVs): Boolean {
        return (aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "38" || aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "66") && !aDp.neutralizingGasFlag
    }
}
