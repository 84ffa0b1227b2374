/*
 * Finds which of the A to S stats is highest for one side of a DamageParameter and maps that stat
 * to a matching eUseAbil address. getInt compares raw stat values. getInt_Rank multiplies each
 * stat by its rank multiplier from MakeRank_to_value, floors the result and then compares. The two
 * get...Changed methods use the rank-adjusted winner and return the address as a string.
 */
package project97.vs.Data

import android.util.Log

import kotlin.math.floor

import project97.vs.Activity.Damage.DamageFunc.MakeRank_to_value
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.eMyOrVs

class MakeHighestStatus {

    /**
     * Converter that getInt_Rank uses to turn each stat's rank into a multiplier.
     */
    var makeRank_to_value = MakeRank_to_value()

    fun Log(aText: String) {
        Log.d("D97D", "【${this.javaClass.simpleName}】:$aText")
    }

    /**
     * Seeds with A, then checks every index from B.no to S.no and updates only on a strictly
     * greater value, so a tie keeps the earlier stat: with A=100 and C=100, A wins.
     */
    fun getInt(aDp: DamageParameter, aEMyOrVs: eMyOrVs): Int {

        var rankStartNo = eLHABCDS.A.no
        var detectActual: Double = aDp.statusLHABCDSs[aEMyOrVs.no][rankStartNo].toDouble()

        for (i in (eLHABCDS.B.no)..eLHABCDS.S.no) {
            if (detectActual < aDp.statusLHABCDSs[aEMyOrVs.no][i]) {
                rankStartNo = i
                detectActual = aDp.statusLHABCDSs[aEMyOrVs.no][i].toDouble()
            }
        }

        return rankStartNo
    }

    fun getQuarkDriveChanged(aDp: DamageParameter, aEMyOrVs: eMyOrVs): String {

        val changerString: String

        // Uses the rank-adjusted comparison, not getInt's raw one, so stat boosts can change which
        // address is returned.
        val int_Rank = getInt_Rank(aDp, aEMyOrVs)

        changerString = if (int_Rank == eLHABCDS.A.no) {
            eUseAbil.QUARK_DRIVE_A.adress.toString()
        } else if (int_Rank == eLHABCDS.B.no) {
            eUseAbil.QUARK_DRIVE_B.adress.toString()
        } else if (int_Rank == eLHABCDS.C.no) {
            eUseAbil.QUARK_DRIVE_C.adress.toString()
        } else if (int_Rank == eLHABCDS.D.no) {
            eUseAbil.QUARK_DRIVE_D.adress.toString()
        } else if (int_Rank == eLHABCDS.S.no) {
            eUseAbil.QUARK_DRIVE_S.adress.toString()
        } else {
            eUseAbil.QUARK_DRIVE_A.adress.toString()
        }

        return changerString
    }

    fun getProtosynthesisChanged(aDp: DamageParameter, aEMyOrVs: eMyOrVs): String {

        val changerString: String

        // Same selection as getQuarkDriveChanged, but mapped onto the PROTOSYNTHESIS_* addresses.
        val int_Rank = getInt_Rank(aDp, aEMyOrVs)

        changerString = if (int_Rank == eLHABCDS.A.no) {
            eUseAbil.PROTOSYNTHESIS_A.adress.toString()
        } else if (int_Rank == eLHABCDS.B.no) {
            eUseAbil.PROTOSYNTHESIS_B.adress.toString()
        } else if (int_Rank == eLHABCDS.C.no) {
            eUseAbil.PROTOSYNTHESIS_C.adress.toString()
        } else if (int_Rank == eLHABCDS.D.no) {
            eUseAbil.PROTOSYNTHESIS_D.adress.toString()
        } else if (int_Rank == eLHABCDS.S.no) {
            eUseAbil.PROTOSYNTHESIS_S.adress.toString()
        } else {
            eUseAbil.PROTOSYNTHESIS.adress.toString()
        }

        return changerString
    }

    private fun getInt_Rank(aDp: DamageParameter, aEMyOrVs: eMyOrVs): Int {

        var rank: eLHABCDS

        // Each stat is scaled by its rank multiplier and floored before comparison, so the boosted
        // value decides the winner: 100 with a multiplier of 1.5 counts as 150 and beats a raw
        // 140.
        var detectActual: Double =
            aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.A.no] * makeRank_to_value.rank_to_Value(
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no].toDouble()
            )
        detectActual = floor(detectActual)
        rank = eLHABCDS.A

        var btmp: Double =
            aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.B.no] * makeRank_to_value.rank_to_Value(
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no].toDouble()
            )
        btmp = floor(btmp)
        // The strict < means a tie keeps the stat checked earlier, in the order A, B, C, D, S.
        if (detectActual < btmp) {
            detectActual = btmp
            rank = eLHABCDS.B
        }

        var ctmp: Double =
            aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.C.no] * makeRank_to_value.rank_to_Value(
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no].toDouble()
            )
        ctmp = floor(ctmp)
        if (detectActual < ctmp) {
            detectActual = ctmp
            rank = eLHABCDS.C
        }

        var dtmp: Double =
            aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.D.no] * makeRank_to_value.rank_to_Value(
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no].toDouble()
            )
        dtmp = floor(dtmp)
        if (detectActual < dtmp) {
            detectActual = dtmp
            rank = eLHABCDS.D
        }

        val stmp: Double =
            aDp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.S.no] * makeRank_to_value.rank_to_Value(
                aDp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no].toDouble()
            )
        val scalcstmp: Double = floor(stmp)

        // S is checked last, so detectActual needs no update after this comparison.
        if (detectActual < scalcstmp) {
            rank = eLHABCDS.S
        }

        return rank.no
    }

}
