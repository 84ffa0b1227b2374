/*
 * Computes the combined power modifier for one attack. It starts from 4096.0 and passes the value
 * through a fixed sequence of round.make calls, one for each ability, item, field, weather or move
 * condition that matches. get finds the attacker and defender slots in DamageParameter through
 * myOrVs and defMyOrVs(), reads move facts from DamageResult12Move and the game generation from
 * Globals, and asks the Check* helper fields about move groups and abilities. Ability steps run
 * only while neutralizingGasFlag is false; the item, field, weather and move steps come after that
 * block and run regardless. The order of the steps matters because each one feeds the previous
 * result, truncated to Int, into the next.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckAura
import project97.vs.Activity.Damage.Check.CheckIronFist
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMegaLauncher
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckReckless
import project97.vs.Activity.Damage.Check.CheckSharpness
import project97.vs.Activity.Damage.Check.CheckSheerForce
import project97.vs.Activity.Damage.Check.CheckSoundMove
import project97.vs.Activity.Damage.Check.CheckStrongJaw
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eAura
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.ePokeDex
import project97.vs.Data.eRound
import project97.vs.Data.eType

/**
 * Holds no state besides the helper objects below: get reads only its arguments and these fields,
 * and writes only its local chainPowFlag.
 */
class DamageResult12ChainPow {

    /**
     * Every step in get calls this object's make with eRound.SISYA_GONYU, the running value
     * converted by toInt(), and that step's multiplier value.
     */
    var round = Round()
    /**
     * get uses this in two places: getBreak true leads to the 3072 aura block at the start,
     * getBreak false leads to the 5448 block further down, and getDark/getFairy receive the move
     * type.
     */
    var checkAura = CheckAura()
    /**
     * Shared by the ability step for code "114" and the item step for code "184"; both pass the
     * move number parsed from no_Final.
     */
    var checkIronFist = CheckIronFist()
    var checkReckless = CheckReckless()
    var checkSheerForce = CheckSheerForce()
    /**
     * Consulted by the sand step under ability "89" and by the weather step for moves "312" and
     * "313"; a true result skips both steps.
     */
    var checkAirLock = CheckAirLock()
    /**
     * Gates the whole item section: when it returns true for the attacker side, no item code is
     * examined.
     */
    var checkKlutz = CheckKlutz()
    /**
     * checkStrongJaw, checkSharpness and checkMegaLauncher each receive only the parsed move
     * number, and each is consulted only after its ability code ("43", "276" or "209") has
     * matched.
     */
    var checkStrongJaw = CheckStrongJaw()
    var checkSharpness = CheckSharpness()
    var checkMegaLauncher = CheckMegaLauncher()
    /**
     * Receives the attacker's ability code and the move number; only a false result lets the
     * defender's ability "41" reduce fire moves.
     */
    var checkMoldBraker = CheckMoldBreaker()
    /**
     * Used with ability "250", but its get is evaluated before the ability test, so every move
     * that reaches that step is parsed and checked.
     */
    var checkSound = CheckSoundMove()

    /**
     * Returns the modifier as a Double on the 4096 base. aPow is read only by the 60-or-less test
     * and aG only by the generation check. Each no_Final.toInt() throws NumberFormatException when
     * no_Final is not a decimal integer string.
     */
    fun get (
        aG: Globals,
        aDp: DamageParameter,
        aPow: Double,
        aD12sMove: DamageResult12Move
    ):Double {

        // 4096 を基準とした威力補正値
        var chainPowFlag: Double = 4096.0

        // かがくへんかガスが発動していない時の補正
        if (aDp.neutralizingGasFlag == false) {

            // 味方or敵の特性＿オーラブレイク確認＿フェアリーオーラ＿ダークオーラ状態の確認
            if (checkAura.getBreak(aDp) == true) {

                // All three branches set the same 3072 result from the literal 4096. That literal
                // equals chainPowFlag here because no earlier step has run, so passing
                // chainPowFlag instead would give the same value.
                if (aDp.om.aura == eAura.AURA_BREAK && ((aD12sMove.type == eType.DARK) || (aD12sMove.type == eType.FAIRY))) {
                    // 攻め側がオーラブレイクの特性でダークorフェアリーの技
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (4096).toInt(), 3072)

                } else if (checkAura.getDark(aDp, aD12sMove.type) == true) {
                    // ダークオーラ状態
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (4096).toInt(), 3072)
                } else if (checkAura.getFairy(aDp, aD12sMove.type) == true ){
                    // フェアリーオーラ状態
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (4096).toInt(), 3072)
                }
            }

            // Codes "235" and "123" are exclusive here. For "123" the gender strings "1" and "2"
            // decide, and only opposite genders apply 3072. Example: attacker "1" and defender "2"
            // apply the step; attacker "1" and defender "1" skip it here and meet the 5120 step
            // below. Any other gender string leaves the value unchanged.
            if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "235") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (3072))

            } else if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "123") {
                // [1]性別で補正が変わる特性の確認
                if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.GENDER.no] == "1") {
                    // [2]性別確認 自：♂
                    if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.GENDER.no] == "2") {
                        // [3]性別確認 敵：♀
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 3072)
                    }

                } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.GENDER.no] == "2") {
                    // [4]性別確認 自：♀
                    if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.GENDER.no] == "1") {
                        // [5]性別確認 敵：♂
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 3072)
                    }
                }
            }


            // Applies when skin is set and the attacker is not dynamaxed, and either it has no
            // terastal type or the move is not "873", "968" or "976". Example: a terastal type
            // with move "873" skips the step, while the same move with eType.NONE still takes it.
            if((aD12sMove.skin == true) && (aDp.dynamaxFlag[aDp.myOrVs.no] == false) && ((aDp.terastal[aDp.myOrVs.no] == eType.NONE) or ((aD12sMove.no_Final != "873") && (aD12sMove.no_Final != "968") && (aD12sMove.no_Final != "976")))) {
                // 表皮チェック
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (4915))

            }


            // 特性301~305による段階的な補正
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "301") {
                // Codes "301" to "305" form one exclusive chain, so at most one of 4506, 4915,
                // 5325, 5734 or 6144 is applied, with the value rising along the codes.
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (4506))

            } else if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "302") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (4915))

            } else if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "303") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

            } else if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "304") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5734))

            } else if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "305") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

            } else {
                // 攻めが該当以外の特性の時
            }


            // The move number is parsed only after the ability code is "114"; a false answer from
            // checkIronFist leaves the value unchanged.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "114") {
                // てつのこぶしの確認
                if (checkIronFist.get(aD12sMove.no_Final.toInt())  == true) {
                    // パンチ技であるか
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)

                } else {
                    // パンチ技ではない
                }

            } else {
            // 攻めがてつのこぶし以外の特性
            }


            // Codes "114" and "84" each apply 4915 when their helper accepts the move. Because
            // they are different ability codes, at most one of these two steps can apply.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "84") {
                if (checkReckless.get(aD12sMove.no_Final.toInt()) == true){
                    // すてみの確認 反動技
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)

                } else {
                    // すてみの技が該当しない
                }

            } else {
                // 攻めがすてみ以外の特性
            }


            // Second pass for code "123", reached independently of the 3072 step above. Here only
            // the same gender on both sides (both "1" or both "2") applies 5120. Opposite genders
            // were handled earlier, so an attacker with this code gets at most one of the two
            // steps.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "234") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5120))

            } else if ( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "123") {
                // 性別で補正が変わる特性の確認
                if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.GENDER.no] == "1") {
                    // 攻めが♂
                    if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.GENDER.no] == "1") {
                        // 守りが♂
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5120))
                    }

                } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.GENDER.no] == "2") {
                    // 攻めが♀
                    if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.GENDER.no] == "2") {
                        // 守りが♀
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5120))
                    }
                }

            } else {
                //　攻めが該当しない特性
            }


            // aDp.om.power_spot[0/1] : 自分/敵のパワースポットの使用状況
            if (aDp.om.power_spot[aDp.myOrVs.no] == true ) {
                // power_spot is indexed by the attacker side, so only that side's flag decides;
                // the defender's entry is not read.
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))
            }


            // Code "107" applies 5325 when checkSheerForce accepts the parsed move number; other
            // abilities skip the lookup.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "107") {
                // 特性_ちからずくの状態確認
                if (checkSheerForce.get(aD12sMove.no_Final.toInt()) == true) {
                // ちからずくの追加効果該当の技か
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

                } else {
                // ちからずくの追加効果に該当しない技
                }

            } else {
            // 特性がちからずく以外
            }


            // Three nested gates for ability "89": no air lock, SANDSTORM weather, and a GROUND,
            // ROCK or STEEL move. Failing any gate leaves the value unchanged.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "89") {
                // すなのちからの状態確認
                if (checkAirLock.get(aDp) == false) {
                // 特性がエアロック or クラウドナインではない
                    if (aDp.weather ==  eWeather.SANDSTORM) {
                    // すなあらし状態の確認
                        if ((aD12sMove.type == eType.GROUND) || (aD12sMove.type == eType.ROCK) || (aD12sMove.type == eType.STEEL)) {
                        // 攻めの技がじめん/いわ/はがねに該当するか
                            chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

                        } else {
                        // 攻めの技がじめん/いわ/はがね以外のタイプ
                        }

                    } else {
                    // すなあらし状態ではない
                    }

                } else {
                // エアロック or クラウドナインが有効
                }

            } else {
            // 攻めが該当しない特性
            }


            // Code "6" applies 5325 with no move, weather or field condition.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "6") {
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

            } else {
            // 攻めが該当しない特性
            }


            // Code "35" applies only to moves whose direct flag is true.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "35" && aD12sMove.direct == true) {
            // かたいツメ
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

            }


            // The && evaluates checkSound first, so no_Final is parsed here even when the ability
            // is not "250".
            if (checkSound.get(aD12sMove.no_Final.toInt()) == true && aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "250") {
            // 音技と特性の確認
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

            }


            // オーラブレイクが発動していない時
            if (checkAura.getBreak(aDp) == false) {
                // Runs in the opposite getBreak case from the first aura block and uses 5448
                // instead of 3072. getDark is tried before getFairy, so at most one 5448 step
                // applies.
                if (checkAura.getDark(aDp, aD12sMove.type) == true) {
                // 味方or敵のダークオーラ状態確認
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5448))

                } else if (checkAura.getFairy(aDp, aD12sMove.type) == true) {
                // 味方or敵のフェアリーオーラ状態確認
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5448))

                } else {
                // 技がダーク/フェアリー以外のタイプ
                }

            }


            // aPow is compared as given, so a power of exactly 60 still qualifies for code "113",
            // while 60.5 does not.
            if (aPow <= 60) {
            // 攻撃技の威力が60以下か
                if(aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "113") {
                // 特性の確認
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

                } else {
                // 攻めが該当しない特性
                }

            } else {
            // 攻めの技威力が60を超えている
            }


            // The two STEEL steps are independent: ability "259" and the attacker side's
            // steely_spirit flag can together give two successive 6144 steps.
            if ((aD12sMove.type == eType.STEEL) && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "259")) {
            // はがねのつわもの
            chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

            }

            if ((aD12sMove.type == eType.STEEL) && (aDp.om.steely_spirit[aDp.myOrVs.no] == true)){
            // はがねのせいしん
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

            }

            // pSS decides which of codes "135" and "128" can apply; a move that is neither SPECIAL
            // nor PHYSICAL gets neither step.
            if ((aD12sMove.pSS == ePSS.SPECIAL) && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "135")) {
            // 特殊技を強化する特性
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))
            }


            if ((aD12sMove.pSS == ePSS.PHYSICAL) && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "128")) {
            // 物理技を強化する特性
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

            }


            // Codes "43", "276" and "209" are different ability codes, so at most one of these
            // three 6144 steps runs, and only when its helper accepts the move.
            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "43") {
            // がんじょうあご

                if(checkStrongJaw.get(aD12sMove.no_Final.toInt()) == true) {
                // かみつき技であるか
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

                }

            }


            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "276") {
                // 刃系チェック
                if ((checkSharpness.get(aD12sMove.no_Final.toInt())) == true) {
                    // きれあじチェック
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

                }

            }


            if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "209") {
                // メガランチャーチェック
                if (checkMegaLauncher.get(aD12sMove.no_Final.toInt()) == true) {
                    // 対象技のチェック
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

                }

            }


            // The only ability step that reads the defender's ability: if the mold-breaker check
            // returns false, a FIRE move against defender code "41" applies 5120.
            if (checkMoldBraker.get (aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aD12sMove.no_Final.toInt()) == false) {
                // かたやぶり該当確認
                if (aD12sMove.type == eType.FIRE) {
                // 攻撃技がほのおタイプか
                    if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "41") {
                        // 守り側の特性確認
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5120))

                    }

                } else {
                    // 攻め技が炎タイプではない
                }

            }

        }


        // ぶきようではない時の持ち物補正
        if (checkKlutz.get(aDp, aDp.myOrVs) == false) {
            // Items are checked whether or not neutralizingGasFlag is set. && binds tighter than
            // ||, so the test reads (PHYSICAL with item "101") or (SPECIAL with item "102"). The
            // branches form one else-if chain on the item code, so only the first matching branch
            // runs.
            if (aD12sMove.pSS == ePSS.PHYSICAL && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "101") || (aD12sMove.pSS == ePSS.SPECIAL && aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "102")) {
            // 攻めのこうげき/とくこう依存の倍率チェック
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(),4505)

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "184") {
            // パンチ技を強化するアイテム
                if(checkIronFist.get(aD12sMove.no_Final.toInt()) == true) {
                    // パンチ技
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4506)

                } else {
                    //パンチ技ではない
                }

            } else if (type12(aD12sMove.type, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no])) {
            // タイプ強化アイテム
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)

            } else if ((aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "405") && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.PSYCHIC))) {
            // 特定ポケモン専用のアイテム
                if ((aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "436") || (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "438")) {
                    // The item code and move type sit in the branch condition and the species test
                    // sits inside, so a matching item on the wrong species ends the chain with no
                    // change. The later species branches work the same way.
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)

                }

            } else if ((aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "408") && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.STEEL))) {
            // 特定ポケモン専用のアイテム
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "559") {
                // 対象ポケモンの図鑑データ
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "440" && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.STEEL))){
            // 特定ポケモン専用のアイテム
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "1182") {
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "409" && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.WATER))) {
            // 特定ポケモン専用のアイテム
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "560") {
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "441" && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.WATER))) {
            // 特定ポケモン専用のアイテム
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "1183") {
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "410" && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.GHOST))) {
            // 特定ポケモン専用のアイテム
                if ((aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "563") || (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "564")) {
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }

            } else if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "442" && ((aD12sMove.type == eType.DRAGON) || (aD12sMove.type == eType.GHOST))) {
            // 特定ポケモン専用のアイテム
                if (aDp.pokeDexs[aDp.myOrVs.no][ePokeDex.ADRESS.no] == "564") {
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 4915)
                }
            } else if((aD12sMove.type == eType.NORMAL) && (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] == "108")) {
                // ノーマル技を強化するアイテム
                chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 5325)

            }

        }


        // Move "933" gets 6144 in ELECTRIC_TERRAIN without any grounded check, unlike the terrain
        // steps further down.
        if((aDp.terrain == eTerrain.ELECTRIC_TERRAIN) && (aD12sMove.no_Final == "933")) {
        // 効果のある時
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (6144))

        }


        // てだすけ
        if(aDp.om.helping_hand[aDp.myOrVs.no] == true) {
            // helping_hand is read for the attacker side only.
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (6144))

        } else {
        // てだすけ状態ではない
        }


        // じゅうでんの状態確認
        if((aDp.om.charge[aDp.myOrVs.no] == true) && (aD12sMove.type == eType.ELECTRIC)) {
        // でんきタイプの技
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (8192))

        }



        // 天候で威力が半減する技
        if ((aD12sMove.no_Final == "312") || aD12sMove.no_Final == "313") {
            // Moves "312" and "313" drop to 2048 under RAIN_DANCE, SANDSTORM, HAIL or
            // PRIMORDIAL_SEA, unless air lock applies or the attacker holds item "180". Any other
            // weather value leaves them unchanged.
            if((checkAirLock.get(aDp)) == false) {
            // 特性_エアロックではないことの確認
                if ((aDp.weather == eWeather.RAIN_DANCE) || (aDp.weather == eWeather.SANDSTORM) || (aDp.weather == eWeather.HAIL) || (aDp.weather == eWeather.PRIMORDIAL_SEA)) {
                // 天候の確認
                    if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no] != "180") {
                    // 対象のアイテム所持なら除外
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), 2048)

                    }

                }

            }

        }

        // 対象の技の威力補正
        if ((aD12sMove.no_Final == "803") || aD12sMove.no_Final == "854") {
            // Moves "803" and "854" get 6144 with no further condition.
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), 6144)

        }

        // じゅうりょく
        if ((aD12sMove.no_Final == "756") && (aDp.om.gravity == true)) {
        // 効果のある時
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (6144))

        } else if ((aD12sMove.no_Final == "727") || (aD12sMove.no_Final == "728") || (aD12sMove.no_Final == "729") || (aD12sMove.no_Final == "731") || (aD12sMove.no_Final == "732") || (aD12sMove.no_Final == "733") || (aD12sMove.no_Final == "734") || (aD12sMove.no_Final == "735") || (aD12sMove.no_Final == "793") || (aD12sMove.no_Final == "794") || (aD12sMove.no_Final == "802") || (aD12sMove.no_Final == "829") || (aD12sMove.no_Final == "872") || (aD12sMove.no_Final == "937") || (aD12sMove.no_Final == "940") || (aD12sMove.no_Final == "963") || (aD12sMove.no_Final == "975")) {
            // Move "756" is tested against gravity first. Without gravity it falls through to this
            // list, which does not contain "756", so it gets no step. Listed moves get 8192 with
            // no condition.
            chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (8192))

        }


        // 自分側が接地している時のフィールド補正
        if(aDp.groundTouchFlag[aDp.myOrVs.no] == true) {
                // Each of the three terrains is paired with one move type, and the step applies
                // only while the attacker side's groundTouchFlag is true.
                if ((aDp.terrain == eTerrain.ELECTRIC_TERRAIN && aD12sMove.type == eType.ELECTRIC) || (aDp.terrain == eTerrain.PSYCHIC_TERRAIN && aD12sMove.type == eType.PSYCHIC) || (aDp.terrain == eTerrain.GRASSY_TERRAIN && aD12sMove.type == eType.GRASS)) {
                    // The generation string from user data picks the multiplier: exactly
                    // eGeneration.USUM.string gives 6144, and any other string gives 5325.
                    if(aG.getUserData(eUserData.GENERATION.string) == eGeneration.USUM.string) {
                    // 世代の確認
                        chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (6144))

                    } else {
                    // USUM以外
                        chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (5325))

                    }
                }

            // フィールド状態が技効果などに該当のあるもの
            if ((aDp.terrain == eTerrain.MISTY_TERRAIN) && aD12sMove.no_Final == "843") {
            // ミストフィールド
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

            } else if (aDp.terrain == eTerrain.PSYCHIC_TERRAIN) {
                // サイコフィールド
                if (((aD12sMove.no_Final == "846"))) {
                    // These move-and-terrain steps are separate from the type step above, so a
                    // move that meets both conditions receives both steps.
                    chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (6144))

                }

            } else {
            // わざがなにもマッチングなし
            }

        }


        // 敵側が接地している時のフィールド補正
        if(aDp.groundTouchFlag[aDp.defMyOrVs().no] == true) {
            // フィールド状態が技効果などに該当のあるもの
            if (aDp.terrain == eTerrain.GRASSY_TERRAIN && ((aD12sMove.no_Final == "264") || (aD12sMove.no_Final == "267") || (aD12sMove.no_Final == "588"))) {
                // じしん/じならし/マグニチュード
                chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(),(2048))

            } else if ((aDp.terrain == eTerrain.MISTY_TERRAIN) && (aD12sMove.type == eType.DRAGON)) {
                // 竜技についてのチェック
                chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(),2048)

            } else if ((aDp.terrain == eTerrain.ELECTRIC_TERRAIN) && (aD12sMove.no_Final == "845")){
                // エレキフィールド
                chainPowFlag = round.make(eRound.SISYA_GONYU,(chainPowFlag).toInt(), (8192))

            }

        }


        // みずあそび
        if ((aDp.om.water_sport == true) && (aD12sMove.type == eType.FIRE)) {
            // water_sport and mud_sport are separate ifs, each tied to one move type, so a move
            // gets at most one of them. Both use 1352, the smallest multiplier in get.
            chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (1352))

        }

        // どろあそび
        if ((aDp.om.mud_sport == true) && (aD12sMove.type == eType.ELECTRIC)) {
            chainPowFlag = round.make(eRound.SISYA_GONYU, (chainPowFlag).toInt(), (1352))

        }

        // If no step applied, the starting 4096.0 is returned; otherwise the last round.make
        // result is returned.
        return chainPowFlag
    }





    // 技タイプと持ち物がタイプ強化アイテムに該当するかの判断処理
    fun type12 (
        type:eType,
        itemNo:String
    ):Boolean {

        // Codes "200", "437", "438" and "439" return true before the type is examined, so they
        // match any type, eType.NONE included.
        when (itemNo) {
            "200","437","438","439" -> {
                // タイプに関係なく該当する持ち物
                return true
            }
        }

        // Each type accepts its own fixed codes: NORMAL only "301", ROCK "173", "213" and "313",
        // and every other listed type one "3xx" and one "2xx" code.
        when (type) {
            eType.NORMAL -> {
                if ((itemNo == "301")) {
                    return true
                }
            }

            eType.FIRE -> {
                if ((itemNo == "302") || (itemNo == "202")) {
                    return true
                }
            }

            eType.WATER -> {
                if ((itemNo == "303") || (itemNo == "203")) {
                    return true
                }
            }

            eType.ELECTRIC -> {
                if ((itemNo == "304") || (itemNo == "204")) {
                    return true
                }
            }

            eType.GRASS -> {
                if ((itemNo == "305") || (itemNo == "205")) {
                    return true
                }
            }

            eType.ICE -> {
                if ((itemNo == "306") || (itemNo == "206")) {
                    return true
                }
            }

            eType.FIGHTING -> {
                if ((itemNo == "307") || (itemNo == "207")) {
                    return true
                }
            }

            eType.POISON -> {
                if ((itemNo == "308") || (itemNo == "208")) {
                    return true
                }
            }

            eType.GROUND -> {
                if ((itemNo == "309") || (itemNo == "209")) {
                    return true
                }
            }

            eType.FLYING -> {
                if ((itemNo == "310") || (itemNo == "210")) {
                    return true
                }
            }

            eType.PSYCHIC -> {
                if ((itemNo == "311") || (itemNo == "211")) {
                    return true
                }
            }

            eType.BUG -> {
                if ((itemNo == "312") || (itemNo == "212")) {
                    return true
                }
            }

            eType.ROCK -> {
                if ((itemNo == "173") || (itemNo == "213") || (itemNo == "313")) {
                    return true
                }
            }

            eType.GHOST -> {
                if ((itemNo == "314") || (itemNo == "214")) {
                    return true
                }
            }

            eType.DRAGON -> {
                if ((itemNo == "315") || (itemNo == "215")) {
                    return true
                }
            }

            eType.DARK -> {
                if ((itemNo == "316") || (itemNo == "216")) {
                    return true
                }
            }

            eType.STEEL -> {
                if ((itemNo == "317") || (itemNo == "217")) {
                    return true
                }
            }

            eType.FAIRY -> {
                if ((itemNo == "318") || (itemNo == "218")) {
                    return true
                }
            }


            else -> {}
        }

        // Types without a branch, and item codes no branch lists, end here with false.
        return false
    }

}
