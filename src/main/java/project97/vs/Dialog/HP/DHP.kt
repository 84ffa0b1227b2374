/*
 * Edits the current HP of the defending side, stored in g.damageParameter.tkAbleSHP at index
 * dP.defMyOrVs().no. onCreateDialog builds the text, canvas and buttons, then records that HP and
 * the three hazard damages. clickEnd then does one of two things. Reset, fixed-value and
 * HP-adjustment buttons write the result back to g.damageParameter and hand off to super.clickEnd.
 * Hazard buttons instead flip a hazard in dP.hm and call notFinishDialog_calculateHP, which
 * rebuilds HP from the recorded values.
 */
package project97.vs.Dialog.HP

import android.app.Dialog
import android.os.Bundle
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eSpikes
import project97.vs.Activity.Damage.Parameter.MakeHP_Plus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.eLHABCDS
import project97.vs.Data.ePokeDex
import project97.vs.Dialog.DialogBase

class DHP : DialogBase() {
	lateinit var dHP_Canvas:DHP_Canvas
	// HP and hazard damage at the time the dialog was opened
	var initDialog_DefHP = 0.0
	var initSpikesDamage = 0.0
	var initStealthRockDamage = 0.0
	var initSteelsurgeDamage = 0.0

	// -------------------------------------------------------------------------------
	// Loop
	// -------------------------------------------------------------------------------
	fun notFinishDialog_calculateHP(dP:DamageParameter) {
		// 表示初期化
		// ---------------------------------------------------------
		dHP_Button.setLanguage(g)
		// ---------------------------------------------------------

		dHP_Canvas.setDesign(g)

		// The three damages are read after the caller has already changed dP.hm, so they reflect
		// the new hazard state.
		val currentSpikesDamage = makeHP_Plus.getSpikesDamage(dP, dP.defMyOrVs())
		val currentStealthRockDamage = makeHP_Plus.getStealthRockDamage(dP, dP.defMyOrVs())
		val currentSteelsurgeDamage = makeHP_Plus.getSteelSurgeDamage(dP, dP.defMyOrVs())

		// HP is rebuilt from the recorded values, not from the current HP, so toggling a hazard
		// off restores the exact start. Example: opened at 150 with Stealth Rock damage 0. Turning
		// it on gives a current damage of 20, so 150 + (0 − 20) = 130. Turning it off again gives
		// 150 + 0 = 150, so repeated toggles never add up. The sum then passes through upper1 and
		// under999.
		dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.under999(
			makeHP_Plus.upper1(
				initDialog_DefHP + (initSpikesDamage - currentSpikesDamage) + (initStealthRockDamage - currentStealthRockDamage) + (initSteelsurgeDamage - currentSteelsurgeDamage)
			)
		)
		// Writes the recalculated parameter back while the dialog stays open, since this path
		// never calls super.clickEnd.
		g.damageParameter = dP
	}

	/**
	 * Cycles NONE → X1 → X2 → X3 → NONE, so four presses return to the starting layer count.
	 */
	fun changeSpikes(aESpikes:eSpikes):eSpikes {return when(aESpikes) {
			eSpikes.NONE -> eSpikes.X1
			eSpikes.X1 -> eSpikes.X2
			eSpikes.X2 -> eSpikes.X3
			eSpikes.X3 -> eSpikes.NONE
		}
	}
	fun changeTrueFalse(aBoolean:Boolean):Boolean {return !aBoolean}

	var dHP_Button = DHP_Button()
	var dHP_Text = DHP_Text()
	/**
	 * Shared by onCreateDialog and by both clickEnd paths, so the recorded and recomputed hazard
	 * damages come from the same calculations.
	 */
	var makeHP_Plus = MakeHP_Plus()

	// 最初
	override fun onCreateDialog(savedInstanceState:Bundle?):Dialog {
		val dialog = initDialog(dHP_Button)

		dHP_Text.initBase(frameLayout, g, mainActivity, userDesign)
		dHP_Text.setDesign(g)
		dHP_Text.setLanguage(g)
		dHP_Canvas = DHP_Canvas(requireActivity())
		dHP_Canvas.setDesign(g)
		// The canvas is xSizes[1] wide and ten times ySizes[13] tall.
		frameLayout.addView(dHP_Canvas, p.xSizes[1].toInt(), p.ySizes[13].toInt() * 10)

		val dP = g.damageParameter
		// The recording happens once per dialog creation. Every later hazard recalculation is an
		// offset from these four values, so they must be set before any hazard button is handled.
		initDialog_DefHP = dP.tkAbleSHP[dP.defMyOrVs().no]
		initSpikesDamage = makeHP_Plus.getSpikesDamage(dP, dP.defMyOrVs())
		initStealthRockDamage = makeHP_Plus.getStealthRockDamage(dP, dP.defMyOrVs())
		initSteelsurgeDamage = makeHP_Plus.getSteelSurgeDamage(dP, dP.defMyOrVs())

		return dialog
	}

	// 終わりで
	override fun clickEnd(aEBName:String) {
		// dP is taken from g, changed in place in each branch, and then assigned back to
		// g.damageParameter.
		val dP = g.damageParameter
		when(aEBName) {
		"HP_RESET" -> {dP.hm.resetHPModifier(dP.defMyOrVs())
			dP.pokeDexs[dP.defMyOrVs().no][ePokeDex.HP.no] = dP.pokeDexs_Reset[dP.defMyOrVs().no][ePokeDex.HP.no]
			dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.IV_HP.no] = dP.pokeRegis_Reset[dP.defMyOrVs().no][ePokeRegi.IV_HP.no]
			dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.EV_HP.no] = dP.pokeRegis_Reset[dP.defMyOrVs().no][ePokeRegi.EV_HP.no]
			dP.tkAbleSHP[dP.defMyOrVs().no] = 0.0
			g.damageParameter = dP
			super.clickEnd(aEBName)
		}
		"DITTO" -> {dP.pokeDexs[dP.defMyOrVs().no][ePokeDex.HP.no] = "48"
			dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.IV_HP.no] = "31"
			dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.EV_HP.no] = "252"
			dP.tkAbleSHP[dP.defMyOrVs().no] = 0.0
			g.damageParameter = dP
			super.clickEnd(aEBName)
		}
		// 状態異常
		"USE_BURN" -> {dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_Burn(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			// The max HP comes from statusLHABCDSs at eLHABCDS.H. The burn, leftovers, morning
			// sun, poison heal and recover helpers take it as their first argument, ahead of the
			// current HP.
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_G_MAX_WILDFIRE" -> {dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_G_MAX_WILDFIRE(
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble(),
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble()
			)
			// Unlike burn, this helper and the steel beam, rough skin, aftermath and life orb
			// helpers take current HP first and max HP second, so the two orders must not be
			// swapped.
			g.damageParameter = dP
			super.clickEnd(aEBName)
		}

		"USE_LEFTOVERS" -> {dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_LEFTOVERS(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP
			super.clickEnd(aEBName)
		}

		"USE_STEAL_BEAM" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_SteelBeam(
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble(),
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_ROUGH_SKIN" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_AfterRoughSkin(
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble(),
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_SITRUS_BERRY" -> {
			// The ability string from pokeRegis at ePokeRegi.ABIL goes in between max HP and
			// current HP, so the result may depend on the ability. The restore-one-third branch
			// uses the same three-argument form.
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_SitrusBerry(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.ABIL.no],
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_AFTER_MATH" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_AfterMath(
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble(),
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_LIFE_ORB" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_AfterLife_Orb(
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble(),
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_MORNING_SUN_2732_4096" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_MorningSun_2732_4096(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_POISON_HEAL" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_PoisonHeal(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_RESTORE_1_3" -> {
			dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_Restore_1_3(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.pokeRegis[dP.defMyOrVs().no][ePokeRegi.ABIL.no],
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP // 毎回更新
			super.clickEnd(aEBName)
		}

		"USE_RECOVER" -> {dP.tkAbleSHP[dP.defMyOrVs().no] = makeHP_Plus.getHP_Recover(
				dP.statusLHABCDSs[dP.defMyOrVs().no][eLHABCDS.H.no].toDouble(),
				dP.tkAbleSHP[dP.defMyOrVs().no].toDouble()
			)
			g.damageParameter = dP
			super.clickEnd(aEBName)
		}

		//---------------------------------罠
		// hazards toggle and recalculate without closing the dialog
		"STEALTH_ROCK" -> {dP.hm.stealth_rock[dP.defMyOrVs().no] = changeTrueFalse(dP.hm.stealth_rock[dP.defMyOrVs().no])
			notFinishDialog_calculateHP(dP)
		}
		"SPIKES" -> {dP.hm.spikes[dP.defMyOrVs().no] = changeSpikes(dP.hm.spikes[dP.defMyOrVs().no])
			notFinishDialog_calculateHP(dP)
		}
		"STEELSURGE" -> {dP.hm.steelsurge[dP.defMyOrVs().no] = changeTrueFalse(dP.hm.steelsurge[dP.defMyOrVs().no])
			notFinishDialog_calculateHP(dP)
		}

		else -> {super.clickEnd(aEBName)}
	}}
}
