/*
 * Answers whether a move number belongs to a fixed set: the when expression yields true for the 23
 * listed numbers and false, through else, for all others.
 */
package project97.vs.Activity.Damage.Check

class CheckSharpness {
    fun get(aMoveNo: Int):Boolean {
        // Because when is used as an expression here, it needs its else branch; add new moves as
        // extra true branches above it.
        return when(aMoveNo){
            43 -> true
            76 -> true
            77 -> true
            151 -> true
            175 -> true
            210 -> true
            228 -> true
            232 -> true
            304 -> true
            313 -> true
            354 -> true
            360 -> true
            479 -> true
            677 -> true
            682 -> true
            765 -> true
            876 -> true
            902 -> true
            903 -> true
            912 -> true
            933 -> true
            935 -> true
            948 -> true
            else -> false
        }
    }
}
