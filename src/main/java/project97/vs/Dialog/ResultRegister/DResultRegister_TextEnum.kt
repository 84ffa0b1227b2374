package project97.vs.Dialog.ResultRegister

/**
 * no is set to the text's index by DResultRegister_Text.initBase.
 */
enum class DResultRegister_TextEnum(var no: Int) {
    INFORMATION(0),
}
