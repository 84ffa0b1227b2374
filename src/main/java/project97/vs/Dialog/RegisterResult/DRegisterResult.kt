/*
 * Builds a rounded, bordered dialog panel over the battle-result screen with two text buttons, and
 * reports which button was pressed back to that screen before closing. onCreateDialog takes the
 * shared globals, positions and the user's design from the host activity and draws the panel
 * background. DRegisterResult_Button then places, colours and labels the buttons, and every
 * button's click is routed to clickEnd.
 */
package project97.vs.Dialog.RegisterResult

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import project97.vs.Data.Globals
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eColor
import project97.vs.Data.getColorInt
import project97.vs.Dialog.DialogBase
import project97.vs.Popup.BattleResult.PBattleResult

class DRegisterResult : DialogBase() {

    lateinit var pBattleResult: PBattleResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Throws if the dialog is not attached or its host is not a PBattleResult; the typed
        // reference is kept so clickEnd can report back to it.
        pBattleResult = (activity!! as PBattleResult)
        g = pBattleResult.application as Globals
        p = g.position
        userDesign = g.getUserData(eUserData.DESIGN.string)

        frameLayout = FrameLayout(pBattleResult)
        gradientDrawable = GradientDrawable()
        with(gradientDrawable) {
            setStroke(
                p.button_border, getColorInt(
                    eColor.BUTTON_BORDER,
                    userDesign
                )
            )
            cornerRadius = p.button_radius_Bg
            setColor(getColorInt(eColor.PAGE_BG, userDesign))
        }
        frameLayout.background = gradientDrawable

        // The buttons are built only after g, p and userDesign are set, because their sizes,
        // colours and labels come from them.
        buttonClass = DRegisterResult_Button()
        buttonClass.initBase(frameLayout, g, pBattleResult, userDesign)
        for (i in buttonClass.buttonsIndices)
            buttonClass.getButtonsTouchAreaAt(i).setOnClickListener { clickEnd(buttonClass.getButtonName(i)) }
        buttonClass.setDesign(g)
        buttonClass.setLanguage(g)

        return (Dialog(activity!!)).apply {
            // The window is transparent so that only the rounded GradientDrawable shows, not a
            // rectangular dialog frame.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addContentView(
                frameLayout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun clickEnd(aEBName: String) {
        // The host is told which button was pressed before the dialog is dismissed, so it can act
        // on the choice.
        pBattleResult.setDiaLogResult(aEBName)
        dismiss()
    }
}
