/*
 * Applies the effect of one triggered ability, given as an integer ability number, to a
 * DamageParameter and returns the result. The number is tested against eUseAbil adress values in a
 * single if/else chain, and only the first equal branch runs. That branch edits rank values, the
 * tkAbleSHP entries, weather, terrain, entries in dp.om, or the string ability and item slots in
 * pokeRegis, for the acting side or the opposing one. The helper fields compute new ranks, HP
 * values and changed ability strings. Ability slots hold an adress as a decimal string, so a
 * branch that rewrites one changes what that slot will later compare equal to.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.DamageFunc.MakeRank_between6
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eStatusAilment
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Data.Globals
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex

/**
 * Its only state is the four helper objects below. Each is created once per instance and shared by
 * every call to useAbil_UpdateDp.
 */
class MakeUse_Abil {

    /**
     * getHP_LEFTOVERS and getHP_PoisonHeal take the H column first and the current tkAbleSHP value
     * second. getHP_AfterRoughSkin and getHP_AfterMath take them the other way round, so check the
     * order when adding a branch.
     */
    var makeHP_Plus = MakeHP_Plus()
    /**
     * Every rank change in this class calls get(currentRank, delta) and stores the result back
     * into the same rankDoubles cell. Any limit on the final rank is whatever get applies.
     */
    var makeRank_between6 = MakeRank_between6()
    var makeUse_Transform = MakeUse_Transform()
    /**
     * Supplies the changed ability strings for the Quark Drive and Protosynthesis branches and the
     * column index used by Beast Boost.
     */
    var makeHighestStatus = MakeHighestStatus()

    /**
     * aEMyOrVs is the side whose ability fired; branches write either to its index or to the
     * opposing index eVs. The returned object is aDp, edited in place, except in the IMPOSTER
     * branch, which returns whatever makeTransform produced.
     */
    fun useAbil_UpdateDp(aG: Globals, aDp: DamageParameter, aAbilNoInt: Int, aEMyOrVs: eMyOrVs): DamageParameter {
        // the opposing side of aEMyOrVs
        var eVs: eMyOrVs = eMyOrVs.VS
        // Declared var only because the IMPOSTER branch replaces it with a new reference.
        var dp: DamageParameter = aDp
        // With two sides, eVs becomes the other one: for MY it stays VS, and for VS it is switched
        // to MY here.
        if(aEMyOrVs == eMyOrVs.VS) {
            eVs = eMyOrVs.MY
        }

        // The comparisons run top to bottom and stop at the first equal adress. If two eUseAbil
        // entries shared an adress, the later branch could never run. A number that matches no
        // branch returns dp unchanged.
        if(aAbilNoInt == eUseAbil.ICE_BODY.adress){
            // Heals the acting side by passing its H column and current value to the same helper
            // that RAIN_DISH uses.
            dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_LEFTOVERS(dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no] , dp.tkAbleSHP[aEMyOrVs.no] )
        } else if(aAbilNoInt == eUseAbil.RAIN_DISH.adress){
            dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_LEFTOVERS(dp.statusLHABCDSs[aEMyOrVs.no][eLHABCDS.H.no],dp.tkAbleSHP[aEMyOrVs.no] )
        } else if(aAbilNoInt == eUseAbil.DRIZZLE.adress){
            dp.weather = eWeather.RAIN_DANCE
        } else if(aAbilNoInt == eUseAbil.INTIMIDATE.adress){
            // Lowers the opponent's A rank rather than the user's, because the index is eVs.
            dp.rankDoubles[eVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[eVs.no][eLHABCDS.A.no],-1.0)
        } else if(aAbilNoInt == eUseAbil.ANGER_SHELL.adress){
            // Five separate get calls, each with its own delta: +1 on A, C and S, and −1 on B and
            // D. Each result depends only on that stat's previous rank.
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,-1.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,1.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] ,-1.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.ANGER_POINT.adress){
            // Passes a delta of 12.0, so the stored A rank is whatever get returns for the current
            // rank plus 12. STEAM_ENGINE does the same for S.
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,12.0)
        } else if(aAbilNoInt == eUseAbil.ELECTRIC_SURGE.adress || aAbilNoInt == eUseAbil.HADRON_ENGINE.adress){
            dp.terrain = eTerrain.ELECTRIC_TERRAIN
            // Both sides of the comparison are strings. The opponent's slot is recomputed only
            // when it holds the base QUARK_DRIVE adress. The terrain was written just above, so
            // the dp handed to getQuarkDriveChanged already carries ELECTRIC_TERRAIN.
            if(dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no].toString() == eUseAbil.QUARK_DRIVE.adress.toString()){
                dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dp,eVs)
            }
        } else if(aAbilNoInt == eUseAbil.DESOLATE_LAND.adress){
            dp.weather = eWeather.DESOLATE_LAND
        } else if(aAbilNoInt == eUseAbil.TANGLING_HAIR.adress){
            dp.rankDoubles[eVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[eVs.no][eLHABCDS.S.no] ,-1.0)
        } else if(aAbilNoInt == eUseAbil.WIND_RIDER.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.SPEED_BOOST.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.COMPETITIVE.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.IMPOSTER.adress){
            // The returned object replaces dp. Because this is one branch of an else-if chain,
            // nothing else runs before it is returned.
            dp = makeUse_Transform.makeTransform(aG,dp , aEMyOrVs)
        } else if(aAbilNoInt == eUseAbil.BERSERK.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.QUARK_DRIVE.adress){
            // The base QUARK_DRIVE entry in the acting side's slot is replaced by the string
            // getQuarkDriveChanged returns for that side.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getQuarkDriveChanged(dp,aEMyOrVs)
        } else if(aAbilNoInt == eUseAbil.QUARK_DRIVE_A.adress || aAbilNoInt == eUseAbil.QUARK_DRIVE_B.adress || aAbilNoInt == eUseAbil.QUARK_DRIVE_C.adress || aAbilNoInt == eUseAbil.QUARK_DRIVE_D.adress || aAbilNoInt == eUseAbil.QUARK_DRIVE_S.adress){
            // Any of the five QUARK_DRIVE variants reverts to the base QUARK_DRIVE string, so a
            // later call with the base number can run getQuarkDriveChanged again.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.QUARK_DRIVE.adress.toString()
        } else if(aAbilNoInt == eUseAbil.WEAK_ARMOR.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,-1.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.GRASSY_SURGE.adress){
            dp.terrain = eTerrain.GRASSY_TERRAIN
        } else if(aAbilNoInt == eUseAbil.PROTOSYNTHESIS.adress){
            // Same pattern as QUARK_DRIVE: the base entry is replaced by
            // getProtosynthesisChanged's string, and the five variants below revert to the base.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dp,aEMyOrVs)
        } else if(aAbilNoInt == eUseAbil.PROTOSYNTHESIS_A.adress || aAbilNoInt == eUseAbil.PROTOSYNTHESIS_B.adress || aAbilNoInt == eUseAbil.PROTOSYNTHESIS_C.adress || aAbilNoInt == eUseAbil.PROTOSYNTHESIS_D.adress || aAbilNoInt == eUseAbil.PROTOSYNTHESIS_S.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.PROTOSYNTHESIS.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SEED_SOWER.adress){
            dp.terrain = eTerrain.GRASSY_TERRAIN
        } else if(aAbilNoInt == eUseAbil.WELL_BAKED_BODY.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.PSYCHIC_SURGE.adress){
            dp.terrain = eTerrain.PSYCHIC_TERRAIN
        } else if(aAbilNoInt == eUseAbil.ROUGH_SKIN.adress){
            // Damages the opponent through getHP_AfterRoughSkin, using the opponent's own H
            // column. IRON_BARBS and BAD_DREAMS call the same helper with the same arguments.
            dp.tkAbleSHP[eVs.no] = makeHP_Plus.getHP_AfterRoughSkin(dp.tkAbleSHP[eVs.no], dp.statusLHABCDSs[ eVs.no][ eLHABCDS.H.no] )
        } else if(aAbilNoInt == eUseAbil.STAMINA.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.MOXIE.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == 282){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,2.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,2.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,2.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.D.no] ,2.0)
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.SAND_STREAM.adress){
            dp.weather = eWeather.SANDSTORM
        } else if(aAbilNoInt == eUseAbil.STATIC.adress){
            // Sets the opponent's ailment without checking what is already there, so an existing
            // ailment is overwritten. POISON_TOUCH, TOXIC_CHAIN, POISON_POINT and FLAME_BODY
            // behave the same way.
            dp.om.statusAliment[eVs.no] = eStatusAilment.PARALYSIS
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_10.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_11.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_11.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_12.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_12.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_13.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_13.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_14.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_14.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_15.adress.toString()
        } else if(aAbilNoInt == eUseAbil.SUPREME_OVERLORD_15.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.SUPREME_OVERLORD_10.adress.toString()
        } else if(aAbilNoInt == eUseAbil.IRON_BARBS.adress){
            dp.tkAbleSHP[eVs.no] = makeHP_Plus.getHP_AfterRoughSkin(dp.tkAbleSHP[eVs.no], dp.statusLHABCDSs[ eVs.no][ eLHABCDS.H.no])
        } else if(aAbilNoInt == eUseAbil.DELTA_STREAM.adress){
            dp.weather = eWeather.DELTA_STREAM
        } else if(aAbilNoInt == eUseAbil.MOTOR_DRIVE.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.ELECTROMORPHOSIS.adress){
            // Sets the acting side's charge flag in dp.om. WIND_POWER sets the same flag.
            dp.om.charge[aEMyOrVs.no] = true
        } else if(aAbilNoInt == eUseAbil.TRACE.adress){
            // Copies the opponent's ability string into the acting side's slot. The opponent's
            // slot is left as it is.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no]
        } else if(aAbilNoInt == eUseAbil.LINGERING_AROMA.adress){
            // The reverse of TRACE: the acting side's ability string overwrites the opponent's, so
            // both sides end up holding the same value. MUMMY does the same.
            dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no] = dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]
        } else if(aAbilNoInt == eUseAbil.POISON_TOUCH.adress){
            dp.om.statusAliment[eVs.no] = eStatusAilment.POISON
        } else if(aAbilNoInt == eUseAbil.TOXIC_CHAIN.adress){
            dp.om.statusAliment[eVs.no] = eStatusAilment.POISON
        } else if(aAbilNoInt == eUseAbil.POISON_POINT.adress){
            dp.om.statusAliment[eVs.no] = eStatusAilment.POISON
        } else if(aAbilNoInt == eUseAbil.BAD_DREAMS.adress){
            dp.tkAbleSHP[eVs.no] = makeHP_Plus.getHP_AfterRoughSkin(dp.tkAbleSHP[eVs.no], dp.statusLHABCDSs[ eVs.no][ eLHABCDS.H.no])
        } else if(aAbilNoInt == eUseAbil.THERMAL_EXCHANGE.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.DISGUISE.adress){
            // Rewrites the slot to DISGUISE_DAMAGE_PLUS before changing HP. A later call with that
            // number only applies the HP change and leaves the ability in place.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = eUseAbil.DISGUISE_DAMAGE_PLUS.adress.toString()
            dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_AfterRoughSkin(dp.tkAbleSHP[aEMyOrVs.no], dp.statusLHABCDSs[ aEMyOrVs.no][ eLHABCDS.H.no])
        } else if(aAbilNoInt == eUseAbil.DISGUISE_DAMAGE_PLUS.adress){
            dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_AfterRoughSkin(dp.tkAbleSHP[aEMyOrVs.no], dp.statusLHABCDSs[ aEMyOrVs.no][ eLHABCDS.H.no])
        } else if(aAbilNoInt == eUseAbil.PRIMORDIAL_SEA.adress){
            dp.weather = eWeather.PRIMORDIAL_SEA
        } else if(aAbilNoInt == eUseAbil.GUARD_DOG.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.DROUGHT.adress || aAbilNoInt == eUseAbil.ORICHALCUM_PULSE.adress){
            dp.weather = eWeather.SUNNY_DAY
            // As in the ELECTRIC_SURGE branch, the weather is set first, and the opponent's slot
            // is recomputed only when it equals the base PROTOSYNTHESIS string.
            if(dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS.adress.toString()){
                dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no] = makeHighestStatus.getProtosynthesisChanged(dp,eVs)
            }
        } else if(aAbilNoInt == eUseAbil.LIGHTNINGROD.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.BEAST_BOOST.adress){
            // getInt's result is used directly as a column of rankDoubles, so it must be a valid
            // index into that row. The chosen column gets +1.
            val i = makeHighestStatus.getInt(dp, aEMyOrVs)
            dp.rankDoubles[aEMyOrVs.no][i ] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][i ] ,1.0)
        } else if(aAbilNoInt == eUseAbil.RATTLED.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.SHADOW_SHIELD.adress){
            // Sets the acting side's ability slot to the string "0". MULTISCALE and TERA_SYELL do
            // the same.
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = "0"
        } else if(aAbilNoInt == eUseAbil.WIND_POWER.adress){
            dp.om.charge[aEMyOrVs.no] = true
        } else if(aAbilNoInt == eUseAbil.STEADFAST.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.FLAME_BODY.adress){
            dp.om.statusAliment[eVs.no] = eStatusAilment.BURN
        } else if(aAbilNoInt == eUseAbil.POISON_HEAL.adress){
            // Heals through getHP_PoisonHeal, with the H column passed before the current value.
            dp.tkAbleSHP[aEMyOrVs.no] = makeHP_Plus.getHP_PoisonHeal(dp.statusLHABCDSs[ aEMyOrVs.no][ eLHABCDS.H.no], dp.tkAbleSHP[aEMyOrVs.no])
        } else if(aAbilNoInt == eUseAbil.DEFIANT.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.MAGICIAN.adress){
            // The item moves only when the acting side's ITEM entry is "0". The opponent's item is
            // copied across first and then its slot is set to "0"; reversing the two writes would
            // copy "0". PICKPOCKET repeats this logic.
            if(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "0"){
                dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = dp.pokeRegis[eVs.no][ePokeRegi.ITEM.no]
                dp.pokeRegis[eVs.no][ePokeRegi.ITEM.no] = "0"
            }
        } else if(aAbilNoInt == eUseAbil.MULTISCALE.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = "0"
        } else if(aAbilNoInt == eUseAbil.MUMMY.adress){
            dp.pokeRegis[eVs.no][ePokeRegi.ABIL.no] = dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no]
        } else if(aAbilNoInt == eUseAbil.MISTY_SURGE.adress){
            dp.terrain = eTerrain.MISTY_TERRAIN
        } else if(aAbilNoInt == eUseAbil.WATER_COMPACTION.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,2.0)
        } else if(aAbilNoInt == eUseAbil.AFTERMATH.adress){
            // Uses getHP_AfterMath on the opponent's value and H column instead of the rough-skin
            // helper.
            dp.tkAbleSHP[eVs.no] = makeHP_Plus.getHP_AfterMath(dp.tkAbleSHP[eVs.no], dp.statusLHABCDSs[ eVs.no][ eLHABCDS.H.no])
        } else if(aAbilNoInt == eUseAbil.SNOW_WARNING.adress){
            dp.weather = eWeather.HAIL
        } else if(aAbilNoInt == eUseAbil.PICKPOCKET.adress){
            if(dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] == "0"){
                dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ITEM.no] = dp.pokeRegis[eVs.no][ePokeRegi.ITEM.no]
                dp.pokeRegis[eVs.no][ePokeRegi.ITEM.no] = "0"
            }
        } else if(aAbilNoInt == eUseAbil.STEAM_ENGINE.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.S.no] ,12.0)
        } else if(aAbilNoInt == eUseAbil.DAUNTLESS_SHIELD.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.B.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.INTREPID_SWORD.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.WANDERING.adress){
            // Both strings are read into locals before either slot is written. Without them, the
            // second assignment would copy the value that had just been overwritten, and both
            // sides would end up equal. This swap uses the fixed MY and VS indices, so it gives
            // the same result whichever side triggered it.
            val mA = dp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] .toString()
            val mV = dp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] .toString()
            dp.pokeRegis[eMyOrVs.MY.no][ePokeRegi.ABIL.no] = mV
            dp.pokeRegis[eMyOrVs.VS.no][ePokeRegi.ABIL.no] = mA
        } else if(aAbilNoInt == eUseAbil.SAND_SPIT.adress){
            dp.weather = eWeather.SANDSTORM
        } else if(aAbilNoInt == eUseAbil.CHILLING_NEIGH.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.GRIM_NEIGH.adress){
            dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,1.0)
        } else if(aAbilNoInt == eUseAbil.AS_ONE.adress){
            // Compares the ADRESS column of pokeDexs with two string literals. The first literal
            // raises A and the second raises C. Any other value leaves the ranks unchanged.
            if(dp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1041"){
                dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.A.no] ,1.0)
            } else if(dp.pokeDexs[aEMyOrVs.no][ePokeDex.ADRESS.no] == "1042"){
                dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] = makeRank_between6.get(dp.rankDoubles[aEMyOrVs.no][eLHABCDS.C.no] ,1.0)
            }
        } else if(aAbilNoInt == eUseAbil.TERA_SYELL.adress){
            dp.pokeRegis[aEMyOrVs.no][ePokeRegi.ABIL.no] = "0"
        } else if(aAbilNoInt == eUseAbil.TERAFORM_ZERO.adress){
            // Clears terrain and weather together, undoing anything a terrain- or weather-setting
            // branch wrote in an earlier call.
            dp.terrain = eTerrain.NONE
            dp.weather = eWeather.NONE
        }

        // Returns the possibly replaced dp, so callers should use this value rather than assume
        // aDp is the final object.
        return dp
    }
}
