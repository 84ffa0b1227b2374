/*
 * Builds the reset-style delete dialog by passing a new DAP_Delete_Button to initDialog; clickEnd
 * only defers to DialogBase.
 */
package project97.vs.Dialog.AP_DELETE

import android.app.Dialog
import android.os.Bundle
import project97.vs.Dialog.DialogBase

class DAP_Delete : DialogBase() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return initDialog(DAP_Delete_Button())
    }

    override fun clickEnd(aEBName: String ) {
        super.clickEnd(aEBName)
    }
}
