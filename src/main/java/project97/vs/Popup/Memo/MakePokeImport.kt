/*
 * Turns pasted team text, one block of lines per Pokemon, into registration rows of strings and
 * writes as many as fit into the app's unregistered slots. makePokeRegi reads the lines in order
 * and keeps one current row built from a template entry. A recognised species line closes the
 * current row through appendPokeRegi and starts a new one, while Nature, Ability, EVs and move
 * lines fill fields of whichever row is current. Finished rows collect in pokeRegiNewAll, which
 * registPokeRegiAll passes to Globals together with the list of free slots. Fields hold addresses
 * as strings, and "0" in the species, ability and move fields marks them as unset.
 */
package project97.vs.Popup.Memo

import android.util.Log
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.ePokeDex

class MakePokeImport {

    /**
     * Rows finished during the latest makePokeRegi call, in input order; appendPokeRegi adds only
     * rows whose POKEDEX_ADRESS is not "0".
     */
    var pokeRegiNewAll = ArrayList<ArrayList<String>>()


    /**
     * Each line goes to the first branch it matches: " Nature" suffix, "Ability: ", "EVs: ", "- ",
     * then any other non-blank line, which is tried as a species line. Lines such as "Shiny: Yes"
     * therefore reach the species branch and change state only if a dex name is found in them.
     * Returns how many rows were written.
     */
    fun makePokeRegi(g: Globals, text: String): Int {
        //input---------------------------------------------------------
        //Magnezone (F) @ Teeter Belt
        //Ability: Sturdy
        //Shiny: Yes
        //EVs: 4 HP / 252 Def / 252 SpD
        //Gentle Nature
        //IVs: 3 Spe
        //- Spark
        //- Volt Tackle
        //- Protect
        //- Thunder

        //output---------------------------------------------------------
        //one ArrayList per Pokemon, collected in pokeRegiNewAll

        val aryInputText = text.split("\n")

        // Cleared on each call so rows from an earlier import are not written again.
        pokeRegiNewAll = ArrayList()

        // template entry; every new Pokemon starts as "0" followed by its default values
        val pokeRegiTemplate = g.getPokeRegi_byAdress("0", "MakePokeImportから")
        // Scratch value shared by the Nature, Ability, EVs and move branches; the species branch
        // declares its own local wName.
        var wName = ""
        // Fields read before the first recognised species line go into this row, which
        // appendPokeRegi keeps only if its POKEDEX_ADRESS is not "0".
        var pokeRegiNew = newPokeRegi(pokeRegiTemplate)

        // Counts processed lines so the final iteration can store the last row.
        var nCnt = 0
        for (input in aryInputText) {

            var wLine = input

            // only trailing whitespace is removed
            wLine = wLine.trimEnd()

            // Example: "Gentle Nature" becomes "Gentle" before the nature lookup.
            if (wLine.endsWith(" Nature")) {
                wName = wLine.replace(" Nature", "")
                pokeRegiNew[ePokeRegi.NATURE.no] = g.getNatureAdress(wName)
            } else if (wLine.contains("Ability: ")) {
                wName = wLine.replace("Ability: ", "")
                pokeRegiNew[ePokeRegi.ABIL.no] = g.getAbilAdress_byName(wName)
            } else if (wLine.contains("EVs: ")) {
                // Example: "EVs: 4 HP / 252 Def / 252 SpD" becomes "4HP/252Def/252SpD", which
                // splits into "4HP", "252Def" and "252SpD".
                wName = wLine.replace("EVs:", "").replace(" ", "")
                var aEVs = wName.split("/")
                if (aEVs.isNotEmpty()){
                    for (ev in aEVs){
                        // Only digits are kept, so "252Def" gives "252", and "300Atk" gives 300,
                        // which is clamped to 252. A digit run beyond Int range makes toInt throw.
                        val aNumberList = ev.filter { it in '0'..'9' }
                        if (aNumberList != ""){
                            var wEVNo = aNumberList.toInt()
                            if (wEVNo < 0) wEVNo = 0
                            if (wEVNo > 252) wEVNo = 252
                            val wSetEv = wEVNo.toString()
                            // The first matching label wins, checked as HP, Atk, Def, SpA, SpD,
                            // Spe. A token with none of these labels is ignored.
                            if (ev.contains("HP")){ pokeRegiNew[ePokeRegi.EV_HP.no] = wSetEv }
                            else if (ev.contains("Atk")){ pokeRegiNew[ePokeRegi.EV_ATK.no] = wSetEv }
                            else if (ev.contains("Def")){ pokeRegiNew[ePokeRegi.EV_DEF.no] = wSetEv }
                            else if (ev.contains("SpA")){ pokeRegiNew[ePokeRegi.EV_SP_ATK.no] = wSetEv }
                            else if (ev.contains("SpD")){ pokeRegiNew[ePokeRegi.EV_SP_DEF.no] = wSetEv }
                            else if (ev.contains("Spe")){ pokeRegiNew[ePokeRegi.EV_SPEED.no] = wSetEv }
                        }
                    }
                }

            } else if (wLine.contains("- ")) {
                // Every "- " in the line is removed, so "- Spark" gives "Spark".
                wName = wLine.replace("- ", "")

                // move data uses the short form of Hidden Power
                if (wName.contains("Hidden Power ")) wName = wName.replace("Hidden Power ", "Hidden P. ")

                val wmove = g.getMoveAdress_byName(wName)

                // A move that checkZMove flags is not stored; otherwise setMove puts it in the
                // first free slot.
                if (!g.checkZMove(wmove)) pokeRegiNew = setMove(pokeRegiNew, wmove)
            } else if (wLine != "") {
                // Pokemon line: "Name @ Item"
                // several matches prefer the one whose full name matches, otherwise the first
                val aName = wLine.split("@")
                // 0 means no species was found, so the dex row at address 0 can never be chosen.
                var iPokedexNo = 0

                // The part before "@" keeps its trailing space, for example "Magnezone (F) ",
                // which the substring matching below tolerates. Without "@" the split has one
                // element and wsItem is the whole line, but it is then never used.
                var ws = aName[0]
                var wsItem = aName[aName.size - 1]

                // map special forms to the names used in the Pokedex data
                var wName = ws.replace("Hero", "Zero")
                    .replace("Alola","Alolan")
                    .replace("Primal","")
                    .replace("Complete","")
                    .replace("Ultra","")
                    .replace("Wishiwashi","Wishiwashi-School")
                    .replace(Regex("\\bMega\\b"),"")
                    .replace("Darmanitan-Z","Darmanitan")
                    .replace("Meloetta-P","Meloetta")
                    .replace("Aegislash-Blade","Aegislash-Shield")
                    .replace("Meowstic-M","Meowstic-Male")
                    .replace("Meowstic-F","Meowstic-Female")
                    .replace("Indeedee-M","Indeedee-Male")
                    .replace("Indeedee-F","Indeedee-Female")
                    .replace("Morpeko-Hangry","Morpeko-Full Belly")
                    .replace("Eiscue-Noice","Eiscue-Ice")
                    .replace(" X","")
                    .replace(" Y","")

                // Addresses of every dex row whose ENGLISH1 appears anywhere in the mapped name.
                var aPokedexUsing = ArrayList<Int>()

                val pokeDexList = g.pokeDexList

                // Substring matching lets several rows match one name, for instance a base name
                // contained in a form name.
                for (i in 0..pokeDexList.size - 1) {
                    var aPokDex = pokeDexList[i]
                    if (wName.contains(aPokDex[ePokeDex.ENGLISH1.no])) {
                        // Porygon2 and Porygon-Z must not match plain Porygon
                        if (wName == "Porygon2" || wName == "Porygon-Z") {
                            if (aPokDex[ePokeDex.ENGLISH1.no] != "Porygon") {
                                // The address is later used as an index into pokeDexList, so
                                // ADRESS must equal the row's position in the list.
                                aPokedexUsing.add(aPokDex[ePokeDex.ADRESS.no].toInt())
                            }
                        } else {
                            aPokedexUsing.add(aPokDex[ePokeDex.ADRESS.no].toInt())
                        }
                    }
                }

                if (aPokedexUsing.size == 1) {
                    iPokedexNo = aPokedexUsing[0]
                } else {

                    // Among several candidates, the last one whose ENGLISH2 occurs in the name
                    // wins, because the loop does not stop at a match. If none matches, the first
                    // candidate is used.
                    if (aPokedexUsing.size > 1) {
                        var isFound = false
                        for (dexNo in aPokedexUsing) {
                            var aPokDex = pokeDexList[dexNo]
                            if (wName.contains(aPokDex[ePokeDex.ENGLISH2.no])) {
                                iPokedexNo = dexNo
                                isFound = true
                            }
                        }
                        if (!isFound) iPokedexNo = aPokedexUsing[0]
                    }
                }

                // The previous row is stored before the new one is filled from the dex entry, so
                // the fields that follow attach to this Pokemon.
                if (iPokedexNo != 0) {
                    // a new Pokemon starts: store the previous one and begin a fresh entry
                    appendPokeRegi(g, pokeRegiNew)
                    pokeRegiNew = newPokeRegi(pokeRegiTemplate)

                    var aPokDex = pokeDexList[iPokedexNo]
                    pokeRegiNew[ePokeRegi.POKEDEX_ADRESS.no] = iPokedexNo.toString()
                    pokeRegiNew[ePokeRegi.JAPANESE1.no] = aPokDex[ePokeDex.JAPANESE1.no]
                    pokeRegiNew[ePokeRegi.JAPANESE2.no] = aPokDex[ePokeDex.JAPANESE2.no]
                    pokeRegiNew[ePokeRegi.ENGLISH1.no] = aPokDex[ePokeDex.ENGLISH1.no]
                    pokeRegiNew[ePokeRegi.ENGLISH2.no] = aPokDex[ePokeDex.ENGLISH2.no]
                    pokeRegiNew[ePokeRegi.GEN.no] = aPokDex[ePokeDex.GEN.no]
                    pokeRegiNew[ePokeRegi.DEX_NO.no] = aPokDex[ePokeDex.DEX_NO.no]

                    // Any other gender code keeps the template's value.
                    when (aPokDex[ePokeDex.GENDER.no]) {
                        "1" -> pokeRegiNew[ePokeRegi.GENDER.no] = "1" //male only
                        "2" -> pokeRegiNew[ePokeRegi.GENDER.no] = "2" //female only
                        "3" -> pokeRegiNew[ePokeRegi.GENDER.no] = "1" //mostly male
                        "4" -> pokeRegiNew[ePokeRegi.GENDER.no] = "3" //mostly female

                        else -> {
                        }
                    }
                }


                if (wLine.contains("@")) { //item only when one is given
                    // An unknown species line without "@" does not close the current row, so the
                    // lines after it merge into the previous Pokemon.
                    if (iPokedexNo == 0) {
                        // unknown species: keep its lines away from the previous Pokemon
                        appendPokeRegi(g, pokeRegiNew)
                        pokeRegiNew = newPokeRegi(pokeRegiTemplate)
                    } else {
                        pokeRegiNew[ePokeRegi.ITEM.no] = g.getItemAdress(wsItem)
                    }
                }
            }
            nCnt = nCnt + 1

            // The last row is stored here because no later species line will close it; a row with
            // no species is skipped.
            if (nCnt == aryInputText.size){ //store the last Pokemon on the final line
                if (pokeRegiNew[ePokeRegi.POKEDEX_ADRESS.no] != "0"){
                    appendPokeRegi(g, pokeRegiNew)
                }
            }
        }


        return registPokeRegiAll(g) //number of Pokemon written
    }


    // a fresh entry: "0" followed by the template's default values
    private fun newPokeRegi(aTemplate: ArrayList<String>): ArrayList<String> {
        // Index 0 is set to "0" rather than copied from the template. Each call builds a new list,
        // so changing a row never changes the template or other rows.
        val pokeRegi = ArrayList(listOf("0"))
        for (i in 1..aTemplate.size - 1) {
            pokeRegi.add(aTemplate[i])
        }
        return pokeRegi
    }

    private fun appendPokeRegi(g: Globals, aPokeRegi: ArrayList<String>){

        // Rows that never received a species are dropped.
        if (aPokeRegi[ePokeRegi.POKEDEX_ADRESS.no] == "0") return

        // Example: a block with no "Ability:" line keeps the template ability "0" and gets the
        // species' first ability from the dex.
        if (aPokeRegi[ePokeRegi.ABIL.no] == "0"){  //no ability given: use the first ability
            aPokeRegi[ePokeRegi.ABIL.no] = g.getPokeDexAbil1(aPokeRegi[ePokeRegi.POKEDEX_ADRESS.no])
        }
        pokeRegiNewAll.add(aPokeRegi)
    }


    /**
     * Writes at most as many rows as there are free slots. For example, 6 rows and 4 free slots
     * write the first 4 rows and drop the other 2.
     */
    private fun registPokeRegiAll(g: Globals): Int {

        // unregistered slots in display order
        val ShowAddressNotRed = g.notRegisteredListForImport()

        var numWriteText = 0
        // numWriteText becomes the smaller of the free-slot count and the row count.
        if (ShowAddressNotRed.size > pokeRegiNewAll.size){
            numWriteText = pokeRegiNewAll.size
        } else {
            numWriteText = ShowAddressNotRed.size
        }

        val updatedPokeRegi_ADRESS = numWriteText //smaller of imported count and free slots

        if (updatedPokeRegi_ADRESS > 0) {
            // The row count is passed along with the full lists, so only that many entries from
            // each are written.
            g.importPokeRegi_byText(ShowAddressNotRed, updatedPokeRegi_ADRESS, pokeRegiNewAll)
        }

        return updatedPokeRegi_ADRESS //0 means nothing was imported
    }

    /**
     * Logs one row's dex address, Japanese names, generation, nature, ability, item and four
     * moves, with names looked up in Japanese.
     */
    private fun debugPrintPokeRegi(g: Globals, pokeRegi: ArrayList<String>) {

        val adress = pokeRegi[ePokeRegi.POKEDEX_ADRESS.no]
        val japanBase = pokeRegi[ePokeRegi.JAPANESE1.no]
        val japanName = pokeRegi[ePokeRegi.JAPANESE2.no]
        val gen = pokeRegi[ePokeRegi.GEN.no]
        val dexNo = pokeRegi[ePokeRegi.DEX_NO.no]
        val natureNo = pokeRegi[ePokeRegi.NATURE.no]
        Log.d(
            "97D Import",
            "\n■DEXアド:" + adress + " / 名前:" + japanBase + japanName  + " / 世代:" + gen + " / 図鑑No:" + dexNo + " / 性格:" + natureNo + " / " + g.getNatureName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.NATURE.no]
            )
        )
        Log.d(
            "97D Import", " ■特性:" + pokeRegi[ePokeRegi.ABIL.no] + " / " + g.getAbilName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.ABIL.no]
            )
                    + " ■道具：" + pokeRegi[ePokeRegi.ITEM.no] + " /" + g.getItemName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.ITEM.no]
            )
                    + " ■わざ01：" + pokeRegi[ePokeRegi.MOVE00.no] + " / " + g.getMoveName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.MOVE00.no]
            )
                    + " ■わざ02：" + pokeRegi[ePokeRegi.MOVE01.no] + " / " + g.getMoveName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.MOVE01.no]
            )
                    + " ■わざ03:" + pokeRegi[ePokeRegi.MOVE02.no] + " / " + g.getMoveName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.MOVE02.no]
            )
                    + " ■わざ04:" + pokeRegi[ePokeRegi.MOVE03.no] + " / " + g.getMoveName(
                eLanguage.JAPANESE.string,
                pokeRegi[ePokeRegi.MOVE03.no]
            )
                    + "\n"
        )
        Log.d(
            "97D Import",
            "---完了--\n"
        )

    }

    /**
     * Changes the given list in place and also returns it. With all four slots filled the move is
     * ignored, and duplicates are not checked.
     */
    fun setMove(aPokeRegi: ArrayList<String>, moveNo: String): ArrayList<String>{
        // fill the first empty move slot
        if (aPokeRegi[ePokeRegi.MOVE00.no] == "0"){
            aPokeRegi[ePokeRegi.MOVE00.no] = moveNo
        } else if (aPokeRegi[ePokeRegi.MOVE01.no] == "0"){
            aPokeRegi[ePokeRegi.MOVE01.no] = moveNo
        } else if (aPokeRegi[ePokeRegi.MOVE02.no] == "0"){
            aPokeRegi[ePokeRegi.MOVE02.no] = moveNo
        } else if (aPokeRegi[ePokeRegi.MOVE03.no] == "0"){
            aPokeRegi[ePokeRegi.MOVE03.no] = moveNo
        }
        return aPokeRegi
    }

    /**
     * Writes a debug message prefixed with the class's simple name, for example "MakePokeImport:"
     * followed by aText.
     */
    fun Log(aText:String){ android.util.Log.d("D97D",javaClass.simpleName + ":" + aText) }


}
