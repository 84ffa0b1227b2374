package project97.vs.Popup.Search

/**
 * Entries are singletons, so the last text set built owns these numbers.
 */
enum class PSearch_TextEnum(var no: Int) {
    /* sequential identifier assigned when each text is made */
    POPUP_TITLE(0),
    REGISTERED_1000(0)
}
