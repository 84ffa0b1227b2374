/*
 * Builds the language popup's three rectangular text buttons and labels them in the current saved
 * language. initBase creates them in a fixed order, and the private makeVSButton stores each
 * button's creation index in PLanguage_ButtonEnum.no. setLanguage then uses those indices to reach
 * each button, so it depends on initBase having run first.
 */
package project97.vs.Popup.Language

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class PLanguage_Button : ButtonTextBase() {

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // All three buttons share one column and size. The ENGLISH and BACK rows add p.ySizes[26]
        // to their y slots.
        makeVSButton(
            aC, aD,
            PLanguage_ButtonEnum.ENGLISH, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13],p.ys[13][0] +p.ySizes[26]
        )
        makeVSButton(
            aC, aD,
            PLanguage_ButtonEnum.JAPANESE, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][2]
        )
        makeVSButton(
            aC, aD,
            PLanguage_ButtonEnum.BACK, eBType.RECT,
            p.xSizes[1], p.xs[1][0], p.ySizes[13], p.ys[13][3]+p.ySizes[26]
        )
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    private fun makeVSButton(
        aC: Context, aD: String,
        aEBName: PLanguage_ButtonEnum, aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // The enum holds the index from before the count advances, so ENGLISH, which is made
        // first, gets the lowest number of the three.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // The language is read once and reused, so all three labels come from the same setting.
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(
            PLanguage_ButtonEnum.ENGLISH.no,
            getTextString(eText.ENGLISH, language)
        )
        setButtonsTouchArea(
            PLanguage_ButtonEnum.JAPANESE.no,
            getTextString(eText.JAPANESE, language)
        )
        setButtonsTouchArea(
            PLanguage_ButtonEnum.BACK.no,
            getTextString(eText.BACK, language)
        )
    }
}
