/*
 * Computes the defender-side multiplier for damage step 12 on a 4096 scale. It starts from a
 * neutral 4096 and passes a new factor through round.make for each ability or held-item condition
 * that matches, then returns the result as a Double. The move's side comes from
 * aD12sMove.defenderPSS, and psyshockFlag makes a move count on the physical side. Abilities are
 * read from aDp.pokeRegis for the attacker (myOrVs) and the defender (defMyOrVs()). The item block
 * runs only when checkKlutz returns false for the defender.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckQuarkDrive
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.Enum.eUseAbil
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.MakeHighestStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.ePokeDex
import project97.vs.Data.eRound

class DamageResult12ChainDef {

    /**
     * Rounding helper; every factor below is applied through it in SISYA_GONYU mode.
     */
    var round: Round = Round()
    var checkAirLock   = CheckAirLock()
    var checkKlutz = CheckKlutz()
    var checkMoldBraker = CheckMoldBreaker()
    var makeHighestStatus = MakeHighestStatus()
    var checkQuarkDrive = CheckQuarkDrive()

    /**
     * Returns 4096 when nothing matches. Each step starts from the previous result converted to
     * Int, so the order of the blocks is part of the calculation.
     */
    fun get(
        aDp:DamageParameter,
        aD12sMove: DamageResult12Move
    ):Double{

        //乗数１２：防御側の特性
        var defDef = 4096.0

        // While neutralizing gas is set, every ability effect is skipped, both the attacker's
        // lowering and the defender's boosts; items still apply.
        if(aDp.neutralizingGasFlag == false) {

            //攻撃側の特性などで防御側の能力を下げる
            if ((((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                        && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "300")
                        && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] != "300"))
                || ((aD12sMove.defenderPSS(aDp) == ePSS.SPECIAL) && !(aD12sMove.psyshockFlag)
                        && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "299")
                        && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] != "299"))
                || (aDp.om.ruinAbility[aDp.defMyOrVs().no] == true)
            ){
                // 3072 of 4096 is a quarter cut. It applies when the attacker has ability "300"
                // against a physical or psyshock hit, or "299" against a special non-psyshock hit,
                // in either case only if the defender lacks that same ability. The ruinAbility
                // flag for the defender's side triggers it for any category.
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 3072)
            }


            //「こだいかっせい」「クォークチャージ」
            if (((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                && (
                        (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS_B.adress.toString())
                                || (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE_B.adress.toString()))
            ){
                // 5325 of 4096 is about 1.3 times; the _B variants answer physical or psyshock
                // hits only.
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 5325)
            }else if ((aD12sMove.defenderPSS(aDp) == ePSS.SPECIAL) && !(aD12sMove.psyshockFlag)
                && (
                        (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == eUseAbil.PROTOSYNTHESIS_D.adress.toString())
                                || (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == eUseAbil.QUARK_DRIVE_D.adress.toString()))
            ){
                // The _D variants count only for special hits without psyshockFlag, so at most one
                // of the two 5325 factors applies.
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 5325)
            }


            //防御側の特性（かたやぶりなどで無効）
            if (checkMoldBraker.get(
                    aDp,
                    aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no],
                    aD12sMove.no_Final.toInt()
            ) == false ) {

                // This whole block is skipped when checkMoldBraker, given the attacker's ability
                // and no_Final, returns true. 6144 of 4096 is 1.5 times. It needs sun or desolate
                // land, no air lock and a special non-psyshock hit, plus either defender ability
                // "173" without item "180" or the defender's flower_gift flag.
                if (((aDp.weather == eWeather.SUNNY_DAY) || (aDp.weather == eWeather.DESOLATE_LAND))
                    &&
                    (
                            (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "173") && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] != "180")
                            || (aDp.om.flower_gift[aDp.defMyOrVs().no] == true)
                    )
                    && !(checkAirLock.get(aDp))
                    && (aD12sMove.defenderPSS(aDp) == ePSS.SPECIAL) && !(aD12sMove.psyshockFlag)
                ) {
                    defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 6144)
                }

                // Ability "168" gives 1.5 times against physical or psyshock hits.
                if (((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                    && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "168")
                ) {
                    defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 6144)
                }

                // Ability "55" gives the same 1.5 factor, but only on grassy terrain.
                if (((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                    && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "55")
                    && (aDp.terrain == eTerrain.GRASSY_TERRAIN)
                ) {
                    defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 6144)
                }


                if (((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                    && (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "161")
                ) {
                    // 8192 of 4096 doubles the value.
                    defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 8192)
                }
            }
        }


        //防御側の持ち物
        if (checkKlutz.get(aDp,aDp.defMyOrVs()) == false) {
            // Both the held item in pokeRegis and the ITEM01 entry in pokeDexs must equal "404";
            // this applies regardless of move side.
            if (
                (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "404")
                && (aDp.pokeDexs[aDp.defMyOrVs().no][ePokeDex.ITEM01.no] == "404")
            ) {
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 6144)
            }

            if ((aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "109")
                && (aD12sMove.defenderPSS(aDp) == ePSS.SPECIAL)
                && !(aD12sMove.psyshockFlag)
            ) {
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 6144)

            }

            // Item "401" doubles the value only for special non-psyshock hits on a defender whose
            // ADRESS is "420".
            if ((aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "401")
                && (aD12sMove.defenderPSS(aDp) == ePSS.SPECIAL)
                && !(aD12sMove.psyshockFlag)
                &&
                (aDp.pokeDexs[aDp.defMyOrVs().no][ePokeDex.ADRESS.no] == "420")
            ) {
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 8192)
            }


            // Item "402" doubles the value only for physical or psyshock hits on a defender whose
            // DEX_NO is "132".
            if ((aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "402")
                && ((aD12sMove.defenderPSS(aDp) == ePSS.PHYSICAL) || (aD12sMove.psyshockFlag))
                && (aDp.pokeDexs[aDp.defMyOrVs().no][ePokeDex.DEX_NO.no] == "132")
            ) {
                defDef = round.make(eRound.SISYA_GONYU, defDef.toInt(), 8192)
            }
        }


        // The value stays on the 4096 scale; the caller receives it as a Double.
        return defDef
    }


    /**
     * Debug output under tag D97D, prefixed with this class's simple name.
     */
    fun Log(aText:String) {
        Log.d("D97D" , "【${this.javaClass.simpleName}】:" + aText )
    }

}
