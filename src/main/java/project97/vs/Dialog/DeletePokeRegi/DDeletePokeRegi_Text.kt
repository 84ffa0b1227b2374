/*
 * Adds one centred text view to the DDeletePokeRegi dialog, placed above its buttons at row 0 of
 * ys_no_adheight[13]. initBase records the view's index in DDeletePokeRegi_TextEnum.INFORMATION.
 * setLanguage then uses that index to fill the view with the user's count and a localized message,
 * so it must run after initBase.
 */
package project97.vs.Dialog.DeletePokeRegi

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class DDeletePokeRegi_Text : ButtonTextBase() {

    private fun makeVSText(
        aC: Context,
        aETName: DDeletePokeRegi_TextEnum,
        w: Int,
        x: Int,
        h: Int,
        y: Int
    ) {
        super.makeVSText(aC, w, x, h, y,
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        )
        // If vsTextCount starts at 0, INFORMATION gets index 0.
        aETName.no = vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)
        makeVSText(
            aC,
            DDeletePokeRegi_TextEnum.INFORMATION,
            p.xSizes[1].toInt(),
            p.xs[1][0].toInt(),
            p.ySizes[13].toInt(),
            p.ys_no_adheight[13][0].toInt()
        )
        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        //それぞれ対応する文字列に設定する。
        val userData = aG.getUserData(eUserData.LANGUAGE.string)
        // The count comes straight before the localized message with no separator, so a count of 3
        // gives "3" followed by the message text.
        this.setTextsText(DDeletePokeRegi_TextEnum.INFORMATION.no,
            "" + aG.userPokeCount + getTextString(eText.DD_DELETE_INFO, userData))
    }
}
