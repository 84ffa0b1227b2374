/*
 * Turns one of an attacker's twelve move slots into the values and flags a damage calculation
 * reads. set looks up the slot's move number, then rewrites that number, its type, its category
 * and its power in a fixed order: type adjusters, Z and dynamax conversion, target and hit count,
 * power changes and number swaps, then the derived flags. Each step reads what earlier steps
 * wrote, so moving a step changes the results. Power goes into aDp.tkAbleMovePows only while that
 * slot's input flag is false, which keeps values the user typed. set never resets fields to their
 * defaults, so reusing an instance can carry flags such as zMove_Boolean or multi over from an
 * earlier call.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log
import project97.vs.Activity.Damage.Check.CheckFirst
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUpDown
import project97.vs.Activity.Damage.Parameter.MakeMovePow
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eType

/**
 * Results live in public mutable fields whose initial values stand when a step does not apply,
 * e.g. STAB_Int 4096 and effective 1.0.
 */
class DamageResult12Move {
    var no_Init: String = "0"
    var no_Final: String = "0"
    /**
     * Under wonder_room, PHYSICAL and SPECIAL are swapped for the defender's side, and any other
     * value such as STATUS passes through unchanged. It reads pSS, so it gives the final answer
     * only after set has run.
     */
    var pSS: ePSS = ePSS.PHYSICAL; fun defenderPSS(aDp: DamageParameter): ePSS {
        if (aDp.om.wonder_room) {
            if (pSS == ePSS.PHYSICAL) return ePSS.SPECIAL
            if (pSS == ePSS.SPECIAL) return ePSS.PHYSICAL
        }
        return pSS
    }
    var type: eType = eType.NONE
    var time: eMoveTime = eMoveTime.ONE
    var effective: Double = 1.0
    var foulPlayFlag: Boolean = false
    var psyshockFlag: Boolean = false
    var bodyPressFlag: Boolean = false
    var weather_eUpDown: eUpDown = eUpDown.NONE
    var direct: Boolean = false
    var random_Boolean: Boolean = true
    var STAB_Int: Int = 4096
    var protect_Double: Double = 1.0
    var first: Boolean = false
    var multi: Boolean = false
    var parentalBond_Boolean: Boolean = false
    var critical: Boolean = false
    var glaveRushFlag: Boolean = false
    var skin: Boolean = false
    var burn_Boolean: Boolean = false
    var zMove_Boolean: Boolean = false
    /**
     * Maps slot index 0..11 to the pokeRegis column holding that move; any other index throws.
     */
    val moveArray = arrayListOf(
            ePokeRegi.MOVE00.no, ePokeRegi.MOVE01.no, ePokeRegi.MOVE02.no, ePokeRegi.MOVE03.no,
            ePokeRegi.MOVE04.no, ePokeRegi.MOVE05.no, ePokeRegi.MOVE06.no, ePokeRegi.MOVE07.no,
            ePokeRegi.MOVE08.no, ePokeRegi.MOVE09.no, ePokeRegi.MOVE10.no, ePokeRegi.MOVE11.no,
    )

    var makeMovePow: MakeMovePow = MakeMovePow()
    var func: DamageResult12MoveFunc = DamageResult12MoveFunc()
    var checkKlutz: CheckKlutz = CheckKlutz()
    var checkFirst: CheckFirst = CheckFirst()

    fun set(
            aG: Globals,
            aDp: DamageParameter,
            aNo_0_11: Int
    ) {

        // no_Init keeps the registered number, because makeZMove, makeDynamaxMove, checkFirst and
        // getEffective take both the original and the rewritten number.
        no_Init = aDp.pokeRegis[aDp.myOrVs.no][moveArray[aNo_0_11]]
        no_Final = no_Init

        // Conversion runs before the category and type lookups so both use the converted number.
        no_Final = func.makeNaturePower(aDp, no_Final)

        pSS = aG.getMovePSS(no_Final.toInt())
        type = aG.getMoveType(no_Final.toInt())
        // Each adjuster takes the running type and returns it, so a later adjuster can override an
        // earlier one and the order decides which wins.
        type = func.makeWeatherBall_Type(aDp, no_Final, type)
        type = func.makeMultiAttack_Type(aDp, no_Final, type)
        type = func.makeJudgment_Type(aDp, no_Final, type)
        type = func.makeIvyCudgel_Type(aDp, no_Final, type)
        type = func.makeTechnoBlast_Type(aDp, no_Final, type)
        type = func.makeAuraWheel_Type(aDp, no_Final, type)
        type = func.makeRaging_Bull_Type(aDp, no_Final, type)
        type = func.makeTerrainPulse_Type(aDp, no_Final, type)
        type = func.makeRevelationDance_Type(aDp, no_Final, type)
        type = func.makeNaturalGift_Type(aG, aDp, no_Final, type)
        // For these two numbers a non-NONE terastal type replaces whatever the adjuster chain
        // produced.
        if ((no_Final == "873") || (no_Final == "976")) {
            if (aDp.terastal[aDp.myOrVs.no] != eType.NONE) {
                type = aDp.terastal[aDp.myOrVs.no]
            }
        }
        if (no_Final == "903") no_Final = makePopulationBomb(no_Final, aDp)

        // Power is derived from the number as it stands here, before Z or dynamax conversion;
        // indices 0 to 3 of the row are written below, so each row needs at least four entries.
        if (aDp.tkAbleMove_InputFlags[aDp.myOrVs.no][aNo_0_11] == false) {
            aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11] = makeMovePow.initPow1_4(aG, aDp, no_Final)
        }

        if (aDp.zMoveFlag) {
            // Gets the slot's current power at index 0; with an untyped slot the returned power
            // replaces index 0 and indices 1 to 3 are zeroed.
            val (tNo_Final, tPow, tType) = func.makeZMove(
                    aDp,
                    no_Init,
                    no_Final,
                    aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0],
                    pSS,
                    type
            )

            no_Final = tNo_Final
            type = tType
            // zMove_Boolean is set only if the converted number passes checkZMove, and nothing in
            // set clears it.
            if (aG.checkZMove(no_Final)) zMove_Boolean = true

            if (aDp.tkAbleMove_InputFlags[aDp.myOrVs.no][aNo_0_11] == false) {
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0] = tPow
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][1] = 0.0
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][2] = 0.0
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][3] = 0.0
            }
        }

        // Runs after the Z step so it can see the converted number and zMove_Boolean.
        val (tTypeZi, tSkin) = func.makeSkin_ion_Deluge_Type(aDp, no_Final, type, zMove_Boolean)
        type = tTypeZi
        skin = tSkin


        // Dynamax clears direct, multi and first; direct then stays false, since the later
        // getMoveDirect call is skipped while dynamaxed.
        if (aDp.dynamaxFlag[aDp.myOrVs.no] == true) {

            val (tNo_Final, tPow) = func.makeDynamaxMove(
                    aDp,
                    no_Init,
                    no_Final,
                    aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0],
                    pSS,
                    type)

            no_Final = tNo_Final
            direct = false
            multi = false
            first = false
            if (no_Final == "755") {
                type = eType.NORMAL
                pSS = ePSS.STATUS
            }

            if (aDp.tkAbleMove_InputFlags[aDp.myOrVs.no][aNo_0_11] == false) {
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0] = tPow
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][1] = 0.0
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][2] = 0.0
                aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][3] = 0.0
            }

        }

        // These checks run in sequence, and the two below can set multi even when the dynamax or Z
        // conditions here fail.
        if (
                (aDp.dynamaxFlag[aDp.myOrVs.no] == false)
                && (zMove_Boolean == false)
                && (aDp.doubleBattle && aG.getMulti(no_Final))
        ) multi = true

        if ((aDp.doubleBattle) && (aDp.terrain == eTerrain.PSYCHIC_TERRAIN) && (no_Final == "846")) {
            if (aDp.groundTouchFlag[aDp.myOrVs.no] == true) {
                multi = true
            }
        }

        if ((no_Final == "968") && (aDp.terastal[aDp.myOrVs.no] == eType.STELLAR)) {
            type = aDp.terastal[aDp.myOrVs.no]
            if (aDp.doubleBattle) multi = true
        }

        // Hit count is read only after every multi rule has run.
        time = func.getTime(aDp, multi, zMove_Boolean, aDp.dynamaxFlag[aDp.myOrVs.no], no_Final)

        // makePowChange sees the number before the swaps below. With a typed power all of these
        // swaps are skipped, so no_Final keeps the unswapped number.
        if (aDp.tkAbleMove_InputFlags[aDp.myOrVs.no][aNo_0_11] == false) {

            aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0] = func.makePowChange(
                    aG,
                    aDp,
                    no_Final,
                    aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0]
            )

            if ((no_Final == "129") && (aDp.om.statusAliment[aDp.myOrVs.no] != eStatusAilment.NONE)) {
                no_Final = "727"
            }
            if ((no_Final == "637") && (aDp.om.statusAliment[aDp.defMyOrVs().no] == eStatusAilment.SLEEP)) {
                no_Final = "733"
            }
            if ((no_Final == "148") && (aDp.om.statusAliment[aDp.defMyOrVs().no] == eStatusAilment.PARALYSIS)) {
                no_Final = "731"
            }
            if ((no_Final == "320") && (aDp.om.statusAliment[aDp.defMyOrVs().no] != eStatusAilment.NONE)) {
                no_Final = "732"
            }
            if ((no_Final == "560") && (aDp.om.statusAliment[aDp.defMyOrVs().no] == eStatusAilment.POISON)) {
                no_Final = "734"
            }
            if ((no_Final == "936") && (aDp.om.statusAliment[aDp.defMyOrVs().no] != eStatusAilment.NONE)) {
                no_Final = "937"
            }
            if ((no_Final == "939") && (aDp.om.statusAliment[aDp.defMyOrVs().no] == eStatusAilment.POISON)) {
                no_Final = "940"
            }

            // If the type is no longer NORMAL, power is fixed at 100.0; with NORMAL it keeps the
            // makePowChange result.
            if (no_Final == "66") {
                if (type != eType.NORMAL) aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0] = 100.0
            }
            if (no_Final == "836") {
                if (type != eType.NORMAL) aDp.tkAbleMovePows[aDp.myOrVs.no][aNo_0_11][0] = 100.0
            }
        }

        // Category is adjusted after the swaps, so it sees the swapped number.
        pSS = func.getPSSChange(aDp, no_Final, pSS)

        when (no_Final) {
            "45" -> foulPlayFlag = true
            "255" -> psyshockFlag = true
            "216" -> psyshockFlag = true
            "213" -> psyshockFlag = true
            "787" -> bodyPressFlag = true
        }

        // A dynamaxed attacker skips this, so direct keeps the false set in the dynamax branch.
        if (aDp.dynamaxFlag[aDp.myOrVs.no] == false) {
            direct = aG.getMoveDirect(no_Final, pSS)
        }
        if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "184") {
            if (checkKlutz.get(aDp, aDp.myOrVs) == false) direct = false
        }
        // toInt throws NumberFormatException if no_Final is not a numeric string.
        critical = func.getCritical(aDp, no_Final.toInt())

        // Read for the defender's side, not the attacker's.
        glaveRushFlag = aDp.glave_rush_after_flag[aDp.defMyOrVs().no]

        first = checkFirst.get(aDp, no_Init, no_Final, type)
        effective = func.getEffective(aDp, type, no_Init, no_Final)
        if (time == eMoveTime.PARENTAL_BOND) parentalBond_Boolean = true
        // Runs after effectiveness is known and can change the number used by the weather,
        // constant and STAB steps.
        no_Final = func.makeKnockOff(aDp, no_Final, effective)
        weather_eUpDown = func.getWeatherUpDown(aDp, type, no_Final)
        // random_Boolean is simply the negation of getConstant.
        random_Boolean = if (func.getConstant(no_Final.toInt())) {
            false
        } else {
            true
        }
        STAB_Int = func.getSTAB_Int(aDp, type, no_Final)

        // Ability "60" exempts only while neutralizingGasFlag is false; with the gas flag set, a
        // burned physical attacker still gets burn_Boolean unless no_Final is "727".
        if (
                (aDp.om.statusAliment[aDp.myOrVs.no] == eStatusAilment.BURN)
                && (pSS == ePSS.PHYSICAL)
                && (aDp.neutralizingGasFlag == false && aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "60") == false
                && no_Final != "727"
        ) {
            burn_Boolean = true
        }

        // Runs last so it sees the final direct flag.
        protect_Double = func.getProtect(aDp, direct, no_Final)

    }

    /**
     * Returns the number unchanged unless it is "903". Checks run in order: item checks, then
     * gravity, then the defender's ability, then "928". For example, item "186" with checkKlutz
     * false gives "931" even under gravity.
     */
    fun makePopulationBomb(aNo_Final: String, aDp: DamageParameter): String {
        if (aNo_Final == "903") {
            // Item checks apply when neutralizingGasFlag is set or checkKlutz returns false.
            if ((aDp.neutralizingGasFlag) || (checkKlutz.get(aDp, aDp.myOrVs) == false)) {
                if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "132") return "930"
                if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "186") return "931"
            }
            if (aDp.om.gravity) return "930"
            if ((aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "137") && (aDp.neutralizingGasFlag == false)) return "930"
            return "928"
        }
        return aNo_Final
    }

    /**
     * Writes a debug line tagged D97D, prefixed with this class's simple name.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【" + javaClass.simpleName + "】:" + aText)
    }

}
