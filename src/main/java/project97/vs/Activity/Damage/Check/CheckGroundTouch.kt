/*
 * Decides whether a side counts as touching the ground. Gravity alone makes the result true;
 * otherwise the side must not be Flying, must not have Levitate, and must not hold item 143 unless
 * Klutz is active.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

//浮遊判定
class CheckGroundTouch{
    var checkKlutz = CheckKlutz()
    var checkLevitate = CheckLevitate()

    fun setFlag(aDp:DamageParameter, aEMyOrVs:eMyOrVs):Boolean {
        return aDp.om.gravity ||
                (!flyingTypeBool(aDp, aEMyOrVs)
                        && !checkLevitate.get(aDp, aEMyOrVs)
                        //ふうせん持ち
                        && (aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] !="143" || checkKlutz.get(aDp, aEMyOrVs)))
    }

    //飛行タイプ判定
    private fun flyingTypeBool(aDp:DamageParameter, aEMyOrVs:eMyOrVs):Boolean{
        if(aDp.terastal[aEMyOrVs.no] == eType.FLYING) return true
        // A terastal type other than NONE or STELLAR replaces the final types, so a WATER terastal
        // gives false even when a final type is FLYING.
        if(aDp.terastal[aEMyOrVs.no] != eType.NONE && aDp.terastal[aEMyOrVs.no] != eType.STELLAR) return false
        return (aDp.type_1_2_Finals[aEMyOrVs.no][0] == eType.FLYING || aDp.type_1_2_Finals[aEMyOrVs.no][1] == eType.FLYING)
    }
}
