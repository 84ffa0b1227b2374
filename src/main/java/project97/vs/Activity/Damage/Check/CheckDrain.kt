/*
 * Returns true only for the eleven integer move numbers compared, which are not in numeric order,
 * and false otherwise.
 */
package project97.vs.Activity.Damage.Check

//HP吸収技か
class CheckDrain {
    fun get(aMoveNo: Int): Boolean {return aMoveNo == 73 || aMoveNo == 150 || aMoveNo == 159 || aMoveNo == 277 || aMoveNo == 378 || aMoveNo == 502 ||
            aMoveNo == 635 || aMoveNo == 655 || aMoveNo == 912 || aMoveNo == 423 || aMoveNo == 424}
}
