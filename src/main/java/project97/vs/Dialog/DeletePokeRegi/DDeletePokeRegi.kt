/*
 * Builds a confirmation dialog: initDialog wraps it around a new DDeletePokeRegi_Button, then a
 * DDeletePokeRegi_Text adds the message before the dialog is returned.
 */
package project97.vs.Dialog.DeletePokeRegi

import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.DialogBase

class DDeletePokeRegi : DialogBase() {
    var dDeletePokeRegi_Text = DDeletePokeRegi_Text()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = this.initDialog(DDeletePokeRegi_Button())
        // Runs after initDialog and takes the inherited frameLayout, g, mainActivity and
        // userDesign as they stand once it has returned.
        dDeletePokeRegi_Text.initBase(frameLayout, g, mainActivity, userDesign)
        dDeletePokeRegi_Text.setDesign(g)
        dDeletePokeRegi_Text.setLanguage(g)
        return dialog
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
