package project97.vs.Popup.Analysis

// 同ポケ解析情報
class SamePointDouble() {
    /**
     * Field order matches eSamePoint numbering, from adress at 0 to startingWinPer at 12.
     */
    var adress		: Int = 0			// アドレス

    /**
     * Counts are Double like the rates, and every field starts at zero until assigned.
     */
    var sameCount		: Double = 0.0		// 同ポケ回数
    var samePer		: Double = 0.0		// 同ポケ率
    var sameWinCount	: Double = 0.0		// 同ポケ勝利回数
    var sameWinPer		: Double = 0.0		// 同ポケ勝利率

    var choiceCount	: Double = 0.0		// 選出回数
    var choicePer		: Double = 0.0		// 選出率
    var choiceWinCount: Double = 0.0		// 選出勝利回数
    var choiceWinPer	: Double = 0.0		// 選出勝利率

    var startingCount	: Double = 0.0		// 初期選出回数
    var startingPer	: Double = 0.0		// 初期選出率
    var startingWinCount		: Double = 0.0		// 初期選出勝利回数
    var startingWinPer	: Double = 0.0		// 初期選出勝利率
}
