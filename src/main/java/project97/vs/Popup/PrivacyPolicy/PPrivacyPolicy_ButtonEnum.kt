/*
 * The no of each constant is replaced by its button's creation index.
 */
package project97.vs.Popup.PrivacyPolicy

//ボタン 番号と名前のひもづけ

@Suppress("PropertyName")
enum class PPrivacyPolicy_ButtonEnum(var no: Int)
{
    GO_GOOGLE(0),
    GO_OZY(0),
    BACK(0)
}
