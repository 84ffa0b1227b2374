/*
 * Adjusts a stored base value by generation in one case only: entry 681 with "150" becomes "140"
 * under SWSH or SV.
 */
package project97.vs.Data

import project97.vs.Data.SaveData.eGeneration

// 世代によって図鑑番号681のBVを補正する
class GenerationChangeBV {

    fun changeBV(aPokeGen: String, aDexNo: String, aBV: String): String {
        var aBV = aBV

        // Any other input, including an unknown generation, returns aBV unchanged; USUM keeps
        // "150".
        if (aDexNo == "681" && aBV == "150") {
            if (aPokeGen == eGeneration.USUM.string) {
                aBV = "150"
            } else if (aPokeGen == eGeneration.SWSH.string || aPokeGen == eGeneration.SV.string) {
                aBV = "140"
            }
        }
        return aBV
    }

}
