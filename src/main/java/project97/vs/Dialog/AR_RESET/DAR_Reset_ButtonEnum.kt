package project97.vs.Dialog.AR_RESET

/**
 * Every no begins at 0 and is set by makeVSButton to the button's creation index.
 */
enum class DAR_Reset_ButtonEnum(var no:Int){
    DELETE_MY_TEAM(0),
    DELETE_OPPONENTS_RESULT(0),
    CANCEL(0)
}
