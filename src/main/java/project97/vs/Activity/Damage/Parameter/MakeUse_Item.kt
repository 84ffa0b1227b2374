/*
 * Applies the effect of one held item to a DamageParameter for the side given by aEMyOrVs. The
 * method reads that side's item and ability from pokeRegis and finds the matching eUseItem by
 * address. Items that stay held change the state and return at once. Consumed items and berries
 * apply their effect and then fall through to clear the item slot. Stage changes go through
 * makeRank_between6, HP changes through makeHP_Plus, and ability switches through
 * makeHighestStatus. The object passed in is changed in place and also returned.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.Check.CheckRipen
import project97.vs.Activity.Damage.DamageFunc.MakeRank_between6
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.Enum.eUseItem
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS

class MakeUse_Item {

    var makeHP_Plus = MakeHP_Plus()
    var makeRank_between6 = MakeRank_between6()
    var makeHighestStatus = MakeHighestStatus()
    var checkRipen = CheckRipen()

    // aNo : 0 = 持ち物を使うボタン、eUseMove.TEATIME.adress / eUseMove.STUFF_CHEEKS.adress = わざで持っているきのみを食べる
    fun useItem_UpdateDp(aDp: DamageParameter, aNo: Int, aEMyOrVs: eMyOrVs): DamageParameter {
        // the opposing side of aEMyOrVs
        var eVs: eMyOrVs = eMyOrVs.VS
        // dp is the same reference as aDp, so every write below changes the caller's object.
        val dp: DamageParameter = aDp
        // eVs is always the side opposite aEMyOrVs. It is used only by items that hurt the
        // opponent, such as ROCKY_HELMET, JABOCA_BERRY and ROWAP_BERRY.
        if(aEMyOrVs == eMyOrVs.VS) {
            eVs = eMyOrVs.MY
        }
        // The item is stored as a string, and toInt throws NumberFormatException if the slot is
        // not numeric.
        val itemNoInt = dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no].toInt()
        val abilNo = dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]

        // 使う道具でなければ何もしない、わざで食べるのはきのみだけ
        val useItem = eUseItem.entries.firstOrNull { it.adress == itemNoInt } ?: return dp
        // When a move eats the item (aNo is nonzero), only entries with berryFlag go on; any other
        // item returns dp unchanged and is not cleared.
        if (aNo != 0 && !useItem.berryFlag) return dp
        // じゅくせいならきのみのランク上昇2倍
        val berryRank = if (checkRipen.get(dp, aEMyOrVs)) 2.0 else 1.0

        // Each branch under "持ち続ける道具" returns early, so the item slot is never cleared for them.
        // The other branches fall through to the clear below. berryRank is 2.0 under ripen, so
        // LIECHI_BERRY then passes +2 for A instead of +1.
        when (useItem) {
            // 持ち続ける道具
            eUseItem.FLAME -> { dp.om.statusAliment[aEMyOrVs.no] = eStatusAilment.BURN; return dp }
            eUseItem.TOXIC_ORB -> { dp.om.statusAliment[aEMyOrVs.no] = eStatusAilment.POISON; return dp }
            // The holder's current HP is replaced by getHP_LEFTOVERS, given its max HP (H) and its
            // current HP.
            eUseItem.LEFTOVERS -> { dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_LEFTOVERS(dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no], dp.tkAbleSHP[aEMyOrVs.no]); return dp }
            // The damage comes from the opponent's own max HP, not the holder's. The reduced HP is
            // passed through upper1 before it is stored.
            eUseItem.ROCKY_HELMET -> { dp.tkAbleSHP[eVs.no] = makeHP_Plus.upper1(dp.tkAbleSHP[eVs.no] - makeHP_Plus.getHP_1_6_Round_Down(dp.statusLHABCDSs[eVs.no][eLHABCDS.H.no])); return dp }
            // Each METRONOME step writes the address of the next step back into the item slot, in
            // the cycle 10→12→14→16→18→20→10. The next call therefore finds the next entry, and
            // the item is never consumed.
            eUseItem.METRONOME_10 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_12.adress.toString(); return dp }
            eUseItem.METRONOME_12 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_14.adress.toString(); return dp }
            eUseItem.METRONOME_14 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_16.adress.toString(); return dp }
            eUseItem.METRONOME_16 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_18.adress.toString(); return dp }
            eUseItem.METRONOME_18 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_20.adress.toString(); return dp }
            eUseItem.METRONOME_20 -> { dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = eUseItem.METRONOME_10.adress.toString(); return dp }

            // 使ったら無くなる道具
            eUseItem.THROAT_SPRAY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no], 1.0)
            // BLUNDER_POLICY adds 2 stages to S. THROAT_SPRAY above adds 1 to C.
            eUseItem.BLUNDER_POLICY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no], 2.0)
            // Both A and C rise by 2 stages. Each is combined with its current stage separately
            // through makeRank_between6.
            eUseItem.WEAKNESS_POLICY -> {
                dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no], 2.0)
                dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no], 2.0)
            }
            eUseItem.ADRENALINE -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no], 1.0)
            eUseItem.ELECTRIC_SEED, eUseItem.GRASSY_SEED -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no], 1.0)
            eUseItem.PSYCHIC_SEED, eUseItem.MISTY_SEED, eUseItem.LUMINOUS_MOSS -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no], 1.0)
            eUseItem.SNOWBALL, eUseItem.CELL_BATTERY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no], 1.0)
            eUseItem.ABSORB -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no], 1.0)
            // The ability slot is rewritten only when the ability is QUARK_DRIVE or
            // PROTOSYNTHESIS. With any other ability nothing changes, but the item is still
            // cleared below.
            eUseItem.BOOSTER_ENERGY -> {
                if (abilNo == eUseAbil.QUARK_DRIVE.adress.toString()) {
                    dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dp, aEMyOrVs)
                } else if (abilNo == eUseAbil.PROTOSYNTHESIS.adress.toString()) {
                    dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dp, aEMyOrVs)
                }
            }

            // きのみ
            eUseItem.LIECHI_BERRY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no], berryRank)
            // Every berry stage boost uses berryRank, so ripen doubles it. For example,
            // SALAC_BERRY adds 2 to S instead of 1.
            eUseItem.GANLON_BERRY, eUseItem.KEE_BERRY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no], berryRank)
            eUseItem.PETAYA_BERRY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no], berryRank)
            eUseItem.APICOT_BERRY, eUseItem.MARANGA_BERRY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no], berryRank)
            eUseItem.SALAC_BERRY -> dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no], berryRank)
            // 攻撃してきた相手にダメージ（わざで食べた時は相手がいないので効果なし）
            eUseItem.JABOCA_BERRY, eUseItem.ROWAP_BERRY -> if (aNo == 0) {
                // This runs only on the button path (aNo == 0). Eaten by a move, these berries
                // have no effect but are still removed by the clear below.
                dp.tkAbleSHP[eVs.no] = makeHP_Plus.getHP_AfterDamageBerry(dp.tkAbleSHP[eVs.no], dp.statusLHABCDSs[eVs.no][eLHABCDS.H.no], abilNo)
            }
            // abilNo is passed so that getHP_SitrusBerry and getHP_Restore_1_3 receive the
            // holder's ability along with max HP and current HP.
            eUseItem.SITRUS_BERRY -> dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_SitrusBerry(dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no], abilNo, dp.tkAbleSHP[aEMyOrVs.no])
            eUseItem.FIGY_BERRY, eUseItem.IAPAPA_BERRY, eUseItem.MAGO_BERRY, eUseItem.WIKI_BERRY, eUseItem.AGUAV_BERRY ->
                dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_Restore_1_3(dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no], abilNo, dp.tkAbleSHP[aEMyOrVs.no])
        }
        // This is reached only by consumed items and berries. It marks the slot as empty with "0".
        dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = "0"

        return dp
    }
}
