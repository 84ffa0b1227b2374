/*
 * Creates the confirm and cancel buttons for the DDeletePokeRegi dialog and labels them in the
 * user's language. Each button's index is written into its DDeletePokeRegi_ButtonEnum constant
 * when it is made, and setLanguage later finds each button by that index. initBase must therefore
 * run before setLanguage.
 */
package project97.vs.Dialog.DeletePokeRegi

import android.content.Context
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DDeletePokeRegi_Button : ButtonTextBase() {

    private fun makeVSButton(
        aC: Context, aD: String, aEBName: DDeletePokeRegi_ButtonEnum,
        aEBType: eBType, w: Int, x: Int, h: Int, y: Int
    ) {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Stores the counter value from before the increment in the shared enum constant. If
        // vsButtonCount starts at 0, DELETE_OK gets 0 and CANCEL gets 1.
        aEBName.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // Both buttons share width, x and height and differ only in y. They use rows 1 and 2 of
        // ys_no_adheight[13], below the message that DDeletePokeRegi_Text puts at row 0.
        this.makeVSButton(
            aC,
            aD,
            DDeletePokeRegi_ButtonEnum.DELETE_OK,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13][1].toInt()
        )
        this.makeVSButton(
            aC,
            aD,
            DDeletePokeRegi_ButtonEnum.CANCEL,
            eBType.RECT,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13][2].toInt()
        )
        this.addLayout(aFrameLayout)
        this.buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    /**
     * The button indices read here are set only in initBase. The labels follow the language stored
     * in the user data.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        var userData = aG.getUserData(eUserData.LANGUAGE.string)
        this.setButtonsTouchArea(
            DDeletePokeRegi_ButtonEnum.DELETE_OK.no, getTextString(
                eText.DD_DELETE_OK, userData
            )
        )
        this.setButtonsTouchArea(
            DDeletePokeRegi_ButtonEnum.CANCEL.no, getTextString(
                eText.CANCEL, userData
            )
        )
    }
}
