/*
 * Turns the side given by aEMyOrVs into a copy of the opposing side. It overwrites that side's dex
 * and registration fields, stat ranks and effective types with the opponent's, while keeping its
 * own names, level, item, HP values and the other excluded fields. It then recomputes the four
 * move powers through MakeMovePow. Every write goes into the lists of the DamageParameter passed
 * in, which is also returned. Order matters, because the move registration must be copied before
 * initPow1_4 reads it.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class MakeUse_Transform {
    var makeMovePow: MakeMovePow = MakeMovePow()
    fun makeTransform(aG: Globals, aDp: DamageParameter, aEMyOrVs: eMyOrVs): DamageParameter {
        var transformedSide: eMyOrVs
        // The source is always the other side, so MY copies from VS and VS copies from MY.
        if (aEMyOrVs == eMyOrVs.VS) transformedSide = eMyOrVs.MY else transformedSide = eMyOrVs.VS


        //相手の図鑑データをコピー(名前・メガ・HP・タイプは除く)
        ePokeDex.values().forEach {
            // The value is read before the filter, so the !! throws if the source side lacks an
            // entry for any dex key, even one that is skipped.
            var temp: String = aDp.pokeDexs.get(transformedSide.no).get(it.no)!!
            if (it != ePokeDex.JAPANESE1 && it != ePokeDex.JAPANESE2 &&
                it != ePokeDex.ENGLISH1 && it != ePokeDex.ENGLISH2 &&
                it != ePokeDex.MEGA && it != ePokeDex.HP &&
                it != ePokeDex.TYPE1 && it != ePokeDex.TYPE2
            ) {
                aDp.pokeDexs.get(aEMyOrVs.no).set(it.no, temp)
            }
        }

        //相手の登録データをコピー(名前・レベル・持ち物・HPの個体値と努力値などは除く)
        ePokeRegi.values().forEach {
            var temp: String = aDp.pokeRegis.get(transformedSide.no).get(it.no)!!
            if (it != ePokeRegi.JAPANESE1 && it != ePokeRegi.JAPANESE2 &&
                it != ePokeRegi.ENGLISH1 && it != ePokeRegi.ENGLISH2 &&
                it != ePokeRegi.POKEDEX_ADRESS &&
                it != ePokeRegi.LEVEL && it != ePokeRegi.GEN &&
                it != ePokeRegi.ITEM && it != ePokeRegi.CIRCLE &&
                it != ePokeRegi.IV_HP && it != ePokeRegi.EV_HP
            ) {
                aDp.pokeRegis.get(aEMyOrVs.no).set(it.no, temp)
            }
        }
        //ランク補正
        for (i in eLHABCDS.A.no..eLHABCDS.S.no) {
            var temp: Double = aDp.rankDoubles.get(transformedSide.no).get(i)
            aDp.rankDoubles.get(aEMyOrVs.no).set(i, temp)
        }
        //タイプ変更
        if (aDp.om.type_1_2_Changes[transformedSide.no][0] != eType.NONE) {
            aDp.om.type_1_2_Changes[aEMyOrVs.no][0] =
                aDp.om.type_1_2_Changes[transformedSide.no][0]
            aDp.om.type_1_2_Changes[aEMyOrVs.no][1] =
                aDp.om.type_1_2_Changes[transformedSide.no][1]

        } else {
            var s1: String = aDp.pokeDexs.get(transformedSide.no).get(ePokeDex.TYPE1.no)
            var s2: String = aDp.pokeDexs.get(transformedSide.no).get(ePokeDex.TYPE2.no)
            // Each dex type string is matched against eType.noString, and a slot with no match
            // keeps its previous value.
            eType.values().forEach {
                if (s1 == it.noString) aDp.om.type_1_2_Changes[aEMyOrVs.no][0] = it
                if (s2 == it.noString) aDp.om.type_1_2_Changes[aEMyOrVs.no][1] = it
            }
        }
        // These two flags are indexed by aDp.myOrVs rather than aEMyOrVs, so they land on
        // whichever side the parameter itself marks.
        aDp.om.trick_or_treat.set(aDp.myOrVs.no, aDp.om.trick_or_treat[transformedSide.no])
        aDp.om.forests_curse.set(aDp.myOrVs.no, aDp.om.forests_curse[transformedSide.no])


        //コピーした技の威力を計算し直す
        aDp.tkAbleMovePows[aEMyOrVs.no][0] =
            makeMovePow.initPow1_4(
                aG,
                aDp,
                aDp.pokeRegis.get(aEMyOrVs.no).get(ePokeRegi.MOVE00.no)
            )
        aDp.tkAbleMovePows[aEMyOrVs.no][1] =
            makeMovePow.initPow1_4(
                aG,
                aDp,
                aDp.pokeRegis.get(aEMyOrVs.no)!!.get(ePokeRegi.MOVE01.no)
            )

        aDp.tkAbleMovePows[aEMyOrVs.no][2] =
            makeMovePow.initPow1_4(
                aG,
                aDp,
                aDp.pokeRegis.get(aEMyOrVs.no)!!.get(ePokeRegi.MOVE02.no)
            )

        aDp.tkAbleMovePows[aEMyOrVs.no][3] =
            makeMovePow.initPow1_4(
                aG,
                aDp,
                aDp.pokeRegis.get(aEMyOrVs.no)!!.get(ePokeRegi.MOVE03.no)
            )

        return aDp
    }

}
