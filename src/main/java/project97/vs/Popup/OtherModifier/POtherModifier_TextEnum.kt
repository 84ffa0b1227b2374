/*
 * The no of each constant is overwritten with its label's creation index during initBase.
 */
package project97.vs.Popup.OtherModifier

//文字 番号と語句のひもづけ
enum class POtherModifier_TextEnum(var no: Int)
{
    NOT_CHANGE_BY(0),
    ABOUT_HP_MODIFIER(0)
}
