package project97.vs.Popup.Search

/**
 * Entries are singletons, so the last button set built owns these numbers.
 */
enum class PSearch_ButtonEnum(var no: Int) {
    /* sequential identifier assigned when each button is made */
    CANCEL(0),
    POKE_BLANK(0),
    POKE_REGISTERED(0),
    POKE_TEAM(0)
}
