/*
 * Reads UTF-8 text assets and turns them into rows of comma-split string fields, then builds
 * tables for each data category from them. A caller first gets the file text with makeFileToString
 * and then passes it to one of the make*Data builders, and every builder parses it through
 * makeStringToArray_2D. The ability, move and dex builders also return extra lists that hold the
 * same row objects, reordered by an integer column with an in-place bubble sort.
 * makeStringArray2D_1D turns rows back into comma-joined lines. The class keeps no state between
 * calls.
 */
package project97.vs.Data.ReadData

import android.content.Context
import project97.vs.Data.eMove
import project97.vs.Data.ePokeDex
import java.io.InputStreamReader

//2次元配列に入れて返す
open class ReadData() {
    //テキストファイルをString型にして返す

    fun makeFileToString(aContext: Context, aFileName: String): String {
        // use closes the reader even when readText throws; assets.open throws IOException if the
        // asset name does not exist.
        val text = InputStreamReader(aContext.resources.assets.open(aFileName), Charsets.UTF_8).use {
            it.readText()
        }
        return text
    }

    //アビリティ
    fun makeAbilData(aString: String): Triple<ArrayList<List<String>>, ArrayList<List<String>>, ArrayList<List<String>>> {
        // abilData keeps every parsed row in file order; it is the first element of the returned
        // Triple.
        val array = makeStringToArray_2D(aString)
        val abilData = arrayListOf<List<String>>()
        val abilJp = arrayListOf<List<String>>()
        val abilEn = arrayListOf<List<String>>()
        for (i in array.indices) {
            abilData.add(array[i])
        }
        // abilJp and abilEn hold references to the same row lists as abilData, so sorting reorders
        // only the list slots and never copies a row.
        for (i in abilData.indices) {
            abilJp.add(abilData[i])
            abilEn.add(abilData[i])
        }
        // The inner loop walks downward and carries the smallest remaining index to slot i, and it
        // swaps only on a strict greater-than, so equal indices keep file order. For example,
        // [3,1,2] becomes [1,3,2] and then [1,2,3]. With zero or one row the range is empty and
        // nothing runs. toInt throws NumberFormatException on a non-numeric field.
        for (i in 0..abilJp.size - 2) {
            for (n in abilJp.size - 2 downTo i) {
                if (abilJp[n][eAbil.JP_INDEX.no].toInt() > abilJp[n + 1][eAbil.JP_INDEX.no].toInt()) {
                    val outList = abilJp[n]
                    abilJp[n] = abilJp[n + 1]
                    abilJp[n + 1] = outList
                }
            }
        }
        // The same sort as above, keyed on the EN_INDEX column instead.
        for (i in 0..abilEn.size - 2) {
            for (n in abilEn.size - 2 downTo i) {
                if (abilEn[n][eAbil.EN_INDEX.no].toInt() > abilEn[n + 1][eAbil.EN_INDEX.no].toInt()) {
                    val outList = abilEn[n]
                    abilEn[n] = abilEn[n + 1]
                    abilEn[n + 1] = outList
                }
            }
        }
        return Triple(abilData, abilJp, abilEn)
    }

    //ITEM
    fun makeItemData(aString: String): ArrayList<List<String>> {
        // Copies the parsed rows into a new list without changing their order; the row objects
        // themselves are shared.
        val arrayALL = makeStringToArray_2D(aString)
        val arrayItem = arrayListOf<List<String>>()
        for (i in arrayALL.indices) {
            arrayItem.add(arrayALL[i])
        }
        return arrayItem
    }

    //NATURE
    fun makeNatuData(aString: String): ArrayList<List<String>> {
        // Returns the parsed rows directly, in file order.
        return makeStringToArray_2D(aString)
    }

    //MOVE
    fun makeMoveData(aString: String): Triple<ArrayList<List<String>>, ArrayList<List<String>>, ArrayList<List<String>>> {
        val array = makeStringToArray_2D(aString)
        val moveData = arrayListOf<List<String>>()
        val moveJp = arrayListOf<List<String>>()
        val moveEn = arrayListOf<List<String>>()
        for (i in array.indices) {
            moveData.add(array[i])
        }
        for (i in moveData.indices) {
            // Only rows whose NOT_SEARCH field is exactly "1" enter the two sorted lists, but
            // moveData keeps every row.
            if (moveData[i][eMove.NOT_SEARCH.no] == "1") {
                moveJp.add(moveData[i])
                moveEn.add(moveData[i])
            }
        }
        // The same downward bubble sort as the ability lists, keyed on JP_INDEX here and on
        // EN_INDEX in the next loop.
        for (i in 0..moveJp.size - 2) {
            for (n in moveJp.size - 2 downTo i) {
                if (moveJp[n][eMove.JP_INDEX.no].toInt() > moveJp[n + 1][eMove.JP_INDEX.no].toInt()) {
                    val outList = moveJp[n]
                    moveJp[n] = moveJp[n + 1]
                    moveJp[n + 1] = outList
                }
            }
        }
        for (i in 0..moveEn.size - 2) {
            for (n in moveEn.size - 2 downTo i) {
                if (moveEn[n][eMove.EN_INDEX.no].toInt() > moveEn[n + 1][eMove.EN_INDEX.no].toInt()) {
                    val outList = moveEn[n]
                    moveEn[n] = moveEn[n + 1]
                    moveEn[n + 1] = outList
                }
            }
        }
        return Triple(moveData, moveJp, moveEn)
    }

    //POKEDEX
    fun makePokeDexData(aString: String): Pair<ArrayList<List<String>>, ArrayList<List<String>>> {
        val array = makeStringToArray_2D(aString)
        val pokeDex = ArrayList<List<String>>()
        val sortDex = ArrayList<List<String>>()
        for (i in array.indices) {
            pokeDex.add(array[i])
        }
        for (i in pokeDex.indices) {
            // Rows whose GEN field is "0" stay in pokeDex but are left out of sortDex.
            if (pokeDex[i][ePokeDex.GEN.no] != "0") {
                sortDex.add(pokeDex[i])
            }
        }
        // Sorts sortDex ascending by DEX_NO; rows with equal numbers keep the order they had in
        // the file.
        for (i in 0..sortDex.size - 2) {
            for (n in sortDex.size - 2 downTo i) {
                if (sortDex[n][ePokeDex.DEX_NO.no].toInt() > sortDex[n + 1][ePokeDex.DEX_NO.no].toInt()) {
                    val outList = sortDex[n];sortDex[n] = sortDex[n + 1]
                    sortDex[n + 1] = outList
                }
            }
        }
        return Pair(pokeDex, sortDex)
    }

    //POKE_STARTER
    fun makeStarter(aString: String): ArrayList<List<String>> {
        val array = makeStringToArray_2D(aString)

        //そのまま振るだけ
        val arrayStart = ArrayList<List<String>>()
        for (i in array.indices) {
            arrayStart.add(array[i])
        }
        return arrayStart
    }

    //共通
    //先頭行と最終行を除いた各行をカンマで分割
    fun makeStringToArray_2D(aString: String): ArrayList<List<String>> {
        // Splits on "\n" only. For example, "h\na,b\nc,d\n" gives ["h","a,b","c,d",""]. Indices
        // 1..2 then yield [["a","b"],["c","d"]], so a trailing newline leaves an empty last piece
        // to drop.
        val array1D = aString.split("\n")
        val array2D = ArrayList<List<String>>()

        // With fewer than three pieces the range is empty and an empty list is returned.
        for (i in 1..array1D.size - 2) {
            array2D.add(array1D[i].split(","))
        }
        return array2D
    }

    //２次元配列をString１次元配列に変換
    fun makeStringArray2D_1D(aStringList: ArrayList<List<String>>): ArrayList<String> {
        // Rebuilds each row by joining its fields with commas, so ["a","b"] becomes "a,b". A field
        // that itself contains a comma cannot be split back apart. An empty input gives an empty
        // list.
        val stringList = ArrayList<String>()
        for (i in 0..aStringList.size - 1) {
            var text = ""
            for (n in 0..aStringList[i].size - 1) {
                text = text + aStringList[i][n]
                // The comma is skipped after the last field, so no row ends with a separator.
                if (n < aStringList[i].size - 1) text = text + ","

            }
            stringList.add(text)
        }
        return stringList
    }
}
