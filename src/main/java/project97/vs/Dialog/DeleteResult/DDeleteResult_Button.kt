/*
 * Creates the delete and cancel buttons for DDeleteResult and labels them in the user's language.
 * Each button's index is stored in its DDeleteResult_ButtonEnum constant when it is made.
 * setLanguage then uses those indices to find each button, so it must run after initBase.
 */
package project97.vs.Dialog.DeleteResult

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DDeleteResult_Button : ButtonTextBase() {

    private fun makeVSButton(aC: Context, aD: String, aEBName: DDeleteResult_ButtonEnum, aEBType: eBType,
                             w: Int, x: Int, h: Int, y: Int) {

        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        aEBName.no = vsButtonCount++//ボタン名を振り分ける。
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // This dialog has no message text, so the buttons take rows 0 and 1 of ys_no_adheight[13].
        // They use width xSizes[2] instead of the xSizes[1] used by the DDeletePokeRegi buttons.
        makeVSButton(aC, aD, DDeleteResult_ButtonEnum.DELETE, eBType.RECT,
                p.xSizes[2].toInt(), p.xs[1][0].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][0].toInt())
        makeVSButton(aC, aD, DDeleteResult_ButtonEnum.CANCEL, eBType.RECT,
                p.xSizes[2].toInt(), p.xs[1][0].toInt(), p.ySizes[13].toInt(), p.ys_no_adheight[13][1].toInt())

        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val userData = aG.getUserData(eUserData.LANGUAGE.string)
        // If vsButtonCount starts at 0, DELETE is button 0 and CANCEL is button 1.
        this.setButtonsTouchArea(DDeleteResult_ButtonEnum.DELETE.no, getTextString(eText.AP_DELETE, userData))
        this.setButtonsTouchArea(DDeleteResult_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, userData))
    }
}
