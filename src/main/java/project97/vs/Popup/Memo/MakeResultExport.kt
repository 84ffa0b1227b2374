package project97.vs.Popup.Memo

import project97.vs.Activity.Result.Parameter.Enum.eSingleDouble
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eUserData

class MakeResultExport {
    fun getString(aG:Globals): String {
        var str = ""

        val lang = aG.getUserData(eUserData.LANGUAGE.string)

        if (aG.sortedResultList.size < 1)
            return ""

        for (i in 0..aG.sortedResultList.size - 1) {

            //年月日
            str += (aG.sortedResultList[i][eResult.YEAR.no] as String) + ","
            str += (aG.sortedResultList[i][eResult.MONTH.no] as String) + ","
            str += (aG.sortedResultList[i][eResult.DAY.no] as String) + ","

            //時刻
            str += (aG.sortedResultList[i][eResult.HOUR.no] as String) + ","
            str += (aG.sortedResultList[i][eResult.MINUTE.no] as String) + ","

            //チーム
            str += "Team "
            str += (aG.sortedResultList[i][eResult.TEAM_NO_0_5.no] as String).toInt() + 1
            str += ","

            //ルール
            str += (aG.sortedResultList[i][eResult.RULE.no] as String) + ","

            //勝敗
            str += (aG.sortedResultList[i][eResult.WIN_DRAW_LOSE.no] as String) + ","

            //自分のポケモン
            str += "My Team,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE1.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE2.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE3.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE4.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE5.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_POKE6.no] as String) + ","

            //相手のポケモン
            str += "Opponents,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE1.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE2.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE3.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE4.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE5.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_POKE6.no] as String) + ","

            //自分の選出
            str += "My Choice,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_STARTING1.no] as String) + ","
            if(aG.sortedResultList[i][eResult.RULE.no] == eSingleDouble.DOUBLE.string)
                str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_STARTING2.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_BACKSEAT1.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.MY_BACKSEAT2.no] as String) + ","

            //相手の選出
            str += "Opponents Choice,"
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_STARTING1.no] as String) + ","
            if(aG.sortedResultList[i][eResult.RULE.no] == eSingleDouble.DOUBLE.string)
                str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_STARTING2.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_BACKSEAT1.no] as String) + ","
            str += aG.getPokeDexName12_ResultExport(lang,aG.sortedResultList[i][eResult.VS_BACKSEAT2.no] as String)

            if (i != aG.sortedResultList.size - 1)
                str += "\n"
        }
        return str
    }
}
