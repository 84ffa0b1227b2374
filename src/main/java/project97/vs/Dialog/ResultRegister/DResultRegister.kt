/*
 * A confirmation dialog that shows an information line above a finish-registration button and a
 * cancel button. The base setup builds the buttons, and DResultRegister_Text then adds the text
 * into the same frame.
 */
package project97.vs.Dialog.ResultRegister

import android.app.Dialog
import android.os.Bundle
import project97.vs.Dialog.DialogBase

class DResultRegister : DialogBase() {

    var dResultregisterText: DResultRegister_Text = DResultRegister_Text()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = initDialog(DResultRegister_Button())
        dResultregisterText.initBase(frameLayout, g, mainActivity, userDesign)
        dResultregisterText.setDesign(g)
        dResultregisterText.setLanguage(g)
        return dialog
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
