/*
 * Builds the popup's three centered text views (date, own team, opponent team) on the grid and
 * fills their strings from the result row. Each view's index is recorded in PBattleResult_TextEnum
 * as the view is made. setResult_Language then addresses the views through those indexes, so
 * initBase must run first.
 */
package project97.vs.Popup.BattleResult

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.ReadData.eResult
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PBattleResult_Text: ButtonTextBase() {

    /**
     * Stores the running vsTextCount in the enum entry before incrementing it, so each entry holds
     * its view's position.
     */
    private fun makeVSText (aC: Context, aETName: PBattleResult_TextEnum,
                            w: Int, x: Int, h: Int, y: Int){
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        aETName.no = vsTextCount
        vsTextCount ++
    }

    override fun initBase(
        aFrameLayout: FrameLayout,
        aG: Globals,
        aC: Context,
        aD: String
    ){
        super.initBase(aFrameLayout, aG, aC, aD)
        //日時
        var j = 0
        makeVSText(aC, PBattleResult_TextEnum.YYYYMMDD_HHMM,
            p.xSizes[j+1], p.xs[j+1][0],
            p.ySizes[13], p.ys[13][1] + p.ySizes[13] / 4
        )
        //吹き出しVStext
        j = 2
        makeVSText(aC, PBattleResult_TextEnum.TEAM_MY,
            p.xSizes[j*2], p.xs[8][j - 1],
            p.ySizes[13], p.ys[13][j]
        )
        makeVSText(aC, PBattleResult_TextEnum.TEAM_VS,
            p.xSizes[j*2], p.xs[8][j*2 + 1],
            p.ySizes[13], p.ys[13][j]
        )
        //Add Layout
        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
    }
    fun setResult_Language(
        aG: Globals,
        aNowResultData: ArrayList<String>
    ){
        val userData = aG.getUserData(eUserData.LANGUAGE.string)
        setTextsText(PBattleResult_TextEnum.YYYYMMDD_HHMM.no, "")
        // The team number is stored 0-based; e.g. "2" is shown as 3 after the label, and toInt
        // throws on non-numeric text.
        setTextsText(PBattleResult_TextEnum.TEAM_MY.no,
            getTextString(eText.AR_TEAM_MY, userData) + (aNowResultData[eResult.TEAM_NO_0_5.no].toInt() + 1))
        setTextsText(PBattleResult_TextEnum.TEAM_VS.no,
            getTextString(eText.AR_TEAM_VS, userData))
    }
}
