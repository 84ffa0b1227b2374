package project97.vs.Dialog.AP_DELETE

/**
 * no starts at 0 for every constant until makeVSButton assigns the button's creation index.
 */
enum class DAP_Delete_ButtonEnum(var no:Int){
    DELETE(0),
    CANCEL(0)
}
