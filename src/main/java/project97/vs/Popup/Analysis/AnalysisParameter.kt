/*
 * Holds the settings of the analysis popup: the subject, the same-Pokémon mode for each side, each
 * side's Pokémon address with its derived final types, the rule, the team number, the result
 * filter and a begin/end date range, plus battleCount and winPer. Construction ends with
 * setSeason("SEASON_ALL"), so a new instance covers 2022-01-01 through today. Dates are kept as
 * separate year, month and day integers. setSeason fills them from presets, and
 * changeBeginYYYY/changeEndYYYY step them. The type lists change only when setType_1_2_Final reads
 * the current addresses.
 */
package project97.vs.Popup.Analysis

import java.util.Calendar

import project97.vs.Activity.Damage.Parameter.Enum.eTerrain
import project97.vs.Activity.Damage.Parameter.eWeather
import project97.vs.Activity.MakeType
import project97.vs.Data.Globals
import project97.vs.Data.eType

class AnalysisParameter {//直接アクセスしても良い。但しポケモンを変更する場合はsetType_1_2_Finalで型再設定を忘れぬこと
    var battleCount = 0
    var winPer = 0.0
    var subject = eSubjectAnalysis.RESULT
    var mySame = eSameAnalysis.CHOICE
    var vsSame = eSameAnalysis.CHOICE
    var myPokeAdress = "0"
    var vsPokeAdress = "0"
    /**
     * Two-element lists that setType_1_2_Final updates in place; until it runs, both entries stay
     * NONE.
     */
    var myType_1_2_Final = arrayListOf(eType.NONE, eType.NONE)
    var vsType_1_2_Final = arrayListOf(eType.NONE, eType.NONE)
    var rule = eRuleAnalysis.ALL
    var team = eTeamNoAnalysis.ALL
    var winDrawLose = eWinDrawLoseAnalysis.ALL
    /**
     * Months here are 1-based, and days are never checked against the length of their month.
     */
    var beginYYYY = 2000
    var beginMM = 1
    var beginDD = 1
    var endYYYY = 2000
    var endMM = 1
    var endDD = 1
    var makeType = MakeType()

    /**
     * Re-applies the declared defaults, then the SEASON_ALL preset replaces the placeholder
     * 2000-01-01 dates.
     */
    init {
        this.subject = eSubjectAnalysis.RESULT
        this.mySame = eSameAnalysis.CHOICE
        this.vsSame = eSameAnalysis.CHOICE
        this.myPokeAdress = "0"
        this.vsPokeAdress = "0"
        this.rule = eRuleAnalysis.ALL
        this.team = eTeamNoAnalysis.ALL
        this.winDrawLose = eWinDrawLoseAnalysis.ALL
        this.setSeason("SEASON_ALL")
    }

    fun setSeason(aEBName: String) {
        val c = Calendar.getInstance()
        var yyyy = c.get(Calendar.YEAR)
        var mm = c.get(Calendar.MONTH) + 1 //1月:0
        val dd = c.get(Calendar.DAY_OF_MONTH)

        // A name that matches no branch leaves all six date fields unchanged.
        when (aEBName) {
            "SEASON_THIS_MONTH" -> {
                this.endYYYY = yyyy
                this.endMM = mm
                this.endDD = dd
                this.beginYYYY = yyyy
                this.beginMM = mm
                this.beginDD = 1
            }
            "SEASON_LAST_MONTH" -> {
                mm-- //0月が存在
                if (mm == 0) {
                    mm = 12
                    yyyy--
                }
                // Example: in January 2024, mm drops to 0, so it wraps to 12 and the year to 2023,
                // giving 2023-12-01 to 2023-12-31. The end day is set to 31 whatever the month.
                this.endYYYY = yyyy
                this.endMM = mm
                this.endDD = 31
                this.beginYYYY = yyyy
                this.beginMM = mm
                this.beginDD = 1
            }
            "SEASON_SINCE_LAST_MONTH" -> {
                // The end is taken from today before mm and yyyy step back, so the range runs from
                // the 1st of the previous month to today.
                this.endYYYY = yyyy
                this.endMM = mm
                this.endDD = dd
                mm-- //0月が存在
                if (mm == 0) {
                    mm = 12
                    yyyy--
                }
                this.beginYYYY = yyyy
                this.beginMM = mm
                this.beginDD = 1
            }
            "SEASON_ALL" -> {
                this.endYYYY = yyyy
                this.endMM = mm
                this.endDD = dd
                this.beginYYYY = 2022
                this.beginMM = 1
                this.beginDD = 1
            }
        }
    }

    fun changeBeginYYYY(aYYYY: Int, aMM: Int, aDD: Int) {//範囲外の月と日は反対側の端に戻る
        val c = Calendar.getInstance()
        val maxYYYY = c.get(Calendar.YEAR)
        // Each delta is added first. The year is then clamped to 2021 through the current year,
        // while month and day wrap. The year does not carry when the month wraps: beginMM 12 plus
        // 1 becomes 1 in the same year.
        this.beginYYYY = this.beginYYYY + aYYYY
        val yyyy = this.beginYYYY
        this.beginMM = this.beginMM + aMM
        val mm = this.beginMM
        this.beginDD = this.beginDD + aDD
        val dd = this.beginDD
        if (yyyy > maxYYYY) {
            this.beginYYYY = maxYYYY
        }
        if (this.beginYYYY < 2021) {
            this.beginYYYY = 2021
        }
        if (mm > 12) {
            this.beginMM = 1
        }
        if (this.beginMM < 1) {
            this.beginMM = 12
        }
        // The day bound is 31 for every month, so no month-length check is made.
        if (dd > 31) {
            this.beginDD = 1
        }
        if (this.beginDD < 1) {
            this.beginDD = 31
        }
    }

    fun changeEndYYYY(aYYYY: Int, aMM: Int, aDD: Int) {//範囲外の月と日は反対側の端に戻る
        val c = Calendar.getInstance()
        val maxYYYY = c.get(Calendar.YEAR)
        // Same stepping and bounds as changeBeginYYYY, applied to the end fields. Begin and end
        // are never compared with each other.
        this.endYYYY = this.endYYYY + aYYYY
        val yyyy = this.endYYYY
        this.endMM = this.endMM + aMM
        val mm = this.endMM
        this.endDD = this.endDD + aDD
        val dd = this.endDD
        if (yyyy > maxYYYY) {
            this.endYYYY = maxYYYY
        }
        if (this.endYYYY < 2021) {
            this.endYYYY = 2021
        }
        if (mm > 12) {
            this.endMM = 1
        }
        if (this.endMM < 1) {
            this.endMM = 12
        }
        if (dd > 31) {
            this.endDD = 1
        }
        if (this.endDD < 1) {
            this.endDD = 31
        }
    }

    fun setType_1_2_Final(aG: Globals) {
        // Looks up each side's dex entry by its address and passes getPokeRegi_byAdress("0", ""),
        // NONE for weather, terrain and both types, and false. Only the first two returned values
        // are kept.
        var types = this.makeType.getType_1_2_Finals(aG.getPokeDex_byAdress(this.myPokeAdress), aG.getPokeRegi_byAdress("0", ""), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
        // Writes into the existing lists instead of replacing them, so anyone holding these list
        // references sees the new types.
        this.myType_1_2_Final[0] = types[0]
        this.myType_1_2_Final[1] = types[1]
        types = this.makeType.getType_1_2_Finals(aG.getPokeDex_byAdress(this.vsPokeAdress), aG.getPokeRegi_byAdress("0", ""), eWeather.NONE, eTerrain.NONE, eType.NONE, eType.NONE, false)
        this.vsType_1_2_Final[0] = types[0]
        this.vsType_1_2_Final[1] = types[1]
    }

}
