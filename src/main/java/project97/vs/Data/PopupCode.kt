/*
 * Holds a set of string keys and integer codes as constructor properties, so a plain PopupCode()
 * call supplies every value. Within each prefix group the integers rise in steps of eleven, for
 * example 300, 311 and 322. Every integer shown is distinct.
 */
package project97.vs.Data

/**
 * Every parameter has a default, so passing an argument changes only that value. Data-class
 * equality compares all of the values.
 */
data class PopupCode(
  val MODE: String = "MODE",
  val DEX_MOVE_NO: String = "DEX_MOVE_NO",
  val RETURN: String = "RETURN",
  val AS_LANGUAGE: Int = 111,
  val AS_DESIGN: Int = 122,
  val AS_GENERATION: Int = 133,
  val AS_PRIVACYPOLICY: Int = 144,
  val AS_RESULT_EXPORT: Int = 155,
  val AS_TEXT_POKE_IMPORT: Int = 166,
  val AS_TEXT_POKE_EXPORT: Int = 177,
  val AS_TEXT_TEAM_EXPORT: Int = 188,

  val AR_POKE_MY: Int = 211,
  val AR_POKE_VS: Int = 222,
  val AR_MEMO: Int = 233,
  val AR_STARTING_BACKSEAT_MY: Int = 244,
  val AR_STARTING_BACKSEAT_VS: Int = 255,
  val AR_TEAM_MEMO: Int = 266,

  val AD_MOVE: Int = 300,
  val AD_POKE: Int = 311,
  val AD_ABIL: Int = 322,
  val AD_ITEM: Int = 333,
  val AD_OTHER_MODIFIER: Int = 344,
  val AD_Spd_Comp: Int = 355,
  val AD_DETAIL: Int = 366,
  val AD_MOVES: Int = 377,
  val AD_PABRIBILITY: Int = 388,

  val AP_MOVE: Int = 400,
  val AP_POKE: Int = 411,
  val AP_ABIL: Int = 422,
  val AP_ITEM: Int = 433,
  val AP_MEMO: Int = 444,
  val AP_ANALYSIS: Int = 455,

  val PA_POKE: Int = 511,
  val PA_RESULT: Int = 522,
  val PA_SAME: Int = 533,

  val PS_BATTLE_RESULT: Int = 611,

  val PB_MEMO: Int = 711,
  val PB_POKE: Int = 722,
  val PB_STARTING_BACKSEAT_MY: Int = 733,
  val PB_STARTING_BACKSEAT_VS: Int = 744,
)
