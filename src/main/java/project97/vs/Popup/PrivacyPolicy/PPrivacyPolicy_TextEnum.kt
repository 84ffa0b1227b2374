/*
 * The no of each constant holds the index of its text block once initBase has assigned it.
 */
package project97.vs.Popup.PrivacyPolicy

//文字 番号と語句のひもづけ

@Suppress("PropertyName")
enum class PPrivacyPolicy_TextEnum(var no: Int)
{
    APPDATA(0),
    ANALYSIS(0),
    AD(0),
    DEVELOPER(0),
    GO_GOOGLE(0),
    GO_OZY(0)
}
