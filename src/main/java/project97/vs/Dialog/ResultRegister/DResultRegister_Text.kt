/*
 * Adds the single centred information line to the DResultRegister dialog, in the same column as
 * its buttons and on row slot 0 above them. initBase creates the text view and stores its index in
 * INFORMATION. setLanguage then fills it with the message for the saved language.
 */
package project97.vs.Dialog.ResultRegister

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DResultRegister_Text : ButtonTextBase() {

    private fun makeVSText(aC: Context, aETName: DResultRegister_TextEnum, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSText(aC, w, x, h, y, Gravity.CENTER)
        // This uses the same post-increment indexing as the buttons, but it is counted separately
        // through vsTextCount.
        aETName.no = vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        makeVSText(
            aC, DResultRegister_TextEnum.INFORMATION,
            p.xSizes[1].toInt(),
            p.xs[1]!![0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13]!![0].toInt()
        )

        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val userLanguage = aG.getUserData(eUserData.LANGUAGE.string)
        setTextsText(
            DResultRegister_TextEnum.INFORMATION.no,
            getTextString(eText.AR_REGISTER_DIALOG_INFO, userLanguage)
        )
    }
}
