/*
 * Returns true only when the given side's ability code is "90" and neutralizingGasFlag is off.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi

//すりぬけ判定
class CheckInfiltrator {
    fun get(aDp:DamageParameter, aEMyOrVs: eMyOrVs):Boolean{
        return aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]=="90" && !aDp.neutralizingGasFlag
    }
}
