/*
 * Holds the caption's creation index, which DPokeImportExport_Text.initBase sets.
 */
package project97.vs.Dialog.PokeImportExport

enum class DPokeImportExport_TextEnum(var no: Int)
{
	INFORMATION(0);
}
