/*
 * Gathers the damage inputs and outputs for the move at index aNo_0_11. set reads HP from the
 * defending side and level from the acting side, then copies the move's four raw power modifiers.
 * It asks DamageResult12PLHABCDFunc for the final powers, then for attack and defense. Each of
 * those lookups returns a start value, a rank array and a final array, which set unpacks into the
 * public fields. Until set runs, every field keeps its default.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.Globals
import project97.vs.Data.eLHABCDS

class DamageResult12PLHABCD {
    var start_Atk = 0.0
    var start_Def = 0.0
    var start_Atk_eABCD = eLHABCDS.A
    var start_Def_eABCD = eLHABCDS.B

    //【リスト】0:PB、1:PU_パンチランク
    var rank_Atks_PB_PUPunch = doubleArrayOf(0.0, 0.0)

    //【リスト】0:スタミナランク、1:弱点アーマー値ランク
    var rank_Def_Stamina_WeakArmors = doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

    //【リスト】0:Real_PB、1:Real_PU_Punch
    var final_Atks = doubleArrayOf(0.0, 0.0)

    /**
     * Holds ten final defense values, copied index by index from def_start_rank_final.third in the
     * same loop that fills the defense ranks.
     */
    var final_Defs =
        doubleArrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)

    //【リスト】0:通常技_修正値、1:必殺技_修正値、2:SP技_修正値、3:超必殺技_修正値
    var start_Pows: ArrayList<Double> = arrayListOf(0.0, 0.0, 0.0, 0.0)
    var final_Pows: ArrayList<Double> = arrayListOf(0.0, 0.0, 0.0, 0.0)

    var lv = 100.0
    var nowHP = 100.0
    var maxHP = 100.0

    var func = DamageResult12PLHABCDFunc()

//Functions===========================================================================================================================================
    //DamageParameterから攻撃・防御・威力の各値を設定する
    operator fun set(
        aG: Globals,
        aDp: DamageParameter,
        aD12sMove: DamageResult12Move,
        aD12sChain: DamageResult12Chain,
        aNo_0_11: Int
    ) {
        // HP values come from the defending side (defMyOrVs), but lv comes from myOrVs, so the
        // level belongs to the acting side.
        nowHP = aDp.afterModifiersHP[aDp.defMyOrVs().no].toDouble()
        maxHP = aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.H.no].toDouble()
        lv = aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.L_AFTER_MODE.no].toDouble()

        start_Pows[0] = aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0]
        start_Pows[1] = aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][1]
        start_Pows[2] = aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][2]
        start_Pows[3] = aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][3]
        // func.pow gets the whole power row plus a 1-based selector, so final_Pows[0] uses
        // selector 1 and final_Pows[3] uses selector 4.
        final_Pows[0] = func.pow(
            aD12sMove, aDp, aD12sChain, aDp
                .tkAbleMovePows[aDp.myOrVs.no][aNo_0_11], 1
        )
        final_Pows[1] = func.pow(
            aD12sMove, aDp, aD12sChain, aDp
                .tkAbleMovePows[aDp.myOrVs.no][aNo_0_11], 2
        )
        final_Pows[2] = func.pow(
            aD12sMove, aDp, aD12sChain, aDp
                .tkAbleMovePows[aDp.myOrVs.no][aNo_0_11], 3
        )
        final_Pows[3] = func.pow(
            aD12sMove, aDp, aD12sChain, aDp
                .tkAbleMovePows[aDp.myOrVs.no][aNo_0_11], 4
        )
        val pair: Pair<eMyOrVs, eLHABCDS>
        // pair.first chooses which side supplies the attack stat and pair.second chooses which
        // stat; both are passed on to atk_start_rank_final.
        pair = func.getAtk_eMyOrVs_eLHABCDS(aD12sMove, aDp)
        start_Atk_eABCD  = pair.second
        val atk_start_rank_final = func.atk_start_rank_final(
            aD12sMove,
            aD12sChain,
            aDp,
            pair.first,
            pair
                .second
        )
        start_Atk  = atk_start_rank_final.first
        // Only entries 0 and 1 of the returned rank and final arrays are read.
        final_Atks[0] = atk_start_rank_final.third[0]
        final_Atks[1] = atk_start_rank_final.third[1]
        rank_Atks_PB_PUPunch[0] = atk_start_rank_final.second[0]
        rank_Atks_PB_PUPunch[1] = atk_start_rank_final.second[1]
        // The defense side is always defMyOrVs, while the attack side comes from the pair.
        start_Def_eABCD = func.getDef_eLHABCDS(aD12sMove, aDp)
        val def_start_rank_final = func.def_start_rank_final(
            aD12sMove,
            aD12sChain,
            aDp,
            aDp.defMyOrVs(),
            start_Def_eABCD
        )
        start_Def  = def_start_rank_final.first
        // Indices 0 to 9 of both returned arrays are read, so each needs at least ten entries.
        for (i in 0 until 10) {
            final_Defs[i] = def_start_rank_final.third[i]
            rank_Def_Stamina_WeakArmors[i] = def_start_rank_final.second[i]
        }
    }
//FD===========================================================================================================================================
    //LOG
    fun Log(aText: String) {
        // Tags output with "D97D" and the runtime class name, for example
        // "【DamageResult12PLHABCD】:text".
        Log.d("D97D", "【" + javaClass.simpleName + "】:" + aText)
    }
//END===========================================================================================================================================
}
