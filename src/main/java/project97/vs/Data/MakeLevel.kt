/*
 * Resolves the level used in calculations from the level mode. NOLIMIT and unknown modes use the
 * registered level, UNDER50 caps it at 50, and the FLAT modes give a fixed 100, 50, 5 or 1.
 */
package project97.vs.Data

import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLevelMode

class MakeLevel {

    fun getLevel(levelMode: String, pokeRegi: List<String>): Double {

        return if (levelMode == eLevelMode.NOLIMIT.string) {
            pokeRegi[ePokeRegi.LEVEL.no].toDouble()
        } else if (levelMode == eLevelMode.UNDER50.string) {
            // toInt throws if the stored level is not an integer string such as "50".
            if (pokeRegi[ePokeRegi.LEVEL.no].toInt() > 50) {
                50.0
            } else {
                pokeRegi[ePokeRegi.LEVEL.no].toDouble()
            }
        } else if (levelMode == eLevelMode.FLAT100.string) {
            100.0
        } else if (levelMode == eLevelMode.FLAT50.string) {
            50.0
        } else if (levelMode == eLevelMode.FLAT5.string) {
            5.0
        } else if (levelMode == eLevelMode.FLAT1.string) {
            1.0
        } else {
            pokeRegi[ePokeRegi.LEVEL.no].toDouble()
        }
    }

}
