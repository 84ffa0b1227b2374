/*
 * Builds a dialog from a button set that is passed to initDialog and a text set, which is then
 * laid out, styled and filled with strings for the saved language.
 */
package project97.vs.Dialog.FirstInformation

import android.app.Dialog
import android.os.Bundle
import project97.vs.Dialog.DialogBase

class DFirstInformation : DialogBase() {

    var dFirst_Info_Button: DFirstInformation_Button = DFirstInformation_Button()
    var dFirst_Info_Text: DFirstInformation_Text = DFirstInformation_Text()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = initDialog(dFirst_Info_Button)
        dFirst_Info_Text.initBase(frameLayout, g, mainActivity, userDesign)
        dFirst_Info_Text.setDesign(g)
        dFirst_Info_Text.setLanguage(g)
        return dialog
    }
}
