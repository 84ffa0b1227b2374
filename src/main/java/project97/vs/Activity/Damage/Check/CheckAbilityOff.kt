/*
 * Classifies abilities by their number as a string. getON is true for four numbers, and changeOff
 * is true for eighteen, which include all four of those. Matching is exact string equality.
 */
package project97.vs.Activity.Damage.Check

class CheckAbilityOff {
    //常にONになる特性
    fun getON(aAbilityNo: String): Boolean { return (aAbilityNo == "39" || aAbilityNo == "60" || aAbilityNo == "92" || aAbilityNo == "146") }

    //OFFになる特性
    fun changeOff(aAbilityNo: String): Boolean { when(aAbilityNo) {
        "6", "39", "59", "60", "73", "92", "128", "135", "146", "150", "151", "168",
        "178", "192", "207", "213", "216", "226" -> return true
    };  return false }

}
