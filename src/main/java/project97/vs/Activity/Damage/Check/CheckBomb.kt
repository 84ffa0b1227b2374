/*
 * Returns true only for the 24 integer move numbers listed, and false for any other value.
 */
package project97.vs.Activity.Damage.Check

//弾・爆弾系の技か
class CheckBomb {
    fun get(aMoveNo: Int): Boolean { return when (aMoveNo) {
        8, 24, 66, 80, 83, 91, 111, 122, 140, 144, 166, 248, 270, 322, 323, 325,
        326, 384, 427, 481, 556, 589, 609, 764 -> { true }
        else -> { false }
    }}
}
