/*
 * Holds app-wide state as an Android Application subclass. It loads the ability, item, nature,
 * move, dex and starter tables from text files, keeps the user's registration rows and battle
 * results in memory, and mirrors each change into the "UserData" SharedPreferences. init must run
 * first, because the preferences, SaveData and most lists are filled there. Lookups take string
 * addresses and either index a table directly or search its ADRESS column, falling back to row 0
 * or "0" when nothing matches. Each registration or result write rebuilds the matching sorted
 * list, and registering or deleting also updates the two six-slot teams held in resultParameter.
 */
package project97.vs.Data

import android.app.Application
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.util.Log
import project97.vs.Activity.Damage.DamageFunc.DamageResult12
import project97.vs.Activity.Damage.DamageFunc.DamageResult12Value
import project97.vs.Activity.Damage.DamageParameter
import project97.vs.Activity.Damage.Parameter.Enum.ePSS
import project97.vs.Activity.Damage.Parameter.eMyOrVs
import project97.vs.Activity.PokeMane.PokeManeParameter
import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Activity.Result.Parameter.Enum.eWinDrawLose
import project97.vs.Activity.Result.ResultParameter
import project97.vs.Data.ReadData.ReadData
import project97.vs.Data.ReadData.eAbil
import project97.vs.Data.ReadData.eItem
import project97.vs.Data.ReadData.eNature
import project97.vs.Data.ReadData.ePokeRegi
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.SaveData
import project97.vs.Data.SaveData.eAdsHidden
import project97.vs.Data.SaveData.eGeneration
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eLevelMode
import project97.vs.Data.SaveData.eUserData
import project97.vs.Popup.Analysis.AnalysisParameter
import project97.vs.Popup.Analysis.eRuleAnalysis
import project97.vs.Popup.Analysis.eSameAnalysis
import project97.vs.Popup.Analysis.eTeamNoAnalysis
import project97.vs.Popup.Analysis.eWinDrawLoseAnalysis
import java.util.Calendar

/**
 * One instance lives for the whole process, so activities reach these lists and parameters through
 * it; its lateinit fields stay unset until init runs.
 */
class Globals: Application() {
    /**
     * Upper end of the user registration slots: rows 1 to 1000 of userAllPokeRegiList are user
     * slots, row 0 is the fallback row and rows from 1001 hold starter data.
     */
    val    MAX_USER_POKE_1000      : Int = 1000
    private
    /**
     * Backing preferences; registerPokeRegi and the delete and import methods write to it directly
     * through an editor, beside the writes SaveData makes.
     */
    lateinit var userData          : SharedPreferences
    private
    lateinit var saveData          : SaveData
    private
    /**
     * Replaced by a fresh Position in init and read through the position property.
     */
    var    p                       : Position               = Position()
    lateinit var pokeManeParameter : PokeManeParameter
    lateinit var damageParameter   : DamageParameter
    /**
     * init appends twelve DamageResult12 holders to this list.
     */
    var    damageResult12s         : ArrayList<DamageResult12>      = ArrayList()
    /**
     * Two entries chosen by the 0 or 1 index that getAddD12Value_Count0 and resetAddD12Values
     * take; init zeroes 1000 count999 values in each.
     */
    var    addD12Values            : ArrayList<DamageResult12Value> = arrayListOf(DamageResult12Value(), DamageResult12Value())
    lateinit var resultParameter   : ResultParameter
    /**  データ関連  */
    var    readData                : ReadData               = ReadData()
    /**
     * Raw tables built from the text files in init; some lookups index them directly by the
     * address number, while others search the ADRESS column.
     */
    private var moveList           : ArrayList<List<String>> = ArrayList()
    private var abilList           : ArrayList<List<String>> = ArrayList()
    private var itemList           : ArrayList<List<String>> = ArrayList()
    private var natuList           : ArrayList<List<String>> = ArrayList()
    /**
     * Dex table indexed directly by the address number taken as Int.
     */
    var pokeDexList        : ArrayList<List<String>> = ArrayList()
    /**
     * Row 0 is the blank template copied into emptied user slots; row n holds the starter for
     * userAllPokeRegiList row 1000 + n.
     */
    private var starterList        : ArrayList<List<String>> = ArrayList()
    /**
     * Row 0 is what getPokeRegi_byAdress returns on a miss, rows 1 to 1000 are user slots and rows
     * from 1001 are starters; a user slot whose JAPANESE1 column is "なし" is treated as free.
     */
    private var userAllPokeRegiList: ArrayList<List<String>> = ArrayList()
    /**
     * Result rows 0 to 1000; a row whose YEAR column is "0" counts as unused, and
     * deleteResult_ByAdress copies row 0's columns into deleted rows.
     */
    private var userAlllResultList : ArrayList<List<String>> = ArrayList()
    
    /**
     * Language-specific orderings that ReadData returns with the raw tables; getSortedAbilSearch
     * picks the JP or EN ability order by the language string.
     */
    private var sortedMoveListJP   : ArrayList<List<String>> = ArrayList()
    private var sortedMoveListEN   : ArrayList<List<String>> = ArrayList()
    private var sortedAbilListJP   : ArrayList<List<String>> = ArrayList()
    private var sortedAbilListEN   : ArrayList<List<String>> = ArrayList()
    private var sortedPokeDexList  : ArrayList<List<String>> = ArrayList()
    /**
     * Rebuilt by makeSortedPokeRegi after each registration change.
     */
    private var sortedPokeRegiList : ArrayList<List<String>> = ArrayList()
    /**
     * Used rows ordered oldest first, rebuilt by makeSortedResult on each result write, so
     * newResultAdress can read its first row as the oldest.
     */
    var sortedResultList   : ArrayList<List<String>> = ArrayList()
    
    /**
     * Output of makeAnalysisNarrowDownResultList.
     */
    var narrowDownResultList: ArrayList<List<String>> = ArrayList()
    var pBattleResultPara           : ArrayList<String>       = ArrayList()
    var pBattleResultType           : ArrayList<ArrayList<ArrayList<eType>>> = ArrayList()
    
    /**
     * Analysis filter settings and outputs; makeAnalysisNarrowDownResultList reads the filters and
     * writes battleCount and winPer back into it.
     */
    var aP                         : AnalysisParameter   = AnalysisParameter()
    
    /** 本アプリ内部メソッド  */
    fun init(aStatus_Height: Int) {
        // Preferences must be opened before SaveData.init, which receives them.
        userData = this.getSharedPreferences("UserData", MODE_PRIVATE)
        saveData = SaveData()
        saveData.init(userData)
        p = Position()
        // Screen metrics and the status bar height passed in are handed to Position.init.
        val dm  : DisplayMetrics = resources.displayMetrics
        p.init(dm, aStatus_Height)
        pokeManeParameter = PokeManeParameter()
        damageParameter = DamageParameter()
        ( 0 until 12 ).forEach { damageResult12s.add(DamageResult12()) }
        ( 0 until   2 ).forEach { no ->
            ( 0 until 1000 ).forEach { addD12Values[no].count999[it] = 0.0 }
        }
        // The loops above append twelve result holders and set count999 entries 0 to 999 of both
        // addD12Values to 0.0, so count999 must hold at least 1000 values.
        resultParameter = ResultParameter()
        val context = this
        // Each ReadData call parses the text read from the named file; the ability and move
        // parsers return the raw table plus the Japanese and English sorted orders as a Triple.
        val UsrPaA: Triple<ArrayList<List<String>>, ArrayList<List<String>>, ArrayList<List<String>>> = readData.makeAbilData(readData.makeFileToString(context, "ability.txt"))
        abilList      = UsrPaA.first  ; sortedAbilListJP = UsrPaA.second   ; sortedAbilListEN = UsrPaA.third
        itemList       = readData.makeItemData(readData.makeFileToString(context, "item.txt"   ))
        natuList      = readData.makeNatuData(readData.makeFileToString(context, "nature.txt" ))
        val UsrPaM: Triple<ArrayList<List<String>>, ArrayList<List<String>>, ArrayList<List<String>>> = readData.makeMoveData(readData.makeFileToString(context, "move.txt"))
        moveList      = UsrPaM.first  ; sortedMoveListJP = UsrPaM.second ; sortedMoveListEN = UsrPaM.third
        // The dex parser returns the raw table and a sorted order as a Pair.
        val UsrPaP: Pair<ArrayList<List<String>>, ArrayList<List<String>>> = readData.makePokeDexData(readData.makeFileToString(context, "pokemon.txt"))
        pokeDexList   = UsrPaP.first  ; sortedPokeDexList = UsrPaP.second
        // Starters must be loaded before the user registrations, because
        // makeUserPokeRegi_0_1_1000_And_Starter receives them.
        starterList   = readData.makeStarter(readData.makeFileToString(context, "starter.txt" ))
        userAllPokeRegiList = saveData.makeUserPokeRegi_0_1_1000_And_Starter(this, starterList)
        // Rows after 1000 are starters; one whose RENEW column is "1" is reset to its starter, row
        // 1001 taking starterList[1], so edits to such starters do not survive a restart.
        for (no in 1001..userAllPokeRegiList.size - 1) //RENEWが"1"のスターターは初期データに戻す
            if (userAllPokeRegiList[no][ePokeRegi.RENEW.no] == "1") userAllPokeRegiList[no] = starterList[no - 1000]
        // The whole list, reset starters included, is flattened and saved back before sorting.
        saveData.setSaveDataPokeRegi_1D(readData.makeStringArray2D_1D(userAllPokeRegiList))
        sortedPokeRegiList = makeSortedPokeRegi()
        // Results load last; sortedResultList keeps only rows whose YEAR is not "0".
        userAlllResultList = saveData.init_Result_0_1000()
        sortedResultList   = makeSortedResult(userAlllResultList)
    }
    
    /**
     * Key/value access delegated to SaveData; keys are eUserData strings, often with a slot number
     * appended.
     */
    fun setUserData(aKey: String, aValue: String)   {   saveData.setUserData(aKey, aValue)  }
    
    fun getUserData(aEUserData_String: String): String      {   return  saveData.getUserData(aEUserData_String) }
    
    val position: Position get() = p
    
    
    
    
    
    /**
     * True only when all 1000 count999 values of entry 0 or 1 are exactly 0.0; returns false at
     * the first non-zero value.
     */
    fun getAddD12Value_Count0(aNo_0_1: Int): Boolean {
        (0 until 1000).forEach {
            if (addD12Values[aNo_0_1].count999[it] != 0.0) {return false}
        }
        return true
    }
    
    /**
     * Replaces entry aNo_0_1 with a new DamageResult12Value.
     */
    fun resetAddD12Values(aNo_0_1: Int) { (0 until 1000).forEach { addD12Values[aNo_0_1] = DamageResult12Value() } }
    
    
    /**
     * Builds the ability pick list for one dex entry: its own non-"0" abilities first, then
     * abilList[0], then every other ability in the language's sorted order, leaving out address
     * "0" and the three own abilities. Example: abilities "5", "0", "12" give rows 5 and 12, row
     * 0, then the sorted rest without 5 and 12.
     */
    fun getSortedAbilSearch(aDexAdress: String, aLanguage: String): ArrayList<List<String>> {
        var abil1: String = pokeDexList[aDexAdress.toInt()][ePokeDex.ABILITY1.no]
        var abil2: String = pokeDexList[aDexAdress.toInt()][ePokeDex.ABILITY2.no]
        var abil3: String = pokeDexList[aDexAdress.toInt()][ePokeDex.ABILITY3.no]
        var list : ArrayList<List<String>> = ArrayList()
        // Any language string other than the Japanese one selects the English order.
        val sortedAbilList: ArrayList<List<String>> = if (aLanguage == eLanguage.JAPANESE.string) sortedAbilListJP
        else                                           sortedAbilListEN
        // abilList is indexed directly by the ability number read from the dex row.
        if (abil1 != "0") list.add(abilList[abil1.toInt()])
        if (abil2 != "0") list.add(abilList[abil2.toInt()])
        if (abil3 != "0") list.add(abilList[abil3.toInt()])
        list.add(abilList[0])
        (0 until sortedAbilList.size).forEach { no ->
            if (sortedAbilList[no][eAbil.ADRESS.no] != "0" &&
                sortedAbilList[no][eAbil.ADRESS.no] != abil1 &&
                sortedAbilList[no][eAbil.ADRESS.no] != abil2 &&
                sortedAbilList[no][eAbil.ADRESS.no] != abil3) list.add(sortedAbilList[no])
        }
        return list
    }
    
    /**
     * Any language other than English yields the Japanese name; abilList is indexed directly by
     * the address number.
     */
    fun getAbilName(aLanguage: String, aAdress: String): String {
        return if (aLanguage == eLanguage.ENGLISH.string) abilList[aAdress.toInt()][eAbil.ENGLISH.no]
        else                                             abilList[aAdress.toInt()][eAbil.JAPANESE.no]
    }
    
    /**
     * First exact English-name match wins; "0" when none matches.
     */
    fun getAbilAdress_byName(name: String): String {
        ( 0 .. (abilList.size - 1) ).forEach { no ->
            if (name == abilList[no][eAbil.ENGLISH.no]) return abilList[no][eAbil.ADRESS.no]
        }
        return "0"
    }
    
    /**
     * Reads from the copy made by getPokeDex_byAdress rather than from pokeDexList itself.
     */
    fun getPokeDexAbil1(adress: String): String { return getPokeDex_byAdress(adress).get(ePokeDex.ABILITY1.no) }
    
    /**
     * Returns a move's power as text. Address "235" takes its power from the held item aItemNo via
     * getNaturalGiftPow. For "188" and "602", any saved generation other than USUM gives "50" and
     * "120"; for "831", generations other than USUM and SWSH give "55". All other cases read the
     * POW column, indexing moveList by the address number.
     */
    fun getMovePow(aAdress: String, aItemNo: String): String {
        when (aAdress) {
            "235" -> return getNaturalGiftPow(aItemNo)
            "188", "602", "831" -> {
                val pref: String = getUserData(eUserData.GENERATION.string)
                if (pref != eGeneration.USUM.string) {
                    if (aAdress ==  "188") return "50"
                    if (aAdress ==  "602") return "120"
                }
                if (pref != eGeneration.USUM.string && pref != eGeneration.SWSH.string
                    && aAdress ==  "831") return "55"
                return moveList[aAdress.toInt()][eMove.POW.no]
            }
            else ->       return moveList[aAdress.toInt()][eMove.POW.no]
        }
    }
    /**
     * Compares the TYPE column with each eType's noString in turn; eType.NONE when no value
     * matches.
     */
    fun getMoveType(aAdress: Int): eType {
        val type = moveList[aAdress][eMove.TYPE.no]
        for (value in eType.values()) { if (value.noString == type) return value }
        return eType.NONE
    }
    /**
     * PSS column "1", "2" and "3" map to physical, special and status; any other value falls back
     * to physical.
     */
    fun getMovePSS(aAdress: Int): ePSS {
        return when {
            moveList[aAdress][eMove.PSS.no] == "1" -> ePSS.PHYSICAL
            moveList[aAdress][eMove.PSS.no] == "2" -> ePSS.SPECIAL
            moveList[aAdress][eMove.PSS.no] == "3" -> ePSS.STATUS
            else ->                                   ePSS.PHYSICAL
        }
    }
    fun getSortedMoveDataJP(): ArrayList<List<String>>     {   return sortedMoveListJP }
    fun getSortedMoveDataEN(): ArrayList<List<String>>                                  {   return sortedMoveListEN }
    /**
     * Non-English languages get the Japanese column; moveList is indexed by the address number.
     */
    fun getMoveName(aLanguage: String, aAdress: String): String {
        return if (aLanguage == eLanguage.ENGLISH.string) moveList[aAdress.toInt()][eMove.ENGLISH.no]
        else moveList[aAdress.toInt()][eMove.JAPANESE.no]
    }
    /**
     * First exact English-name match wins; "0" when none matches.
     */
    fun getMoveAdress_byName(name: String): String {
        ( 0 .. (moveList.size - 1) ).forEach { no ->
            if (name == moveList[no][eMove.ENGLISH.no]) return moveList[no][eMove.ADRESS.no]
        }
        return "0"
    }
    /**
     * These three methods find the row by searching ADRESS through getMoveAdressToNumber, so an
     * unknown address reads row 0. checkZMove is true when NOT_SEARCH is "0", and getMulti is true
     * when MULTI is "1".
     */
    fun checkZMove(adress: String): Boolean    {   return moveList[getMoveAdressToNumber(adress)][eMove.NOT_SEARCH.no] == "0"  }
    fun getMulti(aAdress: String): Boolean    {   return moveList[getMoveAdressToNumber(aAdress)][eMove.MULTI.no] == "1"  }
    /**
     * True when the DIRECT column is "1"; address "852" also counts when it is used as a physical
     * move.
     */
    fun getMoveDirect(aAdress: String, aPSS: ePSS): Boolean {
        if (moveList[getMoveAdressToNumber(aAdress)][eMove.DIRECT.no] == "1") return true
        if (aAdress == "852" && aPSS == ePSS.PHYSICAL) return true
        return false
    }
    /**
     * Index of the first row whose ADRESS equals the text, or 0 when none does.
     */
    fun getMoveAdressToNumber(adress: String): Int {
        ( 0 until moveList.size ).forEach { if (adress == moveList[it][eMove.ADRESS.no]) return it }; return 0
    }
    
    fun getSortedPokeDex(): ArrayList<List<String>>                             {   return sortedPokeDexList }
    /**
     * A name has two columns, the second at no + 1 and "0" when absent; when there is a second
     * part the two are joined by a line break. Japanese users read the JAPANESE1 columns, every
     * other language ENGLISH1.
     */
    fun getPokeDexName12(aUserLang: String, aAdress: String): String {
        var no: Int = ePokeDex.ENGLISH1.no
        if (aUserLang == eLanguage.JAPANESE.string) no = ePokeDex.JAPANESE1.no
        if (pokeDexList[aAdress.toInt()][no + 1] != "0") return pokeDexList[aAdress.toInt()][no] + "\n" + pokeDexList[aAdress.toInt()][no + 1]
        else return pokeDexList[aAdress.toInt()][no]
    }
    /**
     * Same two-part name for export: English parts are joined by "-", Japanese parts with nothing
     * between them.
     */
    fun getPokeDexName12_ResultExport(aUserLang: String, aAdress: String): String {
        var no   : Int = ePokeDex.ENGLISH1.no
        var space: String = "-"
        if (aUserLang == eLanguage.JAPANESE.string) { no = ePokeDex.JAPANESE1.no; space = "" }
        if (pokeDexList[aAdress.toInt()][no + 1] != "0") return pokeDexList[aAdress.toInt()][no] + space + pokeDexList[aAdress.toInt()][no + 1]
        else                                             return pokeDexList[aAdress.toInt()][no]
    }
    /**
     * First name part only; address "0" yields an empty string.
     */
    fun getPokeDexName_Result(aUserLang: String, aAdress: String): String {
        var no: Int = ePokeDex.ENGLISH1.no
        if (aUserLang == eLanguage.JAPANESE.string) no = ePokeDex.JAPANESE1.no
        return if (aAdress == "0") ""
        else                   pokeDexList[aAdress.toInt()][no]
    }
    /**
     * Returns a copy of the dex row, so the overrides below never reach pokeDexList. When the
     * saved generation is not USUM, address "771" gets DEF and SP_DEF set to "140", and "772" gets
     * ATK and SP_ATK set to "140".
     */
    fun getPokeDex_byAdress(aAdress: String): ArrayList<String> {
        var list: ArrayList<String> = ArrayList()
        pokeDexList[aAdress.toInt()].forEach { list.add(it) }
        if (getUserData(eUserData.GENERATION.string) != eGeneration.USUM.string) {
            when (aAdress) {
                "771" -> { list[ePokeDex.DEF.no] = "140"
                    list[ePokeDex.SP_DEF.no] = "140" }
                "772" -> { list[ePokeDex.ATK.no] = "140"
                    list[ePokeDex.SP_ATK.no] = "140" }
            }
        }
        return list
    }
    /**
     * Builds the item pick list: up to five suggested items from the dex row, resolved to itemList
     * indices, then itemList[0], then every other item in table order except addresses "0", "1"
     * and "2" and the suggested ones. A suggestion whose address is not found resolves to index 0
     * and is skipped.
     */
    fun getSortedItemSearch(aDexAdress: String, aLanguage: String): ArrayList<List<String>> {
        var item1: Int = getItemListNo_byAdress(pokeDexList[aDexAdress.toInt()][ePokeDex.ITEM01.no])
        var item2: Int = getItemListNo_byAdress(pokeDexList[aDexAdress.toInt()][ePokeDex.ITEM02.no])
        var item3: Int = getItemListNo_byAdress(pokeDexList[aDexAdress.toInt()][ePokeDex.ITEM03.no])
        var item4: Int = getItemListNo_byAdress(pokeDexList[aDexAdress.toInt()][ePokeDex.ITEM04.no])
        var item5: Int = getItemListNo_byAdress(pokeDexList[aDexAdress.toInt()][ePokeDex.ITEM05.no])
        var list: ArrayList<List<String>> = ArrayList()
        if (item1 != 0) list.add(itemList[item1])
        if (item2 != 0) list.add(itemList[item2])
        if (item3 != 0) list.add(itemList[item3])
        if (item4 != 0) list.add(itemList[item4])
        if (item5 != 0) list.add(itemList[item5])
        // itemList[0] follows the suggestions, so the rest of the list starts after it.
        list.add(itemList[0])
        (0 until itemList.size).forEach { no ->
            if (itemList[no][eItem.ADRESS.no] != "0" &&
                itemList[no][eItem.ADRESS.no] != "1" &&
                itemList[no][eItem.ADRESS.no] != "2" &&
                no != item1 && no != item2 && no != item3 && no != item4 && no != item5) list.add(itemList[no])
        }
        return list
    }
    /**
     * Row index of the item with this ADRESS, or 0 when none matches; the item getters below all
     * go through it.
     */
    fun getItemListNo_byAdress(aAdress: String): Int {
        ( 0 until itemList.size ).forEach { if (aAdress == itemList[it][eItem.ADRESS.no]) return it }; return 0
    }
    /**
     * Non-English languages get JAPANESE1.
     */
    fun getItemName(aLanguage: String, aAdress: String): String {
        return if (aLanguage == eLanguage.ENGLISH.string)
            itemList[getItemListNo_byAdress(aAdress)][eItem.ENGLISH1.no]
        else
            itemList[getItemListNo_byAdress(aAdress)][eItem.JAPANESE1.no]
    }
    fun getFlingPow(aAdress: String): Double { return itemList[getItemListNo_byAdress(aAdress)][eItem.FLING_POW.no].toDouble() }
    fun getNaturalGiftPow(aAdress: String): String {
        return itemList[getItemListNo_byAdress(aAdress)][eItem.NATURAL_GIFT_POW.no]
    }
    fun getNaturalGiftType(aAdress: String): eType {
        val type: String = itemList[getItemListNo_byAdress(aAdress)][eItem.NATURAL_GIFT_TYPE.no]
        for (value in eType.values()) { if (value.noString == type) return value }
        return eType.NONE
    }
    /**
     * Returns the address of the first item, in table order, whose English name appears anywhere
     * in the given text, compared case-sensitively; "0" when none appears. Since this is a
     * substring test, an earlier item whose name is contained in the text wins even when a later,
     * longer name also matches.
     */
    fun getItemAdress(name: String): String {
        ( 0 .. (itemList.size - 1) ).forEach { no ->
            if (name.contains(itemList[no][eItem.ENGLISH1.no], false)) return itemList[no][eItem.ADRESS.no]
        }; return "0"
    }
    /**
     * Nature lookups resolve the row by ADRESS through getNatuAdressToNumber, falling back to row
     * 0; the stat getters below return the column text as it is.
     */
    fun getNatureName(aLanguage: String, aAdress: String): String {
        return if (aLanguage == eLanguage.ENGLISH.string)
            natuList[getNatuAdressToNumber(aAdress)][eNature.ENGLISH.no]
        else
            natuList[getNatuAdressToNumber(aAdress)][eNature.JAPANESE.no]
    }
    fun getNatureAtk(aAdress: String): String      {   return natuList[getNatuAdressToNumber(aAdress)][eNature.ATK.no]   }
    fun getNatureDef(aAdress: String): String      {   return natuList[getNatuAdressToNumber(aAdress)][eNature.DEF.no]   }
    fun getNatureSpAtk(aAdress: String): String    {   return natuList[getNatuAdressToNumber(aAdress)][eNature.SP_ATK.no]   }
    fun getNatureSpDef(aAdress: String): String    {   return natuList[getNatuAdressToNumber(aAdress)][eNature.SP_DEF.no]   }
    fun getNatureSpd(aAdress: String): String      {   return natuList[getNatuAdressToNumber(aAdress)][eNature.SPEED.no]   }
    /**
     * Index of the nature row with this ADRESS, or 0 when none matches.
     */
    fun getNatuAdressToNumber(aAdress: String): Int {
        ( 0 until natuList.size ).forEach { if (aAdress == natuList[it][eNature.ADRESS.no]) return it }; return 0
    }
    /**
     * First exact English-name match wins; "0" when none matches.
     */
    fun getNatureAdress(name: String): String {
        ( 0 .. natuList.size - 1 ).forEach { no ->
            if (name == natuList[no][eNature.ENGLISH.no]) return natuList[no][eNature.ADRESS.no]
        }; return "0"
    }
    /**
     * Returns a copy of the registration rows with rows 1 to 1000, and separately the rows from
     * 1001, ordered by DEX_NO, then drops rows whose POKEDEX_ADRESS is "0". Row 0 is never moved.
     * Because the reordering happens on a copy, userAllPokeRegiList keeps its slot-indexed layout.
     */
    fun makeSortedPokeRegi(): ArrayList<List<String>> {
        var elemList: List<String>
        var list    : ArrayList<List<String>> = ArrayList()
        var sorted  : ArrayList<List<String>> = ArrayList()
        ( 0 until userAllPokeRegiList.size    ).forEach { list.add(userAllPokeRegiList[it]) }
        //1～1000を図鑑番号順に並べる
        ( 1 until 1000 ).forEach { list_Size ->
            for (no in 999 downTo list_Size) {
                // Each outer pass moves the smallest DEX_NO among rows list_Size to 1000 down to
                // list_Size. Rows swap only on strictly greater, so equal numbers keep their
                // order. Example: DEX_NO 25 at row 999 and 1 at row 1000 swap, putting 1 first.
                val dexNo: Int = list[no][ePokeRegi.DEX_NO.no].toInt()
                val dexNo_Pre: Int = list[no + 1][ePokeRegi.DEX_NO.no].toInt()
                if (dexNo > dexNo_Pre) {
                    elemList = list[no]
                    list[no]     = list[no + 1]
                    list[no + 1] = elemList
                }
            }
        }
        //1001以降を図鑑番号順に並べる
        ( 1001 .. (list.size - 2) ).forEach { list_Size ->
            for (no in (list.size - 2) downTo list_Size) {
                // Same passes over rows 1001 to the last; with fewer than two starter rows the
                // range is empty and nothing moves.
                val dexNo: Int = list[no][ePokeRegi.DEX_NO.no].toInt()
                val dexNo_Pre: Int = list[no + 1][ePokeRegi.DEX_NO.no].toInt()
                if (dexNo > dexNo_Pre) {
                    elemList = list[no]
                    list[no] = list[no + 1]
                    list[no + 1] = elemList
                }
            }
        }
        ( 0 .. (list.size - 1) ).forEach { no ->
            if (list[no][ePokeRegi.POKEDEX_ADRESS.no] != "0") sorted.add(list[no])
        }
        return sorted
    }
    /**
     * Read-only view of the list built by makeSortedPokeRegi.
     */
    val sortedPokeRegiSearch: ArrayList<List<String>> get() = sortedPokeRegiList
    /**
     * Returns a copy of the row whose ADRESS matches; when none does, it logs aDebug and returns a
     * copy of row 0, so callers still get a row of full width.
     */
    fun getPokeRegi_byAdress(aAdress: String, aDebug: String): ArrayList<String> {
        var list: ArrayList<String> = ArrayList()
        ( 0 until userAllPokeRegiList.size ).forEach { no ->
            if (userAllPokeRegiList[no][ePokeRegi.ADRESS.no] == aAdress) {
                userAllPokeRegiList[no].forEach { list.add(it) }
                return list
            }
        }
        Log.d("D97D", "G getPokeRegi_byAdress該当なし" + aDebug)
        //異常系の場合
        userAllPokeRegiList[0].forEach { list.add(it) }
        return list
    }
    /**
     * Builds a label from eText pieces through getTextString; the flat modes get the
     * LEVEL_SET_ALL_TO prefix, the limit modes do not, and an unknown mode returns an empty
     * string.
     */
    fun getLevelName(aLevelModeString: String, lang: String): String {
        if (aLevelModeString == eLevelMode.FLAT100.string) return getTextString(eText.LEVEL_SET_ALL_TO, lang) + getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_FLAT100, lang)
        if (aLevelModeString == eLevelMode.NOLIMIT.string) return getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_NOLIMIT, lang)
        if (aLevelModeString == eLevelMode.FLAT50.string)  return getTextString(eText.LEVEL_SET_ALL_TO, lang) + getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_FLAT50, lang)
        if (aLevelModeString == eLevelMode.UNDER50.string) return getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_UNDER50, lang)
        if (aLevelModeString == eLevelMode.FLAT5.string)   return getTextString(eText.LEVEL_SET_ALL_TO, lang) + getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_FLAT5, lang)
        if (aLevelModeString == eLevelMode.FLAT1.string)   return getTextString(eText.LEVEL_SET_ALL_TO, lang) + getTextString(eText.LEVEL, lang) + getTextString(eText.LEVEL_FLAT1, lang)
        else return ""
    }
    /**
     * Counts user slots 1 to 1000 whose JAPANESE1 is not "なし".
     */
    val userPokeCount: Int get() {
        var count: Int = 0
        ( 1 until 1001 ).forEach {
            if (userAllPokeRegiList[it][ePokeRegi.JAPANESE1.no] != "なし") count++
        }
        return count
    }
    /**
     * First user slot from 1 to 1000 whose JAPANESE1 is "なし"; 9999 when every slot is taken.
     */
    val newUserPokeAdress: Int get() {
        ( 1 until 1001 ).forEach { if (userAllPokeRegiList[it][ePokeRegi.JAPANESE1.no] == "なし") return it }
        return 9999
    }
    /**
     * Stores an edited registration. The new row has as many columns as starterList[0], takes ABIL
     * and POKEDEX_ADRESS from the separate arguments and every other column from aPokeRegi, and
     * replaces the row found by its ADRESS.
     */
    fun registerPokeRegi(aPokeRegi: ArrayList<String>, aInitAbility: String, aInitPokeAdress: String,
                         aNickname: String, aPokeMemo: String) {
        var list     : ArrayList<String> = ArrayList()
        var no       : Int
        var element  : String
        (0 until starterList[0].size).forEach { col ->
            when (col) {
                ePokeRegi.ABIL.no      -> list.add(aInitAbility)
                ePokeRegi.POKEDEX_ADRESS.no ->
                    list.add(aInitPokeAdress)
                else -> list.add(aPokeRegi[col])
            }
        }
        // Found by searching ADRESS; getNo_byUserAllPokeRegiList returns 1 when nothing matches.
        no = getNo_byUserAllPokeRegiList(list[ePokeRegi.ADRESS.no])
        userAllPokeRegiList[no] = list
        element = ""
        val editor = userData.edit()
        (0..(list.size - 1)).forEach { col ->
            element += list[col]
            if (col < list.size-1) element += ","
        }
        // Saved as comma-joined text under POKEREGI followed by the row index.
        editor.putString(eUserData.POKEREGI.string + no, element)
        // Nickname and memo are kept only for user slots. A nickname equal to "SampleNick" also
        // flips ADS_HIDDEN between TRUE and FALSE, leaving any other stored value unchanged.
        if (no < 1001) {
            setUserData(eUserData.NNAME   .string + no, aNickname)
            setUserData(eUserData.POKE_MEMO.string + no, aPokeMemo)
            if       (aNickname == "SampleNick"){  //広告表示/非表示
                if      (getUserData(eUserData.ADS_HIDDEN.string) == eAdsHidden.FALSE.string) setUserData(eUserData.ADS_HIDDEN.string, eAdsHidden.TRUE .string)
                else if (getUserData(eUserData.ADS_HIDDEN.string) == eAdsHidden.TRUE .string) setUserData(eUserData.ADS_HIDDEN.string, eAdsHidden.FALSE.string)
            }
        }
        // For a starter row with RENEW "1", the memory copy returns to starter data after the
        // edited text has been queued for saving; init resets it again on the next start.
        if (no > 1000 && list[ePokeRegi.RENEW.no] == "1") userAllPokeRegiList[no] = starterList[no - 1000]  //スターターの初期データに戻す
        // apply commits the queued POKEREGI string in the background, while the memory lists are
        // already updated.
        editor.apply()
        // After re-sorting, the new values are copied into each of the six MY and six VS slots of
        // resultParameter that hold the same ADRESS, so open teams show the edit.
        sortedPokeRegiList = makeSortedPokeRegi()
        //★チーム一覧や対戦結果に登録済みのポケモンにも反映させる
        (0..5).forEach { pokeNo ->
            if (resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo][ePokeRegi.ADRESS.no] == list[ePokeRegi.ADRESS.no]) {
                (0..(list.size - 1)).forEach { col ->
                    resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo][col] = list[col]
                }
            }
            // The VS side is checked separately, so one registration can update slots on both
            // sides.
            if (resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo][ePokeRegi.ADRESS.no] == list[ePokeRegi.ADRESS.no]) {
                (0..(list.size - 1)).forEach { col ->
                    resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo][col] = list[col]
                }
            }
        }
    }
    /**
     * Empties one user slot. The new row keeps aAdress and takes every other column from
     * starterList[0], while deleted is starterList[0] unchanged, first column included, and is
     * used to reset resultParameter.
     */
    fun pokeManeDeletePokeRegi(aAdress: String) {
        var no: Int
        var element: String
        var list: ArrayList<String> = ArrayList()
        var deleted : ArrayList<String> = ArrayList()
        list.add(aAdress)
        deleted.add(starterList[0][0]) //対戦結果側の初期化用
        (1..(starterList[0].size - 1)).forEach { col ->
            list.add(starterList[0][col])
            deleted.add(starterList[0][col])
        }
        no = getNo_byUserAllPokeRegiList(list[ePokeRegi.ADRESS.no])
        // Rows past 1000 are starters and are not emptied; the method returns before touching
        // memory or preferences.
        if (no > 1000 || no >= 1001) {
            Log("初期データ削除を防ぐためreturn"); return }
        userAllPokeRegiList[no] = list
        element = ""
        val editor = userData.edit()
        (0..(list.size - 1)).forEach { col ->
            element += list[col]
            if (col < list.size-1) element += ","
        }
        editor.putString(eUserData.POKEREGI.string + no, element)
        // Past the guard above this holds, so the nickname and memo are cleared.
        if (no < 1001) {
            setUserData(eUserData.NNAME   .string + no, "")
            setUserData(eUserData.POKE_MEMO.string + no, "")
        }
        editor.apply()
        // After re-sorting, each team key TEAM_REGI + team 0 to 5 + position 0 to 5 that held
        // aAdress is set to "0", and resultParameter slots holding it get the template row and the
        // dex row for address "0".
        sortedPokeRegiList = makeSortedPokeRegi()
        (0..5).forEach { no_0_5 ->
            (0..5).forEach { pressedNo ->
                if (aAdress == getUserData(eUserData.TEAM_REGI.string + no_0_5 + pressedNo))
                    setUserData(eUserData.TEAM_REGI.string + no_0_5 + pressedNo, "0") //対象のポケモンが解除される
            }
        }
        ( 0 .. 5 ).forEach { pokeNo ->
            if (resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo][ePokeRegi.ADRESS.no] == list[ePokeRegi.ADRESS.no]) {
                (0..(list.size - 1)).forEach { col ->
                    resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo][col] = deleted[col]
                }
                resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][pokeNo] = getPokeDex_byAdress("0")
            }
            if (resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo][ePokeRegi.ADRESS.no] == list[ePokeRegi.ADRESS.no]) {
                (0..(list.size - 1)).forEach { col ->
                    resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo][col] = deleted[col]
                }
                resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][pokeNo] = getPokeDex_byAdress("0")
            }
        }
    }
    /**
     * Empties user slots 1 to 1000 through one editor: each row becomes starterList[0] with its
     * own slot number as ADRESS, and its nickname and memo are blanked.
     */
    fun deletePokeRegi_1_1000_AS() {
        var list: ArrayList<String> = ArrayList()
        var element: String
        val editor = userData.edit()
        (1..1000).forEach { no ->
            list = ArrayList()
            list.add(no.toString())
            (1..(starterList[0].size - 1)).forEach { col ->
                list.add(starterList[0][col])
            }
            userAllPokeRegiList[no] = list
            element = ""
            (0..(list.size - 1)).forEach { col ->
                element += list[col]
                if (col < list.size-1) element += ","
            }
            editor.putString(eUserData.POKEREGI.string + no, element)
            editor.putString(eUserData.NNAME   .string + no, "")
            editor.putString(eUserData.POKE_MEMO.string + no, "")
        }
        (0..5).forEach { no_0_5 ->
            (0..5).forEach { pressedNo ->
                var tempUserTeamNo: String = getUserData(eUserData.TEAM_REGI.string + no_0_5 + pressedNo)
                // Team slots holding a number below 1001 point at user slots and are cleared; "0"
                // and "NONE" are checked before toInt, which would throw NumberFormatException on
                // "NONE".
                if ("0" != tempUserTeamNo && "NONE" != tempUserTeamNo && tempUserTeamNo.toInt() < 1001)
                    setUserData(eUserData.TEAM_REGI.string + no_0_5 + pressedNo, "0") //対象のポケモンが解除される
            }
        }
        (0..5).forEach { pokeNo ->
            var tempPokeAdress: String = resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo][ePokeRegi.ADRESS.no]
            // Result slots pointing at a user slot get the row for address "0" and the dex row for
            // "0"; starter addresses stay as they are.
            if (tempPokeAdress.toInt() < 1001) {
                resultParameter.pokeRegis_0_5[eMyOrVs.MY.no][pokeNo] = getPokeRegi_byAdress("0", "G 1_1000登録済みデリート")
                resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][pokeNo] = getPokeDex_byAdress("0")
            }
            var tempPokeAdress2: String = resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo][ePokeRegi.ADRESS.no]
            if (tempPokeAdress2.toInt() < 1001) {
                resultParameter.pokeRegis_0_5[eMyOrVs.VS.no][pokeNo] = getPokeRegi_byAdress("0", "G 1_1000登録済みデリート")
                resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][pokeNo] = getPokeDex_byAdress("0")
            }
        }
        // Slot rows, nicknames and memos are committed together here, while the team changes above
        // went through SaveData.
        editor.apply()
        sortedPokeRegiList = makeSortedPokeRegi()
    }
    /**
     * Index of the first row whose ADRESS equals aNo; when none does, it logs and returns 1.
     */
    fun getNo_byUserAllPokeRegiList(aNo: String): Int {
        ( 0 .. (userAllPokeRegiList.size-1) ).forEach { no ->
            if (aNo == userAllPokeRegiList[no][ePokeRegi.ADRESS.no]) return no }
        Log("登録済みポケモンに該当するアドレスがないエラー aNo:" + aNo)
        return 1
    }
    /**
     * Addresses of the free user slots, in slot order, for an import to fill.
     */
    fun notRegisteredListForImport(): ArrayList<String> {
        var notRegisteredList: ArrayList<String> = ArrayList()
        ( 1 until 1001 ).forEach { if (userAllPokeRegiList[it][ePokeRegi.JAPANESE1.no] == "なし") notRegisteredList.add(userAllPokeRegiList[it][ePokeRegi.ADRESS.no]) }
        return notRegisteredList
    }
    /**
     * Writes the first aNewPokeCount rows of aPokeRegiNewAll, giving row n the address
     * aAdressArray[n] and overwriting the ADRESS column of the caller's rows in place. A row whose
     * address is "0" is only logged. The others are saved with a blank nickname and memo and put
     * into userAllPokeRegiList at the index equal to the address number, so each address must be a
     * slot index.
     */
    fun importPokeRegi_byText(aAdressArray: ArrayList<String>, aNewPokeCount: Int,
                              aPokeRegiNewAll: ArrayList<ArrayList<String>>) {
        val editor = userData.edit()
        ( 0 .. ( aNewPokeCount - 1 ) ).forEach { newPokeNo ->
            var pokeRegi: String
            aPokeRegiNewAll[newPokeNo][ePokeRegi.ADRESS.no] = aAdressArray[newPokeNo]
            pokeRegi = ""
            (0..(aPokeRegiNewAll[newPokeNo].size - 1)).forEach { col ->
                pokeRegi += aPokeRegiNewAll[newPokeNo][col]
                if (col < aPokeRegiNewAll[newPokeNo].size-1) pokeRegi += ","
            }
            if (aAdressArray[newPokeNo] == "0") {
                Log("Textインポートにて ADRESS:0 確認。登録回避した内容：" + pokeRegi)
            }
            else {
                editor.putString(eUserData.POKEREGI.string + aAdressArray[newPokeNo], pokeRegi)
                editor.putString(eUserData.NNAME.   string + aAdressArray[newPokeNo], "")
                editor.putString(eUserData.POKE_MEMO.string + aAdressArray[newPokeNo], "")
                userAllPokeRegiList[aAdressArray[newPokeNo].toInt()] = aPokeRegiNewAll[newPokeNo]
            }
        }
        editor.apply()
        sortedPokeRegiList = makeSortedPokeRegi()
    }
    /** Result  */
    val newResultAdress: Int get() {
        ( 1 until 1001 ).forEach {
            // A new result goes to the first of slots 1 to 1000 whose YEAR is "0".
            if (userAlllResultList[it][eResult.YEAR.no] == "0") return it
        }
        return sortedResultList[0][eResult.ADRESS.no].toInt()  //空きがなければ最も古い結果を上書き
    }
    
    /**
     * Saves the current battle at resultParameter.adress, stamped with the device's local time.
     * The row edited here is the list object already held in userAlllResultList, and the
     * comma-joined text is built beside it in column order; MY_RATE and VS_RATE are written as
     * "0".
     */
    fun setUserDataResult() {
        val db_adress = resultParameter.adress
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, hence the + 1.
        var month = calendar.get(Calendar.MONTH) + 1
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        var alldatas: String = ""
        var pokeregi: ArrayList<String> = ArrayList()
        setUserData(eUserData.RESULT_MEMO.string + db_adress, resultParameter.resultMemo)
        // The cast needs the stored row to be a java.util.ArrayList; a row of another List type
        // throws ClassCastException.
        pokeregi = userAlllResultList[db_adress] as ArrayList<String>
        //アドレスを登録する
        pokeregi[eResult.ADRESS     .no] = resultParameter.adress.toString()
        alldatas   +=               resultParameter.adress.toString() + ","
        alldatas   +=                                          year.toString() + ","
        pokeregi[eResult.YEAR       .no] =                             year.toString()
        alldatas   +=                                          month.toString() + ","
        pokeregi[eResult.MONTH      .no] =                             month.toString()
        alldatas   +=                                          day.toString() + ","
        pokeregi[eResult.DAY        .no] =                             day.toString()
        alldatas   +=                                         hour.toString() + ","
        pokeregi[eResult.HOUR       .no] =                            hour.toString()
        alldatas   +=                                         minute.toString() + ","
        pokeregi[eResult.MINUTE     .no] =                            minute.toString()
        alldatas   +=                   resultParameter.teamNoString + ","
        pokeregi[eResult.TEAM_NO_0_5.no] = resultParameter.teamNoString
        alldatas   +=              resultParameter.singleDouble.string + ","
        pokeregi[eResult.RULE       .no] = resultParameter.singleDouble.string
        alldatas   +=             0.toString() + ","
        pokeregi[eResult.MY_RATE    .no] = 0.toString()
        alldatas   +=             0.toString() + ","
        pokeregi[eResult.VS_RATE    .no] = 0.toString()
        alldatas   +=              resultParameter.winDrawLose.string + ","
        pokeregi[eResult.WIN_DRAW_LOSE.no] = resultParameter.winDrawLose.string
        // Team columns take the dex ADRESS of each of the six MY and then six VS dex rows.
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][0][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE1.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][0][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][1][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE2.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][1][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][2][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE3.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][2][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][3][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE4.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][3][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][4][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE5.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][4][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][5][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.MY_POKE6.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.MY.no][5][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][0][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE1.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][0][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][1][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE2.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][1][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][2][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE3.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][2][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][3][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE4.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][3][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][4][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE5.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][4][ePokeDex.ADRESS.no]
        alldatas   +=     resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][5][ePokeDex.ADRESS.no] + ","
        pokeregi[eResult.VS_POKE6.no] =   resultParameter.pokeDexs_0_5[eMyOrVs.VS.no][5][ePokeDex.ADRESS.no]
        // Indices 0 and 1 are the two starting slots and 2 and 3 the two back seats, MY side first
        // and then VS.
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][0] + ","
        pokeregi[eResult.MY_STARTING1.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][0]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][1] + ","
        pokeregi[eResult.MY_STARTING2.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][1]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][2] + ","
        pokeregi[eResult.MY_BACKSEAT1.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][2]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][3] + ","
        pokeregi[eResult.MY_BACKSEAT2.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.MY.no][3]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][0] + ","
        pokeregi[eResult.VS_STARTING1.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][0]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][1] + ","
        pokeregi[eResult.VS_STARTING2.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][1]
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][2] + ","
        pokeregi[eResult.VS_BACKSEAT1.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][2]
        // The last column gets no trailing comma.
        alldatas   +=     resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][3]
        pokeregi[eResult.VS_BACKSEAT2.no] =   resultParameter.startingBackSeat_DexAdress_0_3[eMyOrVs.VS.no][3]
        setUserData(eUserData.RESULT.string + db_adress, alldatas)
        userAlllResultList[db_adress] = pokeregi
        //ソートも同時に
        sortedResultList = makeSortedResult(userAlllResultList)
    }
    
    
    /**
     * Saves an edited result row at the address in its own ADRESS column. Every column goes into
     * the saved text, but only the first eResult.COUNT.no columns go into memory, so aNowResult
     * needs at least that many.
     */
    fun setUserDataResult_PBattleResult(aNowResult: ArrayList<String>, aNowMemo: String) {
        val db_adress: Int
        db_adress = aNowResult[eResult.ADRESS.no].toInt()
        setUserData(eUserData.RESULT_MEMO.string + db_adress, aNowMemo)
        var alldatas   : String = ""
        (0..(aNowResult.size - 1)).forEach { col ->
            alldatas += aNowResult[col]
            if (col != aNowResult.size - 1) alldatas += ","
        }
        setUserData(eUserData.RESULT.string + db_adress, alldatas)
        val pokeregi: ArrayList<String> = ArrayList()
        (0..eResult.COUNT.no - 1).forEach { col ->
            pokeregi.add(aNowResult[col])
        }
        userAlllResultList[db_adress] = pokeregi
        //ソートも同時に
        sortedResultList = makeSortedResult(userAlllResultList)
    }
    
    /**
     * Blanks one result: the new row keeps aAdress and copies columns 1 onward from row 0, so the
     * slot drops out of sortedResultList whenever row 0's YEAR is "0". The memo and the saved text
     * are overwritten before re-sorting.
     */
    fun deleteResult_ByAdress(aAdress: Int) {
        val pokeregi: ArrayList<String> = ArrayList()
        var alldatas  = "$aAdress,"
        pokeregi.add(aAdress.toString())
        (1..eResult.COUNT.no - 1).forEach { col ->
            pokeregi.add(userAlllResultList[0][col]) //0から取ってきてる
            alldatas += userAlllResultList[0][col]
            if (col != eResult.COUNT.no - 1) alldatas += ","
        }
        userAlllResultList[aAdress] = pokeregi
        setUserData(eUserData.RESULT_MEMO.string + aAdress, "")
        setUserData(eUserData.RESULT.string + aAdress, alldatas)
        sortedResultList = makeSortedResult(userAlllResultList)
        Log("G deleteResult_ByAdress確認　sortedResultList:" + sortedResultList.size)
    }
    
    /**
     * Keeps rows whose YEAR is not "0" and bubble-sorts them oldest first. Date and time are
     * packed as YEAR*10000 + MONTH*100 + DAY and HOUR*100 + MINUTE, so month 3 day 7 ends in 0307
     * and 9:05 gives 905; the time decides only between rows of the same day. Rows swap only when
     * strictly later, so equal timestamps keep their slot order.
     */
    fun makeSortedResult(aAllResults: ArrayList<List<String>>): ArrayList<List<String>> {
        var sorted: ArrayList<List<String>> = ArrayList()
        (0 until aAllResults.size).forEach { no ->
            if (aAllResults[no][eResult.YEAR.no] != "0") sorted.add(aAllResults[no])
        }
        // Zero or one row needs no sorting.
        if (sorted.size < 2) return sorted
        //バブルソート：日時の古い順
        (0..(sorted.size - 2)).forEach { list_Size ->
            for (no in (sorted.size - 2) downTo list_Size) {
                val ymd    : Int = sorted[no][eResult.YEAR.no].toInt() * 10000 + sorted[no][eResult.MONTH.no].toInt() * 100 + sorted[no][eResult.DAY.no].toInt() * 1
                val hm     : Int = sorted[no][eResult.HOUR.no].toInt() * 100 + sorted[no][eResult.MINUTE.no].toInt() * 1
                val ymdPre : Int = sorted[no+1][eResult.YEAR.no].toInt() * 10000 + sorted[no+1][eResult.MONTH.no].toInt() * 100 + sorted[no+1][eResult.DAY.no].toInt() * 1
                val hmPre  : Int = sorted[no+1][eResult.HOUR.no].toInt() * 100 + sorted[no+1][eResult.MINUTE.no].toInt() * 1
                if ( ymd > ymdPre || ( ymd == ymdPre && hm > hmPre ) ) {
                    val elem: List<String> = sorted[no]
                    sorted[no] = sorted[no+1]
                    sorted[no+1] = elem
                }
            }
        }
        return sorted
    }
    
    
    /**
     * Stores the caller's object itself, so later changes made through either reference are
     * shared.
     */
    fun setAnalysis(aAp: AnalysisParameter) { aP = aAp }
    fun getAnalysis(): AnalysisParameter    { return aP }
    
    /**
     * Filters sortedResultList by the settings in aP into narrowDownResultList, then writes the
     * match count and win rate back into aP. With no results at all, the list is empty, the count
     * 0 and winPer 0.0.
     */
    fun makeAnalysisNarrowDownResultList() {
        var narrowDownList=ArrayList<List<String>>()
        val list: ArrayList<List<String>> = sortedResultList
        if (list.size == 0) {
            narrowDownResultList = narrowDownList
            aP.battleCount = narrowDownList.size
            aP.winPer = 0.0
            return
        }
        ( 0 .. list.size - 1 ).forEach {
            var b: Boolean = true
            // Dates compare as YEAR*10000 + MONTH*100 + DAY, and both bounds are inclusive, so a
            // result on the begin or end day passes.
            val allDate = list[it][eResult.YEAR.no].toDouble() * 10000 +
                          list[it][eResult.MONTH.no].toDouble() * 100 +
                          list[it][eResult.DAY.no].toDouble() * 1
            val beginDate= aP.beginYYYY * 10000 + aP.beginMM * 100 + aP.beginDD
            val endDate = aP.endYYYY * 10000 + aP.endMM * 100 + aP.endDD
            if (beginDate > allDate) b = false
            if (endDate < allDate)   b = false
            // The rule filter applies only for SINGLE or DOUBLE; any other setting passes every
            // rule.
            if ( ( aP.rule == eRuleAnalysis.SINGLE && list[it][eResult.RULE.no] != eSingleDouble.SINGLE.string ) ||
                 ( aP.rule == eRuleAnalysis.DOUBLE && list[it][eResult.RULE.no] != eSingleDouble.DOUBLE.string ) ) b = false
            // TEAM_1 to TEAM_6 match stored team numbers "0" to "5".
            if ( ( aP.team == eTeamNoAnalysis.TEAM_1 && list[it][eResult.TEAM_NO_0_5.no] != 0.toString() ) ||
                 ( aP.team == eTeamNoAnalysis.TEAM_2 && list[it][eResult.TEAM_NO_0_5.no] != 1.toString() ) ||
                 ( aP.team == eTeamNoAnalysis.TEAM_3 && list[it][eResult.TEAM_NO_0_5.no] != 2.toString() ) ||
                 ( aP.team == eTeamNoAnalysis.TEAM_4 && list[it][eResult.TEAM_NO_0_5.no] != 3.toString() ) ||
                 ( aP.team == eTeamNoAnalysis.TEAM_5 && list[it][eResult.TEAM_NO_0_5.no] != 4.toString() ) ||
                 ( aP.team == eTeamNoAnalysis.TEAM_6 && list[it][eResult.TEAM_NO_0_5.no] != 5.toString() ) ) b = false
            // The outcome filter applies only for WIN, DRAW or LOSE settings.
            if (aP.winDrawLose == eWinDrawLoseAnalysis.WIN  &&
                list[it][eResult.WIN_DRAW_LOSE.no] != eWinDrawLose.WIN .string) b = false
            if (aP.winDrawLose == eWinDrawLoseAnalysis.DRAW &&
                list[it][eResult.WIN_DRAW_LOSE.no] != eWinDrawLose.DRAW.string) b = false
            if (aP.winDrawLose == eWinDrawLoseAnalysis.LOSE &&
                list[it][eResult.WIN_DRAW_LOSE.no] != eWinDrawLose.LOSE.string) b = false
            // A dex filter applies when myPokeAdress is not "0": SAME needs the address among the
            // six team columns, CHOICE among the two starting and two back-seat columns, and
            // STARTING among the two starting columns.
            if (aP.myPokeAdress !=  "0" && ( ( aP.mySame == eSameAnalysis.SAME  &&
                                                 list[it][eResult.MY_POKE1.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_POKE2.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_POKE3.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_POKE4.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_POKE5.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_POKE6.no] != aP.myPokeAdress ) ||
                                               ( aP.mySame == eSameAnalysis.CHOICE  &&
                                                 list[it][eResult.MY_STARTING1.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_STARTING2.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_BACKSEAT1.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_BACKSEAT2.no] != aP.myPokeAdress ) ||
                                               ( aP.mySame == eSameAnalysis.STARTING  &&
                                                 list[it][eResult.MY_STARTING1.no] != aP.myPokeAdress &&
                                                 list[it][eResult.MY_STARTING2.no] != aP.myPokeAdress ) ) ) b = false
            // Same rules applied to the opponent's columns.
            if (aP.vsPokeAdress !=  "0" && ( ( aP.vsSame == eSameAnalysis.SAME  &&
                                                 list[it][eResult.VS_POKE1.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_POKE2.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_POKE3.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_POKE4.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_POKE5.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_POKE6.no] != aP.vsPokeAdress ) ||
                                               ( aP.vsSame == eSameAnalysis.CHOICE  &&
                                                 list[it][eResult.VS_STARTING1.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_STARTING2.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_BACKSEAT1.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_BACKSEAT2.no] != aP.vsPokeAdress ) ||
                                               ( aP.vsSame == eSameAnalysis.STARTING  &&
                                                 list[it][eResult.VS_STARTING1.no] != aP.vsPokeAdress &&
                                                 list[it][eResult.VS_STARTING2.no] != aP.vsPokeAdress ) ) ) b = false
            if (b == true) narrowDownList.add(list[it])
        }
        narrowDownResultList = narrowDownList
        aP.battleCount = narrowDownList.size
        // With no matches, winPer is set to 0.0 and the division below is skipped.
        if (aP.battleCount == 0) { aP.winPer = 0.0; return }
        var winCount = 0.0
        (0..(narrowDownList.size - 1)).forEach { no ->
            if(narrowDownList[no][eResult.WIN_DRAW_LOSE.no] == eWinDrawLose.WIN.string ) winCount++
        }
        // Win rate as a percentage, cut rather than rounded to one decimal: 2 wins in 3 gives
        // 0.6667 * 1000 = 666.7, toInt 666, then 66.6.
        aP.winPer = ((winCount / aP.battleCount.toDouble() * 1000).toInt()).toDouble() / 10
    }
    
    /**
     * Keeps the caller's list itself, not a copy.
     */
    fun setPBattleResultParameter(aPBattleResultPara: ArrayList<String>) { pBattleResultPara = aPBattleResultPara }
    
    fun setPBattleResultType_1_2(aPBattleResultType: ArrayList<ArrayList<ArrayList<eType>>>) {
        pBattleResultType = aPBattleResultType
    }
    
    val pBattleResultParameter: ArrayList<String> get() = pBattleResultPara
    
    fun getPBattleResultType_1_2(): ArrayList<ArrayList<ArrayList<eType>>> { return pBattleResultType }
    
    /**
     * Debug log under tag D97D, prefixed with the runtime class name.
     */
    fun Log(aText: String) {
        Log.d("D97D", "【"+javaClass.simpleName+"】:"+aText)
    }
    
    /**
     * The ad IDs switch between the test and release constants on ADMOB_TEST, a compile-time
     * constant.
     */
    val AD_APP_ID: String
        get() = if (ADMOB_TEST) ADMOB_APP_ID_TEST else ADMOB_APP_ID_SUBMIT
    
    val AD_BANNER_MAIN_ID: String
        get() = if (ADMOB_TEST) ADMOB_BANNER_ID_TEST else ADMOB_BANNER_MAIN_ID_SUBMIT
    
    companion object {
        const val ADMOB_TEST = false
        const val ADMOB_APP_ID_TEST = "ca-app-pub-3940256099942544~3347511713"
        const val ADMOB_APP_ID_SUBMIT = "ca-app-pub-0000000000000000~0000000000"
        
        const val ADMOB_BANNER_ID_TEST = "ca-app-pub-3940256099942544/6300978111"
        const val ADMOB_BANNER_MAIN_ID_SUBMIT = "ca-app-pub-0000000000000000/0000000000"
    }
    
}
