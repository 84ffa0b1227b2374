/*
 * Computes the type-effectiveness multiplier of one move against the defender picked by
 * aDp.defMyOrVs(). cauculateEffective starts from defTypesEffective, which multiplies
 * oneTypeEffective over the defender's Tera type or its two types. It then applies move-, item-,
 * field- and ability-based overrides in a fixed order. oneTypeEffective holds the per-type table
 * and its own exceptions, and reads the shared DamageParameter along with the three check objects
 * kept as fields.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckScrappy
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eType

class MakeEffective
{
    // Check objects are created once per MakeEffective and shared by both cauculateEffective and
    // oneTypeEffective.
    var checkKlutz = CheckKlutz()
    var checkScrappy = CheckScrappy()
    var checkMoldBraker = CheckMoldBreaker()


    // Order matters: the assignments to 1.0 overwrite everything computed before them. Extra-type
    // factors and move 530 are multiplied in afterwards, move 694 then resets to 1.0, and the
    // ability "322" check runs last, so it sees the final value.
    fun cauculateEffective(
        aDp :DamageParameter, aMoveType :eType, aMoveNo :Int, aMoveNoBefore :Int, isStealthRockSteelSurge :Boolean
    ) :Double
    {
        // Moves 873, 968 and 976 get a doubled base when the attacker's Tera is STELLAR and the
        // defender has any Tera type. For example, a 0.5 type result becomes 1.0.
        var effective = (if(aDp.terastal[aDp.defMyOrVs().no] != eType.NONE && aDp.terastal[aDp.myOrVs.no] == eType.STELLAR && (aMoveNo == 873 || aMoveNo == 968 || aMoveNo == 976)) 2.0 else 1.0) *
                defTypesEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore)

        // Move 221 against a Flying defender (either stored type or a Flying Tera) becomes exactly
        // neutral, unless gravity is on or the defender holds item "111" while checkKlutz is
        // false.
        if(aMoveNo == 221 &&
                (aDp.type_1_2_Finals[aDp.defMyOrVs().no][0] == eType.FLYING || aDp.type_1_2_Finals[aDp.defMyOrVs().no][1] == eType.FLYING || aDp.terastal[aDp.defMyOrVs().no] == eType.FLYING) &&
                !aDp.om.gravity && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] != "111" || checkKlutz.get(aDp, aDp.defMyOrVs())) ) effective = 1.0
        if(aMoveNo == 868 && !aDp.om.gravity && aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "112" && !checkKlutz.get(aDp, aDp.defMyOrVs())) effective = 1.0
        // This overrides the whole product, not just the Flying factor. For Ground against
        // Flying/Steel, oneTypeEffective already gives 1.0 × 2.0 = 2.0, and this line forces it to
        // 1.0.
        if(aMoveType == eType.GROUND &&
                (aDp.type_1_2_Finals[aDp.defMyOrVs().no][0] == eType.FLYING || aDp.type_1_2_Finals[aDp.defMyOrVs().no][1] == eType.FLYING || aDp.terastal[aDp.defMyOrVs().no] == eType.FLYING) &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "112" && !checkKlutz.get(aDp, aDp.defMyOrVs()) && !aDp.om.gravity ) effective = 1.0
        // trick_or_treat and forests_curse add a third defending type, multiplied on top of the
        // Tera or two-type result. Example: Fire with forests_curse is ×2.0 more.
        if(aDp.om.trick_or_treat[aDp.defMyOrVs().no] == true) effective *= oneTypeEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore, eType.GHOST)
        if(aDp.om.forests_curse[aDp.defMyOrVs().no] == true) effective *= oneTypeEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore, eType.GRASS)
        // Move 530 combines its own type with Flying. Its result is the product of both types'
        // multipliers against the defender.
        if(aMoveNo == 530) effective = effective * defTypesEffective(aDp, eType.FLYING, aMoveNo, aMoveNoBefore)
        if(aMoveType == eType.FIRE && aDp.om.tar_shot[aDp.defMyOrVs().no] == true) effective *= 2.0
        if(aMoveNo == 694) effective = 1.0

        // The ability check is skipped when checkMoldBraker returns true for the attacker's
        // ability, or when the hit is the isStealthRockSteelSurge kind.
        if(!checkMoldBraker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aMoveNo) && !isStealthRockSteelSurge)
            // The value is set to 0.5, not halved. So 1.0, 2.0 and 4.0 all become 0.5, while
            // values below 1.0 stay unchanged. This applies only while the defender's tkAbleSHP is
            // at least its H stat.
            if((aDp.tkAbleSHP[aDp.defMyOrVs().no] >= aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.H.no]) && !aDp.neutralizingGasFlag && ( aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "322") && (effective >= 1.0)) effective = 0.5

        return effective
    }


    // Multiplier of a move type against the defender: its Tera type once terastallized (not Stellar), else both its types
    private fun defTypesEffective(
        aDp :DamageParameter, aMoveType :eType, aMoveNo :Int, aMoveNoBefore :Int
    ): Double
    {
        // A STELLAR Tera falls through to the two stored types. A NONE entry in either slot yields
        // 1.0 from every table row through the else branches. Example: Fire against Grass/Steel
        // gives 2.0 × 2.0 = 4.0, but after a Water Tera it is 0.5.
        return if(aDp.terastal[aDp.defMyOrVs().no] != eType.NONE && aDp.terastal[aDp.defMyOrVs().no] != eType.STELLAR) oneTypeEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore, aDp.terastal[aDp.defMyOrVs().no] )
                else oneTypeEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore, aDp.type_1_2_Finals[aDp.defMyOrVs().no][0])*oneTypeEffective(aDp, aMoveType, aMoveNo, aMoveNoBefore, aDp.type_1_2_Finals[aDp.defMyOrVs().no][1])
    }


    // Multiplier of a move type against a single defending type
    private fun oneTypeEffective(
        aDp :DamageParameter, aMoveType :eType, moveNo :Int, moveNoBefore :Int, defType :eType
    ): Double
    {
        // The when has no else, so it must stay exhaustive over eType. Adding an eType entry needs
        // a new branch here, or this will not compile.
        val effective = when(aMoveType)
        {
            eType.NONE -> 1.0
            eType.NORMAL -> when(defType)
                {
                    eType.ROCK -> 0.5
                    // Normal and Fighting against Ghost are 0.0, unless checkScrappy returns true
                    // for the attacker (aDp.myOrVs).
                    eType.GHOST -> if(checkScrappy.get(aDp, aDp.myOrVs)) 1.0 else 0.0
                    eType.STEEL -> 0.5
                    else -> 1.0
                }
            eType.FIRE -> when(defType)
                {
                    eType.FIRE -> 0.5
                    eType.WATER -> 0.5
                    eType.ROCK -> 0.5
                    eType.DRAGON -> 0.5
                    eType.BUG -> 2.0
                    eType.STEEL -> 2.0
                    eType.GRASS -> 2.0
                    eType.ICE -> 2.0
                    else -> 1.0
                }
            eType.WATER -> when(defType)
                {
                    eType.WATER -> 0.5
                    eType.GRASS -> 0.5
                    eType.DRAGON -> 0.5
                    eType.ROCK -> 2.0
                    eType.FIRE -> 2.0
                    eType.GROUND -> 2.0
                    else -> 1.0
                }
            eType.ELECTRIC -> when(defType)
                {
                    eType.ELECTRIC -> 0.5
                    eType.GRASS -> 0.5
                    eType.DRAGON -> 0.5
                    eType.GROUND -> 0.0
                    // Under DELTA_STREAM, Electric, Ice and Rock drop from 2.0 to 1.0 against the
                    // Flying type only. Other defending types are unaffected.
                    eType.FLYING -> if(aDp.weather == eWeather.DELTA_STREAM) 1.0 else 2.0
                    eType.WATER -> 2.0
                    else -> 1.0
                }
            eType.GRASS -> when(defType)
                {
                    eType.FIRE -> 0.5
                    eType.GRASS -> 0.5
                    eType.POISON -> 0.5
                    eType.FLYING -> 0.5
                    eType.BUG -> 0.5
                    eType.DRAGON -> 0.5
                    eType.STEEL -> 0.5
                    eType.ROCK -> 2.0
                    eType.WATER -> 2.0
                    eType.GROUND -> 2.0
                    else -> 1.0
                }
            eType.ICE -> when(defType)
                {
                    eType.FIRE -> 0.5
                    // Move 535 reverses the Ice-versus-Water entry from 0.5 to 2.0.
                    eType.WATER -> if(moveNo == 535) 2.0 else 0.5
                    eType.ICE -> 0.5
                    eType.STEEL -> 0.5
                    eType.FLYING -> if(aDp.weather == eWeather.DELTA_STREAM) 1.0 else 2.0
                    eType.GRASS -> 2.0
                    eType.GROUND -> 2.0
                    eType.DRAGON -> 2.0
                    else -> 1.0
                }
            eType.FIGHTING -> when(defType)
                {
                    eType.POISON -> 0.5
                    eType.FLYING -> 0.5
                    eType.PSYCHIC -> 0.5
                    eType.BUG -> 0.5
                    eType.FAIRY -> 0.5
                    eType.ICE -> 2.0
                    eType.NORMAL -> 2.0
                    eType.ROCK -> 2.0
                    eType.STEEL -> 2.0
                    eType.DARK -> 2.0
                    eType.GHOST -> if(checkScrappy.get(aDp, aDp.myOrVs)) 1.0 else 0.0
                    else -> 1.0
                }
            eType.POISON -> when(defType)
                {
                    eType.POISON -> 0.5
                    eType.GROUND -> 0.5
                    eType.ROCK -> 0.5
                    eType.GHOST -> 0.5
                    eType.STEEL -> 0.0
                    eType.GRASS -> 2.0
                    eType.FAIRY -> 2.0
                    else -> 1.0
                }
            eType.GROUND -> when(defType)
                {
                    eType.ROCK -> 2.0
                    eType.GRASS -> 0.5
                    // Ground hits Flying for 1.0 instead of 0.0 when the current or previous move
                    // is 868, when gravity is on, or when the defender holds item "112" while
                    // checkKlutz is false.
                    eType.FLYING -> if(moveNo == 868 || moveNoBefore == 868 || (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "112" && !checkKlutz.get(aDp, aDp.defMyOrVs())) || aDp.om.gravity) 1.0 else 0.0
                    eType.BUG -> 0.5
                    eType.FIRE -> 2.0
                    eType.ELECTRIC -> 2.0
                    eType.POISON -> 2.0
                    eType.STEEL -> 2.0
                    else -> 1.0
                }
            eType.FLYING -> when(defType)
                {
                    eType.GRASS -> 2.0
                    eType.FIGHTING -> 2.0
                    eType.BUG -> 2.0
                    eType.ROCK -> 0.5
                    eType.ELECTRIC -> 0.5
                    eType.STEEL -> 0.5
                    else -> 1.0
                }
            eType.PSYCHIC -> when(defType)
                {
                    eType.POISON -> 2.0
                    eType.FIGHTING -> 2.0
                    eType.STEEL -> 0.5
                    eType.PSYCHIC -> 0.5
                    eType.DARK -> 0.0
                    else -> 1.0
                }
            eType.BUG -> when(defType)
                {
                    eType.POISON -> 0.5
                    eType.FIRE -> 0.5
                    eType.FIGHTING -> 0.5
                    eType.STEEL -> 0.5
                    eType.FAIRY -> 0.5
                    eType.FLYING -> 0.5
                    eType.GRASS -> 2.0
                    eType.PSYCHIC -> 2.0
                    eType.DARK -> 2.0
                    eType.GHOST -> 0.5
                    else -> 1.0
                }
            eType.ROCK -> when(defType)
                {
                    eType.FIGHTING -> 0.5
                    eType.GROUND -> 0.5
                    eType.STEEL -> 0.5
                    eType.FIRE -> 2.0
                    eType.ICE -> 2.0
                    eType.FLYING -> if(aDp.weather == eWeather.DELTA_STREAM) 1.0 else 2.0
                    eType.BUG -> 2.0
                    else -> 1.0
                }
            eType.GHOST -> when(defType)
                {
                    eType.NORMAL -> 0.0
                    eType.GHOST -> 2.0
                    eType.DARK -> 0.5
                    eType.PSYCHIC -> 2.0
                    else -> 1.0
                }
            eType.DRAGON -> when(defType)
                {
                    eType.STEEL -> 0.5
                    eType.FAIRY -> 0.0
                    eType.DRAGON -> 2.0
                    else -> 1.0
                }
            eType.DARK -> when(defType)
                {
                    eType.FIGHTING -> 0.5
                    eType.FAIRY -> 0.5
                    eType.DARK -> 0.5
                    eType.PSYCHIC -> 2.0
                    eType.GHOST -> 2.0
                    else -> 1.0
                }
            eType.STEEL -> when(defType)
                {
                    eType.FIRE -> 0.5
                    eType.WATER -> 0.5
                    eType.ELECTRIC -> 0.5
                    eType.STEEL -> 0.5
                    eType.ROCK -> 2.0
                    eType.ICE -> 2.0
                    eType.FAIRY -> 2.0
                    else -> 1.0
                }
            eType.FAIRY -> when(defType)
                {
                    eType.FIRE -> 0.5
                    eType.POISON -> 0.5
                    eType.STEEL -> 0.5
                    eType.FIGHTING -> 2.0
                    eType.DRAGON -> 2.0
                    eType.DARK -> 2.0
                    else -> 1.0
                }
            eType.STELLAR -> 1.0
        }
        // Only a per-type 0.0 is lifted to 1.0, and the other type's factor still applies. Ghost
        // against Normal/Psychic with item "111" becomes 1.0 × 2.0 = 2.0.
        return if(effective == 0.0 && aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "111" && ((!checkKlutz.get(aDp, aDp.defMyOrVs())) || aDp.neutralizingGasFlag)) 1.0 else effective
    }


}
