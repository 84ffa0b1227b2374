/*
 * Maps move numbers to yes or no: the fourteen listed numbers return true, and every other number
 * falls through to false.
 */
package project97.vs.Activity.Damage.Check

//すてみ判定
class CheckReckless{
    fun get(aMoveNo:Int): Boolean {
        when(aMoveNo){
            29 -> return true
            72 -> return true
            262 -> return true
            285 -> return true
            392 -> return true
            396 -> return true
            398 -> return true
            540 -> return true
            549 -> return true
            581 -> return true
            647 -> return true
            691 -> return true
            916 -> return true
            965 -> return true
        }
        // Reached only by unlisted numbers.
        return false
    }
}
