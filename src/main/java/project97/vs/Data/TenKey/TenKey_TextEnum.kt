/*
 * Three text entries, MOVE_NAME, TITLE and SLASH, each with a mutable no set to 0.
 */
package project97.vs.Data.TenKey

enum class TenKey_TextEnum(var no: Int) {
    MOVE_NAME(0),
    TITLE(0),
    SLASH(0),
}
