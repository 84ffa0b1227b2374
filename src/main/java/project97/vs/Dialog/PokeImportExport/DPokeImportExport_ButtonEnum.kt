/*
 * Holds each button's creation index, which DPokeImportExport_Button overwrites. The 0 is only the
 * starting value.
 */
package project97.vs.Dialog.PokeImportExport

// DPokeImportExport_Button用のボタン名用の列挙型
enum class DPokeImportExport_ButtonEnum(var no: Int)
{
    IMPORT_POKE_TEXT(0),
    EXPORT_POKE_TEXT(0),
    EXPORT_NOW_TEAM_TEXT(0), // PBIエクスポート(チーム)
    ALL_POKE_DELETE(0),
    CANCEL(0),
    ;
}
