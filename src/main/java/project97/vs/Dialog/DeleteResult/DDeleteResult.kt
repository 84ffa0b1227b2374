/*
 * Builds a delete/cancel dialog itself, without initDialog, for a PBattleResult host. It reads
 * Globals, positions and the user's design, then draws a bordered, rounded frame. It places
 * DDeleteResult_Button's buttons on that frame and wires their clicks to clickEnd. clickEnd passes
 * the chosen button name back to the host and then closes the dialog.
 */
package project97.vs.Dialog.DeleteResult

import android.app.Dialog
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

class DDeleteResult : DialogBase() {
    /**
     * Set in onCreateDialog. clickEnd reports the pressed button to it.
     */
    lateinit var pBattleResult: PBattleResult

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The hosting activity must be a PBattleResult, otherwise this line throws.
        pBattleResult = (activity as PBattleResult?)!!
        g = (pBattleResult.application as Globals)
        p = g.position
        userDesign = g.getUserData(eUserData.DESIGN.string)

        frameLayout = FrameLayout(pBattleResult)
        gradientDrawable = GradientDrawable()
        // Border width, corner radius and colours all come from the position table and the user's
        // design.
        gradientDrawable.setStroke(p.button_border, getColorInt(eColor.BUTTON_BORDER, userDesign))
        gradientDrawable.cornerRadius = p.button_radius_Bg.toFloat()
        gradientDrawable.setColor(getColorInt(eColor.PAGE_BG, userDesign))
        frameLayout.background = gradientDrawable

        buttonClass = DDeleteResult_Button()
        buttonClass.initBase(frameLayout, g, this.pBattleResult, userDesign)
        for (i in buttonClass.buttonsIndices) {
            // Each touch area reports its own button name. DDeleteResult_Button registers its
            // buttons under the names DELETE and CANCEL.
            buttonClass.getButtonsTouchAreaAt(i).setOnClickListener { clickEnd(buttonClass.getButtonName(i)) }
        }
        buttonClass.setDesign(g)
        buttonClass.setLanguage(g)

        val dialog = Dialog(activity!!)
        // A colour value of 0 is fully transparent, so only the rounded frame shows, not the
        // default window background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.addContentView(frameLayout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        return dialog
    }

    override fun clickEnd(aEBName: String) {
        // The host receives the name for every button, including CANCEL, before the dialog closes.
        pBattleResult.setDiaLogResult(aEBName)
        dismiss()
    }
}
