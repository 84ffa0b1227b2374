/*
 * Reports whether the defender's ability blocks the hit. This requires a matching defender
 * ability, and CheckMoldBreaker, given the attacker's ability and the final move number, must
 * return false.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageFunc.DamageResult12Move
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.ReadData.ePokeRegi

//化けの皮が機能しているか
class CheckDisguise {
    var checkMoldBreaker    = CheckMoldBreaker()

    fun get(aDp: DamageParameter, aMove: DamageResult12Move): Boolean {
        // && binds tighter than ||, so ability "151" matches for any move, while "246" matches
        // only when pSS is PHYSICAL.
        if(aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "151"|| aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "246" && aMove.pSS == ePSS.PHYSICAL) {
            // no_Final.toInt() throws NumberFormatException if the string is not numeric.
            if (!checkMoldBreaker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aMove.no_Final.toInt())) {
                return true
            }
        }
        return false
    }
}
