/*
 * Returns true only for the listed move numbers; any other number gives false.
 */
package project97.vs.Activity.Damage.Check

class CheckSoundMove {
    /**
     * 配列：音技のチェック
     */
    fun get(aMoveNo: Int): Boolean {
        when (aMoveNo) {
            57, 70, 79, 94, 227, 281, 346, 469, 495, 501, 629, 675, 693, 719, 761, 907, 964, 973 -> return true
        }
        return false
    }
}
