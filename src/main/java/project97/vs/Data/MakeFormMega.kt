/*
 * Handles switching a registered entry to its alternate form through the dex row's MEGA column,
 * where "0" means there is no alternate form. buttonString gives the label for the form button.
 * nextPokeRegi returns a copy of the registration row with POKEDEX_ADRESS pointed at the target
 * form and the ability adjusted to fit it.
 */
package project97.vs.Data

import java.util.ArrayList

import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eUserData

class MakeFormMega {

    fun buttonString(aG: Globals, aPokeDex: ArrayList<String>): String {
        // An empty label tells the caller that the entry has no alternate form.
        if (aPokeDex[ePokeDex.MEGA.no] == "0"){ return ""
        }else {
            val language = aG.getUserData(eUserData.LANGUAGE.string)
            val form = getTextString(eText.FORM, language)

            // The MEGA column holds the target address, and that address picks the label: 440
            // gives eText.PRIMAL, and any unlisted address falls back to the generic FORM text.
            val dexNo = aPokeDex[ePokeDex.MEGA.no].toInt()
            return when (dexNo) {
                3, 4, 12, 13, 19, 20, 23, 24, 82, 83, 101, 102, 118, 119, 142, 143, 155, 156 -> {
                    getTextString(eText.MEGA, language)
                }
                7, 8, 9, 159, 160, 172, 173, 181, 182, 183, 214, 215, 242, 243, 247, 248, 250, 251, 266, 267, 286, 287, 293, 294, 297, 298, 301, 302, 324, 325, 345, 346, 347, 348, 351, 352, 354, 355, 357, 358, 367, 368, 372, 373, 384, 385, 405, 406, 411, 412, 415, 416, 427, 428, 431, 432, 436, 437, 438, 439, 444, 445, 494, 495, 512, 513, 516, 517, 529, 530, 545, 546, 609, 610, 818, 819 -> getTextString(eText.MEGA, language)

                440, 441, 442, 443 -> getTextString(eText.PRIMAL, language)
                746, 747 -> getTextString(eText.ASH, language)
                915, 916, 917, 918 -> getTextString(eText.ULTRA, language)
                else -> form
            }
        }
    }

    fun nextPokeRegi(aG: Globals, aPokeDex: ArrayList<String>, aPokeRegi: ArrayList<String>, beforeMegaAbility: String): ArrayList<String> {

        // Builds a copy so the caller's list is never modified; the copy is returned even when
        // MEGA is "0" and nothing changes.
        var newPokeRegi = ArrayList<String>()
        for ( i in 0..(aPokeRegi.size - 1)) {
            newPokeRegi.add(aPokeRegi[i])
        }

        val old_adress = aPokeRegi[ePokeRegi.POKEDEX_ADRESS.no].toInt()
        
        if (aPokeDex[ePokeDex.MEGA.no] != "0") {

            // Addresses 7/8 and 181/182 switch according to the held item rather than the MEGA
            // column: for example, address 8 holding item "502" moves to 7.
            if (old_adress == 7 && (newPokeRegi[ePokeRegi.ITEM.no] == "503")) {
                newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] = "9"

            } else if (old_adress == 8 && (newPokeRegi[ePokeRegi.ITEM.no] == "502")) {
                newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] = "7"

            } else if (old_adress == 181 && (newPokeRegi[ePokeRegi.ITEM.no] == "515")) {
                newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] = "183"

            } else if (old_adress == 182 && (newPokeRegi[ePokeRegi.ITEM.no] == "514")) {
                newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] = "181"

            } else {
//                メガシンカなど
                newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] = aPokeDex[ePokeDex.MEGA.no]

            }

            val new_adress = newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no].toInt()

            val new_aPokeDex = aG.getPokeDex_byAdress(newPokeRegi[ePokeRegi.POKEDEX_ADRESS.no])

            // If the new form has only one ability, that ability is forced. Otherwise, moving to a
            // lower address restores beforeMegaAbility, and moving to a higher address keeps the
            // current ability.
            if (new_aPokeDex[ePokeDex.ABILITY2.no] == "0") {
//              ２つ目のパラがない場合、ただ置き換える
                newPokeRegi[ePokeRegi.ABIL.no] = new_aPokeDex[ePokeDex.ABILITY1.no]

            } else {

                if (old_adress > new_adress) {
//                アドレスが戻る場合は元の特性を使う
                    newPokeRegi[ePokeRegi.ABIL.no] = beforeMegaAbility
                }
            }

        }

        return newPokeRegi
    }

}
