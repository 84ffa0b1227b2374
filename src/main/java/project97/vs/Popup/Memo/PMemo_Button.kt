/*
 * Creates the memo popup's done button and keeps its label showing the memo length against a 1000
 * limit. initBase must run first, because it creates the button and writes its index into
 * PMemo_ButtonEnum.DONE. setDoneTextCount later uses that index to relabel the button.
 */
package project97.vs.Popup.Memo

import android.content.Context
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.PopupCode
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PMemo_Button : ButtonTextBase() {
    /**
     * Registers the button under the enum's name, then keeps the enum entry pointing at the new
     * button's index.
     */
    private fun makeVSButton(context: Context, str:String, id: PMemo_ButtonEnum, b: eBType, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSButton(context, str, id.toString(), b, w, x, h, y)
        // the button gets the count before it is increased
        id.no = vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD:String) {
        super.initBase(aFrameLayout,aG,aC,aD)

        makeVSButton(aC, aD, PMemo_ButtonEnum.DONE
                , eBType.RECT
                , p.xSizes[1].toInt(), p.xs[1][0].toInt()
                , p.ySizes[13].toInt(), p.ys[13][0].toInt())

        addLayout(aFrameLayout)
        buttonSetListener()
    }


    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
    }

    /**
     * Rebuilds the done label from the current memo text. In the three plain memo modes, a
     * 250-character memo reads "done 【250 / 1000】" in the chosen language. The team memo mode also
     * appends the register word after " & ". Any other mode leaves the plain done text.
     */
    fun setDoneTextCount(aG: Globals, aPrevWord:String, aPopupMode:Int) {
        val lang = aG.getUserData(eUserData.LANGUAGE.string)
        var str =  getTextString(eText.DONE, lang)

        if (aPopupMode == PopupCode().AR_MEMO || aPopupMode == PopupCode().AP_MEMO || aPopupMode == PopupCode().PB_MEMO) {
            str += " " + "【" + aPrevWord.length + " / 1000】"
        }
        else if (aPopupMode == PopupCode().AR_TEAM_MEMO) {
            str += " & " + getTextString(eText.REGISTER, lang) + " 【" + aPrevWord.length + " / 1000】"
        }
        setButtonsTouchArea(PMemo_ButtonEnum.DONE.no, str)
    }
}
