/*
 * Turns a type constant into display text in the user's chosen language by pairing it with the
 * eText entry of the same name.
 */
package project97.vs.Data

import project97.vs.Data.SaveData.eUserData

class TypeText() {
    /**
     * Reads the language setting once per call and passes it unchanged to every getTextString
     * branch. The result therefore follows whatever value Globals currently stores under
     * eUserData.LANGUAGE.
     */
    fun getTypeText(aG: Globals, aEType: eType): String {
        val L = aG.getUserData(eUserData.LANGUAGE.string)
        // Each branch maps an eType constant to the eText constant that has the same name, so
        // adding a type needs a matching eText entry and a new branch here.
        return when (aEType) {
            eType.NONE -> getTextString(eText.NONE, L)
            eType.NORMAL -> getTextString(eText.NORMAL, L)
            eType.FIRE -> getTextString(eText.FIRE, L)
            eType.WATER -> getTextString(eText.WATER, L)
            eType.ELECTRIC -> getTextString(eText.ELECTRIC, L)
            eType.GRASS -> getTextString(eText.GRASS, L)
            eType.ICE -> getTextString(eText.ICE, L)
            eType.FIGHTING -> getTextString(eText.FIGHTING, L)
            eType.POISON -> getTextString(eText.POISON, L)
            eType.GROUND -> getTextString(eText.GROUND, L)
            eType.FLYING -> getTextString(eText.FLYING, L)
            eType.PSYCHIC -> getTextString(eText.PSYCHIC, L)
            eType.BUG -> getTextString(eText.BUG, L)
            eType.ROCK -> getTextString(eText.ROCK, L)
            eType.GHOST -> getTextString(eText.GHOST, L)
            eType.DRAGON -> getTextString(eText.DRAGON, L)
            eType.DARK -> getTextString(eText.DARK, L)
            eType.STEEL -> getTextString(eText.STEEL, L)
            eType.FAIRY -> getTextString(eText.FAIRY, L)
            eType.STELLAR -> getTextString(eText.STELLAR, L)
            else -> ""
        }
    }
}
