package project97.vs.Dialog.RegisterResult

/**
 * no starts at 0 and is replaced by the button index when each button is built.
 */
enum class DRegisterResult_ButtonEnum(var no: Int) {
    REGISTER(0),
    CANCEL(0),
}
