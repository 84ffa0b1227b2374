/*
 * Combines two damage histograms into the histogram of their sum. Counts multiply, so two 16-count
 * hits give 256 combined counts.
 */
package project97.vs.Activity.Damage.DamageFunc

import project97.vs.Data.Pow

class MakeAdd_Min_Max {
    var  pow = Pow()

    /**
     * Convolves A and B over their non-zero ranges. For example, A[10]=1 and B[20]=2 add 2 to slot
     * 30. Sums above 999 collect in slot 999.
     */
    fun get(a999_A: DoubleArray, a999_B: DoubleArray): DoubleArray {
        val min_A = getMin(a999_A)
        val max_A = getMax(a999_A)
        val min_B = getMin(a999_B)
        val max_B = getMax(a999_B)
        val  returnDoubles = DoubleArray(1000){0.0}
        for (i in min_A..max_A){
            for (j in min_B..max_B) {
                returnDoubles[under999(i + j)]+=a999_A[i]*a999_B[j]
            }
        }
        return returnDoubles
    }

    /**
     * Highest non-zero index. An all-zero array gives 0 here and in getMin.
     */
    fun getMax(a999: DoubleArray) : Int
    {
        var  resultMax = 0
        for (i in a999.size-1 downTo 0){
            if (a999[i] != 0.0){
                resultMax = i;break
            }
        }
        return resultMax
    }

    fun getMin(a999: DoubleArray) : Int
    {
        var  resultMin = 0
        for (i in a999.indices){
            if (a999[i] != 0.0){
                resultMin = i;break
            }
        }
        return resultMin
    }

    //LOG
    fun Log(aText:String){
        android.util.Log.d("D97D", "【" + this.javaClass.simpleName + "】:" + aText)
    }

    fun under999(aInt:Int) : Int{
        return if (aInt<=999){aInt}else{999}
    }
}
