/*
 * Works out the two types a Pokémon counts as in battle, as a pair of eType values where NONE
 * marks an empty slot. When aAD_Flag is set, a pending type change, or one of four ability-driven
 * rules (held item, weather or terrain), can decide the result first; each rule returns a single
 * type paired with NONE. Only if none of them returns does the code fall back to the two type
 * codes in the dex row. A pending change that is not applied by an ability rule yields NONE, NONE
 * instead of the dex types.
 */
package project97.vs.Activity

import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex
import project97.vs.Data.eType

//***********************************************************************
// MakeType
//***********************************************************************
class MakeType {

	//===================================
	// Get Types
	//===================================
	fun getType_1_2_Finals(
		aPokeDex: ArrayList<String>,
		aPokeRegi: ArrayList<String>,
		aEWeather: eWeather,
		aETerrain: eTerrain,
		aTypeChange1: eType,
		aTypeChange2: eType,
		aAD_Flag: Boolean
	): ArrayList<eType> {

		//----------------------------------------------
		// Change by Abilities
		//----------------------------------------------
		if (aAD_Flag) {
			//-------------------
			// Type already changed
			//-------------------
			if (aTypeChange1 != eType.NONE) {
				// The changes are returned as given, so a second slot of NONE stays NONE; this
				// check runs before any ability rule, so an existing change always overrides them.
				return (arrayListOf(aTypeChange1, aTypeChange2))
			}

			//-------------------
			// Ability 1: type by held item
			//-------------------
			if (aPokeRegi[ePokeRegi.ABIL.no] == "1") {
				// An item code not listed here matches no branch and falls through to the later
				// checks. Since the ability cannot also be 200, 118 or 248, that fall-through ends
				// at the dex lookup.
				when (aPokeRegi[ePokeRegi.ITEM.no]) {
					"418" -> return (arrayListOf(eType.FIRE, eType.NONE))
					"419" -> return (arrayListOf(eType.WATER, eType.NONE))
					"420" -> return (arrayListOf(eType.ELECTRIC, eType.NONE))
					"421" -> return (arrayListOf(eType.GRASS, eType.NONE))
					"422" -> return (arrayListOf(eType.ICE, eType.NONE))
					"423" -> return (arrayListOf(eType.FIGHTING, eType.NONE))
					"424" -> return (arrayListOf(eType.POISON, eType.NONE))
					"425" -> return (arrayListOf(eType.GROUND, eType.NONE))
					"426" -> return (arrayListOf(eType.FLYING, eType.NONE))
					"427" -> return (arrayListOf(eType.PSYCHIC, eType.NONE))
					"428" -> return (arrayListOf(eType.BUG, eType.NONE))
					"429" -> return (arrayListOf(eType.ROCK, eType.NONE))
					"430" -> return (arrayListOf(eType.GHOST, eType.NONE))
					"431" -> return (arrayListOf(eType.DRAGON, eType.NONE))
					"432" -> return (arrayListOf(eType.DARK, eType.NONE))
					"433" -> return (arrayListOf(eType.STEEL, eType.NONE))
					"434" -> return (arrayListOf(eType.FAIRY, eType.NONE))
				}
			}


			//-------------------
			// Ability 200: type by held item
			//-------------------
			if (aPokeRegi[ePokeRegi.ABIL.no] == "200") {
				// Same pattern as the ability 1 table, but over a different run of item codes (202
				// to 218 against 418 to 434), both in the same type order.
				when (aPokeRegi[ePokeRegi.ITEM.no]) {
					"202" -> return (arrayListOf(eType.FIRE, eType.NONE))
					"203" -> return (arrayListOf(eType.WATER, eType.NONE))
					"204" -> return (arrayListOf(eType.ELECTRIC, eType.NONE))
					"205" -> return (arrayListOf(eType.GRASS, eType.NONE))
					"206" -> return (arrayListOf(eType.ICE, eType.NONE))
					"207" -> return (arrayListOf(eType.FIGHTING, eType.NONE))
					"208" -> return (arrayListOf(eType.POISON, eType.NONE))
					"209" -> return (arrayListOf(eType.GROUND, eType.NONE))
					"210" -> return (arrayListOf(eType.FLYING, eType.NONE))
					"211" -> return (arrayListOf(eType.PSYCHIC, eType.NONE))
					"212" -> return (arrayListOf(eType.BUG, eType.NONE))
					"213" -> return (arrayListOf(eType.ROCK, eType.NONE))
					"214" -> return (arrayListOf(eType.GHOST, eType.NONE))
					"215" -> return (arrayListOf(eType.DRAGON, eType.NONE))
					"216" -> return (arrayListOf(eType.DARK, eType.NONE))
					"217" -> return (arrayListOf(eType.STEEL, eType.NONE))
					"218" -> return (arrayListOf(eType.FAIRY, eType.NONE))
				}
			}

			//----------------
			// Ability 118: type by weather (not with item 180)
			//----------------
			if (aPokeRegi[ePokeRegi.ABIL.no] == "118" && aPokeRegi[ePokeRegi.ITEM.no] != "180") {
				// Any weather not listed, including none, reaches the empty else branch and falls
				// through. Holding item 180 skips this block entirely.
				when (aEWeather) {
					eWeather.SUNNY_DAY -> return (arrayListOf(eType.FIRE, eType.NONE))
					eWeather.RAIN_DANCE -> return (arrayListOf(eType.WATER, eType.NONE))
					eWeather.HAIL -> return (arrayListOf(eType.ICE, eType.NONE))
					eWeather.DESOLATE_LAND -> return (arrayListOf(eType.FIRE, eType.NONE))
					eWeather.PRIMORDIAL_SEA -> return (arrayListOf(eType.WATER, eType.NONE))
					else -> {}
				}
			}

			//----------------
			// Ability 248: type by terrain
			//----------------
			if (aPokeRegi[ePokeRegi.ABIL.no] == "248") {
				// Unlisted terrains fall through to the dex types, like the weather case.
				when (aETerrain) {
					eTerrain.ELECTRIC_TERRAIN -> return (arrayListOf(eType.ELECTRIC, eType.NONE))
					eTerrain.GRASSY_TERRAIN -> return (arrayListOf(eType.GRASS, eType.NONE))
					eTerrain.PSYCHIC_TERRAIN -> return (arrayListOf(eType.PSYCHIC, eType.NONE))
					eTerrain.MISTY_TERRAIN -> return (arrayListOf(eType.FAIRY, eType.NONE))
					else -> {}
				}
			}


		}


		//----------------------------------------------
		// Original
		//----------------------------------------------
		val returnTypeList: ArrayList<eType> = arrayListOf(eType.NONE, eType.NONE)
		// This is reached only when no ability rule returned. A change in either slot, such as
		// change1 NONE with change2 WATER, makes the result NONE, NONE rather than the dex types.
		if (aTypeChange1 != eType.NONE || aTypeChange2 != eType.NONE) {
			return (returnTypeList)
		}

		// This is a linear scan over all enum values, matching noString against the dex type code.
		// The first match wins. With no match, for example an empty second type, the slot keeps
		// its NONE default.
		for (i in eType.values()) {
			if (i.noString == aPokeDex[ePokeDex.TYPE1.no]) {
				returnTypeList[0] = i
				break
			}
		}
		for (i in eType.values()) {
			if (i.noString == aPokeDex[ePokeDex.TYPE2.no]) {
				returnTypeList[1] = i
				break
			}
		}

		return (returnTypeList)
	}


}
