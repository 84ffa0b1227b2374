package project97.vs.Popup.Analysis

// 同ポケ型
enum class eSameAnalysis {
    /**
     * The order matches the same, choice and starting field groups in SamePointDouble.
     */
    SAME,		// 同ポケ
    CHOICE,		// 選出
    STARTING,		// 初期選出
}
