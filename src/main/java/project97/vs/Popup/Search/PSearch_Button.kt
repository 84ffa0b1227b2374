/*
 * Builds the search popup's single row of buttons: a cancel button and three choice buttons. It
 * labels them in the user's language and can swap the blank-entry choice for a new-user label that
 * disappears once the user's entry count reaches its maximum. As each button is made, its position
 * in the base class is stored in PSearch_ButtonEnum, and every later call finds the button by that
 * number.
 */
package project97.vs.Popup.Search

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import project97.vs.Activity.ButtonTextBase
import project97.vs.Activity.eBType
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString

class PSearch_Button : ButtonTextBase() {

    /**
     * Stores the base class's running vsButtonCount in the enum entry, then increments it, so each
     * button made gets the next number; setButtonsTouchArea and setButtonsHidden depend on it.
     */
    private fun makeVSButton(
            context: Context, label: String, ebName: PSearch_ButtonEnum,
            ebType: eBType, w: Int, x: Int, h: Int, y: Int) {
        super.makeVSButton(context, label, ebName.toString(), ebType, w, x, h, y)
        ebName.no = vsButtonCount
        vsButtonCount++
    }

    override fun initBase(aFrameLayout: FrameLayout, aG: Globals, aC: Context, aD: String) {
        super.initBase(aFrameLayout, aG, aC, aD)

        // All four share width xSizes[5] and row ys[13][0] and differ only by column, xs[5][0] to
        // xs[5][3]; the order of these calls fixes each entry's number.
        makeVSButton(aC, aD, PSearch_ButtonEnum.CANCEL, eBType.RECT,
                p.xSizes[5].toInt(), p.xs[5][0].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        makeVSButton(aC, aD, PSearch_ButtonEnum.POKE_BLANK, eBType.CHOICE,
                p.xSizes[5].toInt(), p.xs[5][1].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        makeVSButton(aC, aD, PSearch_ButtonEnum.POKE_REGISTERED, eBType.CHOICE,
                p.xSizes[5].toInt(), p.xs[5][2].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        makeVSButton(aC, aD, PSearch_ButtonEnum.POKE_TEAM, eBType.CHOICE,
                p.xSizes[5].toInt(), p.xs[5][3].toInt(),
                p.ySizes[13].toInt(), p.ys[13][0].toInt())

        addLayout(aFrameLayout)
        buttonSetListener()
    }

    override fun setDesign(aG: Globals) {
        super.setDesign(aG)
    }

    /**
     * Calling this after setNewUserPoke resets POKE_BLANK to its plain label, because both methods
     * write to that same button.
     */
    override fun setLanguage(aG: Globals) {
        super.setLanguage(aG)
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(PSearch_ButtonEnum.CANCEL.no, getTextString(eText.X_CANCEL, language))
        setButtonsTouchArea(PSearch_ButtonEnum.POKE_BLANK.no, getTextString(eText.POKE_BLANK, language))
        setButtonsTouchArea(PSearch_ButtonEnum.POKE_REGISTERED.no, getTextString(eText.POKE_OLD, language))
        setButtonsTouchArea(PSearch_ButtonEnum.POKE_TEAM.no, getTextString(eText.POKE_TEAM, language))
    }

    fun setNewUserPoke(aG: Globals) {
        val language = aG.getUserData(eUserData.LANGUAGE.string)
        setButtonsTouchArea(PSearch_ButtonEnum.POKE_BLANK.no, getTextString(eText.POKE_NEWUSER, language))

        // The button is hidden with GONE only when the count equals the limit exactly, and nothing
        // here makes it visible again.
        if (aG.userPokeCount == aG.MAX_USER_POKE_1000) {
            setButtonsHidden(PSearch_ButtonEnum.POKE_BLANK.no, View.GONE)
        }
    }
}
