/*
 * Builds a comma-separated text export of the sorted match results held in Globals, with one line
 * per match. Each line holds the date, the time, a team label, the rule and the outcome. Then come
 * labeled groups: both sides' six Pokémon and the picks each side brought. Names come through
 * Globals in the user's saved language. Rows under the double rule carry one extra pick per side,
 * so single and double rows differ in column count.
 */
package project97.vs.Popup.Memo

import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eUserData

class MakeResultExport {
    fun getString(aG:Globals): String {
        var str = ""

        val lang = aG.getUserData(eUserData.LANGUAGE.string)

        // An empty list gives an empty string, so callers get no header or blank line when nothing
        // is stored.
        if (aG.sortedResultList.size < 1)
            return ""

        // Each row is read by eResult column indexes, and all fields of a match go on one line.
        for (i in 0..aG.sortedResultList.size - 1) {

            //年月日
            str += aG.sortedResultList[i][eResult.YEAR.no] + ","
            str += aG.sortedResultList[i][eResult.MONTH.no] + ","
            str += aG.sortedResultList[i][eResult.DAY.no] + ","

            //時刻
            str += aG.sortedResultList[i][eResult.HOUR.no] + ","
            str += aG.sortedResultList[i][eResult.MINUTE.no] + ","

            //チーム
            str += "Team "
            // The stored team index is zero-based and must parse as an integer; a stored "2" is
            // written as "Team 3".
            str += aG.sortedResultList[i][eResult.TEAM_NO_0_5.no].toInt() + 1
            str += ","

            //ルール
            str += aG.sortedResultList[i][eResult.RULE.no] + ","

            //勝敗
            str += aG.sortedResultList[i][eResult.WIN_DRAW_LOSE.no] + ","

            //自分のポケモン
            str += "My Team,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE1.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE2.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE3.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE4.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE5.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE6.no]) + ","

            //相手のポケモン
            str += "Opponents,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE1.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE2.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE3.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE4.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE5.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE6.no]) + ","

            //自分の選出
            str += "My Choice,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_STARTING1.no]) + ","
            // Only double-rule rows add the second starter. A single row has three picks under My
            // Choice, while a double row has four.
            if(aG.sortedResultList[i][eResult.RULE.no] == eSingleDouble.DOUBLE.string)
                str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_STARTING2.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_BACKSEAT1.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_BACKSEAT2.no]) + ","

            //相手の選出
            str += "Opponents Choice,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_STARTING1.no]) + ","
            if(aG.sortedResultList[i][eResult.RULE.no] == eSingleDouble.DOUBLE.string)
                str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_STARTING2.no]) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_BACKSEAT1.no]) + ","
            // The last field has no trailing comma, so each line ends cleanly before the
            // separator.
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_BACKSEAT2.no])

            // A newline goes only between rows, so the export has no trailing newline; three
            // matches give two line breaks.
            if (i != aG.sortedResultList.size - 1)
                str += "\n"
        }
        return str
    }
}
