/*
 * Builds a damage distribution for moves whose damage does not come from the usual attack formula.
 * The single `get` method caps both sides' HP at their maximum and branches on `aMove.no_Final`.
 * It then adds weight to one bucket of a 1000-slot array indexed by damage amount. The `round`,
 * `checkMoldBreaker`, `makeHP_Plus` and `checkDisguise` helpers feed individual branches.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log

import project97.vs.Activity.Damage.Check.CheckDisguise
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.MakeHP_Plus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eRound
import project97.vs.Data.eType

class MakeConstantDamage {

    var round = Round()
    var checkMoldBreaker = CheckMoldBreaker()
    var makeHP_Plus = MakeHP_Plus()
    var checkDisguise = CheckDisguise()


    /**
     * Returns counts per damage value, not probabilities. Most branches put 16.0 on one index, but
     * the level-scaled branch spreads 101 weights of 1.0. Every index used must stay within
     * 0..999.
     */
    fun get(
        aDp: DamageParameter,
        aMove: DamageResult12Move,
        aPLHABCD: DamageResult12PLHABCD, //おやこあい用
        aTime_0_9: Int,
        aGeneration: String
    ): DoubleArray {

//'残りＨＰ（最大ＨＰを上限とする）
        var atkNowHP = aDp.tkAbleSHP[aDp.myOrVs.no]
        // Stored remaining HP can exceed max HP, so it is capped, e.g. 120 with max 100 becomes
        // 100.
        if (atkNowHP > aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no])
            atkNowHP = aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no]

        // 防御側の現在ＨＰ（最大ＨＰを上限とする）
        var nowHP = aPLHABCD.nowHP
        if (nowHP > aPLHABCD.maxHP) nowHP = aPLHABCD.maxHP


        // ダメージ量ごとの出現数
        var damageArray = DoubleArray(1000) { 0.0 }


//    ':技別でダメージ確定
        if (aMove.no_Final == "48" || aMove.no_Final == "233" || aMove.no_Final == "885") {
            // 現在ＨＰの半分
            var half = round.make(eRound.GOSYA_GOTYOUNYUU, nowHP.toInt(), 2048).toInt()
            // On the second hit, when `checkDisguise` holds, the base stays `nowHP`. With ability
            // "151" outside USUM, 1/8 of `nowHP` (rounded down) is subtracted first. Otherwise the
            // second hit uses the HP left after the first half.
            if (aTime_0_9 == 1 && aMove.parentalBond_Boolean) {
                // おやこあいの２発目は１発目の後の残りＨＰから計算
                val secondHalf = if (checkDisguise.get(aDp, aMove)) {
                    val hp = if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "151" &&
                        aGeneration != eGeneration.USUM.string
                    ) nowHP - makeHP_Plus.getHP_1_8_Round_Down(nowHP) else nowHP
                    round.make(eRound.GOSYA_GOTYOUNYUU, hp.toInt(), 2048)
                } else {
                    round.make(eRound.GOSYA_GOTYOUNYUU, (nowHP - half).toInt(), 2048)
                }
                // The second-hit value replaces `half`, so only one bucket is filled.
                half = secondHalf.toInt()
            }
            damageArray[half] += 16.0

        } else if (aMove.no_Final == "141") {
            // 現在ＨＰの３／４（切り捨て）
            var minDamage = Math.floor(nowHP * 3072 / 4096).toInt()
            // Example: `nowHP` 100 gives 75; under protect with `protect_Double` 0.25 it becomes
            // 18 (75 × 0.25 = 18.75, truncated).
            if (aDp.om.protect[aDp.defMyOrVs().no] == true && aMove.protect_Double == 0.25) {
                minDamage = (minDamage * 0.25).toInt()
            }

            damageArray[minDamage] += 16.0

        } else if (aMove.no_Final == "55") {
            damageArray[atkNowHP.toInt()] += 16.0

        } else if (aMove.no_Final == "109" ||
            aMove.no_Final == "136" ||
            aMove.no_Final == "623" ||
            aMove.no_Final == "641") {
            damageArray[0] += 16.0

        } else if (aMove.no_Final == "137") {
            // 攻撃側の残りＨＰとの差（１回目のみ）
            var fixedDamage: Int = 0
            // Damage is nonzero only on the first hit when the attacker has less HP, e.g. attacker
            // 30 and defender 100 gives 70; otherwise it stays 0.
            if (atkNowHP < nowHP &&
                aTime_0_9 == 0) fixedDamage = (nowHP - atkNowHP).toInt()


            damageArray[fixedDamage] += 16.0

        } else if (aMove.no_Final == "275" || aMove.no_Final == "307" || aMove.no_Final == "358" || aMove.no_Final == "473") {
            // 一撃必殺：無効なら０、そうでなければ現在ＨＰ
            var fixedDamage: Int = 0

            // The checks run in order and the first match gives 0. Ability "42" blocks only when
            // `checkMoldBreaker` is false and neutralizing gas is off.
            if (!checkMoldBreaker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aMove.no_Final.toInt()) &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "42" &&
                !aDp.neutralizingGasFlag) {
                fixedDamage = 0
            } else if (aMove.no_Final == "307" &&
                (aDp.type_1_2_Finals[aDp.defMyOrVs().no][0] == eType.ICE ||
                        aDp.type_1_2_Finals[aDp.defMyOrVs().no][1] == eType.ICE ||
                        aDp.terastal[aDp.defMyOrVs().no] == eType.ICE)) {
                fixedDamage = 0
            } else if (aMove.no_Final == "275" &&
                aDp.groundTouchFlag[aDp.defMyOrVs().no] == false) {
                fixedDamage = 0
            } else {
                fixedDamage = nowHP.toInt()
            }

            damageArray[fixedDamage] += 16.0

        } else if (aMove.no_Final == "209") {
            // レベルの５０％～１５０％を１ずつ加算
            for (percent in 50..150) {
                // Example: level 50 yields 25 at 50% up to 75 at 150%; results below 1 are raised
                // to 1.
                var levelDamage = (aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.L_AFTER_MODE.no] * percent / 100).toInt()
                if (levelDamage < 1) levelDamage = 1
                damageArray[levelDamage] += 1.0
            }

        } else if (aMove.no_Final == "310") {
            damageArray[20] += 16.0


        } else if (aMove.no_Final == "344" || aMove.no_Final == "432") {
            // レベルと同じダメージ
            damageArray[aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.L_AFTER_MODE.no].toInt()] += 16.0

        } else if (aMove.no_Final == "671") {
            damageArray[40] += 16.0


        } else {
            // Any move number not listed above lands in bucket 0.
            damageArray[0] += 16.0
        }


    return damageArray

    }


    /**
     * Debug helper that tags output "D97D" and prefixes the class's simple name.
     */
    fun Log(aText: String){
        Log.d("D97D","【${this.javaClass.simpleName}】:${aText}")
    }
}
