/*
 * Returns langNo[1] when the language string is the Japanese one and langNo[0] otherwise; the
 * extension form delegates to it.
 */
package project97.vs.Data

import project97.vs.Data.SaveData.eLanguage

fun getTextString(aEText: eText, aELang_String: String): String {
    if (aELang_String == eLanguage.JAPANESE.string)
        return aEText.langNo[1] else return aEText.langNo[0]
}

@JvmName("getTextStringOf")
fun eText.getTextString(aELang_String: String): String = getTextString(this, aELang_String)
