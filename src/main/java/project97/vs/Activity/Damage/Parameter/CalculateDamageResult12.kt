/*
 * Builds twelve DamageResult12 entries. It first sets afterModifiersHP for both sides from
 * tkAbleSHP and doubles it where dynamaxFlag is true. Then, for each index, it sets move, chain,
 * pLHABCD and value in that order, and each step takes the earlier results.
 */
package project97.vs.Activity.Damage.Parameter

import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Data.Globals

class CalculateDamageResult12 {

    // 12件分のダメージ結果をArrayListで作成
    fun make(aG: Globals, aDp: DamageParameter): ArrayList<DamageResult12> {

        val rtnDamageResult = ArrayList<DamageResult12>()

        // 12件分を初期化
        for (i in 0 until 12) {
            // The loop below replaces these objects, so only the list size matters here.
            rtnDamageResult.add(DamageResult12())
        }

        // tkAbleSHPをコピーし、ダイマックスしているならHPを2倍にする
        aDp.afterModifiersHP[eMyOrVs.MY.no] = aDp.tkAbleSHP[eMyOrVs.MY.no]
        aDp.afterModifiersHP[eMyOrVs.VS.no] = aDp.tkAbleSHP[eMyOrVs.VS.no]
        // Example: a tkAbleSHP of 150 under dynamax becomes 300.
        if (aDp.dynamaxFlag[eMyOrVs.MY.no] == true) aDp.afterModifiersHP[eMyOrVs.MY.no] *= 2.0
        if (aDp.dynamaxFlag[eMyOrVs.VS.no] == true) aDp.afterModifiersHP[eMyOrVs.VS.no] *= 2.0

        for (i in 0 until 12) {

            rtnDamageResult[i] = DamageResult12()
            rtnDamageResult[i].move.set(aG, aDp, i)

            // chain gets the first entry of move i's row in tkAbleMovePows for aDp.myOrVs's side.
            rtnDamageResult[i].chain.set(aG, aDp, aDp.tkAbleMovePows[aDp.myOrVs.no][i][0], rtnDamageResult[i].move)

            rtnDamageResult[i].pLHABCD.set(aG, aDp, rtnDamageResult[i].move, rtnDamageResult[i].chain, i)

            rtnDamageResult[i].value.set(aG, aDp, rtnDamageResult[i].move, rtnDamageResult[i].chain, rtnDamageResult[i].pLHABCD)
        }

        return rtnDamageResult
    }

    fun Log(aText: String) = android.util.Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
}
