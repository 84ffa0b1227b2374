/*
 * Decides whether a move qualifies for the terastal power-60 adjustment by ruling moves out in
 * turn. It rejects priority moves as judged by CheckFirst, moves whose time is not eMoveTime.ONE,
 * and a fixed list of final move numbers.
 */
package project97.vs.Activity.Damage.Check

import project97.vs.Activity.Damage.DamageFunc.DamageResult12Move
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime

//テラスタル時の威力60補正の対象となる技か
class CheckBP60TerastalBoost {
    var checkFirst  = CheckFirst()

    fun get(aDp: DamageParameter, aD12sMove: DamageResult12Move): Boolean {
        //先制技は対象外
        if(checkFirst.get(aDp, aD12sMove.no_Init, aD12sMove.no_Final, aD12sMove.type))  { return false }

        //2回以上わざ
        if(aD12sMove.time != eMoveTime.ONE) { return false }

        //対象外の技
        when(aD12sMove.no_Final) {
            "444", "796", "797", "798", "799", "800", "801", "804", "835", "853", "927", "978",
            "858", "859", "860", "861", "862", "871", "83", "542", "810", "811",
            "812", "813", "870", "265", "819", "820", "821", "822", "823",
            "437", "164", "270", "515", "558", "180", "147", "814", "815", "816", "817", "818", "229",
            "806", "807", "808", "809", "869"
            -> return false
        }

        // Any move not ruled out above qualifies, so an unlisted move number returns true.
        return true
    }
}
