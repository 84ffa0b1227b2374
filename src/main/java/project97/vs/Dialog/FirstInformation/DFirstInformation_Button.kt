/*
 * Builds the dialog's single DONE button on the shared layout grid and labels it in the user's
 * language. initBase must run before setLanguage, because it assigns the index that setLanguage
 * looks up.
 */
package project97.vs.Dialog.FirstInformation

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DFirstInformation_Button : ButtonTextBase() {

    private fun makeVSButton(
        aC: Context, aD: String, aEBName: DFirstInformation_ButtonEnum, aEBType: eBType, w: Int, x: Int, h: Int, y: Int
    ) {
        // The enum's name becomes the button's string name. Afterwards, no takes the counter's
        // value from before the increment, so DONE holds the index of the button just made.
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        aEBName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        makeVSButton(
            aC,
            aD,
            DFirstInformation_ButtonEnum.DONE,
            eBType.RECT,
            p.xSizes[8] * 5,
            p.xs[8][1],
            p.ySizes[13],
            p.ys_no_adheight[13][5]
        )
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val lan = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(
            DFirstInformation_ButtonEnum.DONE.no,
            getTextString(eText.DONE, lan)
        )
    }
}
