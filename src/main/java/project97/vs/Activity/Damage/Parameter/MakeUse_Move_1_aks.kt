/*
 * Applies a used move's side effects to a DamageParameter. The move number selects one branch of a
 * long else-if chain, and that branch changes stat ranks, status ailments, weather, terrain,
 * hazards, screens, or the ability and item registers of either the user's side (aDp.myOrVs) or
 * the opposing side derived from it. Every stepped rank change passes the current rank and a
 * signed step to makeRank_between6.get and stores what it returns, while haze, psych-up and
 * guard-swap write ranks directly. Teatime hands its work to MakeUse_Item, and electric terrain
 * may rewrite quark drive abilities through MakeHighestStatus. A move number that matches no
 * branch leaves the parameter untouched.
 */
package project97.vs.Activity.Damage.Parameter

import android.util.Log

import project97.vs.Activity.Damage.DamageFunc.MakeRank_between6
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.Enum.eUseMove
import project97.vs.Data.Globals
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS

/**
 * Holds no battle state of its own; everything a call changes lives in the DamageParameter passed
 * to useMove_UpdateDp, so one instance can be reused across calls.
 */
class MakeUse_Move_1_aks {
    /**
     * Helper instances are created once per object and shared by all branches; each is only read
     * through its methods here.
     */
    var makeHP_Plus: MakeHP_Plus = MakeHP_Plus()
    var makeMovePow: MakeMovePow = MakeMovePow()
    /**
     * Used by every stepped rank change as get(currentRank, delta), so any limit on rank values is
     * applied inside this helper rather than in the branches below.
     */
    var makeRank_between6: MakeRank_between6 = MakeRank_between6()
    /**
     * Only the electric-terrain branch uses this, to recompute a quark drive ability entry.
     */
    var makeHighestStatus: MakeHighestStatus = MakeHighestStatus()
    /**
     * Only the teatime branch uses this, calling it once per side.
     */
    var makeUse_Item: MakeUse_Item = MakeUse_Item()

    // 使用したわざの効果をDamageParameterに反映する
    public fun useMove_UpdateDp(
        aG: Globals,
        aDp: DamageParameter,
        aMoveNoInt: Int
    ): DamageParameter {
        // dp starts as the same object as aDp, so branches that mutate aDp in place are still
        // reflected in the returned value; only the teatime branch reassigns dp to what
        // MakeUse_Item returns.
        var dp = aDp
        // 相手側
        var vsBatSide: eMyOrVs = eMyOrVs.VS
        // Picks the side opposite the user: a user on VS targets MY, and every other myOrVs value
        // targets VS. All "opponent" writes below index by this value.
        if (aDp.myOrVs == eMyOrVs.VS) vsBatSide = eMyOrVs.MY

        // yawn
        if (aMoveNoInt == eUseMove.YAWN.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP

        // lovely-kiss
        else if (aMoveNoInt == eUseMove.LOVELY_KISS.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP
        // charm
        else if (aMoveNoInt == eUseMove.CHARM.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no], -2.0)

        // rain-dance
        else if (aMoveNoInt == eUseMove.RAIN_DANCE.adress) aDp.weather = eWeather.RAIN_DANCE
        // hail
        else if (aMoveNoInt == eUseMove.HAIL.adress) aDp.weather = eWeather.HAIL
        // aromatherapy
        else if (aMoveNoInt == eUseMove.AROMATHERAPY.adress) aDp.om.statusAliment[aDp.myOrVs.no] =
            eStatusAilment.NONE

        // aromatic-mist
        else if (aMoveNoInt == eUseMove.AROMATIC_MIST.adress) aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
            makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)


        // gastro-acid
        else if (aMoveNoInt == eUseMove.GASTRO_ACID.adress) aDp.pokeRegis[vsBatSide.no][ePokeRegi.ABIL.no] =
            "0"

        // swagger
        else if (aMoveNoInt == eUseMove.SWAGGER.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no], 2.0)

        // heal-bell
        else if (aMoveNoInt == eUseMove.HEAL_BELL.adress) aDp.om.statusAliment[aDp.myOrVs.no] =
            eStatusAilment.NONE

        // screech
        else if (aMoveNoInt == eUseMove.SCREECH.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no], -2.0)


        // fake-tears
        else if (aMoveNoInt == eUseMove.FAKE_TEARS.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.D.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.D.no], -2.0)


        // sing
        else if (aMoveNoInt == eUseMove.SING.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP

        // doodle
        else if (aMoveNoInt == eUseMove.DOODLE.adress) aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] =
            aDp.pokeRegis[vsBatSide.no][ePokeRegi.ABIL.no]

        // electric-terrain
        else if (aMoveNoInt == eUseMove.ELECTRIC_TERRAIN.adress) {
            // Terrain is written before the ability checks so that aDp, when passed to
            // getQuarkDriveChanged, already carries the electric terrain.
            aDp.terrain = eTerrain.ELECTRIC_TERRAIN
            // The ability register stores ability numbers as strings, so the enum address is
            // converted with toString before comparing; only a side whose ability entry equals
            // quark drive's is rewritten.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString()) {
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(aDp, aDp.myOrVs)
            }
            // The opposing side is checked independently, so when both sides have quark drive,
            // both entries are replaced.
            if (aDp.pokeRegis[vsBatSide.no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE.adress.toString()) {
                aDp.pokeRegis[vsBatSide.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(aDp, vsBatSide)
            }
        }
        // tailwind
        else if (aMoveNoInt == eUseMove.TAILWIND.adress) aDp.om.tailwind[aDp.myOrVs.no] = true

        // tidy-up
        else if (aMoveNoInt == eUseMove.TIDY_UP.adress) {
            // Tidy-up raises the user's A and S by one step each, then clears the user's own
            // hazard flags: spikes, stealth rock and steelsurge.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 1.0)
            // Hazards are stored per side in aDp.hm, so only the user's side index is reset; the
            // opponent's hazards stay as they were.
            aDp.hm.spikes[aDp.myOrVs.no] = eSpikes.NONE
            aDp.hm.stealth_rock[aDp.myOrVs.no] = false
            aDp.hm.steelsurge[aDp.myOrVs.no] = false
        }
        // boble-roar , A-1 C-1
        else if (aMoveNoInt == eUseMove.BOBLE_ROAR.adress) {
            // Lowers the opponent's A and C by one step each, matching the A-1 C-1 note above.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no], -1.0)
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no], -1.0)
        }
        // flatter , C1
        // will-o-wisp
        else if (aMoveNoInt == eUseMove.FLATTER.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no], 1.0)
        else if (aMoveNoInt == eUseMove.WILL_O_WISP.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.BURN


        // aurora-veil
        else if (aMoveNoInt == eUseMove.AURORA_VEIL.adress) {
            // Screens are set only when the weather is HAIL; under any other weather this branch
            // changes nothing.
            if (aDp.weather == eWeather.HAIL) {
                // Aurora veil is represented by setting both reflect and light screen flags for
                // the user's side.
                aDp.om.reflect[aDp.myOrVs.no] = true
                aDp.om.lightScreen[aDp.myOrVs.no] = true
            }
        }

        // teatime
        else if (aMoveNoInt == eUseMove.TEATIME.adress) {
            // The move's own address is passed as the item code. The first call applies it to the
            // user's side, and the second call takes that result and applies the same code to the
            // opposing side, so both sides' changes build on one another.
            dp = makeUse_Item.useItem_UpdateDp(aDp, eUseMove.TEATIME.adress, aDp.myOrVs)
            // Chained on dp rather than aDp, so the second call sees whatever the first call
            // produced.
            dp = makeUse_Item.useItem_UpdateDp(dp, eUseMove.TEATIME.adress, vsBatSide)
        }

        // eerie-impulse , C-2
        else if (aMoveNoInt == eUseMove.EERIE_IMPULSE.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no], -2.0)

        // sharpen , A1
        // harden , B1
        // withdraw , B1
        else if (aMoveNoInt == eUseMove.SHARPEN.adress) aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
            makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
        else if (aMoveNoInt == eUseMove.HARDEN.adress) aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
            makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
        else if (aMoveNoInt == eUseMove.WITHDRAW.adress) aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
            makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)

        // shell-smash , A2C2B-1D-1S2
        else if (aMoveNoInt == eUseMove.SHELL_SMASH.adress) {
            // Shell smash changes five ranks on the user: +2 A, -1 B, +2 C, -1 D, +2 S, each
            // passed through makeRank_between6.get separately.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 2.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], -1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 2.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], -1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 2.0)
            }

        // guard-swap
        else if (aMoveNoInt == eUseMove.GUARD_SWAP.adress) {
            // All four defensive ranks are read into locals before any write, so the swap does not
            // read a value it has already overwritten. For example, MY B +2 and VS B -1 become MY
            // B -1 and VS B +2.
            val mdpB: Double = aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.B.no]
            val mdpD: Double = aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.D.no]
            val vdpB: Double = aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.B.no]
            val vdpD: Double = aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.D.no]
            // Indexes MY and VS directly instead of the user and opponent sides; the exchange is
            // symmetric, so the result is the same whichever side used the move.
            aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.B.no] = vdpB
            aDp.rankDoubles[eMyOrVs.MY.no][eLHABCDS.D.no] = vdpD
            aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.B.no] = mdpB
            aDp.rankDoubles[eMyOrVs.VS.no][eLHABCDS.D.no] = mdpD
        }
        // spore
        else if (aMoveNoInt == eUseMove.SPORE.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP

        // kings-shield
        else if (aMoveNoInt == eUseMove.KINGS_SHIELD.adress) aDp.om.protect[aDp.myOrVs.no] = true
        // metal-sound , D-2

        else if (aMoveNoInt == eUseMove.METAL_SOUND.adress) {
            // Lowers the opponent's D by two steps.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.D.no], -2.0)
        }
        // shift-gear , A1S2

        else if (aMoveNoInt == eUseMove.SHIFT_GEAR.adress) {
            // Shift gear gives the user +1 A and +2 S.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 2.0)
        }
        // bestow
        else if (aMoveNoInt == eUseMove.BESTOW.adress) {
            // The item moves only when the opponent's item register holds exactly the string "0";
            // any other value leaves both items unchanged.
            if (aDp.pokeRegis[vsBatSide.no][ePokeRegi.ITEM.no] == "0") {
                // The user's item is copied before the user's slot is overwritten, then the user's
                // register is set to "0".
                val myItem: String = aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]
                aDp.pokeRegis[vsBatSide.no][ePokeRegi.ITEM.no] = myItem
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] = "0"
            }
        }
        // grass-whistle
        else if (aMoveNoInt == eUseMove.GRASS_WHISTLE.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP

        // tickle , A-1 B-1
        else if (aMoveNoInt == eUseMove.TICKLE.adress) {
            // Lowers the opponent's A and B by one step each.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no], -1.0)
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no], -1.0)
        }
        // haze , 両者のランクを0に戻す
        else if (aMoveNoInt == eUseMove.HAZE.adress) {
            // Resets every rank index from A's slot through S's slot inclusive on both sides; any
            // slot outside that index range is left unchanged.
            for (i in eLHABCDS.A.no..eLHABCDS.S.no) {
                // Writes 0.0 directly rather than going through makeRank_between6, since this is a
                // reset and not a step.
                aDp.rankDoubles[aDp.myOrVs.no][i] = 0.0
                aDp.rankDoubles[vsBatSide.no][i] = 0.0
            }
        }

        // grassy-terrain
        else if (aMoveNoInt == eUseMove.GRASSY_TERRAIN.adress) aDp.terrain =
            eTerrain.GRASSY_TERRAIN

        // agility , S2
        else if (aMoveNoInt == eUseMove.AGILITY.adress) {
            // Raises the user's S by two steps.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 2.0)
        }
        
        // cosmic-power
        else if (aMoveNoInt == eUseMove.COSMIC_POWER.adress) {
            // Cosmic power raises the user's B and D by one step each.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
        }
        // cotton-guard
        else if (aMoveNoInt == eUseMove.COTTON_GUARD.adress) {
            // Raises the user's B by three steps in one call. Any limit applied by
            // makeRank_between6 therefore acts on the combined +3 and not on three separate +1
            // steps.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 3.0)
        }
        // scary-face
        else if (aMoveNoInt == eUseMove.SCARY_FACE.adress) aDp.rankDoubles[vsBatSide.no][eLHABCDS.S.no] =
            makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.S.no], -2.0)
        // psycho-shift
        else if (aMoveNoInt == eUseMove.PSYCHO_SHIFT.adress) {
            // Despite its name, this local holds the user's own ailment. The user is cleared
            // first, and the saved value is then given to the opponent, replacing whatever the
            // opponent had.
            val vsStatusAliment: eStatusAilment = aDp.om.statusAliment[aDp.myOrVs.no]
            aDp.om.statusAliment[aDp.myOrVs.no] = eStatusAilment.NONE
            aDp.om.statusAliment[vsBatSide.no] = vsStatusAliment
        }
        // psychic-terrain
        else if (aMoveNoInt == eUseMove.PSYCHIC_TERRAIN.adress) aDp.terrain =
            eTerrain.PSYCHIC_TERRAIN

        // hypnosis
        else if (aMoveNoInt == eUseMove.HYPNOSIS.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.SLEEP

        // chilly-reception
        else if (aMoveNoInt == eUseMove.CHILLY_RECEPTION.adress) aDp.weather = eWeather.HAIL
        // shed-tail
        else if (aMoveNoInt == eUseMove.SHED_TAIL.adress) aDp.tkAbleSHP[aDp.myOrVs.no] =
            makeHP_Plus.getHP_SteelBeam(aDp.tkAbleSHP[aDp.myOrVs.no], aDp.statusLHABCDSs[aDp.myOrVs.no][eLHABCDS.H.no])

        // tail-whip , B-1
        else if (aMoveNoInt == eUseMove.TAIL_WHIP.adress) {
            // Lowers the opponent's B by one step.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.B.no], -1.0)
        }
        // stun-spore , 麻痺
        else if (aMoveNoInt == eUseMove.STUN_SPORE.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.PARALYSIS

        // simple-beam
        else if (aMoveNoInt == eUseMove.SIMPLE_BEAM.adress) aDp.pokeRegis[vsBatSide.no][ePokeRegi.ABIL.no] =
            "102"


        // geomancy
        else if (aMoveNoInt == eUseMove.GEOMANCY.adress) {
            // Geomancy raises the user's C, D and S by two steps each.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 2.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 2.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 2.0)
        }
        // psych-up
        else if (aMoveNoInt == eUseMove.PSYCH_UP.adress) {
            // Copies each rank index from A's slot through S's slot from the opponent onto the
            // user, overwriting the user's values. The opponent's ranks are left unchanged.
            for (i in eLHABCDS.A.no..eLHABCDS.S.no) {
                var vsDoublePow: Double = aDp.rankDoubles[vsBatSide.no][i]
                aDp.rankDoubles[aDp.myOrVs.no][i] = vsDoublePow
            }
        }

        // magnetic-flux
        else if (aMoveNoInt == eUseMove.MAGNETIC_FLUX.adress) {
            // The boosts apply only when the user's ability register equals one of these two
            // literal strings; for any other ability nothing changes.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "178"
                || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "192"
            ){
                // When the check passes, the user's B and D each rise by one step.
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                    makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
                aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                    makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
            }
        }
        // charge
        else if (aMoveNoInt == eUseMove.CHARGE.adress) {
            // Sets the charge flag for the user and also raises the user's D by one step.
            aDp.om.charge[aDp.myOrVs.no] = true
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
        }
        // gravity
        else if (aMoveNoInt == eUseMove.GRAVITY.adress) aDp.om.gravity = true

        // purify
        else if (aMoveNoInt == eUseMove.PURIFY.adress) aDp.om.statusAliment[vsBatSide.no] =
            eStatusAilment.NONE

        // victory-dance
        else if (aMoveNoInt == eUseMove.VICTORY_DANCE.adress) {
            // Victory dance raises the user's A, B and S by one step each; C and D are left alone.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 1.0)
        }

        // skill-swap
        else if (aMoveNoInt == eUseMove.SKILL_SWAP.adress) {
            // Both abilities are saved before either is written, so the exchange does not lose a
            // value. Fixed MY/VS indices are used because a swap is the same whichever side uses
            // it.
            val myAbil = aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no]
            val vsAbil = aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no]
            aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = vsAbil
            aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = myAbil
        }
        // parting-shot
        else if (aMoveNoInt == eUseMove.PARTING_SHOT.adress) {
            // Lowers the opponent's A and C by one step each.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.A.no], -1.0)
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.C.no], -1.0)
        }

        // stealth-rock
        else if (aMoveNoInt == eUseMove.STEALTH_ROCK.adress) aDp.hm.stealth_rock[vsBatSide.no] = true

        // sandstorm
        else if (aMoveNoInt == eUseMove.SANDSTORM.adress) aDp.weather = eWeather.SANDSTORM

        // switcheroo
        else if (aMoveNoInt == eUseMove.SWITCHEROO.adress) {
            // Swaps the two item registers unconditionally, with no check on either slot's value,
            // unlike the bestow branch above.
            val myItem = aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no]
            val vsItem = aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no]
            aDp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ITEM.no] = vsItem
            aDp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ITEM.no] = myItem
        }
        
        // growth , 晴れなら2段階
        else if (aMoveNoInt == eUseMove.GROWTH.adress) {
            // The step size defaults to 1.0 and becomes 2.0 under SUNNY_DAY or DESOLATE_LAND. For
            // example, in SUNNY_DAY an A of +1 is passed to get as (1.0, 2.0), and in RAIN_DANCE
            // the same A is passed as (1.0, 1.0).
            var growthPer: Double = 1.0
            if (aDp.weather == eWeather.SUNNY_DAY) growthPer = 2.0
            if (aDp.weather == eWeather.DESOLATE_LAND) growthPer = 2.0
            // The same growthPer is applied to both A and C, so both stats always move by the same
            // step.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], growthPer)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], growthPer)
        }

        // silk-trap
        else if (aMoveNoInt == eUseMove.SILK_TRAP.adress)
            // This branch has no braces, so only this single assignment belongs to it; it lowers
            // the opponent's S by one step.
            aDp.rankDoubles[vsBatSide.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[vsBatSide.no][eLHABCDS.S.no], -1.0)


        // clangorous-soul
        else if (aMoveNoInt == eUseMove.CLANGOROUS_SOU.adress) {
            // Raises all five of the user's ranks from A through S by one step each.
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.A.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.B.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.C.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.D.no], 1.0)
            aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no] =
                makeRank_between6.get(aDp.rankDoubles[aDp.myOrVs.no][eLHABCDS.S.no], 1.0)
            
        }

        // For teatime this is the object returned by MakeUse_Item; for every other move it is aDp
        // itself, whether or not any branch matched.
        return dp
    }

    // ----------------------------------------------------------------------
    public fun Log(aText: String) {
        // Writes a debug-level log line under the fixed tag D97D, prefixing the message with this
        // class's simple name so entries can be traced back to this class.
        Log.d("D97D", this.javaClass.simpleName + ":" + aText)
    }
}// class　はここまで
