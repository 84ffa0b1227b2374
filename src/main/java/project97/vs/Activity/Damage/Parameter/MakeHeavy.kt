/*
 * Computes a side's weight from its dex value and then applies two ability rules and one item
 * rule. The ability rules apply only when neutralizingGasFlag is false and checkMoldBreaker, given
 * the opponent's ability, returns false.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex

// 重さを計算用
class MakeHeavy {
    var checkMoldBreaker: CheckMoldBreaker = CheckMoldBreaker()
    var checkKlutz: CheckKlutz = CheckKlutz()

    fun get(aDp: DamageParameter, aEMyOrVs: eMyOrVs): Double {
        var rtn: Double
        val aT: eMyOrVs
        rtn = aDp.pokeDexs[aEMyOrVs.no][ePokeDex.HEAVY.no].toDouble()
        // aT is the opposing side, whose ability is passed to the mold-breaker check.
        aT = if (aEMyOrVs == eMyOrVs.MY) {
            eMyOrVs.VS
        } else {
            eMyOrVs.MY
        }

        if (aDp.neutralizingGasFlag == false) {
            if (checkMoldBreaker.get(aDp, aDp.pokeRegis[aT.no][ePokeRegi.ABIL.no], 0) === false) {
                // 裸足
                if (aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "227") { // はだしの特性No
                    rtn = rtn / 2
                }
                // 軽量
                if (aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] == "184") { // かるわざの特性No
                    rtn = rtn * 2
                }
            }
        }

        // The item rule does not depend on the ability checks: a weight of 100 with ability "227"
        // and item "120" becomes 25.
        if (checkKlutz.get(aDp, aEMyOrVs) === false && aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "120") { // 重さを半分にする道具No
            rtn = rtn / 2
        }
        return rtn
    }

}
