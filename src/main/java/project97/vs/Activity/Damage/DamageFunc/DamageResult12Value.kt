/*
 * Builds the damage distribution for one attack and turns it into the numbers and text the damage
 * screen shows. set starts from a per-hit array from DamageResult12ValueFunc.oneHit, where the
 * index is a damage value and the entry its weight. It merges further hits through MakeAdd_Min_Max
 * according to the move's eMoveTime, then folds in the two extra arrays held in aG.addD12Values.
 * The result is reduced to min and max, percentages of aPLHABCD.nowHP, bar fractions and a
 * hit-count text, with getRandomPer giving the kill chance. Results live in public fields that
 * keep their old values until set runs again.
 */
package project97.vs.Activity.Damage.DamageFunc

import android.util.Log
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.eMoveTime
import project97.vs.Data.Globals
import project97.vs.Data.Pow
import project97.vs.Data.Round
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eRound
import project97.vs.Data.eText

class DamageResult12Value {

    var count999: DoubleArray = DoubleArray(1000)       //自身のダメージ値
    var afterAdd999: DoubleArray = DoubleArray(1000)    //追加のダメージ値を加算後
    /**
     * Smallest and largest damage in count999 alone, before the extra arrays are added; set uses
     * them to work out the hit counts.
     */
    var min_Int: Int = 0
    var max_Int: Int = 0
    var afterAddMin: Int = 0
    var afterAddMax: Int = 0
    /**
     * Min and max damage after the extras, as a percentage of nowHP truncated to one decimal, with
     * the matching bar fractions 1 - percent/100, clamped at zero.
     */
    var minPar_Double: Double = 0.0
    var minPar_Yellow_Float: Float = 0f
    var maxPar_Double: Double = 0.0
    var maxPar_Green_Float: Float = 0f
    var func = DamageResult12ValueFunc()
    var makeAdd = MakeAdd_Min_Max()
    var pow = Pow()
    var round = Round()
    var roundCount999 = RoundCount999()

    /**
     * Index 0 holds the guaranteed- or random-hit text and index 1 the kill-chance text; set
     * resets both on every call.
     */
    var randomHitStrings = arrayOf("", "0")
    /**
     * Holds the 16 texts built by make16Display; it starts as sixteen "0" entries so it can be
     * read before the first set.
     */
    var displayDamageStrings: ArrayList<String> = ArrayList()

    init {
        var length: Int = count999.size
        for (aA in 0 until length) {
            count999[aA] = 0.0
            afterAdd999[aA] = 0.0
        }
        displayDamageStrings =
            arrayListOf("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0")
    }

    /**
     * Fills every result field from one move. count999 must hold this move's own damage before the
     * extras are merged, because the hit-count step at the end reuses it as the damage added per
     * extra hit.
     */
    fun set(
        aG: Globals,
        aDp: DamageParameter,
        aMove: DamageResult12Move,
        aChain: DamageResult12Chain,
        aPLHABCD: DamageResult12PLHABCD
    ) {
        // Hit index 0 is always computed first; the ONE branch keeps this array unchanged.
        count999 = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
        if (aMove.time == eMoveTime.ONE) {

        } else if (aMove.time == eMoveTime.TWO || aMove.time == eMoveTime.PARENTAL_BOND) {
            count999 = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 1)
            )
        } else if (aMove.time == eMoveTime.TRIPLE_KICK) {
            count999 = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 1)
            )
            count999 = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 2)
            )
        } else if (aMove.time == eMoveTime.TWO_FIVE || aMove.time == eMoveTime.SKILL_LINK || aMove.time == eMoveTime.LOADED_DICE_4_5) {
            // n1 to n4 are running merges: n1 covers hits 0 to 1 and n4 covers hits 0 to 4, so nk
            // stands for k+1 hits.
            val n1: DoubleArray = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 1)
            )
            val n2: DoubleArray = makeAdd.get(
                n1,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    2
                )
            )
            val n3: DoubleArray = makeAdd.get(
                n2,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    3
                )
            )
            val n4: DoubleArray = makeAdd.get(
                n3,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    4
                )
            )
            // Each term with one fewer hit gets one more factor of 16, with extra weights 2, 2, 1,
            // 1. For example, n1 (two hits) is scaled by 2*16^3 and n4 (five hits) by 1.
            if (aMove.time == eMoveTime.TWO_FIVE) {
                for (aA in 0 until 1000) {
                    count999[aA] =
                        (n1[aA] * 2 * pow.get(16.0, 3)) + (n2[aA] * 2 * pow.get(
                            16.0,
                            2
                        )) + (n3[aA] * 1 * pow.get(
                            16.0,
                            1
                        )) + (n4[aA] * 1)
                }
            } else if (aMove.time == eMoveTime.SKILL_LINK) {
                for (aA in 0 until 1000) {
                    count999[aA] =
                        n4[aA]                  //skill-link
                }
            } else if (aMove.time == eMoveTime.LOADED_DICE_4_5) {
                // Equal weight for four hits (n3, scaled by 16) and five hits (n4).
                for (aA in 0 until 1000) {
                    count999[aA] =
                        (n3[aA] * 1 * pow.get(16.0, 1)) + (n4[aA] * 1)        //ローデゾの4,5
                }
            }
        } else if (aMove.time == eMoveTime.MAGNITUDE) {
            //威力30~150 を 2-4-6-4-2-1 の重みで加算
            var nn: DoubleArray
            // final_Pows[0] is overwritten before each oneHit call, so index 0 picks up the new
            // power. The branch leaves it at the 150-based value, and each weighted array is added
            // onto what the first oneHit call already put in count999. The weights 2, 4, 6, 4, 2
            // and 1 sum to 19.
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 30, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 2.0)
            }
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 50, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 4.0)
            }
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 70, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 6.0)
            }
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 90, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 4.0)
            }
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 110, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 2.0)
            }
            aPLHABCD.final_Pows.set(0, round.make(eRound.GOSYA_GOTYOUNYUU, 150, aChain.pow.toInt()))
            nn = func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 0)
            for (aA in 0 until 1000) {
                count999[aA] =
                    count999[aA] + (nn[aA] * 1.0)
            }
        } else if (aMove.time == eMoveTime.BEAT_UP4) {
            // n3 merges hits 0 to 3, so the result is the four-hit array.
            val n1: DoubleArray = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 1)
            )
            val n2: DoubleArray = makeAdd.get(
                n1,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    2
                )
            )
            val n3: DoubleArray = makeAdd.get(
                n2,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    3
                )
            )
            for (aA in 0 until 1000) {
                count999[aA] = (n3[aA])
            }
        } else if (aMove.time == eMoveTime.POPULATION_BOMB) {
            // n1 to n9 merge up to hit index 9, so n9 covers ten hits; the branch below is chosen
            // by no_Final.
            val n1: DoubleArray = makeAdd.get(
                count999,
                func.oneHit(aG, aDp, aMove, aChain, aPLHABCD, 1)
            )
            val n2: DoubleArray = makeAdd.get(
                n1,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    2
                )
            )
            val n3: DoubleArray = makeAdd.get(
                n2,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    3
                )
            )
            val n4: DoubleArray = makeAdd.get(
                n3,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    4
                )
            )
            val n5: DoubleArray = makeAdd.get(
                n4,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    5
                )
            )
            val n6: DoubleArray = makeAdd.get(
                n5,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    6
                )
            )
            val n7: DoubleArray = makeAdd.get(
                n6,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    7
                )
            )
            val n8: DoubleArray = makeAdd.get(
                n7,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    8
                )
            )
            val n9: DoubleArray = makeAdd.get(
                n8,
                func.oneHit(
                    aG,
                    aDp,
                    aMove,
                    aChain,
                    aPLHABCD,
                    9
                )
            )
            // "930" keeps only the ten-hit array, before the roundCount999 pass.
            if (aMove.no_Final == "930") {
                for (aA in 0 until 1000) {
                    count999[aA] = (n9[aA] * 1)
                }
                count999 = roundCount999.get(count999)
            } else if (aMove.no_Final == "931") {
                // Equal weight for four through ten hits: n3 (four hits) gets 16^6, and each later
                // array gets one power of 16 fewer, down to n9 at 16^0.
                for (aA in 0 until 1000) {
                    count999[aA] =
                        (n3[aA] * pow.get(16.0, 6)) + (n4[aA] * pow.get(16.0, 5)) + (n5[aA] * pow.get(
                            16.0,
                            4
                        )) +
                                (n6[aA] * pow.get(16.0, 3)) + (n7[aA] * pow.get(16.0, 2)) + (n8[aA] * pow.get(
                            16.0,
                            1
                        )) +
                                (n9[aA])
                }
                count999 = roundCount999.get(count999)
            } else {
                // nAll is a copy because count999 is overwritten element by element in the loop
                // below while its one-hit values are still needed. The factors shrink by 0.9 per
                // step from 10 to 4.3046721, and the last one, 38.7420489, is ten times the next
                // step. Each term is floored before summing.
                val nAll: DoubleArray = count999.copyOf()
                for (aA in 0 until 1000) {
                    count999[aA] =
                        (Math.floor(nAll[aA] * pow.get(16.0, 9) * 10)) + (Math.floor(n1[aA] * pow.get(
                            16.0,
                            8
                        ) * 9)) +
                                (Math.floor(n2[aA] * pow.get(16.0, 7) * 8.1)) + (Math.floor(n3[aA] * pow.get(
                            16.0,
                            6
                        ) * 7.29)) +
                                (Math.floor(n4[aA] * pow.get(16.0, 5) * 6.561)) + (Math.floor(n5[aA] * pow.get(
                            16.0,
                            4
                        ) * 5.9049)) +
                                (Math.floor(n6[aA] * pow.get(16.0, 3) * 5.31441)) + (Math.floor(n7[aA] * pow.get(
                            16.0,
                            2
                        ) * 4.782969)) +
                                (Math.floor(n8[aA] * pow.get(16.0, 1) * 4.3046721)) + (Math.floor(n9[aA] * pow.get(
                            16.0,
                            0
                        ) * 38.7420489))
                }
                count999 = roundCount999.get(count999)
            }

        }

        // afterAdd999 starts as a copy of this move's own array, so count999 stays unchanged for
        // the later hit counts.
        val length = count999.size
        for (aA in 0 until length) {
            afterAdd999[aA] = count999[aA]
        }
        // Each extra array is merged only when getAddD12Value_Count0 reports it as not empty.
        if (!aG.getAddD12Value_Count0(0)) {
            afterAdd999 =
                makeAdd.get(
                    afterAdd999,
                    aG.addD12Values[0].count999
                )
        }
        if (!aG.getAddD12Value_Count0(1)) {
            afterAdd999 =
                makeAdd.get(
                    afterAdd999,
                    aG.addD12Values[1].count999
                )
        }
        min_Int = makeAdd.getMin(count999)
        max_Int = makeAdd.getMax(count999)
        afterAddMin = makeAdd.getMin(afterAdd999)
        afterAddMax = makeAdd.getMax(afterAdd999)
        // The loop only checks that afterAdd999 has a non-zero entry; it breaks at the first one,
        // and the index itself is not used. If every entry is zero, minPar_Double and the yellow
        // fraction keep their previous values. Example: afterAddMin 57 and nowHP 150 give
        // floor(380)/10 = 38.0 and a yellow fraction of 0.62.
        for (aA in afterAdd999.indices) {
            if (afterAdd999[aA] == 0.0) {
            } else {
                minPar_Double =
                    kotlin.math.floor(afterAddMin.toDouble() / aPLHABCD.nowHP.toDouble() * 1000) / 10
                if (minPar_Double >= 999.0) {
                    minPar_Double = 999.9
                }
                minPar_Yellow_Float = (1 - minPar_Double / 100).toFloat()
                if (minPar_Yellow_Float <= 0.0f) {
                    minPar_Yellow_Float = 0.0f
                }
                break
            }
        }
        // Same check as above, scanned from the top, for the max percentage and the green
        // fraction. Here the cap applies at 999.9 or more, while the min cap above applies at
        // 999.0.
        for (aA in (afterAdd999.size - 1) downTo 0) {
            if (afterAdd999[aA] == 0.0) {
            } else {
                maxPar_Double =
                    kotlin.math.floor(afterAddMax.toDouble() / aPLHABCD.nowHP.toDouble() * 1000) / 10
                if (maxPar_Double >= 999.9) {
                    maxPar_Double = 999.9
                }
                maxPar_Green_Float = (1.0 - maxPar_Double / 100).toFloat()
                if (maxPar_Green_Float <= 0.0) {
                    maxPar_Green_Float = 0.0f
                }
                break
            }
        }
        displayDamageStrings =
            func.make16Display(afterAddMin, afterAddMax, afterAdd999)

        //確定ヒット
        randomHitStrings = arrayOf("確定", "0")
        // lRestMax subtracts the extras' maximums, so it is the smallest HP left and gives the
        // fewest hits when divided by max_Int. lRestMin uses the extras' minimums, so it is the
        // largest HP left and gives the most hits when divided by min_Int.
        val lLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        val lRestMax = aPLHABCD.nowHP.toInt() - aG.addD12Values[0].max_Int - aG.addD12Values[1].max_Int
        val lRestMin = aPLHABCD.nowHP.toInt() - aG.addD12Values[0].min_Int - aG.addD12Values[1].min_Int
        // With no damage of its own the text is empty. If the extras alone always reach nowHP, the
        // text is a guaranteed 0 hits.
        if (max_Int == 0) {
            randomHitStrings[0] = ""
        } else if (lRestMin <= 0) {
            randomHitStrings[0] =
                getTextString(eText.KAKUTEI, lLanguage) + "0" + getTextString(eText.HIT, lLanguage)
        } else {
            // Hit counts are ceiling divisions. Example: nowHP 100, no extras, max 40 and min 30
            // give 3 and 4 hits, which are unequal, so the random text for 3 hits is built along
            // with its chance. Any lRestMax of 1 or less counts as one hit, and a min_Int of 0
            // makes the largest count 999.
            var lRestMaxHit = 0
            if (lRestMax <= 1) {
                lRestMaxHit = 1
            } else {
                if (lRestMax % this.max_Int != 0) {
                    lRestMaxHit = lRestMax / this.max_Int + 1
                } else {
                    lRestMaxHit = lRestMax / this.max_Int
                }
            }
            var lRestMinHit = 0
            if (this.min_Int == 0) {
                lRestMinHit = 999
            } else {
                if (lRestMin % this.min_Int != 0) {
                    lRestMinHit = lRestMin / this.min_Int + 1
                } else {
                    lRestMinHit = lRestMin / this.min_Int
                }
            }
            if (lRestMaxHit == lRestMinHit) {
                randomHitStrings[0] =
                    getTextString(eText.KAKUTEI, lLanguage) + lRestMaxHit + getTextString(
                        eText.HIT,
                        lLanguage
                    )
            } else {
                randomHitStrings[0] =
                    getTextString(eText.RANDOM, lLanguage) + lRestMaxHit + getTextString(eText.HIT, lLanguage)
                // The kill chance is worked out only for up to four hits. The copy of afterAdd999
                // gets count999 merged once for each hit past the first, so it covers the extras
                // plus lRestMaxHit own hits.
                if (lRestMaxHit <= 4) {
                    var aAfterAddMin = afterAddMin
                    var aAfterAddMax = afterAddMax
                    var aAfterAdd999 = DoubleArray(1000)
                    for (aA in this.afterAdd999.indices) {
                        aAfterAdd999[aA] = this.afterAdd999[aA]
                    }
                    if (lRestMaxHit >= 2) {
                        aAfterAdd999 = makeAdd.get(aAfterAdd999, this.count999)
                        aAfterAddMin = makeAdd.getMin(aAfterAdd999)
                        aAfterAddMax = makeAdd.getMax(aAfterAdd999)
                    }
                    if (lRestMaxHit >= 3) {
                        aAfterAdd999 = makeAdd.get(aAfterAdd999, this.count999)
                        aAfterAddMin = makeAdd.getMin(aAfterAdd999)
                        aAfterAddMax = makeAdd.getMax(aAfterAdd999)
                    }
                    if (lRestMaxHit == 4) {
                        aAfterAdd999 = makeAdd.get(aAfterAdd999, this.count999)
                        aAfterAddMin = makeAdd.getMin(aAfterAdd999)
                        aAfterAddMax = makeAdd.getMax(aAfterAdd999)
                    }
                    val lRandomPer = getRandomPer(aPLHABCD, aAfterAddMin, aAfterAddMax, aAfterAdd999)
                    randomHitStrings[1] = "(" + lRandomPer.toString() + "%)"
                }
            }
        }

    }

    /**
     * Returns the percentage of weight between aMin and aMax whose damage index is at least nowHP,
     * truncated to two decimals. Example: a kill weight of 3 out of 16 gives 1875/100 = 18.75. A
     * zero total gives 0. aMin and aMax must be valid indices of a999.
     */
    fun getRandomPer(aPLHABCD: DamageResult12PLHABCD, aMin: Int, aMax: Int, a999: DoubleArray): Double {
        var aKill: Double = 0.0
        var aAll: Double = 0.0
        for (aD in aMin..aMax) {
            if (aD >= aPLHABCD.nowHP) {//nowHP以上殺した確率
                aKill = aKill + a999[aD]
            }//計
            aAll = aAll + a999[aD]
        }
        var aPer = 0.0
        if (aAll == 0.0) {
            aPer = 0.0
        } else {
            aPer = (((aKill / aAll) * 10000).toInt()).toDouble() / 100
        }
        return aPer
    }

    /**
     * Writes a debug line under tag D97D, prefixed with this class's simple name.
     */
    fun Log(aText: String) {

        Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }
}
