/*
 * Builds one damage multiplier for a single hit. It starts from 4096 as the neutral value and
 * applies factors read against that base (2048 halves it, 3072 is three quarters, 8192 doubles it)
 * through round.make. The steps run in a fixed order: screens, then attacker and defender
 * abilities unless neutralizingGasFlag is set, a bonus against a dynamaxed target, attacker items,
 * and last the defender's resist berry. The Check* fields decide whether an ability or item
 * counts, and halfBerry pairs a move type with its berry number. Every step turns the running
 * value into an Int before the next factor, so moving a step can change the result.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log

import project97.vs.Activity.Damage.Check.CheckAirLock
import project97.vs.Activity.Damage.Check.CheckDisguise
import project97.vs.Activity.Damage.Check.CheckInfiltrator
import project97.vs.Activity.Damage.Check.CheckKlutz
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckRipen
import project97.vs.Activity.Damage.Check.CheckSoundMove
import project97.vs.Activity.Damage.Check.CheckUnnerve
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.eLHABCDS
import project97.vs.Data.eRound
import project97.vs.Data.eType

class DamageResult12ChainDmg {

    /**
     * Shared by every factor step in get, and each call passes SISYA_GONYU as the rounding mode.
     */
    var round = Round()

    var checkAirLock      = CheckAirLock()
    /**
     * The checkers are created once per instance and reused on every call to get. checkKlutz is
     * asked about both the attacker and the defender.
     */
    var checkKlutz        = CheckKlutz()
    var checkMoldBraker   = CheckMoldBreaker()
    var checkSound        = CheckSoundMove()
    var checkInfiltrator  = CheckInfiltrator()
    var checkUnnerve      = CheckUnnerve()
    var checkMoldBreaker  = CheckMoldBreaker()
    var checkRipen        = CheckRipen()
    var checkDisguise     = CheckDisguise()

    /**
     * atkTime_1_2 is the hit index, 1 or 2. The full-HP defender abilities act only on hit 1, and
     * the berry step uses checkDisguise to choose its hit.
     */
    fun get(aDp: DamageParameter,aD12sMove: DamageResult12Move,atkTime_1_2: Int): Double {

        // Neutral start: if no factor applies, 4096 is returned unchanged.
        var dmg = 4096.0

        //壁の補正 (物理)

        if( aDp.om.reflect[aDp.defMyOrVs().no] == true &&
            !aD12sMove.critical              &&
            aD12sMove.pSS == ePSS.PHYSICAL   &&
            aD12sMove.no_Final != "135"      &&
            aD12sMove.no_Final != "214"      &&
            aD12sMove.no_Final != "915"      &&
            !checkInfiltrator.get(aDp, aDp.myOrVs)
        ) {
            // The screen cut is skipped on a critical hit, for moves 135, 214 and 915, or when
            // checkInfiltrator holds for the attacker. It uses 2048 (half) in a single battle and
            // 2732 (2732/4096 ≈ 0.667) in a double battle.
            if (!aDp.doubleBattle) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
            if ( aDp.doubleBattle) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2732)
        }

        //壁の補正 (特殊)

        if( aDp.om.lightScreen[aDp.defMyOrVs().no] == true &&
            !aD12sMove.critical              &&
            aD12sMove.pSS == ePSS.SPECIAL    &&
            aD12sMove.no_Final != "135"    &&
            aD12sMove.no_Final != "214"    &&
            aD12sMove.no_Final != "915"    &&
            !checkInfiltrator.get(aDp,aDp.myOrVs)
        ) {
            // Same rule as Reflect, for special moves under lightScreen. A move's pSS can't be
            // both PHYSICAL and SPECIAL, so the two screen cuts never stack.
            if (!aDp.doubleBattle) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
            if ( aDp.doubleBattle) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2732)
        }

        // When neutralizingGasFlag is set, every ability factor below is skipped, friend guard
        // included.
        if( !aDp.neutralizingGasFlag){

            //攻撃側の特性・技

            if (aD12sMove.effective > 1.0 && aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "233") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 5120)
            // These are super-effective boosts: ability 233 on the line above gives 5120 (1.25×),
            // and moves 878 or 880 give 5461 (about 1.33×). Both can apply to the same hit.
            if( aD12sMove.effective > 1.0 && (aD12sMove.no_Final == "878" || aD12sMove.no_Final == "880" ) ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 5461)

            // 6144 is 1.5× and needs a critical hit.
            if (aD12sMove.critical &&  aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "85") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 6144)

            // 8192 doubles the value, but only when effective is below 1.0.
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "18" && aD12sMove.effective < 1.0 ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 8192)

            //防御側の特性 (HP満タン時)

            if( aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "162"    &&
                atkTime_1_2 == 1                                         &&
                aDp.tkAbleSHP[aDp.defMyOrVs().no].toDouble()  >=
                aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.H.no].toDouble()
            ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)


            // A defender with ability 162 at full HP (tkAbleSHP at least its H stat) halves hit 1
            // only. Ability 179 gives 3072 on super-effective hits. Neither sits under the
            // checkMoldBraker gate below.
            if( aD12sMove.effective > 1.0 && aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "179")   dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 3072)


            //かたやぶり等で無視される防御側の特性
            if( !checkMoldBraker.get(aDp, aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no], aD12sMove.no_Final.toInt()) ) {
                // The gated block runs only when checkMoldBraker returns false for the attacker's
                // ability and move. no_Final must parse as an Int, or toInt throws. A fire move
                // against ability 215 doubles.
                if (aD12sMove.type == eType.FIRE && aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "215") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 8192)

                // A contact move against 215 is halved, so a fire contact move receives both this
                // 2048 and the 8192 above.
                if (aD12sMove.direct                     && //直接攻撃
                    aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "215"
                ) {
                    // If the attacker has ability 24, the halving happens only when the defender
                    // holds item 131 and checkKlutz holds for the defender. Otherwise it always
                    // applies.
                    if (aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ABIL.no] == "24") {
                        if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "131"     &&
                            checkKlutz.get(aDp, aDp.defMyOrVs())
                        ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
                    } else{
                        dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
                    }
                }

                // Same full-HP, first-hit test as ability 162 above, but here the mold breaker
                // check can switch it off.
                if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "199" &&
                    atkTime_1_2 == 1                         &&
                    aDp.tkAbleSHP[aDp.defMyOrVs().no].toDouble()  >=
                    aDp.statusLHABCDSs[aDp.defMyOrVs().no][eLHABCDS.H.no].toDouble()
                ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)

                // Ability 255 halves special moves only.
                if (aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no]   == "255" &&
                    aD12sMove.pSS == ePSS.SPECIAL
                ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)

                // 3072 (0.75×) on super-effective hits for ability 141 or 163.
                if( aD12sMove.effective > 1.0  &&
                    ( aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "141" || aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "163")
                )     dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 3072)

                // checkSound decides from the move number whether ability 250 halves the hit.
                if( checkSound.get(aD12sMove.no_Final.toInt())  &&
                    aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "250"
                ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)

                if( aDp.om.friend_guard[aDp.defMyOrVs().no] == true ) {
                    dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 3072) //フレンドガード 0.75倍
                }
            }

        }

        //ダイマックス中の相手への倍率
        if(aDp.dynamaxFlag[aDp.defMyOrVs().no] == true       &&
            (aD12sMove.no_Final == "774"  ||
             aD12sMove.no_Final == "765"  ||
             aD12sMove.no_Final == "766")
        ) dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 8192)



        //攻撃側の持ち物
        if( !checkKlutz.get(aDp, aDp.myOrVs) ) {

            // The dynamax step above runs whatever neutralizingGasFlag says and doubles moves 774,
            // 765 and 766. The attacker item factors are skipped when checkKlutz holds for the
            // attacker. Items 168 to 172 climb from 4915 (about 1.2×) in near-even steps to 8192
            // (2×). The held item is one string, so at most one of these applies.
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "168") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 4915)
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "169") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 5734)
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "170") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 6553)
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "171") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 7372)
            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "172") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 8192)

            // Item 103 gives 4915 only on super-effective hits, while item 104 gives 5324 (about
            // 1.3×) on every hit.
            if( aD12sMove.effective > 1.0  &&
                aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "103"
            )  dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 4915)

            if( aDp.pokeRegis[aDp.myOrVs.no][ePokeRegi.ITEM.no]             == "104") dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 5324)
        }

        //防御側の半減きのみ
        if( !checkKlutz.get(aDp, aDp.defMyOrVs())       &&
            !checkUnnerve.get(aDp, aDp.myOrVs)
        ) {
            // The berry step needs checkKlutz false for the defender and checkUnnerve false for
            // the attacker. The berry acts on hit 1, or on hit 2 instead when checkDisguise is
            // true.
            if( aD12sMove.effective >= 2.0 ) {
                if( (atkTime_1_2  == 1 && !checkDisguise.get(aDp, aD12sMove))    ||
                    (atkTime_1_2  == 2 &&  checkDisguise.get(aDp, aD12sMove))
                ) {
                    // Item 600 is accepted for any type here, and any other item must match the
                    // move type through halfBerry. If neither holds, get returns early, which also
                    // skips the Normal-type branch.
                    if( aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] != "600" &&
                        !halfBerry(aD12sMove.type, aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no])
                    ){
                        return dmg
                    }

                    // checkRipen chooses 1024 (a quarter) over 2048 (half).
                    if( checkRipen.get(aDp, aDp.defMyOrVs()) ) {
                        dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 1024)
                    } else {
                        dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
                    }
                }
            }
            else if( aD12sMove.type == eType.NORMAL   &&
                ((atkTime_1_2  == 1 && !checkDisguise.get(aDp, aD12sMove))    ||
                 (atkTime_1_2  == 2 &&  checkDisguise.get(aDp, aD12sMove))) &&
                ( aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no]  == "600" ||
                 aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ITEM.no] == "601")
            ) {
                // A Normal move below 2× effectiveness still takes item 600 or 601, with the same
                // hit-index and Ripen rules.
                if( checkRipen.get(aDp, aDp.defMyOrVs()) )
                    dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 1024)
                else
                    dmg = round.make(eRound.SISYA_GONYU, dmg.toInt(), 2048)
            }
        }

        // Every path except the early berry return ends here.
        return dmg
    }


    //技タイプに対応する半減きのみか
    fun halfBerry(type: eType, itemNo: String): Boolean {
        // Each listed type maps to one item number, from 601 for NORMAL through 618 for FAIRY. A
        // mismatched item, or a type not listed, falls through to false.
        when( type ) {
            eType.NORMAL   -> if( itemNo == "601" ) return true
            eType.FIRE     -> if( itemNo == "602" ) return true
            eType.WATER    -> if( itemNo == "603" ) return true
            eType.ELECTRIC -> if( itemNo == "604" ) return true
            eType.GRASS    -> if( itemNo == "605" ) return true
            eType.ICE      -> if( itemNo == "606" ) return true
            eType.FIGHTING -> if( itemNo == "607" ) return true
            eType.POISON   -> if( itemNo == "608" ) return true
            eType.GROUND   -> if( itemNo == "609" ) return true
            eType.FLYING   -> if( itemNo == "610" ) return true
            eType.PSYCHIC  -> if( itemNo == "611" ) return true
            eType.BUG      -> if( itemNo == "612" ) return true
            eType.ROCK     -> if( itemNo == "613" ) return true
            eType.GHOST    -> if( itemNo == "614" ) return true
            eType.DRAGON   -> if( itemNo == "615" ) return true
            eType.DARK     -> if( itemNo == "616" ) return true
            eType.STEEL    -> if( itemNo == "617" ) return true
            eType.FAIRY    -> if( itemNo == "618" ) return true
            else -> {}
        }

        return false
    }

    /**
     * Debug logging under tag D97D, with the class's simple name in 【】 brackets before the text.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }

}
