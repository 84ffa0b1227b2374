/*
 * Creates the nature dialog from DNature_Button, then builds, styles and localises a DNature_Text
 * layer on the base's frame layout.
 */
package project97.vs.Dialog.Nature

import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.DialogBase

class DNature: DialogBase() {
    var dNature_Text : DNature_Text = DNature_Text()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = initDialog(DNature_Button())
        // Must come before setLanguage, which reads the indices that initBase assigns.
        dNature_Text.initBase(frameLayout, g, mainActivity, userDesign)
        dNature_Text.setDesign(g)
        dNature_Text.setLanguage(g)
        return dialog
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
