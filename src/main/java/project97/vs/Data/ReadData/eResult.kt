/*
 * Names the 31 columns of one saved battle result row; each constant's no equals its position in
 * the row. SaveData builds default rows with one entry per index below COUNT and picks each
 * column's default by comparing against these numbers.
 */
package project97.vs.Data.ReadData

enum class eResult(val no: Int){
    ADRESS              (0),//0
    YEAR                (1),//1
    MONTH               (2),//2
    DAY                 (3),//3
    HOUR                (4),//4
    MINUTE              (5),//5
    TEAM_NO_0_5         (6),//6
    RULE                (7),//7
    MY_RATE             (8),//8
    VS_RATE             (9),//9
    WIN_DRAW_LOSE       (10),//10
    MY_POKE1            (11),//11
    MY_POKE2            (12),//12
    MY_POKE3            (13),//13
    MY_POKE4            (14),//14
    MY_POKE5            (15),//15
    MY_POKE6            (16),//16
    VS_POKE1            (17),//17
    VS_POKE2            (18),//18
    VS_POKE3            (19),//19
    VS_POKE4            (20),//20
    VS_POKE5            (21),//21
    VS_POKE6            (22),//22
    MY_STARTING1        (23),//23
    MY_STARTING2        (24),//24
    MY_BACKSEAT1        (25),//25
    MY_BACKSEAT2        (26),//26
    VS_STARTING1        (27),//27
    VS_STARTING2        (28),//28
    VS_BACKSEAT1        (29),//29
    VS_BACKSEAT2        (30),//30
    /**
     * COUNT is not a column; it equals the number of columns, so every default row holds 31
     * entries.
     */
    COUNT               (31),//31
}
