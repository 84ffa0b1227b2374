/*
 * Creates the reset dialog by passing a new DAR_Reset_Button to initDialog; clickEnd only defers
 * to DialogBase.
 */
package project97.vs.Dialog.AR_RESET

import android.app.Dialog
import android.os.Bundle
import project97.vs.Dialog.DialogBase

class DAR_Reset : DialogBase() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return initDialog(DAR_Reset_Button())
    }

    override fun clickEnd(aEBName: String ) {
        super.clickEnd(aEBName)
    }
}
