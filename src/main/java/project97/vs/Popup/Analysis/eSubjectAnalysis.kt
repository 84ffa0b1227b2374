/*
 * Selects what an analysis shows: results, or same-poke data for MY or VS.
 */
package project97.vs.Popup.Analysis

// 解析対象
enum class eSubjectAnalysis {
    RESULT,
    MY_SAME,
    VS_SAME,
}
