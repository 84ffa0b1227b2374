/*
 * Returns true when neutralizingGasFlag is off and either the passed ability code is 36, 100 or
 * 116, or the move number is listed. CheckNoDamage passes in the attacker's ability.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter

//かたやぶり判定
class CheckMoldBreaker{
    fun get(aDp:DamageParameter, aAbilityNo:String, aMoveNo: Int):Boolean {
        // The gas test guards the whole expression, so neutralizing gas gives false even for a
        // listed move.
        return !aDp.neutralizingGasFlag &&
                (aAbilityNo=="36"
                        ||aAbilityNo=="100"
                        ||aAbilityNo=="116"
                        ||aMoveNo == 642
                        ||aMoveNo == 250
                        ||aMoveNo == 721
                        ||aMoveNo == 722
                        ||aMoveNo == 723
                        ||aMoveNo == 847
                        ||aMoveNo == 848
                        ||aMoveNo == 849
                        ||aMoveNo == 717
                        )
    }
}
