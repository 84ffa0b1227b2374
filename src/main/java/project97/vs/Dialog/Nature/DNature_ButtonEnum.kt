/*
 * Button entries for each nature name, plus ATK_SPATK and DEF_SPDEF; every entry's mutable no
 * starts at 0.
 */
package project97.vs.Dialog.Nature

/**
 * ---------- ButtonSettings ----------
 */
enum class DNature_ButtonEnum(var no: Int) {
 HARDY(0),
 BOLD(0),
 MODEST(0),
 CALM(0),
 TIMID(0),
 LONELY(0),
 DOCILE(0),
 MILD(0),
 GENTLE(0),
 HASTY(0),
 ADAMANT(0),
 IMPISH(0),
 BASHFUL(0),
 CAREFUL(0),
 JOLLY(0),
 NAUGHTY(0),
 LAX(0),
 RASH(0),
 QUIRKY(0),
 NATIVE(0),
 BRAVE(0),
 RELAXED(0),
 QUIET(0),
 SASSY(0),
 SERIOUS(0),
 ATK_SPATK(0),
 DEF_SPDEF(0);
}
