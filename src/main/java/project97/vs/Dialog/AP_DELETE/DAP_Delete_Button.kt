/*
 * Builds the delete dialog's button panel. initBase creates DELETE and then CANCEL, stores each
 * button's creation index in its enum constant, and only then adds the layout and listeners.
 * setLanguage later finds each button through those stored indexes, so it gives correct labels
 * only after initBase has run.
 */
package project97.vs.Dialog.AP_DELETE

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DAP_Delete_Button : ButtonTextBase() {

    // region Button関連

    private fun makeVSButton(
        aC: Context, aD: String,
        aEBName: DAP_Delete_ButtonEnum,
        aEBType: eBType,
        w: Int, x: Int, h: Int, y: Int)
    {
        super.makeVSButton(aC, aD, aEBName.toString(), aEBType, w, x, h, y)
        // Enum constants are single shared objects, so this index is overwritten on every
        // initBase; setLanguage reads it back to address the button.
        aEBName.no = vsButtonCount
        vsButtonCount++
    }

    // endregion

    // region 基本

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        // 削除ボタン
        makeVSButton(aC, aD,
            DAP_Delete_ButtonEnum.DELETE, eBType.RECT,
            p.xSizes[2], p.xs[1][0],
            p.ySizes[13], p.ys_no_adheight[13][0])
        // キャンセルボタン
        makeVSButton(aC, aD,
            DAP_Delete_ButtonEnum.CANCEL, eBType.RECT,
            p.xSizes[2], p.xs[1][0],
            p.ySizes[13], p.ys_no_adheight[13][1])

        // Runs once both buttons exist; they share width, x and height and differ only in the y
        // index, 0 then 1.
        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val lang: String = aG.getUserData(eUserData.LANGUAGE.string)
        // For example, with the count at 0 before the first button, DELETE.no is 0 and CANCEL.no
        // is 1.
        setButtonsTouchArea(DAP_Delete_ButtonEnum.DELETE.no, getTextString(eText.AP_DELETE, lang))
        setButtonsTouchArea(DAP_Delete_ButtonEnum.CANCEL.no, getTextString(eText.CANCEL, lang))
    }

    // endregion

}
