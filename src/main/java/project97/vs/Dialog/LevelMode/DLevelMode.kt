/*
 * Dialog whose content is a new DLevelMode_Button passed to initDialog; clickEnd adds nothing
 * beyond DialogBase's handling.
 */
package project97.vs.Dialog.LevelMode

import android.app.Dialog
import android.os.Bundle

import project97.vs.Activity.ButtonTextBase
import project97.vs.Dialog.DialogBase

class DLevelMode : DialogBase() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return initDialog(
            DLevelMode_Button() as ButtonTextBase
        )
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
    }

}
