/*
 * Builds one column of thirteen rectangular rank buttons, from PLUS6 down to MINUS6, and labels
 * each one in the user's language. initBase creates the buttons in enum order through the private
 * makeVSButton, which stores the creation counter in each enum entry's no. setLanguage later uses
 * those no values to find each button when setting its text. After all buttons are made, the
 * layout is added to the frame and listeners are attached.
 */
package project97.vs.Dialog.Rank

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.getTextString
import project97.vs.Data.eText

class DRank_Button : ButtonTextBase() {
    /**
     * Wraps the base makeVSButton, passing the enum name as the button's name. It then stores the
     * current vsButtonCount in the entry's no so that later calls can address this button by that
     * number.
     */
    private fun makeVSButton(aC : Context, aD :String, aEBName : DRank_ButtonEnum, aEBType : eBType, w: Int, x: Int, h: Int, y :Int) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x , h , y)
        // The counter is read before the increment, so no holds the value this button was created
        // at. Enum entries are shared single objects, so any later DRank_Button instance
        // overwrites these numbers.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }
    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC : Context, aD :String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // Every button shares the same width, x and height, and only y changes. Each y comes from
        // entries 0 through 12 of p.ys_no_adheight[13] in enum order, so PLUS6 takes entry 0 and
        // MINUS6 takes entry 12.
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS6, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][0])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS5, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][1])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS4, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][2])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS3, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][3])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS2, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][4])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS1, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][5])
        makeVSButton(aC, aD, DRank_ButtonEnum.PLUS_MINUS0, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][6])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS1, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][7])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS2, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][8])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS3, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][9])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS4, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][10])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS5, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][11])
        makeVSButton(aC, aD, DRank_ButtonEnum.MINUS6, eBType.RECT, p.xSizes[2], p.xs[2][0], p.ySizes[13], p.ys_no_adheight[13][12])
        // This runs only after all thirteen buttons exist, so each of them is added and wired.
        addLayout(aFrameLayout)
        buttonSetListener()
    }
    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    /**
     * Relies on the no values set in initBase. Until then every entry is 0, so all labels would
     * target the same button.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        // Read once and reused for every label lookup.
        val language: String = aG.getUserData(eUserData.LANGUAGE.string)
        // Each label is the RANK text followed by the step text, for example RANK plus PLUS_6 for
        // the top button. PLUS_MINUS0 uses RANK_0 as its step text.
        setButtonsTouchArea(DRank_ButtonEnum.PLUS6.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_6, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS5.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_5, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS4.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_4, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS3.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_3, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS2.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_2, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS1.no, getTextString(eText.RANK, language) + getTextString(eText.PLUS_1, language))
        setButtonsTouchArea(DRank_ButtonEnum.PLUS_MINUS0.no, getTextString(eText.RANK, language) + getTextString(eText.RANK_0, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS1.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_1, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS2.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_2, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS3.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_3, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS4.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_4, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS5.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_5, language))
        setButtonsTouchArea(DRank_ButtonEnum.MINUS6.no, getTextString(eText.RANK, language) + getTextString(eText.MINUS_6, language))
    }
}
