/*
 * Builds its dialog from a DRank_Button set and passes each button click unchanged to the base
 * handler.
 */
package project97.vs.Dialog.Rank

import android.app.Dialog
import android.os.Bundle

import project97.vs.Dialog.DialogBase

class DRank : DialogBase() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return initDialog(DRank_Button())
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }
}
