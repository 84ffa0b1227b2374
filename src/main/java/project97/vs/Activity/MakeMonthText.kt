/*
 * Gives the month label: the number plus "月" for Japanese, otherwise an index into englishMonths.
 * aMonth must be 1–12 in that case, so for example 3 gives "Mar", and 13 throws
 * ArrayIndexOutOfBoundsException.
 */
package project97.vs.Activity

import project97.vs.Data.SaveData.eLanguage

//月の表示名(英語は略称、日本語は「○月」)
class MakeMonthText {

    private val englishMonths = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun",
                                        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    fun get(aLanguage: String, aMonth: Int): String {
        return if (aLanguage == eLanguage.JAPANESE.string) aMonth.toString() + "月"
        else englishMonths[aMonth - 1]
    }
}
