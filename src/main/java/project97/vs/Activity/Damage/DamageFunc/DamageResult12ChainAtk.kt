/*
 * Builds a single attack-side modifier on a 4096 scale for one damage calculation and returns it
 * as a Double. The value starts at 4096, and each matching rule folds one fixed factor into it
 * through round.make in SISYA_GONYU mode. Because every step converts the running value back to
 * Int before the next call, the rules stack in order rather than being multiplied together at the
 * end. Attacker ability rules run only when the neutralizing gas flag is off. Defender ability
 * rules are nested inside them and also need checkMoldBraker to return false. Item rules are
 * checked separately and depend only on checkKlutz.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckIronFist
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
import project97.vs.Data.eType

/**
 * Holds helper checker instances that get consults for each rule; none of them keeps a result
 * between calls on this class.
 */
class DamageResult12ChainAtk {

    var round = Round()
    var checkAirLock = CheckAirLock()
    var checkKlutz = CheckKlutz()
    var checkMoldBraker = CheckMoldBreaker()
    var makeHighestStatus = MakeHighestStatus()
    var checkQuarkDrive = CheckQuarkDrive()
    var checkIronFist = CheckIronFist()

    fun get(aDp: DamageParameter, aD12sMove: DamageResult12Move): Double {
        // The running modifier, where 4096 means no change. If no rule matches, the method returns
        // 4096.0.
        var double = 4096.0
        //4096に統一

        //かがくへんかガスが無い場合のみ特性補正
        if (!aDp.neutralizingGasFlag) {
            // Attacker ability "92" applies a factor of 2048 (4096 * 0.5) to physical moves only.
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "92") {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 0.5).toInt()
                )
            }

            // Ability "226" halves the value for every move category, because this rule has no pSS
            // check.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "226") {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 0.5).toInt()
                )
            }

            //わざわいの特性
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "298" &&
                !(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "298")
                || aD12sMove.pSS == ePSS.SPECIAL &&
                aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "297" &&
                !(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "297")
                || aDp.om.ruinAbility[aDp.myOrVs.no] == true
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 0.75).toInt()
                )
            }

            //こだいかっせい / クォークドライブ
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] ==
                        eUseAbil.PROTOSYNTHESIS_A.adress.toString() ||
                        aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] ==
                        eUseAbil.QUARK_DRIVE_A.adress.toString())
                ||
                aD12sMove.pSS == ePSS.SPECIAL &&
                (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] ==
                        eUseAbil.PROTOSYNTHESIS_C.adress.toString() ||
                        aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] ==
                        eUseAbil.QUARK_DRIVE_C.adress.toString())
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    5325
                )
            }

            //フィールド・天気による特性補正
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "290" &&
                aDp.terrain == eTerrain.ELECTRIC_TERRAIN && aD12sMove.pSS == ePSS.SPECIAL
                ||
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "293" &&
                (aDp.weather == eWeather.SUNNY_DAY || aDp.weather == eWeather.DESOLATE_LAND) &&
                !checkAirLock.get(aDp) &&
                !(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "180") &&
                aD12sMove.pSS == ePSS.PHYSICAL
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    4096 + 4096 / 3
                )
            }

            //晴れ時の物理補正（フラワーギフト含む）
            if (
                (aDp.weather == eWeather.SUNNY_DAY || aDp.weather == eWeather.DESOLATE_LAND) &&
                aD12sMove.pSS == ePSS.PHYSICAL &&
                (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "173" &&
                        !(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "180")
                        || aDp.om.flower_gift[aDp.myOrVs.no] == true) &&
                !checkAirLock.get(aDp)
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            // Physical moves with ability "60" get 6144 (4096 * 1.5).
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "60"
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            //技タイプによる特性補正
            if (
                aD12sMove.type == eType.GRASS &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "73" ||
                aD12sMove.type == eType.FIRE &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "213" ||
                aD12sMove.type == eType.FIRE &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "216" ||
                aD12sMove.type == eType.WATER &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "59" ||
                aD12sMove.type == eType.BUG &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "207" ||
                aD12sMove.type == eType.STEEL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "142" ||
                aD12sMove.type == eType.DRAGON &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "266" ||
                aD12sMove.type == eType.ROCK &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "271"
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            //でんきタイプ技の特性補正
            if (
                aD12sMove.type == eType.ELECTRIC &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "265"
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    5325
                )
            }

            //晴れ時の特殊補正
            if (
                (aDp.weather == eWeather.SUNNY_DAY || aDp.weather == eWeather.DESOLATE_LAND) &&
                aD12sMove.pSS == ePSS.SPECIAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "65" &&
                !checkAirLock.get(aDp)
                && (if (checkKlutz.get(aDp, aDp.myOrVs))
                    0 else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "180") 1 else 0) == 0
            ) {
                double = round.make(eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            // Either ability "178" or "192" boosts special moves by 6144.
            if (aD12sMove.pSS == ePSS.SPECIAL &&
                (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "178"
                        || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "192")
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            //ダイマックスしていない時の物理補正
            if (
                aDp.dynamaxFlag[aDp.myOrVs.no] == false
                && aD12sMove.pSS == ePSS.PHYSICAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "245"
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            // Physical moves with ability "108" or "223" get 8192 (4096 * 2).
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "108" ||
                        aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "223")
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 2).toInt()
                )
            }

            // Attacker ability "81" doubles water moves. The same code "81" is also checked on the
            // defender below, where it halves fire moves.
            if (aD12sMove.type == eType.WATER &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] ==
                "81"
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 2).toInt()
                )
            }

            // Ability "150" doubles the value with no category or type condition.
            if (
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "150") {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    4096 * 2
                )
            }

            //かたやぶり
            if (
                !checkMoldBraker.get(
                    aDp,
                    aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aD12sMove.no_Final.toInt()
                )
            ) {
                //防御側の特性補正
                if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "4" &&
                    (aD12sMove.type == eType.FIRE || aD12sMove.type == eType.ICE)
                ) {
                    double = round.make(
                        eRound.SISYA_GONYU, double.toInt(),
                        (4096 * 0.5).toInt()
                    )
                }

                // Defender ability "101" halves fire moves only.
                if (
                    aD12sMove.type == eType.FIRE &&
                    aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "101"
                ) {
                    double = round.make(
                        eRound.SISYA_GONYU, double.toInt(),
                        (4096 * 0.5).toInt()
                    )
                }

                if (
                    aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "81" &&
                    aD12sMove.type == eType.FIRE
                ) {
                    double = round.make(
                        eRound.SISYA_GONYU, double.toInt(),
                        (4096 * 0.5).toInt()
                    )
                }

                // Defender ability "275" halves ghost moves.
                if (
                    aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "275" &&
                    aD12sMove.type == eType.GHOST
                ) {
                    double = round.make(
                        eRound.SISYA_GONYU, double.toInt(),
                        (4096 * 0.5).toInt()
                    )
                }
            }
        }


        //道具====================================================
        if (!checkKlutz.get(aDp, aDp.myOrVs)) {
            //ダイマックスしていない時の道具補正
            if (
                aDp.dynamaxFlag[aDp.myOrVs.no] == false
                && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "105"
                        && aD12sMove.pSS == ePSS.PHYSICAL
                        || aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "106"
                        && aD12sMove.pSS == ePSS.SPECIAL)
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    (4096 * 1.5).toInt()
                )
            }

            //特定のポケモン専用の道具
            if (aD12sMove.pSS == ePSS.PHYSICAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "407" &&
                (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "130"
                        || aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "131"
                        || aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "132")
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    4096 * 2
                )
            }

            // Item "406" doubles special moves only with pokeDex ADRESS "420".
            if (aD12sMove.pSS == ePSS.SPECIAL &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "406" &&
                aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "420"
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    4096 * 2
                )
            }

            // Item "413" with pokeDex ADRESS "33" doubles the value for any move category.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "413"
                && aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "33"
            ) {
                double = round.make(
                    eRound.SISYA_GONYU, double.toInt(),
                    4096 * 2
                )
            }
        }

        // The result is a Double, but it only ever holds values returned by round.make from Int
        // arguments, starting from 4096.0.
        return double
    }
}
