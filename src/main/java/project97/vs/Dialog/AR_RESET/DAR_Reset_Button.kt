/*
 * Builds the reset dialog's three-button panel. initBase creates DELETE_MY_TEAM,
 * DELETE_OPPONENTS_RESULT and CANCEL in that order, records each button's creation index in its
 * enum constant, and then adds the layout and listeners. setLanguage relies on those recorded
 * indexes to attach labels, so it must follow initBase. Reordering the makeVSButton calls changes
 * both the indexes and the vertical order.
 */
package project97.vs.Dialog.AR_RESET

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DAR_Reset_Button : ButtonTextBase() {

    // region Button関連

    private fun makeVSButton(
        aC: Context, aD: String,
        aEBName: DAR_Reset_ButtonEnum,
        aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int)
    {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // This index is kept in a shared enum constant and replaced on each initBase; setLanguage
        // uses it to pick the button.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    // endregion

    // region 基本

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // 自分の手持ちポケモン削除
        makeVSButton(aC, aD,
            DAR_Reset_ButtonEnum.DELETE_MY_TEAM, eBType.RECT,
            p.xSizes[2], p.xs[1][0],
            p.ySizes[13], p.ys_no_adheight[13][0])
        // 対戦結果削除
        makeVSButton(aC, aD,
            DAR_Reset_ButtonEnum.DELETE_OPPONENTS_RESULT, eBType.RECT,
            p.xSizes[2], p.xs[1][0],
            p.ySizes[13], p.ys_no_adheight[13][1])
        // キャンセルボタン
        makeVSButton(aC, aD,
            DAR_Reset_ButtonEnum.CANCEL, eBType.RECT,
            p.xSizes[2], p.xs[1][0],
            p.ySizes[13], p.ys_no_adheight[13][2])

        // All three buttons share width, x and height and are stacked by y index 0, 1 and 2 before
        // the layout is added.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val lang: String = aG.getUserData(eUserData.LANGUAGE.string)
        // With the count at 0 beforehand, the three no values become 0, 1 and 2 in creation order.
        setButtonsTouchArea(DAR_Reset_ButtonEnum.DELETE_MY_TEAM.no, getTextString(eText.AR_RESET_DIALOG_MY_TEAM, lang))
        setButtonsTouchArea(DAR_Reset_ButtonEnum.DELETE_OPPONENTS_RESULT.no, getTextString(eText.AR_RESET_DIALOG_OPPONENTS, lang))
        setButtonsTouchArea(DAR_Reset_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, lang))
    }

    // endregion

}
