/*
 * Gives fixed indexes 0 to 12 to the same-poke analysis items, in the same order as
 * SamePointDouble's fields.
 */
package project97.vs.Popup.Analysis

// 同ポケ解析データ
enum class eSamePoint (
				                   val no: Int
) {
    ADRESS(0),

    /**
     * From here each kind has four items in turn: count, percent, win count, win percent.
     */
    SAME_COUNT(1),
    SAME_PER(2),
    SAME_WIN_COUNT(3),
    SAME_WIN_PER(4),

    CHOICE_COUNT(5),
    CHOICE_PER(6),
    CHOICE_WIN_COUNT(7),
    CHOICE_WIN_PER(8),

    STARTING_COUNT(9),
    STARTING_PER(10),
    STARTING_WIN_COUNT(11),
    STARTING_WIN_PER(12),
}
