/*
 * Names the memo popup's button; no is overwritten with its index.
 */
package project97.vs.Popup.Memo

enum class PMemo_ButtonEnum (var no:Int) {
    DONE(0)
    }
