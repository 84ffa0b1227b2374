/*
 * Team numbers as the strings 0 to 5 stored under TeamNo.
 */
package project97.vs.Data.SaveData

enum class eTeamNo0_5(val string: String) {

    Team0("0"),
    Team1("1"),
    Team2("2"),
    Team3("3"),
    Team4("4"),
    Team5("5")

}
