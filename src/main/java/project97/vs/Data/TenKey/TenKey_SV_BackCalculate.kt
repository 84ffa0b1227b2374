/*
 * Back-calculates one stat's IV and EV from an entered stat value. makePokeRegi copies the
 * registration list and reads the base value, IV, EV and nature for the stat chosen by
 * aETenKeyStatus. It then asks MakeStatus for that stat at EV 0 and at EV 252 with the registered
 * IV. Depending on where the input falls, it raises IV, searches EV, lowers IV or clamps both, and
 * writes the pair into the copy. All values travel as strings, indexed by the no of the ePokeDex
 * and ePokeRegi enums.
 */
package project97.vs.Data.TenKey

import android.util.Log

import project97.vs.Data.Globals
import project97.vs.Data.MakeStatus
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex

class TenKey_SV_BackCalculate  {
    /**
     * Shared by every call; getH serves H, while getABCDS serves A, B, C, D and S and is the only
     * one that takes the nature.
     */
    var makeStatus = MakeStatus()
    /**
     * 実数値を前提とした、逆算
     */
    fun makePokeRegi(
        aG: Globals,
        aETenKeyStatus: eTenKeyStatus,
        aETenKeyType: eTenKeyType,
        aMaxInput: Int,
        aMinInput: Int,
        aInputValueInts: ArrayList<Int>,
        aPokeDex: ArrayList<String>,
        aPokeRegi: ArrayList<String>,
        aLv: Double,
    ): ArrayList<String> {
        // The caller's aPokeRegi is never modified; only the returned copy carries the result.
        var pokeRegiList = ArrayList<String>()
        var size = aPokeRegi.size
        for (i in 0..size - 1) {
            pokeRegiList.add(aPokeRegi.get(i))
        }
        // aInputValueInts needs an element at 0, and for TWO_SV with H also one at 1, which then
        // replaces it.
        var statusValue = aInputValueInts[0]
        var iv = "0"
        var ev = "0"
        var nature = ""
        var dexNo = aPokeDex[ePokeDex.DEX_NO.no]
        // Stays "0" for L or M, and no write-back branch matches then, so the copy returns
        // unchanged.
        var statusNumber = "0" // base
        if (aETenKeyType == eTenKeyType.TWO_SV && aETenKeyStatus == eTenKeyStatus.H) {
            statusValue = aInputValueInts[1]
        }
        if (aETenKeyStatus == eTenKeyStatus.H) {
            statusNumber = aPokeDex[ePokeDex.HP.no]
            iv = pokeRegiList[ePokeRegi.IV_HP.no]
            ev = pokeRegiList[ePokeRegi.EV_HP.no]
        } else if (aETenKeyStatus == eTenKeyStatus.A) {
            statusNumber = aPokeDex[ePokeDex.ATK.no]
            iv = pokeRegiList[ePokeRegi.IV_ATK.no]
            ev = pokeRegiList[ePokeRegi.EV_ATK.no]
            // Each nature modifier comes from the matching Globals lookup; H reads none and leaves
            // nature empty.
            nature = aG.getNatureAtk(pokeRegiList[ePokeRegi.NATURE.no])
        } else if (aETenKeyStatus == eTenKeyStatus.B) {
            statusNumber = aPokeDex[ePokeDex.DEF.no]
            iv = pokeRegiList[ePokeRegi.IV_DEF.no]
            ev = pokeRegiList[ePokeRegi.EV_DEF.no]
            nature = aG.getNatureDef(pokeRegiList[ePokeRegi.NATURE.no])
        } else if (aETenKeyStatus == eTenKeyStatus.C) {
            statusNumber = aPokeDex[ePokeDex.SP_ATK.no]
            iv = pokeRegiList[ePokeRegi.IV_SP_ATK.no]
            ev = pokeRegiList[ePokeRegi.EV_SP_ATK.no]
            nature = aG.getNatureSpAtk(pokeRegiList[ePokeRegi.NATURE.no])
        } else if (aETenKeyStatus == eTenKeyStatus.D) {
            statusNumber = aPokeDex[ePokeDex.SP_DEF.no]
            iv = pokeRegiList[ePokeRegi.IV_SP_DEF.no]
            ev = pokeRegiList[ePokeRegi.EV_SP_DEF.no]
            nature = aG.getNatureSpDef(pokeRegiList[ePokeRegi.NATURE.no])
        } else if (aETenKeyStatus == eTenKeyStatus.S) {
            statusNumber = aPokeDex[ePokeDex.SPEED.no]
            iv = pokeRegiList[ePokeRegi.IV_SPEED.no]
            ev = pokeRegiList[ePokeRegi.EV_SPEED.no]
            nature = aG.getNatureSpd(pokeRegiList[ePokeRegi.NATURE.no])
        }
        // Both bounds use the registered IV, so they span only EV 0 to 252, not the IV range.
        var baseStatus = 0
        var baseStatusMax = 0
        var baseStatusMin = 0
        if (aETenKeyStatus == eTenKeyStatus.H) {
            baseStatus = makeStatus.getH(statusNumber, iv, "0", aLv, dexNo).toInt()
            baseStatusMin = baseStatus
            baseStatus = makeStatus.getH(statusNumber, iv, "252", aLv, dexNo).toInt()
            baseStatusMax = baseStatus
        }
        if (aETenKeyStatus == eTenKeyStatus.A ||
            aETenKeyStatus == eTenKeyStatus.B ||
            aETenKeyStatus == eTenKeyStatus.C ||
            aETenKeyStatus == eTenKeyStatus.D ||
            aETenKeyStatus == eTenKeyStatus.S
        ) {
            baseStatus = makeStatus.getABCDS(aG, dexNo, statusNumber, iv, "0", aLv, nature).toInt()
            baseStatusMin = baseStatus
            baseStatus = makeStatus.getABCDS(aG, dexNo, statusNumber, iv, "252", aLv, nature).toInt()
            baseStatusMax = baseStatus
        }
        // Both tests are strict: an input equal to aMaxInput gets IV 31 and EV 252, and one equal
        // to aMinInput gets IV 0 and EV 0.
        if (statusValue < aMaxInput) {
            if (statusValue > aMinInput) {
                // 最小値と最大値の範囲内の値のみ修正する
                if (statusValue > baseStatusMax) {
                    // MAXの値を超える場合
                    val count = 31
                    // Above the EV 252 bound, IV rises from its registered value toward 31 at EV
                    // 252, and the first IV whose stat is at least the input is kept; if none
                    // reaches it, IV stays as registered while EV still becomes 252.
                    for (k in iv.toInt()..count) {
                        val out_value: String = k.toString()
                        if (aETenKeyStatus == eTenKeyStatus.H) {
                            baseStatus = makeStatus.getH(statusNumber, out_value, "252", aLv, dexNo).toInt()
                        } else {
                            baseStatus = makeStatus.getABCDS(aG, dexNo, statusNumber, out_value, "252", aLv, nature).toInt()
                        }
                        if (statusValue <= baseStatus) {
                            iv = k.toString()
                            break
                        }
                    }
                    ev = "252"
                } else {
                    // 範囲内の場合、推計値になる。
                    // MIN<X<MAX　X = 31Lv,Lv%4（0,4,8..）を作り、より近似値を傍受する
                    // 近似値を見つける 入力値. >= min　→その時点のHとEVを代入する
                    if (statusValue >= baseStatusMin) {
                        // 入力値が プレーンな時点で最小値以上であれば、EV（0～252）で調整できる
                        for (i in 0..252 step 4) {
                            // Here the input lies between the two bounds, so EV steps through 0,
                            // 4, … 252 and keeps the first step that reaches the input. At 252 the
                            // result equals baseStatusMax, so a match is always found. Example:
                            // with bounds 100 and 132 and an input of 101, the first step giving
                            // 101 or more is chosen.
                            if (aETenKeyStatus == eTenKeyStatus.H) {
                                baseStatus = makeStatus.getH(statusNumber, iv, i.toString(), aLv, dexNo).toInt()
                            } else {
                                baseStatus = makeStatus.getABCDS(aG, dexNo, statusNumber, iv, i.toString(), aLv, nature).toInt()
                            }
                            if (statusValue <= baseStatus) {
                                ev = i.toString()
                                break
                            }
                        }
                    } else {
                        // 入力値が、プレーンな時点で、最小値未満の場合、EVでは調整できない
                        // その場合、IVを下げることになる
                        // TODO とりあえずMIN箇所のみを表示できる
                        ev = "0"
                        // Below the EV 0 bound, IV falls from the registered value toward 0 at EV
                        // 0, keeping the first IV whose stat is at or below the input; if none is,
                        // IV stays as registered.
                        var k = iv.toInt()
                        while (k >= 0) {
                            if (aETenKeyStatus == eTenKeyStatus.H) {
                                baseStatus = makeStatus.getH(statusNumber, k.toString(), "0", aLv, dexNo).toInt()
                            } else {
                                baseStatus = makeStatus.getABCDS(aG, dexNo, statusNumber, k.toString(), "0", aLv, nature).toInt()
                            }
                            if (statusValue >= baseStatus) {
                                iv = k.toString()
                                ev = "0"
                                break
                            }
                            k = k - 1
                        }
                    }
                }
            }else{
                //最小値以下の場合、IVとEVを0にするのみ
                iv = "0"
                ev = "0"
            }
        } else {
            // 最大値以上の場合、IVとEVをMAXにするのみ
            iv = "31"
            ev = "252"
        }
        // 代入
        if (aETenKeyStatus == eTenKeyStatus.H) {
            // Writes back to the same columns read above, so only the chosen stat's IV and EV
            // change.
            pokeRegiList[ePokeRegi.IV_HP.no] = iv
            pokeRegiList[ePokeRegi.EV_HP.no] = ev
        } else if (aETenKeyStatus == eTenKeyStatus.A) {
            pokeRegiList[ePokeRegi.IV_ATK.no] = iv
            pokeRegiList[ePokeRegi.EV_ATK.no] = ev
        } else if (aETenKeyStatus == eTenKeyStatus.B) {
            pokeRegiList[ePokeRegi.IV_DEF.no] = iv
            pokeRegiList[ePokeRegi.EV_DEF.no] = ev
        } else if (aETenKeyStatus == eTenKeyStatus.C) {
            pokeRegiList[ePokeRegi.IV_SP_ATK.no] = iv
            pokeRegiList[ePokeRegi.EV_SP_ATK.no] = ev
        } else if (aETenKeyStatus == eTenKeyStatus.D) {
            pokeRegiList[ePokeRegi.IV_SP_DEF.no] = iv
            pokeRegiList[ePokeRegi.EV_SP_DEF.no] = ev
        } else if (aETenKeyStatus == eTenKeyStatus.S) {
            pokeRegiList[ePokeRegi.IV_SPEED.no] = iv
            pokeRegiList[ePokeRegi.EV_SPEED.no] = ev
        }
        return pokeRegiList
    }

    /**
     * Debug output under tag D97D, prefixed with the class's simple name in 【】 brackets.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【" + this::class.java.simpleName + "】:" + aText)
    }
}
