/*
 * Answers whether a move number is in a fixed set: each listed number returns true, and every
 * other number, including negative or unknown ones, returns false.
 */
package project97.vs.Activity.Damage.Check

//パンチ判定
class CheckIronFist {
    fun get(aMoveNo:Int):Boolean {
        // To add a move, add one more branch here. Numbers are matched as given, with no range
        // check, so they must follow the same numbering the callers pass in.
        when(aMoveNo){
            7 -> return true
            42 -> return true
            128 -> return true
            146 -> return true
            179 -> return true
            200 -> return true
            247 -> return true
            279 -> return true
            424 -> return true
            496 -> return true
            500 -> return true
            518 -> return true
            573 -> return true
            597 -> return true
            634 -> return true
            679 -> return true
            683 -> return true
            726 -> return true
            736 -> return true
            850 -> return true
            851 -> return true
            894 -> return true
            908 -> return true
            917 -> return true
            921 -> return true
            922 -> return true
            923 -> return true
            924 -> return true
            925 -> return true
            926 -> return true
        }
        // Reached only by numbers that have no branch above.
        return false
    }
}
