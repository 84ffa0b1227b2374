package project97.vs.Dialog.Nature

/**
 * ---------- Text Setting ----------
 */
enum class DNature_TextEnum(var no: Int) {
    //  Plus Texts
    ATK_UP(0), DEF_UP(0), SP_ATK_UP(0), SP_DEF_UP(0), SPEED_UP(0),
    //  Minus Texts
    ATK_DOWN(0), DEF_DOWN(0), SP_ATK_DOWN(0), SP_DEF_DOWN(0), SPEED_DOWN(0)
}
