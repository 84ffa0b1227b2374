/*
 * Computes a side's HP after a heal or a residual HP loss, and the raw damage that entry hazards
 * deal to that side. Heal methods add a fraction of max HP and cap the total at 999 through
 * under999. Loss methods subtract a fraction and never return less than 1 through upper1. The
 * hazard methods read DamageParameter arrays indexed by eMyOrVs.no and return 0.0 as soon as any
 * exempting check passes. They return a damage amount, not a new HP value. The fractions come from
 * the shared getHP_1_N helpers, so rounding is applied the same way everywhere.
 */
package project97.vs.Activity.Damage.Parameter

import android.util.Log
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMagicGuard
import project97.vs.Activity.Damage.DamageFunc.MakeEffective
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eRound
import project97.vs.Data.eType
import kotlin.math.ceil
import kotlin.math.floor

class MakeHP_Plus {
    /**
     * Used only by getHP_2732_4096_PokeRound.
     */
    var round: Round = Round()

    var checkKlutz = CheckKlutz()
    var checkMagicGuard = CheckMagicGuard()

    var makeEffective = MakeEffective()

    // 回復 /////////////////////////////////////////////////////////////////////////////////////////

    fun getHP_LEFTOVERS(aMaxHP: Double, aPlusNowHP: Double): Double {
        // Example: max 200 and current 150 give floor(200/16) = 12, so the result is 162.
        return under999(aPlusNowHP + getHP_1_16_Round_Down(aMaxHP))
    }

    fun getHP_PoisonHeal(aMaxHP: Double, aPlusNowHP: Double): Double {
        return under999(aPlusNowHP + getHP_1_8_Round_Down(aMaxHP))
    }

    fun getHP_SitrusBerry(aMaxHP: Double, aAbilNo: String, aPlusNowHP: Double): Double {
        if (aAbilNo == "251") {
            // 特性No"251"なら回復量2倍
            return under999(aPlusNowHP + getHP_1_4_Round_Down(aMaxHP) * 2)
        }
        return under999(aPlusNowHP + getHP_1_4_Round_Down(aMaxHP))
    }

    fun getHP_Restore_1_3(aMaxHP: Double, aAbilNo: String, aPlusNowHP: Double): Double {
        if (aAbilNo == "251") {
            // 特性No"251"なら回復量2倍
            return under999(aPlusNowHP + getHP_1_3_Round_Down(aMaxHP) * 2)
        }
        return under999(aPlusNowHP + getHP_1_3_Round_Down(aMaxHP))
    }

    fun getHP_Recover(aMaxHP: Double, aPlusNowHP: Double): Double {
        // The half is rounded up here, unlike the other heal fractions: a max of 201 heals 101.
        return under999(aPlusNowHP + getHP_1_2_Round_Up(aMaxHP))
    }


    fun getHP_MorningSun_2732_4096(aMaxHP: Double, aPlusNowHP: Double): Double {
        return under999(aPlusNowHP + getHP_2732_4096_PokeRound(aMaxHP))
    }

    // 減少 /////////////////////////////////////////////////////////////////////////////////////////

    // 状態異常
    fun getHP_Burn(aMaxHP: Double, aPlusNowHP: Double): Double {
        // A max HP below 16 makes the loss floor to 0, so HP stays the same; upper1 means this
        // loss never brings HP down to 0.
        return upper1(aPlusNowHP - getHP_1_16_Round_Down(aMaxHP))
    }

    // 道具
    fun getHP_AfterLife_Orb(aNowHP: Double, aMaxHP: Double): Double {
        return upper1(aNowHP - getHP_1_10_Round_Down(aMaxHP))
    }

    // 特性
    fun getHP_AfterRoughSkin(aNowHP: Double, aMaxHP: Double): Double {
        // さめはだ、てつのトゲ
        return upper1(aNowHP - getHP_1_8_Round_Down(aMaxHP))
    }

    fun getHP_AfterDamageBerry(aNowHP: Double, aMaxHP: Double, aAbilNo: String): Double {
        // The doubling comes from subtracting 1/4 instead of 1/8, which is not always exactly
        // twice the rounded 1/8: a max of 15 loses 3 rather than 1 × 2.
        if (aAbilNo == "251") {
            // 特性No"251"なら減少量2倍
            return upper1(aNowHP - getHP_1_4_Round_Down(aMaxHP))
        }
        return upper1(aNowHP - getHP_1_8_Round_Down(aMaxHP))
    }

    fun getHP_G_MAX_WILDFIRE(aNowHP: Double, aMaxHP: Double): Double {
        return upper1(aNowHP - getHP_1_6_Round_Down(aMaxHP))
    }

    fun getHP_AfterMath(aNowHP: Double, aMaxHP: Double): Double {
        return upper1(aNowHP - getHP_1_4_Round_Down(aMaxHP))
    }

    // わざ
    fun getHP_SteelBeam(aNowHP: Double, aMaxHP: Double): Double {
        // The amount is rounded up, while getHP_BellyDrum rounds down: a max of 201 costs 101 here
        // and 100 there.
        return upper1(aNowHP - getHP_1_2_Round_Up(aMaxHP))
    }

    fun getHP_BellyDrum(aNowHP: Double, aMaxHP: Double): Double {
        return upper1(aNowHP - getHP_1_2_Round_Down(aMaxHP))
    }


    fun getHP_2732_4096_PokeRound(aHP: Double): Double {
        // Max HP is truncated to Int and passed to round.make together with the mode and 2732; the
        // value it returns is used directly as the heal amount.
        return round.make(eRound.GOSYA_GOTYOUNYUU, aHP.toInt(), 2732)
    }

    fun getHP_1_2_Round_Up(aHP: Double): Double {
        return ceil((aHP / 2))
    }

    fun getHP_1_2_Round_Down(aHP: Double): Double {
        return floor((aHP / 2))
    }

    fun getHP_1_3_Round_Down(aHP: Double): Double {
        return floor((aHP / 3))
    }

    fun getHP_1_4_Round_Down(aHP: Double): Double {
        return floor((aHP / 4))
    }

    fun getHP_1_6_Round_Down(aHP: Double): Double {
        return floor((aHP / 6))
    }

    fun getHP_1_8_Round_Down(aHP: Double): Double {
        return floor((aHP / 8))
    }

    fun getHP_1_10_Round_Down(aHP: Double): Double {
        return floor((aHP / 10))
    }

    fun getHP_1_16_Round_Down(aHP: Double): Double {
        return floor((aHP / 16))
    }

    // スパイク
    fun getSpikesDamage(aDp: DamageParameter, aEMyOrVs: eMyOrVs) : Double {
        // The checks run in order: no spikes, not grounded, exempting item, then magic guard. The
        // first one that holds returns 0.0.
        if(aDp.hm.spikes[aEMyOrVs.no] == eSpikes.NONE){return 0.0}
        // A null flag counts as not grounded.
        if(aDp.groundTouchFlag[aEMyOrVs.no] != true){return 0.0}
        // 被ダメ側
        if ((aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "175")
            && !checkKlutz.get(aDp, aEMyOrVs)
        ) {
            // Item "175" prevents the damage only while checkKlutz returns false for this side.
            return 0.0
        }
        // マジックガード
        if (checkMagicGuard.get(aDp, aEMyOrVs)) {
            return 0.0
        }

        var rtn = 0.0
        // Layers X1, X2 and X3 take 1/8, 1/6 and 1/4 of H, each rounded down. Any other non-NONE
        // value leaves the damage at 0.0.
        if (aDp.hm.spikes[aEMyOrVs.no] == eSpikes.X1) { rtn = getHP_1_8_Round_Down(aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no])}
        else if (aDp.hm.spikes[aEMyOrVs.no] == eSpikes.X2) { rtn = getHP_1_6_Round_Down(aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no])}
        else if (aDp.hm.spikes[aEMyOrVs.no] == eSpikes.X3) { rtn = getHP_1_4_Round_Down(aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no])}

        // Example: H of 300 with X2 gives 50, and 100 when the dynamax flag is true.
        if(aDp.dynamaxFlag[aEMyOrVs.no] == true){rtn = rtn * 2}
        return rtn
    }

    // ステルスロック
    // このEMyOrVsは、ステルスロックを撃たれた側
    fun getStealthRockDamage(aDp: DamageParameter, aEMyOrVs: eMyOrVs) : Double {
        if (aDp.hm.stealth_rock[aDp.defMyOrVs().no] != true) {
            return 0.0
        }
        // 被ダメ側
        if ((aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "175")
            && !checkKlutz.get(aDp, aEMyOrVs)
        ) {
            return 0.0
        }
        // マジックガード
        if (checkMagicGuard.get(aDp, aEMyOrVs)) {
            return 0.0
        }

        // タイプ相性
        val rtn = getHP_1_8_Round_Down(aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no]) * makeEffective.cauculateEffective(aDp,
            eType.ROCK, 140, 0, true)

        // The 1/8 share is multiplied by the rock effectiveness from makeEffective and then
        // floored: H 201 gives 25, which becomes 50 at 2× and 12 at 0.5× (12.5 floored).
        return floor(rtn)
    }
    // メタルサージ
    fun getSteelSurgeDamage(aDp: DamageParameter, aEMyOrVs: eMyOrVs) : Double {
        if (aDp.hm.steelsurge[aDp.defMyOrVs().no] != true) {
            return 0.0
        }
        // 被ダメ側
        if ((aDp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "175")
            && !checkKlutz.get(aDp, aEMyOrVs)
        ) {
            return 0.0
        }
        // マジックガード
        if (checkMagicGuard.get(aDp, aEMyOrVs)) {
            return 0.0
        }

        // タイプ相性
        val rtn = getHP_1_8_Round_Down(aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no]) * makeEffective.cauculateEffective(aDp, eType.STEEL, 200, 0, true)

        // Same steps as getStealthRockDamage, but effectiveness is computed for the STEEL type.
        return floor(rtn)
    }


    // 共通処理 /////////////////////////////////////////////////////////////////////////////////////

    fun inversionMyOrVs(aEMyOrVs: eMyOrVs): eMyOrVs {
        if (aEMyOrVs == eMyOrVs.MY) {
            return eMyOrVs.VS
        }
        return eMyOrVs.MY
    }


    // LogCat出力用
    fun Log(aText: String) {
        Log.d("D97D", javaClass.getSimpleName() + ":" + aText)
    }

    // 下限１
    fun upper1(aHP: Double) : Double {
        // Any value below 1, including negative results, becomes 1.0.
        if (aHP < 1) {return 1.0}
        else { return aHP }
    }

    // 上限９９９
    fun under999(aHP: Double) : Double {
        if (aHP > 999) {return 999.0}
        else { return aHP }
    }

}
