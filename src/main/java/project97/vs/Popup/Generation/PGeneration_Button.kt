/*
 * Builds a popup's four rectangular text buttons, one for each PGeneration_ButtonEnum entry, and
 * later labels them in the user's saved language. initBase must run first. It creates the buttons
 * in a fixed order, and the private makeVSButton stores each button's index in the enum's no
 * field. setLanguage then reads those no values to decide which button gets which text, so the
 * enum is state shared between the two calls.
 */
package project97.vs.Popup.Generation

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class PGeneration_Button : ButtonTextBase() {

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // All four buttons use the same width, x and height slots and differ only in y. The rows
        // taken from slots 0 and 3 also add p.ySizes[26].
        makeVSButton(
            aC, aD,
            PGeneration_ButtonEnum.SCARKET_VIOLET, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13],p.ys[13][0] +p.ySizes[26]
        )
        makeVSButton(
            aC, aD,
            PGeneration_ButtonEnum.SWORDSHIELD, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][2]
        )
        makeVSButton(
            aC, aD,
            PGeneration_ButtonEnum.SUNMOON, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][3]+p.ySizes[26]
        )
        makeVSButton(
            aC, aD,
            PGeneration_ButtonEnum.BACK, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][5]
        )
        // Listeners are set only after every button has been added to the layout.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    private fun makeVSButton(
        aC: Context, aD: String,
        aEBName: PGeneration_ButtonEnum, aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // no takes the count before it is incremented, so the first button made gets the lowest
        // index. Enum entries are single shared objects, so a later call overwrites this value
        // everywhere it is read.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(
            PGeneration_ButtonEnum.SCARKET_VIOLET.no,
            getTextString(eText.AS_SCARKET_VIOLET, language)
        )
        setButtonsTouchArea(
            PGeneration_ButtonEnum.SWORDSHIELD.no,
            getTextString(eText.AS_SWORDSHIELD, language)
        )
        setButtonsTouchArea(
            PGeneration_ButtonEnum.SUNMOON.no,
            getTextString(eText.AS_SUNMOON, language)
        )
        setButtonsTouchArea(
            PGeneration_ButtonEnum.BACK.no,
            getTextString(eText.BACK, language)
        )
    }
}
