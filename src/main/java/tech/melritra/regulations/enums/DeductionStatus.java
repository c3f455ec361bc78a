package tech.melritra.regulations.enums;

/**
 * Shared by a deduction and by its calculation; there is no third state.
 */
public enum DeductionStatus {

    /**
     * La retenue (ou son calcul) est en vigueur.
     */
    EN_VIGUEUR,

    /**
     * La retenue (ou son calcul) est suspendue.
     */
    SUSPENDUE

}
