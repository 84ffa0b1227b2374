/*
 * Thirteen rank steps whose mutable no stays 0 until DRank_Button assigns a counter.
 */
package project97.vs.Dialog.Rank

enum class DRank_ButtonEnum(var no: Int) {
    PLUS6(0),
    PLUS5(0),
    PLUS4(0),
    PLUS3(0),
    PLUS2(0),
    PLUS1(0),
    PLUS_MINUS0(0),
    MINUS1(0),
    MINUS2(0),
    MINUS3(0),
    MINUS4(0),
    MINUS5(0),
    MINUS6(0)
}
