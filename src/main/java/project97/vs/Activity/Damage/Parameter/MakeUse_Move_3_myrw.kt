/*
 * Applies the lasting effect of a status move to a DamageParameter and returns that same object.
 * The move number is compared against eUseMove addresses in one if/else chain, so at most one
 * branch runs, and a number that matches none leaves aDp unchanged. Each effect is written either
 * to the user's slot (aDp.myOrVs.no), to the opposing slot BSR, or to a field-wide value such as
 * terrain or weather. Rank changes go through makeRank_between6.get with a signed step, and of the
 * helper fields only makeHP_Plus and makeRank_between6 are used here.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.DamageFunc.MakeRank_between6
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseMove
import project97.vs.Data.Globals
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

class MakeUse_Move_3_myrw {
    var makeHP_Plus = MakeHP_Plus()
    var makeMovePow = MakeMovePow()
    var makeRank_between6 = MakeRank_between6()
    var makeHighestStatus = MakeHighestStatus()
    var makeUse_Item = MakeUse_Item()

    /**
     * aDp is changed in place, so the caller's object and the returned value are the same
     * instance.
     */
    fun useMove_UpdateDp(aG: Globals, aDp: DamageParameter, aMoveNoInt: Int): DamageParameter
    {
        // side that receives the move's effect (the opponent of the user)
        val BSR = if(aDp.myOrVs==eMyOrVs.VS) eMyOrVs.MY else eMyOrVs.VS
        if (aMoveNoInt == eUseMove.SPIKES.adress) {
            // Each use adds one layer on the opposing side: NONE becomes X1, X1 becomes X2, X2
            // becomes X3. At X3 no condition matches, so the value stays at X3.
            if( aDp.hm.spikes.get(BSR.no)== eSpikes.NONE)aDp.hm.spikes.set(BSR.no, eSpikes.X1)
            else if(aDp.hm.spikes.get(BSR.no)== eSpikes.X1)aDp.hm.spikes.set(BSR.no, eSpikes.X2)
            else if(aDp.hm.spikes.get(BSR.no)== eSpikes.X2)aDp.hm.spikes.set(BSR.no, eSpikes.X3)
        } else if (aMoveNoInt == eUseMove.MAGIC_POWDER.adress) {
            // Both override slots of the target are written, and slot 1 is set to NONE, so the
            // target is left with the single type PSYCHIC.
            aDp.om.type_1_2_Changes.get(BSR.no).set(0, eType.PSYCHIC)
            aDp.om.type_1_2_Changes.get(BSR.no).set(1, eType.NONE)
        } else if (aMoveNoInt == eUseMove.PROTECT.adress) {
            // Protect and Detect set the same per-side flag, so later code cannot tell them apart.
            aDp.om.protect.set(aDp.myOrVs.no, true)
        } else if (aMoveNoInt == eUseMove.DEFENSE_CURL.adress) {
            // The new B rank is whatever makeRank_between6.get returns for the current rank and a
            // step of 1.0.
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.B.no, makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.B.no), 1.0))
        } else if (aMoveNoInt == eUseMove.DETECT.adress) {
            aDp.om.protect.set(aDp.myOrVs.no, true)
        } else if (aMoveNoInt == eUseMove.MISTY_TERRAIN.adress) {
            aDp.terrain = eTerrain.MISTY_TERRAIN
        } else if (aMoveNoInt == eUseMove.WATER_SPORT.adress) {
            aDp.om.water_sport = true
        } else if (aMoveNoInt == eUseMove.SOAK.adress) {
            aDp.om.type_1_2_Changes.get(BSR.no).set(0, eType.WATER)
            aDp.om.type_1_2_Changes.get(BSR.no).set(1, eType.NONE)
        } else if (aMoveNoInt == eUseMove.REFLECT_TYPE.adress) {
            // A NONE first slot means the target has no type override. In that case the types are
            // read from its pokedex strings instead.
            if (aDp.om.type_1_2_Changes.get(BSR.no).get(0) != eType.NONE) {
                aDp.om.type_1_2_Changes.get(aDp.myOrVs.no).set(0,aDp.om.type_1_2_Changes.get(BSR.no).get(0))
                aDp.om.type_1_2_Changes.get(aDp.myOrVs.no).set(1,aDp.om.type_1_2_Changes.get(BSR.no).get(1))
            } else {
                val s1 = aDp.pokeDexs.get(BSR.no).get(ePokeDex.TYPE1.no)
                val s2 = aDp.pokeDexs.get(BSR.no).get(ePokeDex.TYPE2.no)
                // Each pokedex string is compared with every eType's noString. A string that
                // matches no entry leaves that slot of the user unchanged.
                for (e_in in eType.values()) {
                    if (s1 == e_in.noString) {
                        aDp.om.type_1_2_Changes.get(aDp.myOrVs.no).set(0, e_in)
                    }
                    if (s2 == e_in.noString) {
                        aDp.om.type_1_2_Changes.get(aDp.myOrVs.no).set(1, e_in)
                    }
                }
            }
            // These two flags are copied from the target in both branches above, after the types.
            aDp.om.forests_curse.set(aDp.myOrVs.no,aDp.om.forests_curse.get(BSR.no))
            aDp.om.trick_or_treat.set(aDp.myOrVs.no,aDp.om.trick_or_treat.get(BSR.no))
        } else if (aMoveNoInt == eUseMove.FILLET_AWAY.adress) {
            // Current HP is first replaced by getHP_BellyDrum, computed from current HP and the H
            // status. A, C and S are then each raised by a step of 2.0.
            aDp.tkAbleSHP.set(aDp.myOrVs.no, makeHP_Plus.getHP_BellyDrum( aDp.tkAbleSHP.get(aDp.myOrVs.no) , aDp.statusLHABCDSs.get(aDp.myOrVs.no).get(eLHABCDS.H.no)   ))
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.A.no, makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.A.no), 2.0))
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.C.no,  makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.C.no),  2.0))
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.S.no,  makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.S.no),  2.0))
        } else if (aMoveNoInt == eUseMove.CALM_MIND.adress) {
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.C.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.C.no),1.0))
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.D.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.D.no),1.0))
        } else if (aMoveNoInt == eUseMove.FORESTS_CURSE.adress) {
            aDp.om.forests_curse.set(BSR.no, true)
        } else if (aMoveNoInt == eUseMove.SNOWSCAPE.adress) {
            // Snowscape is stored as HAIL, the weather value this code uses for it.
            aDp.weather = eWeather.HAIL
        } else if (aMoveNoInt == eUseMove.MEDITATE.adress) {
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.A.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.A.no),1.0))
        } else if (aMoveNoInt == eUseMove.REFLECT.adress) {
            aDp.om.reflect.set(aDp.myOrVs.no,true)
        } else if (aMoveNoInt == eUseMove.DRAGON_DANCE.adress) {
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.A.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.A.no), 1.0))
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.S.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.S.no), 1.0))
        } else if (aMoveNoInt == eUseMove.ROCK_POLISH.adress) {
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.S.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.S.no),2.0))
        } else if (aMoveNoInt == eUseMove.COTTON_SPORE.adress) {
            // This step of -2.0 targets the opposing side's S, while the other rank branches
            // change the user's own ranks.
            aDp.rankDoubles.get(BSR.no).set(eLHABCDS.S.no,makeRank_between6.get(aDp.rankDoubles.get(BSR.no).get(eLHABCDS.S.no),-2.0))
        } else if (aMoveNoInt == eUseMove.NOSTY_PLOT.adress) {
            aDp.rankDoubles.get(aDp.myOrVs.no).set(eLHABCDS.C.no,makeRank_between6.get(aDp.rankDoubles.get(aDp.myOrVs.no).get(eLHABCDS.C.no), 2.0))
        } else if (aMoveNoInt == eUseMove.WONDER_ROOM.adress) {
            aDp.om.wonder_room = true
        }
        return aDp
    }

    /**
     * Debug output uses tag D97D, with the class's simple name before the text.
     */
    fun Log(aText: String) {
        android.util.Log.d("D97D", javaClass.simpleName+":"+aText)
    }
}
