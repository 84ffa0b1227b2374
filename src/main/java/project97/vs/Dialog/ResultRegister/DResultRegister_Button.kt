/*
 * Builds and labels the two buttons of the DResultRegister dialog. Both are rectangles of width
 * xSizes[1] in one column, placed on row slots 1 and 2 of ys_no_adheight[13], which leaves slot 0
 * for the information text. Each enum constant stores the index its button received, and
 * setLanguage uses those indices to set the labels.
 */
package project97.vs.Dialog.ResultRegister

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DResultRegister_Button : ButtonTextBase() {

    private fun makeVSButton(
        aC: Context,
        aD: String,
        aEBName: DResultRegister_ButtonEnum,
        aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // With the post-increment, REGISTER_FINISH gets the current count and CANCEL gets one
        // more. Enum constants are shared, so every build overwrites them.
        aEBName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        makeVSButton(
            aC, aD, DResultRegister_ButtonEnum.REGISTER_FINISH, eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1]!![0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13]!![1].toInt()
        )
        makeVSButton(
            aC, aD, DResultRegister_ButtonEnum.CANCEL, eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1]!![0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13]!![2].toInt()
        )
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val userLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        // This must follow initBase, because the indices used here are only set there.
        setButtonsTouchArea(
            DResultRegister_ButtonEnum.REGISTER_FINISH.no,
            getTextString(eText.AR_REGISTER_BATTLE_OVER, userLanguage)
        )
        setButtonsTouchArea(
            DResultRegister_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, userLanguage)
        )
    }
}
