/*
 * Text popup shared by memos and by text import and export. popupMode chooses the starting text
 * and whether the length is limited. Done returns the text to the caller in the four memo modes,
 * imports it in the import mode, and simply closes otherwise.
 */
package project97.vs.Popup.Memo

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import project97.vs.Data.PopupCode
import project97.vs.Data.SaveData.eUserData
import project97.vs.Data.eText
import project97.vs.Data.getTextString
import project97.vs.EditTextBase
import project97.vs.EditTextBaseEnum
import project97.vs.Popup.PopupBase

//メモ・テキストインポート/エクスポート画面
class PMemo : PopupBase() {

    var pMemo_Button = PMemo_Button()
    var makeEditText = EditTextBase()
    lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPopup(pMemo_Button, null, false)

        //表示するテキスト
        val nowText = when (popupMode) {
            PopupCode().AS_RESULT_EXPORT    -> MakeResultExport().getString(g)
            PopupCode().AS_TEXT_POKE_EXPORT -> MakePokeExport().makeAllPokeRegiExportText(g)
            PopupCode().AS_TEXT_TEAM_EXPORT -> MakePokeExport().makeNowTeamPokeRegiExportText(g)
            PopupCode().AS_TEXT_POKE_IMPORT -> ""
            else                            -> dexMoveNo   //メモ
        }

        //メモは1000文字まで
        val editTextEnum = if (isMemoMode()) EditTextBaseEnum.MEMO_1000 else EditTextBaseEnum.MEMO_NO_LIMIT
        editText = makeEditText.make(editTextEnum, this, "", g)
        editText.setText(nowText)
        scrollFrameLayout.addView(editText)

        // The Done button's counter is refreshed on every edit.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                pMemo_Button.setDoneTextCount(g, s.toString(), popupMode)
            }
        })
        // setText ran before the listener was attached, so the counter must be set once here for
        // the initial text.
        pMemo_Button.setDoneTextCount(g, nowText, popupMode)
    }

    override fun clickEnd(aEBName: String) {
        super.clickEnd(aEBName)
        if (aEBName != "DONE") return

        // Export modes fall through to finish without a result, so the caller sees no RESULT_OK.
        if (isMemoMode()) {
            intent.putExtra(PopupCode().RETURN, editText.text.toString())
            setResult(Activity.RESULT_OK, intent)
        } else if (popupMode == PopupCode().AS_TEXT_POKE_IMPORT) {
            // The toast shows how many entries makePokeRegi reports as imported.
            val count = MakePokeImport().makePokeRegi(g, editText.text.toString())
            toastShow("" + count + getTextString(eText.AS_TOAST_IMPORT, g.getUserData(eUserData.LANGUAGE.string)))
        }
        finish()
    }

    fun isMemoMode(): Boolean {
        return popupMode == PopupCode().AP_MEMO || popupMode == PopupCode().PB_MEMO ||
                popupMode == PopupCode().AR_MEMO || popupMode == PopupCode().AR_TEAM_MEMO
    }
}
