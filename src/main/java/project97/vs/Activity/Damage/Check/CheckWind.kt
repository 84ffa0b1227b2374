/*
 * Returns true only for the twelve listed move numbers, otherwise false.
 */
package project97.vs.Activity.Damage.Check

class CheckWind {

    /**
     * 風技チェック
     */
    fun get(aMoveNo: Int): Boolean {
        when (aMoveNo) {
            76, 86, 118, 193, 289, 321, 457, 483, 526, 528, 579, 657 -> return true
        }
        return false
    }
}
