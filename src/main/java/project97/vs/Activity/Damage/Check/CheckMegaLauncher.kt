/*
 * Returns true only for move numbers 16, 481, 614, 673 and 836.
 */
package project97.vs.Activity.Damage.Check

class CheckMegaLauncher {
    fun get(aMoveNo: Int):Boolean {
        return aMoveNo == 16 || aMoveNo == 481 || aMoveNo == 614 || aMoveNo == 673 || aMoveNo == 836
    }
}
