package project97.vs.Popup.Detail

/**
 * Every no starts at 0 and is overwritten when its button is made.
 */
enum class PDetail_ButtonEnum(var no: Int)
{
    COPY1(0), // from text
    COPY2(0), // from text
    PROBABILITY(0),
    ADD1(0),
    ADD2(0),
    BACK(0),
}
