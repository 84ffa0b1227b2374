/*
 * Checks the attacking side, aDp.myOrVs, for ability code "19", no neutralizing gas, and a move
 * that CheckSoundMove accepts.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.ReadData.ePokeRegi

class CheckLiquidVoice {
    fun get(aDp:DamageParameter, aMoveNo: Int):Boolean {
        return aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] =="19" && !aDp.neutralizingGasFlag &&  CheckSoundMove().get(aMoveNo)
    }
}
