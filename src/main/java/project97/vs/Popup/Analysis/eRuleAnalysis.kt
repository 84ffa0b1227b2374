/*
 * Selects which battle rule an analysis covers: all, single or double.
 */
package project97.vs.Popup.Analysis

// ルール解析
enum class eRuleAnalysis {
    ALL,
    SINGLE,
    DOUBLE,
}
