/*
 * Builds, for one hit of a move, a 1000-slot histogram indexed by damage value whose counts
 * usually total 16, and turns such a histogram into sixteen display strings. oneHit first rules
 * out no-damage cases, special defender abilities and non-random moves. It then runs the level,
 * power, attack and defence formula, applies the move's modifiers through round.make in a fixed
 * order, and spreads sixteen random rolls into buckets. make16Display reads a histogram between
 * given bounds and lays out its lowest eight and highest eight values.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log

import java.util.ArrayList

import project97.vs.Activity.Damage.Check.CheckDisguise
import project97.vs.Activity.Damage.Check.CheckMoldBreaker
import project97.vs.Activity.Damage.Check.CheckNoDamage
import project97.vs.Activity.Damage.Check.CheckStamina
import project97.vs.Activity.Damage.Check.CheckWeakArmor
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Activity.Damage.Parameter.Enum.eUpDown
import project97.vs.Activity.Damage.Parameter.MakeHP_Plus
import project97.vs.Activity.Damage.Parameter.MakeMoveTime
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.Round
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eRound

class DamageResult12ValueFunc{
    var  makeMoveTime = MakeMoveTime()
    var  checkWeakArmor = CheckWeakArmor()
    var  checkStamina = CheckStamina()
    var  checkMoldBreaker = CheckMoldBreaker()
    var  makeHP_Plus = MakeHP_Plus()
    var  checkNoDamage = CheckNoDamage()
    var  makeConstantDamage = MakeConstantDamage()
    var  round = Round()
    var  checkDisguise = CheckDisguise()

    /**
     * Returns counts per damage value for hit number aTime_0_9, where 0 is the first hit; every
     * no-damage outcome is reported as all 16 counts in slot 0.
     */
    fun oneHit(
            aG: Globals,
            aDp: DamageParameter,
            aMove: DamageResult12Move,
            aChain: DamageResult12Chain,
            aPLHABCD: DamageResult12PLHABCD,
            aTime_0_9: Int
    ): DoubleArray
    {
        // One slot per damage value 0..999; computed values above 999 are clamped into slot 999
        // further down.
        val  returnDoubles = DoubleArray(1000){0.0}
        val generation = aG.getUserData(eUserData.GENERATION.string)
        // A zero protect or effectiveness multiplier, or a positive no-damage check, sends control
        // to the outer else, which puts all 16 counts at 0.
        if(     aMove.protect_Double!=0.0
            &&  aMove.effective!=0.0
            &&  !checkNoDamage.get(aDp, aMove)
        ){
            // Ability "151" on the defender affects only the first hit: USUM records 0 damage, and
            // other generations record the slot returned by
            // makeHP_Plus.getHP_1_8_Round_Down(maxHP). These branches fall through to the final
            // return.
            if(     checkDisguise.get(aDp, aMove)
                &&  aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "151"
                &&  aTime_0_9 == 0
            ){
                if(generation == eGeneration.USUM.string){
                    returnDoubles[0] = 16.0
                }else if(generation == eGeneration.SWSH.string){
                    returnDoubles[makeHP_Plus.getHP_1_8_Round_Down(aPLHABCD.maxHP).toInt()] = 16.0
                }else{
                    returnDoubles[makeHP_Plus.getHP_1_8_Round_Down(aPLHABCD.maxHP).toInt()] = 16.0
                }
            }else if(   checkDisguise.get(aDp, aMove)
                        &&  aDp.pokeRegis[aDp.defMyOrVs().no][ePokeRegi.ABIL.no] == "246"
                        &&  aTime_0_9 == 0
            ){
                returnDoubles[0] = 16.0
            }else if(   !aMove.random_Boolean
            ){// MoveRandomFlagがtrueのときは固定ダメージは計算しない(マグニチュード)
                // Non-random moves leave this method here, and makeConstantDamage builds the whole
                // array.
                return makeConstantDamage.get(aDp, aMove, aPLHABCD, aTime_0_9, generation)
            }else{//ランダムダメージの振り分け

                //最後の1発の威力0のULはaTime_0_9=2からでも威力0の計算結果になる
                if(     aTime_0_9<=3
                    &&  (   aMove.time==eMoveTime.ONE
                            ||  aMove.time==eMoveTime.TRIPLE_KICK
                            ||  aMove.time==eMoveTime.BEAT_UP4
                            ||  aMove.time==eMoveTime.MAGNITUDE
                    )
                ){
                    if(aPLHABCD.final_Pows[aTime_0_9 ]==0.0     ){returnDoubles[0] = 16.0;return(returnDoubles)}
                }else if(   aMove.time==eMoveTime.TWO
                            ||  aMove.time==eMoveTime.PARENTAL_BOND
                ){//最後の1発の威力0のULは1発目でも威力0の計算結果になる
                    if(aPLHABCD.final_Pows[0]==0.0){returnDoubles[0] = 16.0;return(returnDoubles)}
                }else if(   aMove.time==eMoveTime.TWO_FIVE
                            ||  aMove.time==eMoveTime.SKILL_LINK
                ){//レンダーランドを1発目で込々で威力0の計算結果になる
                    if(aPLHABCD.final_Pows[0]==0.0){returnDoubles[0] = 16.0;return(returnDoubles)}
                }
                // Power varies per hit only for moves that makeMoveTime reports as three- or
                // four-hit moves, and only for hits 1..3; every other case uses final_Pows[0].
                val  aTime_0_3 =
                        if(  aTime_0_9 != 0
                            &&  (   makeMoveTime.timesAttack3(aDp, aMove.no_Final.toInt())
                                ||  makeMoveTime.timesAttack4(aDp, aMove.no_Final.toInt())
                        )&&  aTime_0_9<=3 ){aTime_0_9}else{0}
                // The second attack entry is used only on hit 1 of a Parental Bond move whose
                // no_Final is "179".
                val  aTime_0_1 =
                    if(     aMove.parentalBond_Boolean
                        &&  aTime_0_9 == 1
                        ){
                        if(aMove.no_Final == "179"){1}
                        else{0}
                    }else{0}
                // When the defender's Stamina or Weak Armor check holds, each hit reads its own
                // entry of final_Defs; otherwise entry 0 is used.
                val  aTime_0_Trainer =
                    if(     aTime_0_9 != 0
                        &&  (   checkStamina.get(aDp,aDp.defMyOrVs())
                            ||  checkWeakArmor.get(aDp,aDp.defMyOrVs())
                        )
                        ){aTime_0_9}
                    else{0}
                val  pow  = aPLHABCD.final_Pows [ aTime_0_3 ].toDouble()
                val  atk  = aPLHABCD.final_Atks [ aTime_0_1 ]
                val  def  = aPLHABCD.final_Defs [ aTime_0_Trainer ]
                val lv = aPLHABCD.lv.toDouble()

                // Example: lv 50, pow 80, atk 100, def 100 gives floor(50*2/5+2)=22, then
                // 22*80*100/100=1760, then floor(2+1760/50)=37.
                var  damage = Math.floor(lv*2/5+2)
                damage *= pow
                damage *= atk
                damage /= def
                damage = Math.floor(damage)

                damage = Math.floor(2+damage/50)

                // Modifiers go through round.make with eRound.GOSYA_GOTYOUNYUU in this order:
                // multi, Parental Bond second hit, weather, glaveRushFlag, critical. Each call
                // receives the integer part of the current value.
                if(aMove.multi      ){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),3072)}
                if(     aMove.parentalBond_Boolean
                    &&  aTime_0_9 == 1){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),1024)}

                if     (aMove.weather_eUpDown == eUpDown.UP   ){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),6144)}
                else if(aMove.weather_eUpDown == eUpDown.DOWN ){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),2048)}
                else if(aMove.weather_eUpDown == eUpDown.ZERO ){
                    returnDoubles[0]=16.0
                    return(returnDoubles)
                }

                if(aMove.glaveRushFlag){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),8192)}
                if(aMove.critical     ){damage = round.make(eRound.GOSYA_GOTYOUNYUU,damage.toInt(),6144)}

                // Sixteen rolls, 85 to 100 inclusive, each add one count. Per roll, the steps are
                // STAB, then effectiveness with a floor, then burn, then the chain multiplier,
                // then protect.
                for(i in 85..100){
                    var damage_Temp = Math.floor(damage*i/100)
                    damage_Temp = Math.floor(
                        round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),aMove.STAB_Int)*aMove.effective
                    )
                    if(aMove.burn_Boolean){damage_Temp = round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),2048)}
                    var damage_After = 0.0
                    // With the disguise check true, only hit 1 uses aChain.dmgs[1]. Without it,
                    // every hit from 1 onward does. Hit 0 always uses dmgs[0].
                    if(checkDisguise.get(aDp, aMove)){
                        if(aTime_0_9 == 1){
                            damage_After = round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),aChain.dmgs[1].toInt())
                        }else {
                            damage_After = round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),aChain.dmgs[0].toInt())
                        }
                    }else{
                        if(aTime_0_9 >= 1 ){
                            damage_After = round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),aChain.dmgs[1].toInt())
                        }else{
                            damage_After = round.make(eRound.GOSYA_GOTYOUNYUU,damage_Temp.toInt(),aChain.dmgs[0].toInt())
                        }
                    }
                    // Only a protect multiplier of exactly 0.25 adds this reduction; any other
                    // non-zero value passes through unchanged.
                    if(aMove.protect_Double == 0.25){
                        damage_After = round.make(eRound.GOSYA_GOTYOUNYUU,damage_After.toInt(),1024)
                    }
                    // A hit that gets this far deals at least 1. The upper clamp keeps the index
                    // inside the array.
                    if(damage_After< 1.0){damage_After = 1.0}
                    if(damage_After>999.0){damage_After = 999.0}
                    returnDoubles[damage_After.toInt()] += 1.0
                }

            }
        }else{
            returnDoubles[0] = 16.0
            return(returnDoubles)
        }
        return(returnDoubles)
    }

    // aMin..aMaxの分布から、0-7に小さい方のダメージ、8-15に大きい方のダメージを入れた
    // 16個の表示用文字列を返す
    // 合計が16を超え、7と8が異なるときは、7,8を … にする
    fun make16Display(aMin:Int,aMax:Int,a999:DoubleArray): ArrayList<String> {
        // Slots that are not filled keep "0", which happens when the range holds fewer than 8
        // counts.
        val  result15Texts = ArrayList<String>()
        for(i in 0..15){
            result15Texts.add("0")
        }
        var sum = 0
        // Walks upward filling slots 0..7. A value whose count covers the remaining low slots
        // fills all of them; otherwise it takes as many slots as its count.
        for(i in aMin..aMax){
            val rsv = i
            val num = a999[i]
            if(num == 0.0     ){continue}
            else if(num-(8-sum) >= 0 ){
                for(j in sum..7){result15Texts[sum++] = rsv.toString() }
            }else{
                for(j in sum..(sum+num.toInt()-1)){
                    if(sum>=8    ){break}
                    else{result15Texts[sum++] = rsv.toString()}
                }
            }
            if(sum >= 8){break}
        }
        // Mirrors the first pass from aMax downward into slots 15..8. When the total count is
        // below 16, the same value can appear in both halves.
        sum = 15
        for(i in aMax downTo aMin){
            val rsv = i
            val num = a999[i]
            if(num == 0.0     ){continue}
            else if(num-(sum-7) >= 0 ){
                for(j in sum downTo 8){result15Texts[sum--] = rsv.toString() }
            }else{
                for(j in sum downTo (sum-num.toInt()+1)){
                    if(sum<=7    ){break}
                    else{result15Texts[sum--] = rsv.toString()}
                }
            }
            if(sum <= 7){break}
        }
        // Sums counts from aMin upward and stops once the total passes 16, because only that
        // threshold matters below.
        var sumFinals = 0.0
        for(i in aMin..aMax){
            val  final = a999[i]
            if(final==0.0     ){continue}
            else{sumFinals += final}
            if(sumFinals>16.0     ){break}
            else if(i == aMax     ){break}
        }
        // With more than 16 counts the two halves show only part of the distribution, so differing
        // middle slots become an ellipsis to mark the values between them.
        if(     sumFinals>16.0
            &&  result15Texts[7] != result15Texts[8] ){
            result15Texts[7] = "…"
            result15Texts[8] = "…"
        }
        return(result15Texts)
    }

    /**
     * Debug log under tag "D97D", prefixed with the class's simple name.
     */
    fun Log(aText:String){
        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }

}
