/*
 * Builds the analysis popup's buttons and gives them text. initBase creates each button through
 * the private makeVSButton. That call stores the button's creation index in the matching
 * PAnalysis_ButtonEnum entry's no field. setLanguage later finds each button by that no to set its
 * label, so initBase must run before setLanguage. Positions and sizes come from p.xs, p.xSizes,
 * p.ys and p.ySizes. setAnalysis swaps in the AnalysisParameter whose two pokemon addresses decide
 * the MY_POKE and VS_POKE labels, so it should be called before setLanguage for those labels to
 * match.
 */
package project97.vs.Popup.Analysis

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eLanguage
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

/**
 * Each button is addressed by the index kept in its enum entry, not by name, so the order of
 * makeVSButton calls in initBase fixes every index.
 */
class PAnalysis_Button : ButtonTextBase() {
    /**
     * Starts as a fresh AnalysisParameter until setAnalysis replaces it; setLanguage reads only
     * its myPokeAdress and vsPokeAdress from it.
     */
    var aP: AnalysisParameter = AnalysisParameter()

    /**
     * Passes the enum name to the base builder as the button's string name, then records the
     * current count as the enum's index. For example, if the count is 0 before SUBJECT_RESULT,
     * that button gets 0 and SUBJECT_MY_SAME gets 1.
     */
    private fun makeVSButton(aC: Context, aD: String, aEBName: PAnalysis_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int){
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Enum constants are single shared objects, so no is shared by every instance of this
        // class; the last initBase to run sets the values that setLanguage reads.
        aEBName.no = vsButtonCount
        vsButtonCount += 1
    }

    /**
     * The base setup runs first, before any p table is read or any button is made.
     */
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String){
        super.initBase(aFrameLayout, aG, aC, aD)

        // 情報サーチボタン

        // 1
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SUBJECT_RESULT,    eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![1], p.ySizes[13]!!, p.ys[13]!![0])
        // Rows 0 to 3 of ys[13] each hold three buttons at columns 1, 2 and 3 of the four-column
        // xs[4] set.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SUBJECT_MY_SAME,    eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![2], p.ySizes[13]!!, p.ys[13]!![0])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SUBJECT_VS_SAME,    eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![3], p.ySizes[13]!!, p.ys[13]!![0])
        // This row, and the VS row below it, mixes two grids: three buttons at xs[8] columns 1 to
        // 3 sit on the same ys[13] row as two buttons at xs[4] columns 2 and 3.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.MY_SAME,  eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![1], p.ySizes[13]!!, p.ys[13]!![1])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.MY_CHOICE,            eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![2], p.ySizes[13]!!, p.ys[13]!![1])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.MY_STARTING,          eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![3], p.ySizes[13]!!, p.ys[13]!![1])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.MY_POKE,              eBType.RADIUS, p.xSizes[4]!!,  p.xs[4]!![2], p.ySizes[13]!!, p.ys[13]!![1])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.MY_POKE_CANCEL,       eBType.RADIUS, p.xSizes[4]!!,  p.xs[4]!![3], p.ySizes[13]!!, p.ys[13]!![1])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.VS_SAME,  eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![1], p.ySizes[13]!!, p.ys[13]!![2])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.VS_CHOICE,            eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![2], p.ySizes[13]!!, p.ys[13]!![2])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.VS_STARTING,          eBType.CHOICE, p.xSizes[8]!!,  p.xs[8]!![3], p.ySizes[13]!!, p.ys[13]!![2])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.VS_POKE,              eBType.RADIUS, p.xSizes[4]!!,  p.xs[4]!![2], p.ySizes[13]!!, p.ys[13]!![2])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.VS_POKE_CANCEL,       eBType.RADIUS, p.xSizes[4]!!,  p.xs[4]!![3], p.ySizes[13]!!, p.ys[13]!![2])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.RULE_ALL,             eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![1], p.ySizes[13]!!, p.ys[13]!![3])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.RULE_SINGLE,             eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![2], p.ySizes[13]!!, p.ys[13]!![3])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.RULE_DOUBLE,             eBType.CHOICE, p.xSizes[4]!!,  p.xs[4]!![3], p.ySizes[13]!!, p.ys[13]!![3])

        // Team buttons step evenly from xs[8][2] to xs[8][7]
        var seisekiButtonDivideX: Int = ((p.xs[8]!![7]!!-p.xs[8]!![2]!!)/6)
        // Seven buttons share six equal gaps, using integer division. For example, with xs[8][2] =
        // 200 and xs[8][7] = 700, the step is 500/6 = 83, so TEAM_6 lands at 698 rather than
        // exactly at 700.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_ALL, eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*0, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_1,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*1, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_2,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*2, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_3,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*3, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_4,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*4, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_5,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*5, p.ySizes[13]!!, p.ys[13]!![4])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.TEAM_6,   eBType.CHOICE,  p.xSizes[8]!!, p.xs[8]!![2]!!+seisekiButtonDivideX*6, p.ySizes[13]!!, p.ys[13]!![4])

        // 2
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.WDL_ALL, eBType.CHOICE,       p.xSizes[16]!!*3, p.xs[16]!![4]!!, p.ySizes[13]!!, p.ys[13]!![5])
        // Each button is three xs[16] cells wide and starts three cells after the previous one
        // (columns 4, 7, 10, 13), so the four buttons sit edge to edge.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.WDL_WIN, eBType.CHOICE,       p.xSizes[16]!!*3, p.xs[16]!![7]!!, p.ySizes[13]!!, p.ys[13]!![5])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.WDL_DRAW, eBType.CHOICE,      p.xSizes[16]!!*3, p.xs[16]!![10]!!, p.ySizes[13]!!, p.ys[13]!![5])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.WDL_LOSE, eBType.CHOICE,      p.xSizes[16]!!*3, p.xs[16]!![13]!!, p.ySizes[13]!!, p.ys[13]!![5])
        // The season row uses the same four columns as the win/draw/lose row, one row lower.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SEASON_ALL, eBType.RECT,      p.xSizes[16]!!*3, p.xs[16]!![4]!!, p.ySizes[13]!!, p.ys[13]!![6])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SEASON_THIS_MONTH, eBType.RECT,    p.xSizes[16]!!*3, p.xs[16]!![7]!!, p.ySizes[13]!!, p.ys[13]!![6])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SEASON_LAST_MONTH, eBType.RECT,   p.xSizes[16]!!*3, p.xs[16]!![10]!!, p.ySizes[13]!!, p.ys[13]!![6])
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SEASON_SINCE_LAST_MONTH, eBType.RECT,  p.xSizes[16]!!*3, p.xs[16]!![13]!!, p.ySizes[13]!!, p.ys[13]!![6])

        // Date adjust columns: year/month/day order, English uses month/day/year
        var beginYN: Int = 1; var beginMN: Int = 2; var beginDN: Int = 3
        // The end date uses columns 6 to 8 of the ten-column xs[10] set, mirroring the begin
        // date's columns 1 to 3.
        var endYN: Int = 6; var endMN: Int = 7; var endDN: Int = 8
        // Only the English setting reorders the columns. Year moves to the third column, and month
        // and day shift left. For example, BEGIN_MM_UP moves from xs[10][2] to xs[10][1].
        if(aG.getUserData(eUserData.LANGUAGE.string) == eLanguage.ENGLISH.string){
            beginYN = 3; beginMN = 1; beginDN = 2
            endYN = 8; endMN = 6; endDN = 7
        }
        // 3
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_YYYY_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginYN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))
        // The up buttons sit a quarter of ySize_status below ys[13][7]. The multiplication runs
        // before the integer division, so a ySize_status of 40 gives an offset of 10.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_MM_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginMN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_DD_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginDN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))

        // The down buttons sit at seven quarters. With ySize_status 40, they start at offset 70,
        // leaving a 20-pixel gap below the up buttons, which end at 50.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_YYYY_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginYN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_MM_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginMN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BEGIN_DD_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![beginDN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))

        // The end-date buttons reuse the begin rows exactly and differ only in their columns.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_YYYY_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endYN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_MM_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endMN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_DD_UP, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endDN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*1/4))

        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_YYYY_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endYN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_MM_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endMN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.END_DD_DOWN, eBType.RECT,  p.xSizes[10]!!, p.xs[10]!![endDN]!!, p.ySize_status, p.ys[13]!![7]!!+ (p.ySize_status*7/4))

        // 4
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.SEARCH,     eBType.RECT,  p.xSizes[1]!!, p.xs[1]!![0]!!, p.ySizes[13]!!, p.ys[13]!![10]!! + p.ySizes[26]!!)
        // Both bottom rows are pushed down by ySizes[26]. SEARCH spans the single xs[1] column,
        // while BACK and RESET_ANALYSIS split the two xs[2] columns.
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.BACK,          eBType.RECT,  p.xSizes[2]!!, p.xs[2]!![0]!!, p.ySizes[13]!!, p.ys[13]!![11]!! + p.ySizes[26]!!)
        makeVSButton(aC, aD, PAnalysis_ButtonEnum.RESET_ANALYSIS,        eBType.RADIUS,  p.xSizes[2]!!, p.xs[2]!![1]!!, p.ySizes[13]!!, p.ys[13]!![11]!! + p.ySizes[26]!!)

        // リスナ登録
        addLayout(aFrameLayout)
        // Both calls come after the last makeVSButton, so they run with the full button set
        // already created.
        buttonSetListener()
    }

    /**
     * Only delegates to the base design step; no button here gets its own styling.
     */
    override fun setDesign(aG: Globals){
        super.setDesign(aG)
    }

    /**
     * Stores the given object itself, not a copy. Labels do not change until setLanguage runs
     * again.
     */
    fun setAnalysis(aAp: AnalysisParameter){
        aP = aAp
    }

    /**
     * Reads the language setting once and passes it to every getTextString lookup. Each label is
     * matched to its button through the no index recorded in initBase.
     */
    override fun setLanguage(aG: Globals){
        super.setLanguage(aG)
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        setButtonsTouchArea(PAnalysis_ButtonEnum.SUBJECT_RESULT.no, getTextString(eText.SUBJECT_RESULT, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SUBJECT_MY_SAME.no, getTextString(eText.SUBJECT_MY_SAME, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SUBJECT_VS_SAME.no,  getTextString(eText.SUBJECT_VS_SAME, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.MY_SAME.no, getTextString(eText.SAME, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.MY_CHOICE.no, getTextString(eText.CHOICE, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.MY_STARTING.no, getTextString(eText.STARTING, language))
        val myPokemonText = getTextString(eText.POKEMON, language)
        // The address "0" is treated as "nothing picked" and shows the generic pokemon text. Any
        // other address is passed to getPokeDexName12 to show that entry's name.
        val myPokeText = if(aP.myPokeAdress != "0") aG.getPokeDexName12(language, aP.myPokeAdress) else { myPokemonText }
        setButtonsTouchArea(PAnalysis_ButtonEnum.MY_POKE.no, myPokeText)
        setButtonsTouchArea(PAnalysis_ButtonEnum.MY_POKE_CANCEL.no, getTextString(eText.CANCEL, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.VS_SAME.no, getTextString(eText.SAME, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.VS_CHOICE.no, getTextString(eText.CHOICE, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.VS_STARTING.no, getTextString(eText.STARTING, language))
        val vsPokemonText = getTextString(eText.POKEMON, language)
        // Same rule for the opponent's side, reading vsPokeAdress instead.
        val vsPokeText = if(aP.vsPokeAdress != "0") aG.getPokeDexName12(language, aP.vsPokeAdress) else { vsPokemonText }
        setButtonsTouchArea(PAnalysis_ButtonEnum.VS_POKE.no, vsPokeText)
        setButtonsTouchArea(PAnalysis_ButtonEnum.VS_POKE_CANCEL.no, getTextString(eText.CANCEL, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.RULE_ALL.no, getTextString(eText.ALL, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.RULE_SINGLE.no, getTextString(eText.AR_SINGLE, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.RULE_DOUBLE.no, getTextString(eText.AR_DOUBLE, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_ALL.no, getTextString(eText.ALL, language))
        // Team numbers are fixed digits and are the same in every language.
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_1.no, "1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_2.no, "2")
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_3.no, "3")
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_4.no, "4")
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_5.no, "5")
        setButtonsTouchArea(PAnalysis_ButtonEnum.TEAM_6.no, "6")
        setButtonsTouchArea(PAnalysis_ButtonEnum.WDL_ALL.no, getTextString(eText.ALL, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.WDL_WIN.no, getTextString(eText.AR_WIN, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.WDL_DRAW.no, getTextString(eText.AR_DRAW, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.WDL_LOSE.no, getTextString(eText.AR_LOSE, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SEASON_ALL.no, getTextString(eText.ALL, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SEASON_THIS_MONTH.no, getTextString(eText.THIS_MONTH, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SEASON_LAST_MONTH.no, getTextString(eText.LAST_MONTH, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.SEASON_SINCE_LAST_MONTH.no, getTextString(eText.SINCE_LAST_MONTH, language))
        // The step labels are fixed strings. Language only moves these buttons' columns in
        // initBase, not their text.
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_YYYY_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_MM_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_DD_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_YYYY_DOWN.no, "-1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_MM_DOWN.no, "-1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.BEGIN_DD_DOWN.no, "-1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_YYYY_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_MM_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_DD_UP.no, "+1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_YYYY_DOWN.no, "-1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_MM_DOWN.no, "-1")
        setButtonsTouchArea(PAnalysis_ButtonEnum.END_DD_DOWN.no, "-1")

        // The bottom-row actions are labelled last; their indices were recorded last in initBase.
        setButtonsTouchArea(PAnalysis_ButtonEnum.SEARCH.no, getTextString(eText.SEARCH, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.BACK.no, getTextString(eText.BACK, language))
        setButtonsTouchArea(PAnalysis_ButtonEnum.RESET_ANALYSIS.no, getTextString(eText.RESET, language))
    }
}
