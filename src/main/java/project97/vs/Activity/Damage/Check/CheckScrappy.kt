/*
 * Returns true when the given side's ability code is "47" or "318" and neutralizingGasFlag is off.
 * The parentheses make the gas test apply to both codes.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi

//きもったま判定
class CheckScrappy {
    fun get(aDp:DamageParameter, aEMyOrVs:eMyOrVs):Boolean {
        return (aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]=="47" ||
                aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]=="318")
                && !aDp.neutralizingGasFlag
    }
}
