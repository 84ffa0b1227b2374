/*
 * Builds a registry row from the row stored at address "0" by overwriting its dex address, names,
 * generation, dex number, ability and gender with values from one dex row. Indices that set
 * touches must already exist in the returned list.
 */
package project97.vs.Activity

import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ePokeDex

class MakePokeRegi_0_Array {
    fun make(aG:Globals, aPokeDex:ArrayList<String>): ArrayList<String> {
        var pokeRegi = ArrayList<String>()

        pokeRegi = aG.getPokeRegi_byAdress("0", "MakePokeRegi_0_Array make")
        pokeRegi.set(ePokeRegi.POKEDEX_ADRESS.no, aPokeDex[ePokeDex.ADRESS.no])
        pokeRegi.set(ePokeRegi.JAPANESE1.no, aPokeDex[ePokeDex.JAPANESE1.no])
        pokeRegi.set(ePokeRegi.JAPANESE2.no, aPokeDex[ePokeDex.JAPANESE2.no])
        pokeRegi.set(ePokeRegi.ENGLISH1.no, aPokeDex[ePokeDex.ENGLISH1.no])
        pokeRegi.set(ePokeRegi.ENGLISH2.no, aPokeDex[ePokeDex.ENGLISH2.no])
        pokeRegi.set(ePokeRegi.GEN.no, aPokeDex[ePokeDex.GEN.no])
        pokeRegi.set(ePokeRegi.DEX_NO.no, aPokeDex[ePokeDex.DEX_NO.no])
        // Only the first dex ability goes into the registry's single ability slot.
        pokeRegi.set(ePokeRegi.ABIL.no, aPokeDex[ePokeDex.ABILITY1.no])
        // map the dex gender code to the registry gender code
        if(aPokeDex[ePokeDex.GENDER.no] == "1" || aPokeDex[ePokeDex.GENDER.no] == "3"){
            // Dex "1" and "3" map to "1", "2" to "2" and "4" to "3". Any other code keeps the
            // gender from the address-"0" row.
            pokeRegi.set(ePokeRegi.GENDER.no, "1")
        } else if(aPokeDex[ePokeDex.GENDER.no] == "2"){
            pokeRegi.set(ePokeRegi.GENDER.no, "2")
        } else if(aPokeDex[ePokeDex.GENDER.no] == "4"){
            pokeRegi.set(ePokeRegi.GENDER.no, "3")
        }

        return pokeRegi
    }

}
