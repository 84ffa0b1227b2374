/*
 * Places the search popup's title and a limit notice, and shows the notice only when the user's
 * entry count has reached its maximum. The notice uses the same width, column and row as the
 * POKE_BLANK button, so it appears in the spot that button leaves when hidden.
 */
package project97.vs.Popup.Search

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PSearch_Text : ButtonTextBase() {

    /**
     * Copies vsTextCount into the enum entry and then increments it, so REGISTERED_1000 ends up
     * one above POPUP_TITLE when they are made in this order.
     */
    private fun makeVSText(context: Context, etName: PSearch_TextEnum, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSText(context, w, x, h, y, Gravity.CENTER)
        etName.no = vsTextCount
        vsTextCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        makeVSText(aC, PSearch_TextEnum.POPUP_TITLE,
                p.xSizes[3].toInt(), p.xs[3][1].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        makeVSText(aC, PSearch_TextEnum.REGISTERED_1000,
                p.xSizes[5].toInt(), p.xs[5][1].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        addLayout(aFrameLayout)
    }

    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)

        val language = aG.getUserData(eUserData.LANGUAGE.string)

        // Resets the notice to the NONE text, so setNewUserPoke must run afterwards to fill it in.
        setText(PSearch_TextEnum.REGISTERED_1000.no, getTextString(eText.NONE, language))
    }

    fun setNewUserPoke(aG: Globals) {
        val language = aG.getUserData(eUserData.LANGUAGE.string)

        setText(PSearch_TextEnum.REGISTERED_1000.no, getTextString(eText.POKE_REGISTERED_1000, language))

        // The notice is visible at the limit and GONE otherwise, matching the button class, which
        // hides POKE_BLANK under the same test.
        if (aG.userPokeCount == aG.MAX_USER_POKE_1000) {
            setTextsHidden(PSearch_TextEnum.REGISTERED_1000.no, View.VISIBLE)
        } else {
            setTextsHidden(PSearch_TextEnum.REGISTERED_1000.no, View.GONE)
        }
    }
}
