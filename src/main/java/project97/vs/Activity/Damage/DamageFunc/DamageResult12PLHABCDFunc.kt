/*
 * Derives the move power and the attacking and defending stat values that a damage calculation
 * uses. pow picks the power for one hit, scales it by the chain modifier through round.make, and
 * may raise a move that matches the tera type to 60. The two getters choose which side and which
 * stat slot to read. Their results match the last parameters of atk_start_rank_final and
 * def_start_rank_final, which apply rank stages, fixed multipliers and the chain modifier, then
 * keep each value at least 1. The helper fields are reused across all calls.
 */
package project97.vs.Activity.Damage.DamageFunc

import java.util.ArrayList
import kotlin.math.floor

import project97.vs.Activity.Damage.Check.CheckBP60TerastalBoost
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckStamina
import project97.vs.Activity.Damage.Check.CheckWeakArmor
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eRound
import project97.vs.Data.eType

//暫定ネーミング LHABCDS Lv.レベル H.HP A.物理攻撃実数値 B.物理防御実数値 C.特殊攻撃実数値 D.特殊防御実数値 S.素早さ実数値
class DamageResult12PLHABCDFunc {

    var round = Round()
    var makeRank_between6 = MakeRank_between6()
    var checkMoldBreaker = CheckMoldBreaker()
    var checkWeakArmor = CheckWeakArmor()
    var checkStamina = CheckStamina()
    var makeRank_to_value = MakeRank_to_value()
    var checkBP60TerastalBoost = CheckBP60TerastalBoost()

    fun pow(
        aD12sMove: DamageResult12Move,
        aDp: DamageParameter,
        aD12sChain: DamageResult12Chain,
        aTkAbleMovePows: ArrayList<Double>,
        aAtkTime_1_4: Int
    ): Double {

        // aAtkTime_1_4 counts from 1, so hit 3 reads index 2; a value of 0, or one past the end of
        // the list, throws an index error.
        val tTemp = aTkAbleMovePows[aAtkTime_1_4 - 1] // 攻撃回数は1始まり
        // The power is cut to an Int before the chain modifier is applied, so 42.7 enters as 42.
        var tMakeRoundTemp = (round.make(eRound.GOSYA_GOTYOUNYUU, tTemp.toInt(), aD12sChain.pow.toInt())).toDouble()
        //暫定
        //テラスタイプ一致で威力60未満の技は、条件を満たせば威力60に引き上げ
        if(aDp.terastal[aDp.myOrVs.no] != eType.NONE && aD12sMove.type == aDp.terastal[aDp.myOrVs.no] && tMakeRoundTemp > 0.0 && tMakeRoundTemp < 60.0){
            // Only powers strictly between 0 and 60 get here, and they are raised only when this
            // check also passes.
            if(checkBP60TerastalBoost.get(aDp, aD12sMove)) {
                tMakeRoundTemp = 60.0
            }
        }
        // A negative result is clamped to 0.
        return if(tMakeRoundTemp < 0){ 0.0 } else { tMakeRoundTemp }
    }

    /**
     * Body press is checked first, then foul play, and only then the move's category.
     */
    fun getAtk_eMyOrVs_eLHABCDS(aD12sMove: DamageResult12Move, aDp: DamageParameter): Pair<eMyOrVs, eLHABCDS>{

        if(aD12sMove.bodyPressFlag){
            // Body press reads the attacker's own B, or its D under wonder room.
            return if(aDp.om.wonder_room) {Pair(aDp.myOrVs, eLHABCDS.D) } else {Pair(aDp.myOrVs, eLHABCDS.B)}
        }
        if(aD12sMove.foulPlayFlag){
            //イカサマは防御側の攻撃を参照
            return Pair(aDp.defMyOrVs(), eLHABCDS.A)
        }
        // Any category other than SPECIAL reads A.
        return if(aD12sMove.pSS == ePSS.SPECIAL) { Pair(aDp.myOrVs, eLHABCDS.C) } else { Pair(aDp.myOrVs, eLHABCDS.A) }
    }

    /**
     * The first element returned is the raw stat. In both lists, index 0 uses rank offset 0.0 and
     * index 1 uses offset 1.0.
     */
    fun atk_start_rank_final(
        aD12sMove: DamageResult12Move,
        aD12sChain: DamageResult12Chain,
        aDp: DamageParameter,
        aEMyOrVs: eMyOrVs,
        aELHABCDS: eLHABCDS
    ) : Triple<Double, ArrayList<Double>, ArrayList<Double>>{

        val tStartAtk: Double = aDp.statusLHABCDSs[aEMyOrVs.no][aELHABCDS.no]
        val tRank1_to_0: ArrayList<Double> = arrayListOf(0.0, 0.0)
        // When ranks are skipped, both values stay at the raw stat and both stages stay 0.0.
        val tRankAtk = arrayListOf(tStartAtk, tStartAtk)
        //防御側の特性"119"は、かたやぶりで無視されない限りランク補正を掛けない
        if(checkMoldBreaker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aD12sMove.no_Final.toInt()) || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] != "119") {
            val tRankTemp = aDp.rankDoubles[aEMyOrVs.no][aELHABCDS.no]
            tRank1_to_0[0] = makeRank_between6.inDamageCalculate(tRankTemp, 0.0, aD12sMove.critical, true)
            tRank1_to_0[1] = makeRank_between6.inDamageCalculate(tRankTemp, 1.0, aD12sMove.critical, true)

            // 小数点以下切り捨て
            tRankAtk[0] = floor(tRankAtk[0] * makeRank_to_value.rank_to_Value(tRank1_to_0[0]))
            tRankAtk[1] = floor(tRankAtk[1] * makeRank_to_value.rank_to_Value(tRank1_to_0[1]))
        }

        //ランク補正の後で1.5を掛ける
        if(aD12sChain.hustleFlag){ tRankAtk[0] = floor(tRankAtk[0] * 1.5); tRankAtk[1] = floor(tRankAtk[1] * 1.5)}

        // Going by the 6144/4096 note below, the third argument of round.make acts as a multiplier
        // over 4096. Here it is the chain attack modifier, applied after hustle.
        tRankAtk[0] = (round.make(eRound.GOSYA_GOTYOUNYUU, tRankAtk[0].toInt(), aD12sChain.atk.toInt())).toDouble()
        tRankAtk[1] = (round.make(eRound.GOSYA_GOTYOUNYUU, tRankAtk[1].toInt(), aD12sChain.atk.toInt())).toDouble()

        // Both values are kept at least 1, so later division or scaling never sees 0.
        if(tRankAtk[0] < 1.0){ tRankAtk[0] = 1.0 }
        if(tRankAtk[1] < 1.0){ tRankAtk[1] = 1.0 }

        return Triple(tStartAtk, tRank1_to_0, tRankAtk)
    }


    /**
     * psyshockFlag overrides the category and reads B, or D under wonder room. Under wonder room
     * the physical and special mapping is also swapped.
     */
    fun getDef_eLHABCDS(aD12sMove: DamageResult12Move, aDp: DamageParameter): eLHABCDS{
        return if(aDp.om.wonder_room) {
            //ワンダーなら交換
            if(aD12sMove.psyshockFlag){
                eLHABCDS.D
            } else {
                if (aD12sMove.pSS == ePSS.PHYSICAL) {
                    eLHABCDS.D
                } else { eLHABCDS.B }
            }
        } else {
            if(aD12sMove.psyshockFlag){
                eLHABCDS.B
            } else {
                if (aD12sMove.pSS == ePSS.SPECIAL) { eLHABCDS.D } else { eLHABCDS.B }
            }
        }
    }


    fun def_start_rank_final(
        aD12sMove: DamageResult12Move,
        aD12sChain: DamageResult12Chain,
        aDp: DamageParameter,
        aEMyOrVs: eMyOrVs,
        aELHABCDS: eLHABCDS
    ) : Triple<Double, ArrayList<Double>, ArrayList<Double>>{

        val  tStartAsk = aDp.statusLHABCDSs[aEMyOrVs.no][aELHABCDS.no]
        // There are ten slots, one per hit of a multi-hit move. Slots not changed below stay at
        // the raw stat.
        val tRankAsk: ArrayList<Double> = arrayListOf(tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk, tStartAsk)
        val  tRankTemp = aDp.rankDoubles[aEMyOrVs.no][aELHABCDS.no]
        val tRank1_to_0: ArrayList<Double> = arrayListOf(0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0)

        //攻撃側の特性"119"、または技"3"・"304"・"438"ではランク補正を掛けない
        if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] != "119" && aD12sMove.no_Final != "3" && aD12sMove.no_Final != "304" && aD12sMove.no_Final != "438"){

            // Slot 0 is the stage for the first hit. The other slots stay 0.0 unless the block
            // below fills them.
            tRank1_to_0[0] = makeRank_between6.inDamageCalculate(tRankTemp, 0.0, aD12sMove.critical, false)

            //連続の物理技では、被弾ごとのランク変化を1発目以降に反映
            if(aD12sMove.pSS == ePSS.PHYSICAL && aD12sMove.time != eMoveTime.ONE){
                if(checkStamina.get(aDp, aDp.defMyOrVs())){
                    // Each later hit adds i stages to slot 0; for example, slot 3 passes
                    // tRank1_to_0[0] with offset 3.0. If both checks would pass, stamina takes
                    // precedence.
                    for (i in 1 until 10) { tRank1_to_0[i] = makeRank_between6.inDamageCalculate(tRank1_to_0[0], i.toDouble(), aD12sMove.critical, false) }
                } else if(checkWeakArmor.get(aDp, aDp.defMyOrVs())){
                    // Weak armor lowers the stage by i for each hit instead.
                    for (i in 1 until 10) { tRank1_to_0[i] = makeRank_between6.inDamageCalculate(tRank1_to_0[0], -i.toDouble(), aD12sMove.critical, false) }
                }
            }

            // 小数点以下切り捨て
            for(i in 0 until 10){ tRankAsk[i] = floor(tRankAsk[i] * makeRank_to_value.rank_to_Value(tRank1_to_0[i])) }
        }

        //砂嵐・岩の補正(6144/4096)
        if(aD12sChain.sandStormRock_Boolean){ for(i in 0 until 10){ tRankAsk[i] = (round.make(eRound.GOSYA_GOTYOUNYUU, tRankAsk[i].toInt(), 6144)).toDouble() }}
        // The chain defense modifier is applied after the sandstorm step, and each value is then
        // floored at 1.
        for(i in 0 until 10){ tRankAsk[i] = (round.make(eRound.GOSYA_GOTYOUNYUU, tRankAsk[i].toInt(), aD12sChain.def.toInt())).toDouble() }
        for(i in 0 until 10){ if(tRankAsk[i] < 1.0){ tRankAsk[i] = 1.0 } }

        // The raw stat, ten stages and ten final values are returned, with the stages and values
        // in matching slots.
        return Triple(tStartAsk, tRank1_to_0, tRankAsk)
    }

}
