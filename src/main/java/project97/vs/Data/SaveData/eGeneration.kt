package project97.vs.Data.SaveData

//サ
//剣
//月
enum class eGeneration(val string: String) {

    /**
     * SV is the default init writes when GENERATION is unset.
     */
    SV("SV"),
    SWSH("SWSH"),
    USUM("USUM")

}
