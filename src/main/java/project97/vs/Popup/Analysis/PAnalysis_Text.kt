/*
 * Builds the fixed labels of an analysis popup and later fills them with localized captions and
 * search values. initBase creates each text centred at a grid position from p and records its
 * creation index in the matching PAnalysis_TextEnum entry. setLanguage then writes every text
 * through that index. initBase must run before setLanguage, and setAnalysis must run before
 * setLanguage, or the date, count and percentage texts show the values of the default
 * AnalysisParameter.
 */
package project97.vs.Popup.Analysis

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.MakeMonthText
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PAnalysis_Text : ButtonTextBase() {
    /**
     * Replaced by setAnalysis; its begin/end date, battleCount and winPer are read only inside
     * setLanguage.
     */
    var aP = AnalysisParameter()
    var makeMonthText = MakeMonthText()

    /**
     * Creates one centred text and binds it to an enum entry so setLanguage can find it later by
     * number.
     */
    private fun makeVSText(
        aC: Context,
        textEnum: PAnalysis_TextEnum,
        w: Int,
        x: Int,
        h: Int,
        y: Int
    ) {
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        // Stores the counter value from before the increment, so the entry holds the index of the
        // text just created, in creation order. Enum entries are single objects, so every instance
        // of this class shares these numbers and the last initBase call sets them.
        textEnum.no = vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        // The base setup must run first, since the texts below are placed using p.
        super.initBase(aFrameLayout, aG, aC, aD)

        // サブジェクト
        makeVSText(
            aC,
            PAnalysis_TextEnum.SUBJECT,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][0]
        )

        // 何側か
        makeVSText(
            aC,
            PAnalysis_TextEnum.MY_POKE,
            p.xSizes[8],
            p.xs[8][0],
            p.ySizes[13],
            p.ys[13][1]
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.VS_POKE,
            p.xSizes[8],
            p.xs[8][0],
            p.ySizes[13],
            p.ys[13][2]
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.RULE,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][3]
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.TEAM_NO,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][4]
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.WIN_DRAW_LOSE,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][5]
        )

        makeVSText(
            aC,
            PAnalysis_TextEnum.SEASON,
            p.xSizes[4],
            p.xs[4][0],
            p.ySizes[13],
            p.ys[13][6]
        )

        // 日時
        // 言語によって、yyyy  mm  dd  の、yyyy、mm、ddを入れ替える
        var beginMmNo = 2
        // Column indexes into p.xs[10] for the two dates: by default year=1, month=2, day=3, so it
        // reads year/month/day; English gives month=1, day=2, year=3, so it reads month/day/year.
        // The end date uses columns 6 to 8 in the same way.
        var beginYyyyNo = 1
        var beginDdNo = 3
        var endMmNo = 7
        var endYyyyNo = 6
        var endDdNo = 8
        // Every language other than English keeps the year-first order.
        if (aG.getUserData(eUserData.LANGUAGE.string) == eLanguage.ENGLISH.string) {
            beginMmNo = 1
            beginYyyyNo = 3
            beginDdNo = 2
            endMmNo = 6
            endYyyyNo = 8
            endDdNo = 7
        }
        // All date texts share one row, one ySize_status below p.ys[13][7]; the search results sit
        // three heights below, leaving one empty row between them.
        makeVSText(
            aC,
            PAnalysis_TextEnum.BEGIN_YYYY,
            p.xSizes[10],
            p.xs[10][beginYyyyNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.BEGIN_MM,
            p.xSizes[10],
            p.xs[10][beginMmNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.BEGIN_DD,
            p.xSizes[10],
            p.xs[10][beginDdNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        // Separators take the midpoint of two neighbouring columns, e.g. columns at 100 and 200
        // put the slash at 150. They never move, because the language only swaps which value fills
        // each column.
        makeVSText(
            aC,
            PAnalysis_TextEnum.SLASH_1,
            p.xSizes[10],
            (p.xs[10][1] + p.xs[10][2]) / 2,
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.SLASH_2,
            p.xSizes[10],
            (p.xs[10][2] + p.xs[10][3]) / 2,
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        // The tilde sits between columns 4 and 5, which separate the begin and end dates.
        makeVSText(
            aC,
            PAnalysis_TextEnum.TILDE,
            p.xSizes[10],
            (p.xs[10][4] + p.xs[10][5]) / 2,
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.SLASH_3,
            p.xSizes[10],
            (p.xs[10][6] + p.xs[10][7]) / 2,
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.SLASH_4,
            p.xSizes[10],
            (p.xs[10][7] + p.xs[10][8]) / 2,
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.END_YYYY,
            p.xSizes[10],
            p.xs[10][endYyyyNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.END_MM,
            p.xSizes[10],
            p.xs[10][endMmNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.END_DD,
            p.xSizes[10],
            p.xs[10][endDdNo],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 1
        )

        // 検索結果
        makeVSText(
            aC,
            PAnalysis_TextEnum.BATTLE_COUNT,
            p.xSizes[8],
            p.xs[8][1],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 3
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.COUNT_VALUE,
            p.xSizes[8],
            p.xs[8][2],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 3
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.WIN_PER,
            p.xSizes[8],
            p.xs[8][5],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 3
        )
        makeVSText(
            aC,
            PAnalysis_TextEnum.PER_VALUE,
            p.xSizes[8],
            p.xs[8][6],
            p.ySize_status,
            p.ys[13][7] + p.ySize_status * 3
        )

        // Runs only after every text exists, so all of them are added to the frame together.
        addLayout(aFrameLayout)
    }

    fun setAnalysis(aAp: AnalysisParameter) {
        // Keeps only the reference. The screen does not change until setLanguage is called again.
        aP = aAp
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)

        // The stored language string picks both the caption text and the month format.
        val l = aG.getUserData(eUserData.LANGUAGE.string)

        // サブジェクト
        setTextsText(PAnalysis_TextEnum.SUBJECT.no, getTextString(eText.SUBJECT, l))
        setTextsText(PAnalysis_TextEnum.MY_POKE.no, getTextString(eText.MY_POKE, l))
        setTextsText(PAnalysis_TextEnum.VS_POKE.no, getTextString(eText.VS_POKE, l))
        setTextsText(PAnalysis_TextEnum.RULE.no, getTextString(eText.RULE, l))
        setTextsText(PAnalysis_TextEnum.TEAM_NO.no, getTextString(eText.TEAM, l))
        setTextsText(PAnalysis_TextEnum.WIN_DRAW_LOSE.no, getTextString(eText.RESULT, l))
        setTextsText(PAnalysis_TextEnum.SEASON.no, getTextString(eText.SEASON, l))
        // 日付
        setTextsText(PAnalysis_TextEnum.BEGIN_YYYY.no, aP.beginYYYY.toString())
        // The month goes through makeMonthText, so its form depends on the language, while year
        // and day are plain numbers.
        setTextsText(PAnalysis_TextEnum.BEGIN_MM.no, makeMonthText.get(l, aP.beginMM))
        setTextsText(PAnalysis_TextEnum.BEGIN_DD.no, aP.beginDD.toString())
        // The separators are the same for every language and are written again on each call.
        setTextsText(PAnalysis_TextEnum.SLASH_1.no, "/")
        setTextsText(PAnalysis_TextEnum.SLASH_2.no, "/")
        setTextsText(PAnalysis_TextEnum.TILDE.no, "〜")
        setTextsText(PAnalysis_TextEnum.SLASH_3.no, "/")
        setTextsText(PAnalysis_TextEnum.SLASH_4.no, "/")
        setTextsText(PAnalysis_TextEnum.END_YYYY.no, aP.endYYYY.toString())
        setTextsText(PAnalysis_TextEnum.END_MM.no, makeMonthText.get(l, aP.endMM))
        setTextsText(PAnalysis_TextEnum.END_DD.no, aP.endDD.toString())
        // 検索結果
        setTextsText(PAnalysis_TextEnum.BATTLE_COUNT.no, getTextString(eText.BATTLE_COUNT, l))
        setTextsText(PAnalysis_TextEnum.COUNT_VALUE.no, aP.battleCount.toString())
        setTextsText(PAnalysis_TextEnum.WIN_PER.no, getTextString(eText.WIN_PER, l))
        // The percent sign is appended to the string form of winPer. No rounding or formatting is
        // applied here.
        setTextsText(PAnalysis_TextEnum.PER_VALUE.no, "${aP.winPer}%")
    }

    // 日本語なら数字のまま。それ以外は1のときだけ空文字、他はエラー扱い
    fun getMonthText(aLanguage:String, aInt:Int):String{
        // Japanese keeps the month as a number, e.g. 3 becomes "3".
        if(aLanguage == eLanguage.JAPANESE.string) {
            return aInt.toString()
        }
        // For any other language only 1 has a result, the empty string.
        if (aInt==1) return ""
        // Any other value is logged and shown as "??".
        Log("PAnalysis_Text　getMonthTextエラー")
        return "??"
    }
}
