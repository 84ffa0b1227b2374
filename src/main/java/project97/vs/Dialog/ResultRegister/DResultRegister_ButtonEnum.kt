package project97.vs.Dialog.ResultRegister

/**
 * no starts at 0 and is replaced by the button index when each button is built.
 */
enum class DResultRegister_ButtonEnum(var no: Int) {
    REGISTER_FINISH(0),
    CANCEL(0),
}
