/*
 * Returns true only for the eleven listed move numbers; their order in the expression does not
 * matter.
 */
package project97.vs.Activity.Damage.Check

class CheckStrongJaw {

    /**
     * 配列：かみつくチェック
     */
    fun get(aMoveNo: Int): Boolean {
        return aMoveNo == 124 || aMoveNo == 125 || aMoveNo == 127 || aMoveNo == 190 || aMoveNo == 214 || aMoveNo == 412 || aMoveNo == 512 || aMoveNo == 571 || aMoveNo == 767 || aMoveNo == 759 || aMoveNo == 760
    }
}
