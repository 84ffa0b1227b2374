/*
 * Converts a numeric type code string to its eType value, from "1" for NORMAL up to "19" for
 * STELLAR.
 */
package project97.vs.Data

/**
 * Matching is exact string equality, so padded or zero-led codes such as " 1" or "01" do not
 * match.
 */
fun getString_To_eType(aTypeString: String): eType {
    when (aTypeString) {
        "1" -> {
            return eType.NORMAL
        }
        "2" -> {
            return eType.FIRE
        }
        "3" -> {
            return eType.WATER
        }
        "4" -> {
            return eType.ELECTRIC
        }
        "5" -> {
            return eType.GRASS
        }
        "6" -> {
            return eType.ICE
        }
        "7" -> {
            return eType.FIGHTING
        }
        "8" -> {
            return eType.POISON
        }
        "9" -> {
            return eType.GROUND
        }
        "10" -> {
            return eType.FLYING
        }
        "11" -> {
            return eType.PSYCHIC
        }
        "12" -> {
            return eType.BUG
        }
        "13" -> {
            return eType.ROCK
        }
        "14" -> {
            return eType.GHOST
        }
        "15" -> {
            return eType.DRAGON
        }
        "16" -> {
            return eType.DARK
        }
        "17" -> {
            return eType.STEEL
        }
        "18" -> {
            return eType.FAIRY
        }
        "19" -> {
            return eType.STELLAR
        }
        else -> {
            // Any unmatched code, including "0" or "20", yields NONE rather than throwing, so
            // callers must check for NONE themselves.
            return eType.NONE
        }
    }
}
