/*
 * Returns true only for the nineteen integer move numbers listed, and false otherwise.
 */
package project97.vs.Activity.Damage.Check

//固定ダメージ技
class CheckConstantDamage {
    fun get(aMoveNo: Int): Boolean {return when (aMoveNo) {
        48, 55, 109, 136, 137, 141, 209, 233, 275, 307, 310, 344, 358, 432,
        473, 623, 641, 671, 885 -> { true }

        else -> { false }
    }}
}
