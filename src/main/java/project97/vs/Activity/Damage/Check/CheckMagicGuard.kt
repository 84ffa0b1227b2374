/*
 * Returns true only when the given side's ability code is "197" and neutralizingGasFlag is false.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi

//マジックガード判定
class CheckMagicGuard{
    fun get(aDp:DamageParameter, aEMyOrVs: eMyOrVs):Boolean{
        return aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "197" && !aDp.neutralizingGasFlag
    }
}
