/*
 * Picks an eColor's designNo: index 1 when the design string matches eDesign.BLACK, index 0 for
 * any other string.
 */
package project97.vs.Data

import project97.vs.Data.SaveData.eDesign

fun getColorInt(aEColor: eColor, aEColor_String: String): Int {
    return if (aEColor_String == eDesign.BLACK.string) {
        aEColor.designNo[1]
    } else {
        aEColor.designNo[0]
    }
}

@JvmName("getColorIntOf")
fun eColor.getColorInt(aEColor_String: String): Int = getColorInt(this, aEColor_String)
