/*
 * Copies the first 1000 entries of a count array into a new array. When their total reaches
 * pow.get(10.0,6), it divides every nonzero entry by a power of ten and keeps each nonzero entry
 * at least 1.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Data.Pow

/**
 * 1000件分の発生件数をコピーし、合計が多すぎる場合は縮める
 */
class RoundCount999 {

    var pow = Pow()

    fun get(aCount999: DoubleArray): DoubleArray{

        var rtnCount999 =  DoubleArray(1000)
        var maxCount = 0.0
        var beforeStart = true
        // aCount999 needs at least 1000 entries or indexing throws.
        for (i in 0 until rtnCount999.size){

            rtnCount999[i] = aCount999[i]

            if (rtnCount999[i] != 0.0){ beforeStart = false }
            if (beforeStart == false){ maxCount += rtnCount999[i] }
        }

        // 合計発生件数が1,000,000以上なら、各値を10^(桁数-6)で割って縮める
        if (maxCount >= pow.get(10.0,6) ){

            var minus = 0.0

            var maxCount_Less = maxCount
            // Example: a total of 2,500,000 is first below pow.get(10.0,7), so minus is
            // pow.get(10.0,1) and an entry of 15 becomes 1.
            for (i in  6..20){
                if ( maxCount_Less < pow.get(10.0,i)){
                    minus = pow.get(10.0,i - 6 )
                    break
                }
            }

            // 0以外の値を割って切り捨て、1以下になったものは1にする
            for (i in 0 until rtnCount999.size){
                if ( rtnCount999[i] != 0.0 ){
                    rtnCount999[i] = Math.floor( rtnCount999[i] / minus )
                    // An entry of 0.4 floors to 0 and is set back to 1, so no entry turns zero.
                    if ( rtnCount999[i] <= 1){
                        rtnCount999[i] = 1.0
                    }
                }
            }
        }


        return rtnCount999
    }
}
