/*
 * Applies the side effects of a status-style move to a shared DamageParameter. These effects cover
 * stat rank stages, status ailments, protect and field flags, weather, held items, abilities and
 * stored stat strings. The single entry method picks a branch by the move's numeric address. It
 * treats aDp.myOrVs as the user and the other side as the target, and writes changes straight into
 * aDp's per-side arrays. Rank changes go through makeRank_between6, while Transform and Stuff
 * Cheeks hand aDp to helper objects whose returned parameter becomes the result, so callers must
 * use the returned object.
 */
package project97.vs.Activity.Damage.Parameter

import java.util.ArrayList

import project97.vs.Activity.Damage.DamageFunc.MakeRank_between6
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.Enum.eUseMove
import project97.vs.Data.Globals
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

/** 技を使うを実行する */
class MakeUse_Move_2_tnh{

    /**
     * Helper objects are built once per instance and reused on every call; the move branches below
     * reach them through these fields.
     */
    var makeUse_Transform = MakeUse_Transform()
    var makeHP_Plus = MakeHP_Plus()
    var makeMovePow = MakeMovePow()
    /**
     * Every rank change below except Heart Swap, Power Swap and Topsy-Turvy passes the current
     * stage and a signed delta to this helper and stores what it returns, so stage limits are
     * handled in one place.
     */
    var makeRank_between6 = MakeRank_between6()
    var makeHighestStatus = MakeHighestStatus()
    var makeUse_Item = MakeUse_Item()

    /**
     * aMoveNoInt is matched against eUseMove addresses; a number that matches no branch leaves aDp
     * untouched and returns it. aG is only forwarded to the Transform helper.
     */
    fun useMove_UpdateDp(aG: Globals, aDp: DamageParameter, aMoveNoInt: Int): DamageParameter {
        // Starts as aDp itself, so in-place edits are what gets returned; only the Transform and
        // Stuff Cheeks branches reassign it.
        var damageParameter = aDp
        // Target side is the opposite of the acting side: myOrVs VS gives MY, and myOrVs MY gives
        // VS. Moves that affect the foe index with aSide.no, and self moves index with
        // aDp.myOrVs.no.
        val aSide: eMyOrVs = if (aDp.myOrVs === eMyOrVs.VS) eMyOrVs.MY else eMyOrVs.VS

        when (aMoveNoInt) {
            // Tar Shot lowers the target's S by one stage and also sets the target's tar_shot flag
            // in aDp.om.
            eUseMove.TAR_SHOT.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.S.no],-1.0)
                aDp.om.tar_shot[aSide.no] = true
            }
            eUseMove.ROTOTILLER.adress -> {
                // A side counts as Grass here if either slot of type_1_2_Finals is GRASS, its
                // terastal type is GRASS, or its forests_curse flag is set.
                if (aDp.type_1_2_Finals[aDp.myOrVs.no][0] === eType.GRASS || aDp.type_1_2_Finals[aDp.myOrVs.no][1] === eType.GRASS || aDp.terastal[aDp.myOrVs.no] === eType.GRASS || aDp.om.forests_curse[aDp.myOrVs.no] == true) {
                    // Only a Grass side that is also touching the ground gains one stage each of A
                    // and C.
                    if (aDp.groundTouchFlag[aDp.myOrVs.no] == true) {
                        aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no],1.0)
                        aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 1.0)
                    }
                }
                // Same test for the target side, run independently: both sides can rise, or
                // neither, in which case the move changes nothing.
                if (aDp.type_1_2_Finals[aSide.no][0] === eType.GRASS || aDp.type_1_2_Finals[aSide.no][1] === eType.GRASS || aDp.terastal[aSide.no] === eType.GRASS || aDp.om.forests_curse[aSide.no] == true) {
                    if (aDp.groundTouchFlag[aSide.no] == true) {
                        aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no],1.0)
                        aDp.rankDoubles[aSide.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.C.no],1.0)
                    }
                }
            }
            // Stockpile raises the user's B and D by one stage each.
            eUseMove.STOCKPILE.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no],1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
            }
            eUseMove.OCTOLOCK.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.B.no], -1.0)
                aDp.rankDoubles[aSide.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.D.no], -1.0)
            }
            // Mat Block, Baneful Bunker and Obstruct all only set the user's protect flag.
            eUseMove.MAT_BLOCK.adress ->
                aDp.om.protect[aDp.myOrVs.no] = true
            eUseMove.SHELTER.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 2.0)
            // Ailment moves overwrite the target's statusAliment entry directly; an existing
            // ailment is replaced, not checked.
            eUseMove.DARK_VOID.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.SLEEP
            eUseMove.STRENGTH_SAP.adress ->
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], -1.0)
            eUseMove.QUIVER_DANCE.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 1.0)
            }
            eUseMove.BABY_DOLL_EYES.adress ->
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], -1.0)
            eUseMove.HONE_CLAWS.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            eUseMove.SWORDS_DANCE.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 2.0)
            // Decorate raises A and C by two on the target side, not the user.
            eUseMove.DECORATE.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], 2.0)
                aDp.rankDoubles[aSide.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.C.no], 2.0)
            }
            eUseMove.IRON_DEFENSE.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 2.0)
            eUseMove.THUNDER_WAVE.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.PARALYSIS
            eUseMove.HOWL.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            // Laser Focus sets a single critical flag on aDp rather than a per-side entry.
            eUseMove.LASER_FOCUS.adress ->
                aDp.critical = true
            eUseMove.COIL.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
            }
            eUseMove.ACID_ARMOR.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 2.0)
            // Swaps the ITEM entries of the MY and VS slots directly, so the result is the same
            // whichever side used the move.
            eUseMove.TRICK.adress -> {
                //自分と相手のアイテムを入れ替える
                val tmpMy = aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no]
                val tmpVs = aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no]
                aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no] = tmpVs
                aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no] = tmpMy
            }
            eUseMove.BANEFUL_BUNKER.adress ->
                aDp.om.protect[aDp.myOrVs.no] = true
            eUseMove.POISON_GAS.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.POISON
            // Toxic stores the same POISON ailment as Poison Gas and Poison Powder; no separate
            // state is written here.
            eUseMove.TOXIC.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.POISON
            eUseMove.TOXIC_THREAD.adress -> {
                aDp.om.statusAliment[aSide.no] = eStatusAilment.POISON
                aDp.rankDoubles[aSide.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.S.no], -1.0)
            }
            eUseMove.POISON_POWDER.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.POISON
            // Mud Sport sets a single field flag shared by both sides rather than a per-side
            // entry.
            eUseMove.MUD_SPORT.adress ->
                aDp.om.mud_sport = true
            eUseMove.AMNESIA.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 2.0)
            eUseMove.CONFIDE.adress ->
                aDp.rankDoubles[aSide.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.C.no], -1.0)
            eUseMove.TEARFUL_LOOK.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], -1.0)
                aDp.rankDoubles[aSide.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.C.no], -1.0)
            }
            // Worry Seed overwrites the target's ability entry with a fixed ability code string.
            eUseMove.WORRY_SEED.adress ->
                aDp.pokeRegis[aSide.no][ePokeRegi.ABIL.no] = "171"
            eUseMove.ROLE_PLAY.adress -> {
                // Role Play copies the target's ability string onto the user; the target keeps its
                // own.
                val vsNum = aDp.pokeRegis[aSide.no][ePokeRegi.ABIL.no]
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] = vsNum
            }
            eUseMove.SUNNY_DAY.adress -> {
                // Weather is set before the ability checks below, so getProtosynthesisChanged is
                // called with aDp already holding SUNNY_DAY.
                aDp.weather = eWeather.SUNNY_DAY
                //特性を更新する
                if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString()) {
                    aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(aDp, aDp.myOrVs)
                }
                if (aDp.pokeRegis[aSide.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString()) {
                    aDp.pokeRegis[aSide.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(aDp, aSide)
                }
            }
            eUseMove.LEER.adress ->  aDp.rankDoubles[aSide.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.B.no], -1.0)
            eUseMove.SLEEP_POWDER.adress -> aDp.om.statusAliment[aSide.no] = eStatusAilment.SLEEP
            // Curse here only takes the self-boost form: +1 A, +1 B and -1 S for the user, with no
            // type check.
            eUseMove.CURSE.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], -1.0)
            }
            // No Retreat raises each of the user's A, B, C, D and S by one stage.
            eUseMove.NO_RETREAT.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 1.0)
            }
            // Spicy Extract acts on the target: +2 A and -2 B.
            eUseMove.SPICY_EXTRACT.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], 2.0)
                aDp.rankDoubles[aSide.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.B.no], -2.0)
            }
            eUseMove.BELLY_DRUM.adress -> {
                // Belly Drum passes a delta of 12 and lets makeRank_between6 decide the final A
                // stage. The user's tkAbleSHP entry is then recomputed by getHP_BellyDrum from its
                // current value and the H stat.
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 12.0)
                aDp.tkAbleSHP[aDp.myOrVs.no] = makeHP_Plus.getHP_BellyDrum(
                    aDp.tkAbleSHP[aDp.myOrVs.no],
                    aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no]
                )
            }
            eUseMove.TRICK_OR_TREAT.adress ->
                aDp.om.trick_or_treat[aSide.no] = true
            // Heart Swap exchanges every index from A.no through S.no inclusive between the MY and
            // VS rank rows; indexes below A.no are left as they are.
            eUseMove.HEART_SWAP.adress -> {
                for (i in eLHABCDS.A.no..eLHABCDS.S.no) {
                    val tmpMy =
                        aDp.rankDoubles[eMyOrVs.MY.no][i]
                    val tmpVs =
                        aDp.rankDoubles[eMyOrVs.VS.no][i]
                    aDp.rankDoubles[eMyOrVs.MY.no][i] = tmpVs
                    aDp.rankDoubles[eMyOrVs.VS.no][i] = tmpMy
                }
            }
            eUseMove.BARRIER.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no],2.0)
            // Power Swap exchanges only the A and C stages of the two rank rows; all four values
            // are read before any write, so no value is lost.
            eUseMove.POWER_SWAP.adress -> {
                val myA = aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.A.no]
                val myC = aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.C.no]
                val vsA = aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.A.no]
                val vSC = aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.C.no]
                aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.A.no] = vsA
                aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.C.no] = vSC
                aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.A.no] = myA
                aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.C.no] = myC
            }
            // Power Trick swaps the user's attack data with its defense data: the base stat in
            // pokeDexs plus the IV and EV in pokeRegis, all held as strings.
            eUseMove.POWER_TRICK.adress -> {
                var nowNum: Int
                var BorD: Int
                var BorD_IV: Int
                var BorD_EV: Int
                val tmpMyB: String
                val tmpMyB_IV: String
                val tmpMyB_EV: String
                // The ATK-side values are copied into temporaries first because the block below
                // overwrites them; nowNum is only a reused index variable.
                nowNum = ePokeDex.ATK.no
                tmpMyB = aDp.pokeDexs[aDp.myOrVs.no][nowNum]
                BorD = ePokeDex.DEF.no
                BorD_IV = ePokeRegi.IV_DEF.no
                BorD_EV = ePokeRegi.EV_DEF.no
                nowNum = ePokeRegi.IV_ATK.no
                tmpMyB_IV = aDp.pokeRegis[aDp.myOrVs.no][nowNum]
                nowNum = ePokeRegi.EV_ATK.no
                tmpMyB_EV = aDp.pokeRegis[aDp.myOrVs.no][nowNum]

                // Under wonder_room, the swap partner becomes the SP_DEF base, IV and EV instead
                // of DEF.
                if (aDp.om.wonder_room) {
                    BorD = ePokeDex.SP_DEF.no
                    BorD_IV = ePokeRegi.IV_SP_DEF.no
                    BorD_EV = ePokeRegi.EV_SP_DEF.no
                }
                nowNum = ePokeDex.ATK.no
                aDp.pokeDexs[aDp.myOrVs.no][nowNum] = aDp.pokeDexs[aDp.myOrVs.no][BorD]
                nowNum = ePokeRegi.IV_ATK.no
                aDp.pokeRegis[aDp.myOrVs.no][nowNum] = aDp.pokeRegis[aDp.myOrVs.no][BorD_IV]
                nowNum = ePokeRegi.EV_ATK.no
                aDp.pokeRegis[aDp.myOrVs.no][nowNum] = aDp.pokeRegis[aDp.myOrVs.no][BorD_EV]

                // Completes the swap by writing the saved ATK values into the chosen defense
                // slots; for example, ATK "100" and DEF "80" end as ATK "80" and DEF "100".
                aDp.pokeDexs[aDp.myOrVs.no][BorD] = tmpMyB
                aDp.pokeRegis[aDp.myOrVs.no][BorD_IV] = tmpMyB_IV
                aDp.pokeRegis[aDp.myOrVs.no][BorD_EV] = tmpMyB_EV

            }
            eUseMove.LIGHT_SCREEN.adress ->
                aDp.om.lightScreen[aDp.myOrVs.no] = true
            // Topsy-Turvy negates the target's A through S stages directly without
            // makeRank_between6; for example, +2 becomes -2 and -1 becomes +1.
            eUseMove.TOPSY_TURVY.adress -> {
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = aDp.rankDoubles[aSide.no][eLHABCDS.A.no] * -1
                aDp.rankDoubles[aSide.no][eLHABCDS.B.no] = aDp.rankDoubles[aSide.no][eLHABCDS.B.no] * -1
                aDp.rankDoubles[aSide.no][eLHABCDS.C.no] = aDp.rankDoubles[aSide.no][eLHABCDS.C.no] * -1
                aDp.rankDoubles[aSide.no][eLHABCDS.D.no] = aDp.rankDoubles[aSide.no][eLHABCDS.D.no] * -1
                aDp.rankDoubles[aSide.no][eLHABCDS.S.no] = aDp.rankDoubles[aSide.no][eLHABCDS.S.no] * -1
            }
            eUseMove.BULK_UP.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
            }
            eUseMove.FEATHER_DANCE.adress ->
                aDp.rankDoubles[aSide.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.A.no], -2.0)
            eUseMove.FLOWER_SHIELD.adress -> {
                // Flower Shield uses the same Grass test as Rototiller but needs no ground
                // contact, and raises B by one for each qualifying side.
                if (aDp.type_1_2_Finals[aDp.myOrVs.no][0] === eType.GRASS || aDp.type_1_2_Finals[aDp.myOrVs.no][1] === eType.GRASS || aDp.terastal[aDp.myOrVs.no] === eType.GRASS || aDp.om.forests_curse[aDp.myOrVs.no] == true) {
                    aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
                }
                if (aDp.type_1_2_Finals[aSide.no][0] === eType.GRASS || aDp.type_1_2_Finals[aSide.no][1] === eType.GRASS || aDp.terastal[aSide.no] === eType.GRASS || aDp.om.forests_curse[aSide.no] == true) {
                    aDp.rankDoubles[aSide.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aSide.no][eLHABCDS.B.no], 1.0)
                }
            }
            eUseMove.WORK_UP.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 1.0)
            }
            eUseMove.ION_DELUGE.adress -> {
                // Ion Deluge sets a field-wide flag, not a per-side one.
                aDp.om.ion_doluge = true
            }
            eUseMove.OBSTRUCT.adress -> {
                aDp.om.protect[aDp.myOrVs.no] = true
            }
            eUseMove.GLARE.adress ->
                aDp.om.statusAliment[aSide.no] = eStatusAilment.PARALYSIS
            eUseMove.TRANSFORM.adress ->
                damageParameter = makeUse_Transform.makeTransform(aG, aDp, aDp.myOrVs)
            eUseMove.STUFF_CHEEKS.adress -> {
                // The B raise is written to aDp before aDp is passed to the item helper, so
                // useItem_UpdateDp receives the raised stage. Its returned parameter becomes the
                // result.
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                    makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 2.0)

                // The move's own address is passed as the item argument, for the user's side.
                damageParameter = makeUse_Item.useItem_UpdateDp(aDp, eUseMove.STUFF_CHEEKS.adress, aDp.myOrVs)
            }
            eUseMove.CAMOUFLAGE.adress -> {
                // Camouflage writes to om.type_1_2_Changes, not type_1_2_Finals, leaving a single
                // NORMAL type with the second slot set to NONE.
                aDp.om.type_1_2_Changes[aDp.myOrVs.no][0] = eType.NORMAL
                aDp.om.type_1_2_Changes[aDp.myOrVs.no][1] = eType.NONE
            }
            eUseMove.TAIL_GLOW.adress ->
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no],3.0)
            eUseMove.DEFEND_ORDER.adress -> {
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
            }
            eUseMove.AUTOTOMIZE.adress -> {
                //重さを100軽くする（最低1）
                aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.HEAVY.no] =
                    (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.HEAVY.no].toDouble() - 100.0).toString()
                // The weight is parsed again after the write. For example, "250.0" becomes "150.0"
                // and stays, while "60" becomes "-40.0" and is then replaced with "1".
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.HEAVY.no].toDouble() < 1.0) aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.HEAVY.no] = "1"
                //すばやさを2段階上げる
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 2.0)
            }
        }
        // Either the original aDp with in-place changes, or the object returned by the Transform
        // or Stuff Cheeks helper.
        return damageParameter
    }

    /** Log出力する */
    fun Log(aText: String) {
        // Writes a debug log under tag D97D, prefixed with the runtime class's simple name.
        android.util.Log.d("D97D", "${javaClass.simpleName}:$aText")
    }
}
