/*
 * Decides whether a move, item or ability number has a "use" effect, and applies that effect to a
 * DamageParameter. Each check method scans one enum's entries for a matching adress, and returns
 * false when nothing matches. The update methods hand the work to helper objects. Moves go through
 * three helpers in a fixed order, each one taking the previous helper's result. The helper fields
 * are created once per MakeUse and reused on every call.
 */
package project97.vs.Activity.Damage.Parameter

import android.util.Log
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.UseAbilTypeEnum
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.Enum.eUseItem
import project97.vs.Activity.Damage.Parameter.Enum.eUseMove
import project97.vs.Data.Globals
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.eType

class MakeUse {
    var makeHP_Plus                 = MakeHP_Plus()
    var makeMovePow                 = MakeMovePow()
    var makeHighestStatus           = MakeHighestStatus()
    var makeUse_Move_1_aks          = MakeUse_Move_1_aks()
    var makeUse_Move_2_tnh          = MakeUse_Move_2_tnh()
    var makeUse_Move_3_myrw         = MakeUse_Move_3_myrw()
    var makeUse_Item                = MakeUse_Item()
    var makeUse_Abil                = MakeUse_Abil()

    //== Move =========================================
    fun checkUseFlag_Move(aDp: DamageParameter, aNo: Int): Boolean {
        // The scan returns on the first entry whose adress equals aNo, so any number outside
        // eUseMove falls through to false.
        for(e in eUseMove.entries) {
            if (aNo==e.adress) {
                return if (aNo == 0x1d1){// ゴーストタイプ（テラスタル含む）またはハロウィン状態なら使わない
                    // Both slots of the side's final type pair are tested first, and the terastal
                    // type and trick_or_treat flag are tested after. Any one of them being a match
                    // is enough to reject.
                    val typeList1 = aDp.type_1_2_Finals[aDp.myOrVs.no]
                    if (typeList1[0]==eType.GHOST || typeList1[1]==eType.GHOST){
                        false
                    } else {
                        if (aDp.terastal[aDp.myOrVs.no]==eType.GHOST){
                            false
                        } else {
                            if (aDp.om.trick_or_treat[aDp.myOrVs.no]==true){
                                false
                            } else {
                                true
                            }
                        }
                    }
                } else {
                    true
                }
            }
        }
        return false
    }

    fun useMove_UpdateDp(aG: Globals, aDp: DamageParameter, aMoveNoInt: Int): DamageParameter {
        val wEMyOrVs = if (aDp.myOrVs==eMyOrVs.VS) eMyOrVs.MY else eMyOrVs.VS
        // The order matters, because each stage works on the DamageParameter returned by the stage
        // before it. Swapping stages would change which stage sees which earlier changes.
        val wDp01= makeUse_Move_1_aks.useMove_UpdateDp(aG, aDp,        aMoveNoInt)
        val wDp02= makeUse_Move_2_tnh.useMove_UpdateDp(aG, wDp01,      aMoveNoInt)
        val wDp  = makeUse_Move_3_myrw.useMove_UpdateDp(aG, wDp02,     aMoveNoInt)

        return wDp
    }

    //== Item =========================================
    fun checkUseFlag_Item(aItemNoInt: Int, aAbilNoInt: Int): Boolean {
        for(e in eUseItem.entries) if (aItemNoInt==e.adress) {
            // BOOSTER_ENERGY passes only with QUARK_DRIVE or PROTOSYNTHESIS. With any other
            // ability number it returns false even though it is listed in eUseItem. Every other
            // listed item returns true whatever the ability.
            if (aItemNoInt == eUseItem.BOOSTER_ENERGY.adress
                &&
                (aAbilNoInt!=eUseAbil.QUARK_DRIVE.adress && aAbilNoInt!=eUseAbil.PROTOSYNTHESIS.adress)) {
                return false
            }
            return true
        }
        return false // 使わないアイテムの場合 false
    }

    fun useItem_UpdateDp(aDp: DamageParameter, aUseMoveNoInt: Int, aEMyOrVs: eMyOrVs): DamageParameter {
        val wDp = makeUse_Item.useItem_UpdateDp(aDp, aUseMoveNoInt, aEMyOrVs)
        return wDp
    }

    //== Ability ======================================
    fun checkAbilTypeFlag(aNo: Int) : Boolean {
        // This checks UseAbilTypeEnum, not eUseAbil, so a number can pass one ability check and
        // fail the other.
        for(e in UseAbilTypeEnum.entries) if (aNo==e.adress) {
            return true
        }
        return false
    }

    fun checkUseFlag_Abil(aNo: Int) : Boolean {
        for(e in eUseAbil.entries) if (aNo==e.adress) {
            return true
        }
        return false
    }

    fun useAbil_UpdateDp(aG: Globals, aDp: DamageParameter, aAbilNoInt: Int, aEMyOrVs: eMyOrVs): DamageParameter {
        val wDp = makeUse_Abil.useAbil_UpdateDp(aG, aDp, aAbilNoInt, aEMyOrVs)
        return wDp
    }

    //=================================================

    fun Log(aText: String) {
        // Messages go out under the tag "D97D" and are prefixed with the runtime class name, for
        // example "MakeUse:text".
        Log.d("D97D", javaClass.simpleName + ":" + aText)
    }
}
